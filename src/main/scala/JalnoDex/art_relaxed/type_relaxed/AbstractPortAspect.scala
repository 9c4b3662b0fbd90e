/*
 * Generates text for an AbstractPort model element into a shared context. The pointcut2drools
 * passes emit rule-pattern text, and the generate methods emit Java source that declares, creates
 * or looks up an instance. Each emitting method appends to ctx.Scalares. The declaring methods
 * store the element's generated name in ctx.Scalacache, and pointcut2droolsPass2 and the strategy
 * methods read that cached name back. The Scala-prefixed members forward to the plain getters and
 * setters.
 */
package JalnoDex.art_relaxed.type_relaxed

import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
import ScalaImplicit.generated.ImplicitConversion._
import JalnoDex.art_relaxed.NamedElementAspect
abstract trait AbstractPortAspect extends NamedElementAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with art_relaxed.type_relaxed.AbstractPort with ScalaObject {

/**
 * Each Scala-prefixed getter is paired with a setter, so the property can be read and assigned
 * with Scala property syntax.
 */
def Scalaprotocol : String = this.getProtocol
def Scalaprotocol_= (value : String) : Unit = this.setProtocol(value)
def Scalaservice : art_relaxed.type_relaxed.Service = this.getService
def Scalaservice_= (value : art_relaxed.type_relaxed.Service) : Unit = this.setService(value)
def Scalarole : String = this.getRole
def Scalarole_= (value : String) : Unit = this.setRole(value)
def Scalauri : String = this.getUri
def Scalauri_= (value : String) : Unit = this.setUri(value)
override def pointcut2droolsPass1(ctx : JalnoDex.art_relaxed.Context) : Unit = {
var varName : String = ctx.getGenerateName(this)
  // The cached name carries a "$" prefix, unlike the names cached by generateDeclare and
  // generatePerJoinPointStrategy. For a generated name p, this pass emits "$pDecl:
  // art.type.AbstractPort()".
  ctx.Scalacache.put(this, "$".plus(varName))
  ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.type.AbstractPort(") )
  ctx.Scalares.append(")\n" )
}
override def generatePerJoinPointStrategy(ctx : JalnoDex.art_relaxed.Context) : Unit = {
var na : String = ctx.getGenerateName(this)
  ctx.Scalacache.put(this, na)
  // The emitted Java creates the instance only while its variable is still null, so running this
  // code again keeps the existing object.
  ctx.Scalares.append("if (".plus(na).plus(" == null)\n") )
  ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createAbstractPort();\n") )
}
/**
 * There are no references to set in the second pass, so the body is empty.
 */
override def pass2set(ctx : JalnoDex.art_relaxed.Context) : Unit = {
}
override def generateDeclare(ctx : JalnoDex.art_relaxed.Context) : Unit = {
var na : String = ctx.getGenerateName(this)
  ctx.Scalacache.put(this, na)
  ctx.Scalares.append("art.type.AbstractPort".plus(" ").plus(na).plus(" = null;\n") )
}
override def generateGlobalStrategy(ctx : JalnoDex.art_relaxed.Context) : Unit = {
/**
 * The emitted Java shares one instance per name through the uniqueobjects map. It looks the name
 * up, creates the object on a miss, and registers the new object under that name.
 */
var na : String = (ctx.Scalacache.get(this)).asInstanceOf[String]
  ctx.Scalares.append(na.plus(" = (art.type.AbstractPort) uniqueobjects.get(\"").plus(na).plus("\");\n") )
  ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n") )
  ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createAbstractPort();\n") )
  ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n") )
  ctx.Scalares.append("}\n" )
}
override def pointcut2droolsPass2(ctx : JalnoDex.art_relaxed.Context) : Unit = {
var varName : String = (ctx.Scalacache.get(this)).asInstanceOf[String]
  // With "$p" cached by pass one, this emits "$p: art.type.AbstractPort(this == $pDecl)", which
  // binds the pattern to the declared object.
  ctx.Scalares.append(varName.plus(": art.type.AbstractPort(") )
  ctx.Scalares.append("this == ".plus(varName).plus("Decl") )
  ctx.Scalares.append(")\n" )
}
override def generatePerRoleStrategy(ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]) : Unit = {
/**
 * The scope map keys each base ID as a string to the variable of the same name. For IDs a and b it
 * emits scope_p.put("a", a) and scope_p.put("b", b). The map then serves as the perRole key, so
 * each distinct binding gets its own instance map.
 */
var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
  ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n") )
  baseIDs.each{id : String =>
    ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n") )

}
  ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n") )
  ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n") )
  ctx.Scalares.append("}\n" )
  var na : String = (ctx.Scalacache.get(this)).asInstanceOf[String]
  ctx.Scalares.append(na.plus(" = (art.type.AbstractPort) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n") )
  ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n") )
  ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createAbstractPort();\n") )
  ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n") )
  ctx.Scalares.append("}\n" )
}
override def generatePerElementStrategy(ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]) : Unit = {
/**
 * This works like the per-role strategy, but the scope is a set of the bound objects, so the key
 * does not depend on which ID each object came from.
 */
var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
  ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n") )
  baseIDs.each{id : String =>
    ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n") )

}
  ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n") )
  ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n") )
  ctx.Scalares.append("}\n" )
  var na : String = (ctx.Scalacache.get(this)).asInstanceOf[String]
  ctx.Scalares.append(na.plus(" = (art.type.AbstractPort) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n") )
  ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n") )
  ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createAbstractPort();\n") )
  ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n") )
  ctx.Scalares.append("}\n" )
}
override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
  // This returns null when the loader has no definition for the qualified name. Otherwise it wraps
  // the definition in a newly created Class.
  val cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.AbstractPort")
  if (cd == null)
    null
  else{
    val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
    cl.setTypeDefinition(cd)
    cl
  }
}
}

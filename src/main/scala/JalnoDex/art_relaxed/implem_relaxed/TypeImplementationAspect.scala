package JalnoDex.art_relaxed.implem_relaxed

import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
import ScalaImplicit.generated.ImplicitConversion._
import JalnoDex.art_relaxed.AspectModelElementAspect
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
  
/**
* Advice aspect class for art.implem.TypeImplementation
*/
trait TypeImplementationAspect extends AspectModelElementAspect with ObjectAspect with _root_.art_relaxed.implem_relaxed.TypeImplementation {
 /**
  * Advice for pointcut pointcut2drools Pass1 
  * @param ctx The context associated to the current process
  */
override def pointcut2droolsPass1(ctx : JalnoDex.art_relaxed.Context) : Unit = {
var varName : String = ctx.getGenerateName(this)
//add node to the cache
ctx.Scalacache.put(this, "$".plus(varName))
//build rule
ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.implem.TypeImplementation("))
ctx.Scalares.append(")\n")
}

/**
  * Writes the then-part's set statements; nothing to set for this type
  * @param ctx The context associated to the current process
  */
override def pass2set(ctx : JalnoDex.art_relaxed.Context) : Unit = {
}

  /**
  * This operation builds the strategy per join point for the aspect art.implem.TypeImplementation 
  * @param ctx The context associated to the current process
  */
override def generatePerJoinPointStrategy(ctx : JalnoDex.art_relaxed.Context) : Unit = {
var na : String = ctx.getGenerateName(this)
//add ${na} to the cache
ctx.Scalacache.put(this, na)
ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
ctx.Scalares.append("\t".plus(na).plus(" = art.implem.ImplemFactory.eINSTANCE.createTypeImplementation();\n"))
}

/**
  * This operation geenrates the declaration of the variable allowing to cache the object at runtime
  * @param ctx The context associated to the current process
  */
override def generateDeclare(ctx : JalnoDex.art_relaxed.Context) : Unit = {
var na : String = ctx.getGenerateName(this)
//add ${na} to the cache
ctx.Scalacache.put(this, na)
ctx.Scalares.append("art.implem.TypeImplementation".plus(" ").plus(na).plus(" = null;\n"))
}

/**
  * This operation generate the code for the aspect art.implem.TypeImplementation according to the strategy global 
  * @param ctx The context associated to the current process
  */
override def generateGlobalStrategy(ctx : JalnoDex.art_relaxed.Context) : Unit = {
/**
 * Reads the name another step cached for this object; generateDeclare or
 * generatePerJoinPointStrategy must run first, and the value is unprefixed unless Pass1 ran last.
 */
var na : String = ctx.Scalacache.get(this).asInstanceOf[String]
//get ${na} from the cache
ctx.Scalares.append(na.plus(" = (art.implem.TypeImplementation) uniqueobjects.get(\"").plus(na).plus("\");\n"))
ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
ctx.Scalares.append("\t".plus(na).plus(" = art.implem.ImplemFactory.eINSTANCE.createTypeImplementation();\n"))
ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
ctx.Scalares.append("}\n")
}

/**
  * Advice for pointcut pointcut2drools Pass2 
  * @param ctx The context associated to the current process
  */
override def pointcut2droolsPass2(ctx : JalnoDex.art_relaxed.Context) : Unit = {
var varName : String = ctx.Scalacache.get(this).asInstanceOf[String]
//get Node from the cache
//build rule
ctx.Scalares.append(varName.plus(": art.implem.TypeImplementation("))
// The "Decl" suffix must match the binding emitted in Pass1.
ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
ctx.Scalares.append(")\n")
}

/**
  * This operation builds the strategy per element for the aspect art.implem.TypeImplementation 
  * @param ctx The context associated to the current process
  * @param baseIDs : the list of variables that computes the scope of this strategy
  */
override def generatePerElementStrategy(ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]) : Unit = {
var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
// The scope key is a set of the bound objects, so the order of baseIDs does not matter and
// duplicate ids collapse; an empty list gives one shared empty scope.
ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
baseIDs.each{id =>
ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
}
// The inner map is created once per scope so the generated get below never reads a missing map.
ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
ctx.Scalares.append("}\n")
var na : String = ctx.Scalacache.get(this).asInstanceOf[String]
ctx.Scalares.append(na.plus(" = (art.implem.TypeImplementation) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
ctx.Scalares.append("\t".plus(na).plus(" = art.implem.ImplemFactory.eINSTANCE.createTypeImplementation();\n"))
ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
ctx.Scalares.append("}\n")
}

/**
  * This operation builds the strategy per role for the aspect art.implem.TypeImplementation 
  * @param ctx The context associated to the current process
  * @param baseIDs : the list of variables that computes the scope of this strategy
  */
override def generatePerRoleStrategy(ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]) : Unit = {
var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
// Unlike the per-element scope, this key includes the variable names, so the same objects bound
// under different ids give different scopes.
ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
baseIDs.each{id =>
ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
}
ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
ctx.Scalares.append("}\n")
var na : String = ctx.Scalacache.get(this).asInstanceOf[String]
ctx.Scalares.append(na.plus(" = (art.implem.TypeImplementation) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
ctx.Scalares.append("\t".plus(na).plus(" = art.implem.ImplemFactory.eINSTANCE.createTypeImplementation();\n"))
ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
ctx.Scalares.append("}\n")
}

  override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
var cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.implem_relaxed.TypeImplementation")
  // Returns null when no metaclass is registered under this name.
  if (cd == null) return null 
var cl =  JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
cl.setTypeDefinition(cd) 
cl
}
}

/*
 * Writes generated text into ctx.Scalares for a ControlService model element: Drools pattern text
 * in two passes, and Java code that declares, creates, looks up and fills an
 * art.type.ControlService instance. ctx.Scalacache maps each element to its generated variable
 * name. generateDeclare, generatePerJoinPointStrategy and pointcut2droolsPass1 write that entry,
 * and the other generators read it back with a cast, so one of the writers must run first for this
 * element. Most methods also recurse into Scalaoperation after emitting the service's own text.
 */
package JalnoDex.art_relaxed.type_relaxed
import kermeta.standard.{Integer}
import kermeta.standard.{String}
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory._
import kermeta.standard.JavaConversions._
import ScalaImplicit.generated.ImplicitConversion._
import kermeta.standard.RichFactory._
import kermeta.standard.PrimitiveConversion._

trait ControlServiceAspect extends ServiceAspect with ObjectAspect with art_relaxed.type_relaxed.ControlService{ self =>

/**
 * Caches "$" plus the generated name, so pass 2 can refer to it. For a name "cs1", this emits
 * "$cs1Decl: art.type.ControlService(" followed by the optional name constraint and ")".
 */
override def pointcut2droolsPass1(ctx : JalnoDex.art_relaxed.Context) : Unit =  {
/**
 * Counts the constraints emitted so far, so that ", " goes only between them. The name is the only
 * constraint here, and i is 0 when it is checked, so no comma is written.
 */
var i : kermeta.standard.Integer  = 0
var varName : kermeta.standard.String = ctx.getGenerateName(self)
ctx.Scalacache.put(self, "$".plus(varName))

ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.type.ControlService("))

if(isVoid(this.Scalaname).not) {

if(i.isGreater(0)) ctx.Scalares.append(", ")
// The replace on the literal leaves "name", and the element's name, after going through
// ctx.convert, is appended directly after it.
ctx.Scalares.append(("name").replace("~", "").plus(ctx.convert(""+this.Scalaname+"")))
i = i.plus(1)
}
ctx.Scalares.append(")\n")

if(this.Scalaoperation.size.isGreater(0)) {

// Each operation runs its own pass 1 and gets its own "$" cache entry. pointcut2droolsPass2 reads
// those entries later.
this.Scalaoperation.each{c => c.pointcut2droolsPass1(ctx)

}
} else {
}

}

/**
 * Emits Java that fills the instance. With a cached name "cs1", a name "ctl" and one operation
 * cached as "op1", the output is cs1.setName("ctl"); followed by cs1.getOperation().add(op1);.
 */
override def pass2set(ctx : JalnoDex.art_relaxed.Context) : Unit =  {
if(isVoid(this.Scalaname).not()) {

ctx.Scalares.append((((ctx.Scalacache.get(self).asInstanceOf[kermeta.standard.String]
.plus(".set")).plus("Name"))
.plus("(\"")).plus(""+this.Scalaname+"")
.plus("\");\n"))

} else {
}
// Register each operation on the generated service
this.Scalaoperation.each{c => ctx.Scalares.append(ctx.Scalacache.get(self).asInstanceOf[kermeta.standard.String]
.plus(".get").plus("Operation").plus("().add(")
.plus(ctx.Scalacache.get(c).asInstanceOf[kermeta.standard.String]).plus(");\n"))

}
// Operations are added to this service before their own pass2set runs. Each operation must
// therefore already have a cache entry from generateDeclare or generatePerJoinPointStrategy.
if(this.Scalaoperation.size.isGreater(0)) {

this.Scalaoperation.each{c => c.pass2set(ctx)

}
} else {
}

}

/**
 * Emits lazy creation, e.g. "if (cs1 == null)" followed by a tabbed "cs1 =
 * art.type.TypeFactory.eINSTANCE.createControlService();". It assumes the variable was already
 * declared in the generated code, for example by generateDeclare's "art.type.ControlService cs1 =
 * null;".
 */
override def generatePerJoinPointStrategy(ctx : JalnoDex.art_relaxed.Context) : Unit =  {
var na : kermeta.standard.String = ctx.getGenerateName(self)
ctx.Scalacache.put(self,  na)

ctx.Scalares.append(("if (".plus(na)).plus(" == null)\n"))

ctx.Scalares.append(("\t".plus(na)).plus(" = art.type.TypeFactory.eINSTANCE.createControlService();\n"))

if(this.Scalaoperation.size.isGreater(0)) {

this.Scalaoperation.each{c => c.generatePerJoinPointStrategy(ctx)

}
} else {
}

}

override def generateDeclare(ctx : JalnoDex.art_relaxed.Context) : Unit =  {
var na : kermeta.standard.String = ctx.getGenerateName(self)
ctx.Scalacache.put(self,  na)

ctx.Scalares.append((("art.type.ControlService").plus(" ")).plus(na).plus(" = null;\n"))

if(this.Scalaoperation.size.isGreater(0)) {

this.Scalaoperation.each{c => c.generateDeclare(ctx)

}
} else {
}

}

/**
 * Uses only the cached name, with no call to getGenerateName. The emitted code fetches the
 * instance from uniqueobjects under the variable name as its string key, and creates and stores
 * one if it is absent, so later lookups under that key return the same object.
 */
override def generateGlobalStrategy(ctx : JalnoDex.art_relaxed.Context) : Unit =  {
var na : kermeta.standard.String = ctx.Scalacache.get(self).asInstanceOf[kermeta.standard.String]

ctx.Scalares.append(((na.plus(
" = (art.type.ControlService) uniqueobjects.get(\"")).plus(na)).plus(
"\");\n"))

ctx.Scalares.append(((("if (".plus(
" ")).plus(na)).plus(" "))
.plus("== null){\n"))

ctx.Scalares.append(("\t".plus(na)).plus(" = art.type.TypeFactory.eINSTANCE.createControlService();\n"))

ctx.Scalares.append(((("\tuniqueobjects.put(\"".plus(na)).plus("\",")).plus(na)).plus(");\n"))

ctx.Scalares.append("}\n")

}

/**
 * Writes the matching pattern, e.g. "$cs1: art.type.ControlService(this == $cs1Decl", which binds
 * to the object declared in pass 1.
 */
override def pointcut2droolsPass2(ctx : JalnoDex.art_relaxed.Context) : Unit =  {
var varName : kermeta.standard.String = ctx.Scalacache.get(self).asInstanceOf[kermeta.standard.String]

ctx.Scalares.append(varName.plus(": art.type.ControlService("))

ctx.Scalares.append(("this == ".plus(varName)).plus("Decl"))

if(this.Scalaoperation.size.isGreater(0)) {

// Adds ", operation contains $op1Decl" for each operation. This relies on the operation's "$"
// cache entry, which the recursion in pass 1 wrote.
this.Scalaoperation.each{o => ctx.Scalares.append(", ")

ctx.Scalares.append(((("~operation").replace("~", "").plus(
" contains ")).plus(ctx.Scalacache.get(o).asInstanceOf[kermeta.standard.String])).plus("Decl"))

}
} else {
}
ctx.Scalares.append(")\n")

if(this.Scalaoperation.size.isGreater(0)) {

this.Scalaoperation.each{c => c.pointcut2droolsPass2(ctx)

}
} else {
}

}

/**
 * Builds a scope map from each base ID string to the generated variable of that name. For an id
 * "b1" this emits scope_x.put("b1", b1);. perRole is then keyed by that map, and its inner map
 * holds the service under its variable name.
 */
override def generatePerRoleStrategy(ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]) : Unit =  {
// Helper for generation of PerRole service aspects

var scopeName : kermeta.standard.String = ("scope_".plus(ctx.getGenerateName(self)))

ctx.Scalares.append(("java.util.Map<String, Object> ".plus(
scopeName)).plus(" = new java.util.HashMap<String, Object>();\n"))

baseIDs.each{id => ctx.Scalares.append(((((scopeName.plus(".put(\"")).plus(id)).plus("\", ")).plus(id)).plus(");\n"))
}
ctx.Scalares.append(("if (perRole.get(".plus(
scopeName)).plus(") == null){\n"))

ctx.Scalares.append(("\tperRole.put(".plus(scopeName)).plus(", new java.util.HashMap<String, Object>());\n"))

ctx.Scalares.append("}\n")

var na : kermeta.standard.String = ctx.Scalacache.get(self).asInstanceOf[kermeta.standard.String]

ctx.Scalares.append(((((na.plus(
" = (art.type.ControlService) ((java.util.Map<String, Object>) perRole.get(")).plus(scopeName)).plus(")).get(\"")).plus(na)).plus(
"\");\n"))

ctx.Scalares.append(((("if (".plus(
" ")).plus(na)).plus(" "))
.plus("== null){\n"))

ctx.Scalares.append(("\t".plus(na)).plus(" = art.type.TypeFactory.eINSTANCE.createControlService();\n"))

ctx.Scalares.append((((("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName)).plus(")).put(\"")).plus(na)).plus("\",")).plus(na).plus(");\n"))

ctx.Scalares.append("}\n")

}

/**
 * Works like the per-role variant, but the scope is a HashSet of the base ID values and the outer
 * map is perElem.
 */
override def generatePerElementStrategy(ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]) : Unit =  {
// Helper for generation of PerElement service aspects

var scopeName : kermeta.standard.String = ("scope_".plus(ctx.getGenerateName(self)))

ctx.Scalares.append(("java.util.Set<Object> ".plus(
scopeName)).plus(" = new java.util.HashSet<Object>();\n"))

baseIDs.each{id => ctx.Scalares.append(((scopeName.plus(".add(")).plus(id)).plus(");\n"))
}
ctx.Scalares.append(("if (perElem.get(".plus(
scopeName)).plus(") == null){\n"))

ctx.Scalares.append(("\tperElem.put(".plus(scopeName)).plus(", new java.util.HashMap<String, Object>());\n"))

ctx.Scalares.append("}\n")

var na : kermeta.standard.String = ctx.Scalacache.get(self).asInstanceOf[kermeta.standard.String]

ctx.Scalares.append(((((na.plus(
" = (art.type.ControlService) ((java.util.Map<String, Object>) perElem.get(")).plus(scopeName)).plus(")).get(\"")).plus(na)).plus(
"\");\n"))

ctx.Scalares.append(((("if (".plus(
" ")).plus(na)).plus(" "))
.plus("== null){\n"))

ctx.Scalares.append(("\t".plus(na)).plus(" = art.type.TypeFactory.eINSTANCE.createControlService();\n"))

ctx.Scalares.append((((("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName)).plus(")).put(\"")).plus(na)).plus("\",")).plus(na).plus(");\n"))

ctx.Scalares.append("}\n")

}

override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class =  {
/**
 * Returns null when no definition is loaded for the qualified name. Otherwise it wraps the
 * definition in a new Class.
 */
var cd : fr.irisa.triskell.kermeta.language.structure.ClassDefinition = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.ControlService")
if(cd == null) return null
var cl : fr.irisa.triskell.kermeta.language.structure.Class = createClass

cl.setTypeDefinition(cd)
return cl
}

}

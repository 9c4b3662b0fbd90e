/*
 * Adds code generation to InstanceGroup model elements. Each generator appends text to the
 * context's result buffer (Scalares) and registers or reads a generated variable name for this
 * element in the context's cache (Scalacache). generateDeclare, generatePerJoinPointStrategy and
 * pointcut2droolsPass1 register names and recurse into sub-groups. pass2set,
 * generateGlobalStrategy, pointcut2droolsPass2 and the per-role and per-element strategies cast
 * the cached entry to String, so they expect a registering method to have run on the same element
 * first. Pass 1 emits rule declarations ending in "Decl", and pass 2 emits patterns that refer
 * back to those names.
 */
package JalnoDex.art_relaxed.group_relaxed
import ScalaImplicit.generated.ImplicitConversion._
import kermeta.standard._
import kermeta.standard.PrimitiveConversion._

/* Aspect InstanceGroup*/ 
trait InstanceGroupAspect extends GroupAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect  /*basic types*/ with art_relaxed.group_relaxed.InstanceGroup with ScalaObject{
/**
 * Exposes the list returned by getSubGroups() through a RichKermetaList wrapper.
 */
def ScalasubGroups : java.util.List[art_relaxed.group_relaxed.InstanceGroup] = new kermeta.standard.JavaConversions.RichKermetaList(getSubGroups())
/**
 * Replaces the sub-group contents by clearing the list and then adding every element of value. The
 * Boolean result is the one addAll returns.
 */
def ScalasubGroups_= (value : java.util.List[art_relaxed.group_relaxed.InstanceGroup]) : Boolean = {
getSubGroups().clear()
getSubGroups().addAll(value)
}
def Scalainstances : java.util.List[art_relaxed.instance_relaxed.ComponentInstance] = new kermeta.standard.JavaConversions.RichKermetaList(getInstances())
def Scalainstances_= (value : java.util.List[art_relaxed.instance_relaxed.ComponentInstance]) : Boolean = {
getInstances().clear()
getInstances().addAll(value)
}
/* Aspect Method pointcut2droolsPass1(Context)*/
override def pointcut2droolsPass1 (ctx : JalnoDex.art_relaxed.Context) : Unit =  {
/**
 * Counts emitted attributes so that a ", " separator goes before every attribute after the first.
 */
var i : java.lang.Integer = 0
val varName : String = ctx.getGenerateName(this)
// Caches the "$"-prefixed name that pass 2 reads back. For example, if getGenerateName returns
// "g1", the cache holds "$g1" and the buffer gets "$g1Decl: art.group.InstanceGroup(".
ctx.Scalacache().put(this,"$".plus(varName))
ctx.Scalares().append("$".plus(varName).plus("Decl: ").plus("art.group.InstanceGroup("))
// The name attribute is written only when the name is not void. Otherwise the call comes out
// empty, as "(...)".
if (kermeta.standard.RichFactory.isVoid(this.Scalaname).not()){
if (i.isGreater(0))ctx.Scalares().append(", ") else ()
// Appends the literal attribute name followed by whatever ctx.convert produces for the name value.
ctx.Scalares().append("name".replace("~","").plus(ctx.convert("" + this.Scalaname + "")))
i = i.plus(1)
}
ctx.Scalares().append(")\n")
// Recursing gives every nested group its own declaration and cache entry before pass 2 runs.
if (ScalasubGroups.size().isGreater(0))JavaConversions.asBuffer(ScalasubGroups).each{c : art_relaxed.group_relaxed.InstanceGroup =>{
c.pointcut2droolsPass1(ctx)
}}
else 
()
}
/* Aspect Method pass2set(Context)*/
override def pass2set (ctx : JalnoDex.art_relaxed.Context) : Unit =  {
// Emits a Java setName call on the variable cached for this group, quoting the raw name.
if (kermeta.standard.RichFactory.isVoid(this.Scalaname).not()){
ctx.Scalares().append(ctx.Scalacache().get(this).asInstanceOf[String].plus(".set").plus("Name").plus("(\"").plus("" + this.Scalaname + "").plus("\");\n"))
}
else 
()
// Emits "<group>.getInstances().add(<instance>);" for each component instance. This needs each
// instance's name to be in the cache already.
JavaConversions.asBuffer(Scalainstances).each{c : art_relaxed.instance_relaxed.ComponentInstance =>{
ctx.Scalares().append(ctx.Scalacache().get(this).asInstanceOf[String].plus(".get").plus("Instances").plus("().add(").plus(ctx.Scalacache().get(c).asInstanceOf[String]).plus(");\n"))
}}
// Adds each sub-group to this group using the sub-group's cached name. The recursion below then
// emits the sub-group's own statements.
JavaConversions.asBuffer(ScalasubGroups).each{c : art_relaxed.group_relaxed.InstanceGroup =>{
ctx.Scalares().append(ctx.Scalacache().get(this).asInstanceOf[String].plus(".get").plus("SubGroups").plus("().add(").plus(ctx.Scalacache().get(c).asInstanceOf[String]).plus(");\n"))
}}
if (ScalasubGroups.size().isGreater(0))JavaConversions.asBuffer(ScalasubGroups).each{c : art_relaxed.group_relaxed.InstanceGroup =>{
c.pass2set(ctx)
}}
else 
()
}
/* Aspect Method generatePerJoinPointStrategy(Context)*/
override def generatePerJoinPointStrategy (ctx : JalnoDex.art_relaxed.Context) : Unit =  {
/**
 * Emits a lazy-creation guard. With na "g1" the output is "if (g1 == null)" followed by a
 * tab-indented factory call that creates the group.
 */
val na : String = ctx.getGenerateName(this)
ctx.Scalacache().put(this,na)
ctx.Scalares().append("if (".plus(na).plus(" == null)\n"))
ctx.Scalares().append("\t".plus(na).plus(" = art.group.GroupFactory.eINSTANCE.createInstanceGroup();\n"))
if (ScalasubGroups.size().isGreater(0))JavaConversions.asBuffer(ScalasubGroups).each{c : art_relaxed.group_relaxed.InstanceGroup =>{
c.generatePerJoinPointStrategy(ctx)
}}
else 
()
}
/* Aspect Method generateDeclare(Context)*/
override def generateDeclare (ctx : JalnoDex.art_relaxed.Context) : Unit =  {
/**
 * Declares the Java variable as null, so later strategy code can test it against null and assign
 * it.
 */
val na : String = ctx.getGenerateName(this)
ctx.Scalacache().put(this,na)
ctx.Scalares().append("art.group.InstanceGroup".plus(" ").plus(na).plus(" = null;\n"))
if (ScalasubGroups.size().isGreater(0))JavaConversions.asBuffer(ScalasubGroups).each{c : art_relaxed.group_relaxed.InstanceGroup =>{
c.generateDeclare(ctx)
}}
else 
()
}
/* Aspect Method generateGlobalStrategy(Context)*/
override def generateGlobalStrategy (ctx : JalnoDex.art_relaxed.Context) : Unit =  {
/**
 * Emits code that reuses one object per name through the uniqueobjects map, creating and storing
 * it only when absent. Unlike the registering methods, this does not recurse into sub-groups.
 */
val na : String = ctx.Scalacache().get(this).asInstanceOf[String]
ctx.Scalares().append(na.plus(" = (art.group.InstanceGroup) uniqueobjects.get(\"").plus(na).plus("\");\n"))
ctx.Scalares().append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
ctx.Scalares().append("\t".plus(na).plus(" = art.group.GroupFactory.eINSTANCE.createInstanceGroup();\n"))
ctx.Scalares().append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
ctx.Scalares().append("}\n")
}
/* Aspect Method pointcut2droolsPass2(Context)*/
override def pointcut2droolsPass2 (ctx : JalnoDex.art_relaxed.Context) : Unit =  {
/**
 * This is the "$"-prefixed name from pass 1. The pattern binds it and pins it to the object
 * declared as "<name>Decl".
 */
val varName : String = ctx.Scalacache().get(this).asInstanceOf[String]
ctx.Scalares().append(varName.plus(": art.group.InstanceGroup("))
ctx.Scalares().append("this == ".plus(varName).plus("Decl"))
// The "this ==" constraint always comes first, so each "contains" constraint is prefixed with ",
// ".
if (Scalainstances.size().isGreater(0))JavaConversions.asBuffer(Scalainstances).each{o : art_relaxed.instance_relaxed.ComponentInstance =>{
ctx.Scalares().append(", ")
ctx.Scalares().append("instances".replace("~","").plus(" contains ").plus(ctx.Scalacache().get(o).asInstanceOf[String]).plus("Decl"))
}}
else ()
if (ScalasubGroups.size().isGreater(0))JavaConversions.asBuffer(ScalasubGroups).each{o : art_relaxed.group_relaxed.InstanceGroup =>{
ctx.Scalares().append(", ")
ctx.Scalares().append("subGroups".replace("~","").plus(" contains ").plus(ctx.Scalacache().get(o).asInstanceOf[String]).plus("Decl"))
}}
else ()
ctx.Scalares().append(")\n")
if (ScalasubGroups.size().isGreater(0))JavaConversions.asBuffer(ScalasubGroups).each{c : art_relaxed.group_relaxed.InstanceGroup =>{
c.pointcut2droolsPass2(ctx)
}}
else 
()
}
/* Aspect Method generatePerRoleStrategy(Context,String[0,*])*/
override def generatePerRoleStrategy (ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]) : Unit =  {
/**
 * Builds a scope map keyed by each id string, mapped to the generated variable with that same
 * name. For example, baseIDs ["a","b"] yields put("a", a) and put("b", b). Equal scope maps
 * therefore select the same inner map in perRole.
 */
var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
ctx.Scalares().append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
JavaConversions.asBuffer(baseIDs).each{id : String =>{
ctx.Scalares().append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
}}
ctx.Scalares().append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
ctx.Scalares().append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
ctx.Scalares().append("}\n")
/**
 * Looks up this group by its cached name inside the scope's inner map, creating and storing it
 * when absent.
 */
val na : String = ctx.Scalacache().get(this).asInstanceOf[String]
ctx.Scalares().append(na.plus(" = (art.group.InstanceGroup) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
ctx.Scalares().append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
ctx.Scalares().append("\t".plus(na).plus(" = art.group.GroupFactory.eINSTANCE.createInstanceGroup();\n"))
ctx.Scalares().append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
ctx.Scalares().append("}\n")
}
/* Aspect Method generatePerElementStrategy(Context,String[0,*])*/
override def generatePerElementStrategy (ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]) : Unit =  {
/**
 * Uses a set of the base objects as the scope key, so only the objects, and not their id names,
 * distinguish scopes in perElem.
 */
var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
ctx.Scalares().append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
JavaConversions.asBuffer(baseIDs).each{id : String =>{
ctx.Scalares().append(scopeName.plus(".add(").plus(id).plus(");\n"))
}}
ctx.Scalares().append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
ctx.Scalares().append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
ctx.Scalares().append("}\n")
/**
 * The emitted lookup and creation mirror generatePerRoleStrategy but go through perElem.
 */
val na : String = ctx.Scalacache().get(this).asInstanceOf[String]
ctx.Scalares().append(na.plus(" = (art.group.InstanceGroup) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
ctx.Scalares().append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
ctx.Scalares().append("\t".plus(na).plus(" = art.group.GroupFactory.eINSTANCE.createInstanceGroup();\n"))
ctx.Scalares().append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
ctx.Scalares().append("}\n")
}
/**
 * Resolves the metaclass by its qualified name through ReflexivityLoader. It returns null when no
 * definition is found; otherwise it wraps the definition in a newly created Class.
 */
override def getMetaClass () : fr.irisa.triskell.kermeta.language.structure.Class = {
var cd : fr.irisa.triskell.kermeta.language.structure.ClassDefinition = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.group_relaxed.InstanceGroup")
if(cd==null){
 null
}
else{
var cl : fr.irisa.triskell.kermeta.language.structure.Class = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
cl.setTypeDefinition(cd)
cl
}
}
}

/*
 * Generates Drools rule text for a composite component type and, by recursion, for its ports,
 * attributes and implementation. Each when-part and then-part method first handles the type
 * itself, then calls the same method on every port, every attribute and the implementation when it
 * is set, so one call covers the whole subtree. Groups are only referenced, so their names must
 * already be in ctx.Scalacache. The global and scoped strategy methods cover the type alone.
 */
package JalnoDex.art_relaxed.type_relaxed
import JalnoDex.art_relaxed._
import ScalaImplicit.generated.ImplicitConversion._
import art_relaxed.type_relaxed._
import art_relaxed.group_relaxed.TypeGroup
import fr.irisa.triskell.kermeta.language.structure.Class
import fr.irisa.triskell.kermeta.language.structure.ClassDefinition
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect._
import java.util.List
import kermeta.utils.ReflexivityLoader
import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
import kermeta.standard.RichFactory._
trait CompositeTypeAspect extends ComponentTypeAspect with ObjectAspect with CompositeType {
  /**
   * Writes $<name>Decl: art.type.CompositeType(name constraint) and caches $<name> before visiting
   * the children, so each child's pattern follows its parent's. The comma counter i is 0 at its
   * only check.
   */
  override def pointcut2droolsPass1( ctx : Context) : Unit = {
var  i : Integer = 0
var  varName : String = null
varName = ctx.getGenerateName(this)
ctx.Scalacache.put(this, ("$" + varName))
ctx.Scalares.append(("$" + varName + "Decl: " + "art.type.CompositeType("))
if ({isVoid(this.Scalaname).not()})
{
if ({i.isGreater(0)})
{
ctx.Scalares.append(", ")
}
ctx.Scalares.append(("name".replace("~","") + ctx.convert("" + this.Scalaname + "")))
i=(i.plus(1))
}
ctx.Scalares.append(")\n")
// Children are visited as ports, attributes, then implementation, and pass2, pass2set and the
// declare methods keep that same order.
if ({(this.Scalaport.size).isGreater(0)})
{
this.Scalaport.each{c : AbstractPort => c.pointcut2droolsPass1(ctx)}
}
if ({(this.Scalaattribute.size).isGreater(0)})
{
this.Scalaattribute.each{c : Attribute => c.pointcut2droolsPass1(ctx)}
}
if ({isVoid(this.Scalaimplem).not()})
{
this.Scalaimplem.pointcut2droolsPass1(ctx)
}
}
  // Caches the plain name over the $ form and then recurses, so afterwards every child also has
  // its Java variable name cached.
  override def generatePerJoinPointStrategy( ctx : Context) : Unit = {
var  na : String = null
na = ctx.getGenerateName(this)
ctx.Scalacache.put(this, na)
ctx.Scalares.append(("if (" + na + " == null)\n"))
ctx.Scalares.append(("\t" + na + " = art.type.TypeFactory.eINSTANCE.createCompositeType();\n"))
if ({(this.Scalaport.size).isGreater(0)})
{
this.Scalaport.each{c : AbstractPort => c.generatePerJoinPointStrategy(ctx)}
}
if ({(this.Scalaattribute.size).isGreater(0)})
{
this.Scalaattribute.each{c : Attribute => c.generatePerJoinPointStrategy(ctx)}
}
if ({isVoid(this.Scalaimplem).not()})
{
this.Scalaimplem.generatePerJoinPointStrategy(ctx)
}
}
  // Emits setName, then one getPort().add, getAttribute().add and getGroups().add per element from
  // the cached names, then setImplem, and only then recurses into the children. Example: port p of
  // type t gives t.getPort().add(p);.
  override def pass2set( ctx : Context) : Unit = {
if ({isVoid(this.Scalaname).not()})
{
ctx.Scalares.append((ctx.Scalacache.get(this).asInstanceOf[String] + ".set" + "Name" + "(\"" + "" + this.Scalaname + "" + "\");\n"))
}
this.Scalaport.each{c : AbstractPort => ctx.Scalares.append((ctx.Scalacache.get(this).asInstanceOf[String] + ".get" + "Port" + "().add(" + ctx.Scalacache.get(c).asInstanceOf[String] + ");\n"));}
this.Scalaattribute.each{c : Attribute => ctx.Scalares.append((ctx.Scalacache.get(this).asInstanceOf[String] + ".get" + "Attribute" + "().add(" + ctx.Scalacache.get(c).asInstanceOf[String] + ");\n"));}
this.Scalagroups.each{c : TypeGroup => ctx.Scalares.append((ctx.Scalacache.get(this).asInstanceOf[String] + ".get" + "Groups" + "().add(" + ctx.Scalacache.get(c).asInstanceOf[String] + ");\n"));}
if ({isVoid(this.Scalaimplem).not()})
{
ctx.Scalares.append((ctx.Scalacache.get(this).asInstanceOf[String] + ".set" + "Implem" + "(" + ctx.Scalacache.get(this.Scalaimplem).asInstanceOf[String] + ");\n"))
}
if ({(this.Scalaport.size).isGreater(0)})
{
this.Scalaport.each{c : AbstractPort => c.pass2set(ctx)}
}
if ({(this.Scalaattribute.size).isGreater(0)})
{
this.Scalaattribute.each{c : Attribute => c.pass2set(ctx)}
}
if ({isVoid(this.Scalaimplem).not()})
{
this.Scalaimplem.pass2set(ctx)
}
}
  // Declares each variable as null before any strategy runs and caches the names that pass2set and
  // the strategies read back.
  override def generateDeclare( ctx : Context) : Unit = {
var  na : String = null
na = ctx.getGenerateName(this)
ctx.Scalacache.put(this, na)
ctx.Scalares.append(("art.type.CompositeType" + " " + na + " = null;\n"))
if ({(this.Scalaport.size).isGreater(0)})
{
this.Scalaport.each{c : AbstractPort => c.generateDeclare(ctx)}
}
if ({(this.Scalaattribute.size).isGreater(0)})
{
this.Scalaattribute.each{c : Attribute => c.generateDeclare(ctx)}
}
if ({isVoid(this.Scalaimplem).not()})
{
this.Scalaimplem.generateDeclare(ctx)
}
}
  // Only the type's own instance is looked up in uniqueobjects; ports, attributes and
  // implementation are not visited here.
  override def generateGlobalStrategy( ctx : Context) : Unit = {
var  na : String = null
na = ctx.Scalacache.get(this).asInstanceOf[String]
ctx.Scalares.append((na + " = (art.type.CompositeType) uniqueobjects.get(\"" + na + "\");\n"))
ctx.Scalares.append(("if (" + " " + na + " " + "== null){\n"))
ctx.Scalares.append(("\t" + na + " = art.type.TypeFactory.eINSTANCE.createCompositeType();\n"))
ctx.Scalares.append(("\tuniqueobjects.put(\"" + na + "\"," + na + ");\n"))
ctx.Scalares.append("}\n")
}
  // Uses the $ names from pass1. It adds a contains constraint per port, attribute and group and
  // an == constraint for the implementation, each after a comma, because this == always comes
  // first. Example: $t: art.type.CompositeType(this == $tDecl, port contains $pDecl).
  override def pointcut2droolsPass2( ctx : Context) : Unit = {
var  varName : String = null
varName = ctx.Scalacache.get(this).asInstanceOf[String]
ctx.Scalares.append((varName + ": art.type.CompositeType("))
ctx.Scalares.append(("this == " + varName + "Decl"))
if ({(this.Scalaport.size).isGreater(0)})
{
this.Scalaport.each{ o : AbstractPort => ctx.Scalares.append(", ")
ctx.Scalares.append(("port".replace("~","") + " contains " + ctx.Scalacache.get(o).asInstanceOf[String] + "Decl"))
}
}
if ({(this.Scalaattribute.size).isGreater(0)})
{
this.Scalaattribute.each{ o : Attribute => ctx.Scalares.append(", ")
// replace removes the ~, so the field written is attribute.
ctx.Scalares.append(("~attribute".replace("~","") + " contains " + ctx.Scalacache.get(o).asInstanceOf[String] + "Decl"))
}
}
if ({(this.Scalagroups.size).isGreater(0)})
{
this.Scalagroups.each{ o : TypeGroup => ctx.Scalares.append(", ")
ctx.Scalares.append(("groups".replace("~","") + " contains " + ctx.Scalacache.get(o).asInstanceOf[String] + "Decl"))
}
}
if ({isVoid(this.Scalaimplem).not()})
{
ctx.Scalares.append(", ")
ctx.Scalares.append(("implem".replace("~","") + " == " + ctx.Scalacache.get(this.Scalaimplem).asInstanceOf[String] + "Decl"))
}
ctx.Scalares.append(")\n")
if ({(this.Scalaport.size).isGreater(0)})
{
this.Scalaport.each{c : AbstractPort => c.pointcut2droolsPass2(ctx)}
}
if ({(this.Scalaattribute.size).isGreater(0)})
{
this.Scalaattribute.each{c : Attribute => c.pointcut2droolsPass2(ctx)}
}
if ({isVoid(this.Scalaimplem).not()})
{
this.Scalaimplem.pointcut2droolsPass2(ctx)
}
}
  // The key is a set of the unquoted base IDs, so their order and any duplicates leave it
  // unchanged. The inner map holds the type under its cached name.
  override def generatePerElementStrategy( ctx : Context, baseIDs : List[String]) : Unit = {
var  scopeName : String = null
scopeName = ("scope_" + ctx.getGenerateName(this))
ctx.Scalares.append(("java.util.Set<Object> " + scopeName + " = new java.util.HashSet<Object>();\n"))
baseIDs.each{id : String => ctx.Scalares.append((scopeName + ".add(" + id + ");\n"));}
ctx.Scalares.append(("if (perElem.get(" + scopeName + ") == null){\n"))
ctx.Scalares.append(("\tperElem.put(" + scopeName + ", new java.util.HashMap<String, Object>());\n"))
ctx.Scalares.append("}\n")
var  na : String = null
na = ctx.Scalacache.get(this).asInstanceOf[String]
ctx.Scalares.append((na + " = (art.type.CompositeType) ((java.util.Map<String, Object>) perElem.get(" + scopeName + ")).get(\"" + na + "\");\n"))
ctx.Scalares.append(("if (" + " " + na + " " + "== null){\n"))
ctx.Scalares.append(("\t" + na + " = art.type.TypeFactory.eINSTANCE.createCompositeType();\n"))
ctx.Scalares.append(("\t((java.util.Map<String, Object>)perElem.get(" + scopeName + ")).put(\"" + na + "\"," + na + ");\n"))
ctx.Scalares.append("}\n")
}
  // The key maps each quoted ID to its value, and a repeated ID keeps only its last value, since
  // put replaces it.
  override def generatePerRoleStrategy( ctx : Context, baseIDs : List[String]) : Unit = {
var  scopeName : String = null
scopeName = ("scope_" + ctx.getGenerateName(this))
ctx.Scalares.append(("java.util.Map<String, Object> " + scopeName + " = new java.util.HashMap<String, Object>();\n"))
baseIDs.each{id : String => ctx.Scalares.append((scopeName + ".put(\"" + id + "\", " + id + ");\n"));}
ctx.Scalares.append(("if (perRole.get(" + scopeName + ") == null){\n"))
ctx.Scalares.append(("\tperRole.put(" + scopeName + ", new java.util.HashMap<String, Object>());\n"))
ctx.Scalares.append("}\n")
var  na : String = null
na = ctx.Scalacache.get(this).asInstanceOf[String]
ctx.Scalares.append((na + " = (art.type.CompositeType) ((java.util.Map<String, Object>) perRole.get(" + scopeName + ")).get(\"" + na + "\");\n"))
ctx.Scalares.append(("if (" + " " + na + " " + "== null){\n"))
ctx.Scalares.append(("\t" + na + " = art.type.TypeFactory.eINSTANCE.createCompositeType();\n"))
ctx.Scalares.append(("\t((java.util.Map<String, Object>) perRole.get(" + scopeName + ")).put(\"" + na + "\"," + na + ");\n"))
ctx.Scalares.append("}\n")
}
  // Null when the loader has no metaclass of this name; otherwise a new Class around it.
  override def getMetaClass () : Class = {
var  cd : ClassDefinition = null
cd = ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.CompositeType")
if ({cd.==(null)})
{
return null
}
else
{
var  cl : Class = null
cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
cl.setTypeDefinition(cd)
return cl
}
}
}

/*
 * Writes generated text for a PrimitiveType model element into the shared buffer ctx.Scalares, in
 * several passes that recurse into its ports, attributes and implem after writing the element's
 * own lines. Each pass either stores a variable name for this element in ctx.Scalacache or reads
 * one stored earlier. pass2set, pointcut2droolsPass2 and the global, per-element and per-role
 * strategies only read the cache, so they rely on a storing pass having run first. The pointcut
 * passes store "$"-prefixed names and the other passes store plain ones, and the last store wins.
 * getMetaClass returns a reflective Class for the type, or null.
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

/**
@aspect
*/
trait PrimitiveTypeAspect extends ComponentTypeAspect with ObjectAspect with PrimitiveType {
  /**
   * Writes a pattern declaration line. With generated name t1, the buffer gets "$t1Decl:
   * art.type.PrimitiveType(name" followed by ctx.convert of the name and ")".
   */
  override def pointcut2droolsPass1( ctx : Context) : Unit = {
/**
 * i counts the constraints written so far, so a comma goes before every constraint after the
 * first.
 */
var  i : Integer = 0
var  varName : String = null
varName = ctx.getGenerateName(this)
// The "$" prefix is cached so that pointcut2droolsPass2 writes "$t1" as the binding and "$t1Decl"
// as its reference.
ctx.Scalacache.put(this, ("$" + varName))
ctx.Scalares.append(("$" + varName + "Decl: " + "art.type.PrimitiveType("))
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
// Children are visited after this element's line is finished, so their declarations follow it in
// the buffer.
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
  // The emitted Java creates the instance only while the variable is still null, so code that runs
  // again reuses the object.
  override def generatePerJoinPointStrategy( ctx : Context) : Unit = {
var  na : String = null
na = ctx.getGenerateName(this)
ctx.Scalacache.put(this, na)
ctx.Scalares.append(("if (" + na + " == null)\n"))
ctx.Scalares.append(("\t" + na + " = art.type.TypeFactory.eINSTANCE.createPrimitiveType();\n"))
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
  // Emits setter and add calls that link this object's variable to the cached variables of its
  // children. Every referenced port, attribute, group and implem must already have a cached name.
  override def pass2set( ctx : Context) : Unit = {
if ({isVoid(this.Scalaname).not()})
{
// The name is put between quotes as it stands, with nothing escaped.
ctx.Scalares.append((ctx.Scalacache.get(this).asInstanceOf[String] + ".set" + "Name" + "(\"" + "" + this.Scalaname + "" + "\");\n"))
}
this.Scalaport.each{c : AbstractPort => ctx.Scalares.append((ctx.Scalacache.get(this).asInstanceOf[String] + ".get" + "Port" + "().add(" + ctx.Scalacache.get(c).asInstanceOf[String] + ");\n"));}
this.Scalaattribute.each{c : Attribute => ctx.Scalares.append((ctx.Scalacache.get(this).asInstanceOf[String] + ".get" + "Attribute" + "().add(" + ctx.Scalacache.get(c).asInstanceOf[String] + ");\n"));}
// Groups are linked here but not recursed into below.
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
  // Emits a null-initialised declaration, for example "art.type.PrimitiveType t1 = null;", which
  // the strategy code later assigns.
  override def generateDeclare( ctx : Context) : Unit = {
var  na : String = null
na = ctx.getGenerateName(this)
ctx.Scalacache.put(this, na)
ctx.Scalares.append(("art.type.PrimitiveType" + " " + na + " = null;\n"))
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
  // The emitted code keys uniqueobjects by the variable name, so one instance per name is shared
  // across the run. Unlike the other passes, it does not recurse into children.
  override def generateGlobalStrategy( ctx : Context) : Unit = {
var  na : String = null
na = ctx.Scalacache.get(this).asInstanceOf[String]
ctx.Scalares.append((na + " = (art.type.PrimitiveType) uniqueobjects.get(\"" + na + "\");\n"))
ctx.Scalares.append(("if (" + " " + na + " " + "== null){\n"))
ctx.Scalares.append(("\t" + na + " = art.type.TypeFactory.eINSTANCE.createPrimitiveType();\n"))
ctx.Scalares.append(("\tuniqueobjects.put(\"" + na + "\"," + na + ");\n"))
ctx.Scalares.append("}\n")
}
  // Emits the binding with its constraints, for example "$t1: art.type.PrimitiveType(this ==
  // $t1Decl, port contains $p1Decl)".
  override def pointcut2droolsPass2( ctx : Context) : Unit = {
var  varName : String = null
varName = ctx.Scalacache.get(this).asInstanceOf[String]
ctx.Scalares.append((varName + ": art.type.PrimitiveType("))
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
// Removing "~" turns "~attribute" into "attribute".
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
// A comma is always needed here because the "this ==" constraint always comes first.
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
  // The scope key is a HashSet of the base objects, so the same objects listed in any order reach
  // the same perElem map. For example, baseIDs [a, b] gives the key scope_t1 = {a, b}.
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
// The instance is looked up by variable name inside that scope map and created only when it is
// absent.
ctx.Scalares.append((na + " = (art.type.PrimitiveType) ((java.util.Map<String, Object>) perElem.get(" + scopeName + ")).get(\"" + na + "\");\n"))
ctx.Scalares.append(("if (" + " " + na + " " + "== null){\n"))
ctx.Scalares.append(("\t" + na + " = art.type.TypeFactory.eINSTANCE.createPrimitiveType();\n"))
ctx.Scalares.append(("\t((java.util.Map<String, Object>)perElem.get(" + scopeName + ")).put(\"" + na + "\"," + na + ");\n"))
ctx.Scalares.append("}\n")
}
  // The scope key maps each id string to its object, so the key depends on the id strings as well
  // as the objects they map to.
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
ctx.Scalares.append((na + " = (art.type.PrimitiveType) ((java.util.Map<String, Object>) perRole.get(" + scopeName + ")).get(\"" + na + "\");\n"))
ctx.Scalares.append(("if (" + " " + na + " " + "== null){\n"))
ctx.Scalares.append(("\t" + na + " = art.type.TypeFactory.eINSTANCE.createPrimitiveType();\n"))
ctx.Scalares.append(("\t((java.util.Map<String, Object>) perRole.get(" + scopeName + ")).put(\"" + na + "\"," + na + ");\n"))
ctx.Scalares.append("}\n")
}
  // Looks up the class definition by its qualified name and returns null when none is found.
  // Otherwise it wraps the definition in a new Class.
  override def getMetaClass () : Class = {
var  cd : ClassDefinition = null
cd = ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.PrimitiveType")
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

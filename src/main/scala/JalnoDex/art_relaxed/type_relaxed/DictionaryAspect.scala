/*
 * Generates text for a Dictionary model element: Drools pattern lines for a pointcut, and Java
 * statements that declare, create, look up and fill an art.type.Dictionary, all appended to the
 * context's Scalares buffer. The generators that name the element store that name in
 * ctx.Scalacache. pass2set, pointcut2droolsPass2 and the global, per-role and per-element
 * strategies read that cached name back rather than asking for a new one, so a naming pass must
 * run before them for this element. Most generators then call the same method on each key, so the
 * keys' text follows the dictionary's.
 */
package JalnoDex.art_relaxed.type_relaxed
import art_relaxed.type_relaxed.Dictionary;
import JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory._;
import ScalaImplicit.generated.ImplicitConversion._;
import kermeta.standard.JavaConversions._;
import kermeta.standard.PrimitiveConversion._;

//aspect 
trait DictionaryAspect extends  JalnoDex.art_relaxed.type_relaxed.AttributeAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with Dictionary {

/**
 * Exposes the underlying keys list through RichKermetaList; the generators below read it for size
 * checks and iteration.
 */
def Scalakeys : java.util.List[art_relaxed.type_relaxed.DictionaryDefaultValue] = new RichKermetaList(getKeys)
/**
 * Replaces the contents of the keys list, not the list itself, so no old key survives. With an
 * empty value, addAll changes nothing and returns false.
 */
def Scalakeys_= (value :java.util.List[art_relaxed.type_relaxed.DictionaryDefaultValue]) : Boolean = {
getKeys.clear
getKeys.addAll(value)
}

def ScalavalueType : art_relaxed.DataType = getValueType
def ScalavalueType_= (value :art_relaxed.DataType) : Unit = {
setValueType(value)
}

/**
 * Names this element, caches the name with a leading $, and opens a Drools declaration pattern.
 * Example: generated name d1 with a non-void name gives $d1Decl: art.type.Dictionary(name followed
 * by ctx.convert of that name).
 */
override  def pointcut2droolsPass1(  ctx :JalnoDex.art_relaxed.Context) : Unit = { {
/**
 * i counts the constraints already written, so a comma goes only between them; name is the only
 * constraint here, so i is 0 at the check and no comma precedes it.
 */
var i : Integer = 0;
var varName = ctx.getGenerateName(this);
// pointcut2droolsPass2 reads this $-prefixed cached name, so this pass must run first.
ctx.Scalacache.put(this,("$").plus(varName));
ctx.Scalares.append(((("$").plus(varName)).plus("Decl: ")).plus("art.type.Dictionary("));
{
if (kermeta.standard.RichFactory.isVoid(this.Scalaname).not()) {
{
if ((i).isGreater(0)) {
ctx.Scalares.append(", ");
}
;
ctx.Scalares.append(("name".replace("~","")).plus(ctx.convert((this.Scalaname+""))));
i = (i).plus(1);
};
};
};
// Closes the declaration before the keys write their own patterns, so each key's pattern starts on
// a new line.
ctx.Scalares.append(")\n");
{
if ((Scalakeys.size()).isGreater(0)) {
{
asBuffer(Scalakeys).each {c:art_relaxed.type_relaxed.DictionaryDefaultValue => {
c.pointcut2droolsPass1(ctx);
}
};
};
};
};
};
}
/**
 * Emits a Java setter for each attribute that is not void, and one getKeys().add per key in list
 * order, all on the cached variable; then lets each key emit its own setters.
 */
override  def pass2set(  ctx :JalnoDex.art_relaxed.Context) : Unit = { {
{
if (kermeta.standard.RichFactory.isVoid(this.Scalaname).not()) {
ctx.Scalares.append((((((ctx.Scalacache.get(this)).plus(".set")).plus("Name")).plus("(\"")).plus(this.Scalaname+"")).plus("\");\n"));
};
};
{
if (kermeta.standard.RichFactory.isVoid(ScalavalueType).not()) {
ctx.Scalares.append((((((ctx.Scalacache.get(this)).plus(".set")).plus("ValueType")).plus("(")).plus(ctx.Scalacache.get(ScalavalueType))).plus(");\n"));
};
};
// Runs without a size check; an empty keys list simply emits nothing.
asBuffer(Scalakeys).each {c:art_relaxed.type_relaxed.DictionaryDefaultValue => {
ctx.Scalares.append((((((ctx.Scalacache.get(this)).plus(".get")).plus("Keys")).plus("().add(")).plus(ctx.Scalacache.get(c))).plus(");\n"));
}
};
{
if (kermeta.standard.RichFactory.isVoid(this.Scalatype).not()) {
ctx.Scalares.append((((((ctx.Scalacache.get(this)).plus(".set")).plus("Type")).plus("(")).plus(ctx.Scalacache.get(this.Scalatype))).plus(");\n"));
};
};
{
if ((Scalakeys.size()).isGreater(0)) {
{
asBuffer(Scalakeys).each {c:art_relaxed.type_relaxed.DictionaryDefaultValue => {
c.pass2set(ctx);
}
};
};
};
};
};
}
/**
 * The generated code creates the dictionary only while the variable is still null, so running it
 * again reuses the same instance.
 */
override  def generatePerJoinPointStrategy(  ctx :JalnoDex.art_relaxed.Context) : Unit = { {
var na = ctx.getGenerateName(this);
ctx.Scalacache.put(this,na);
ctx.Scalares.append((("if (").plus(na)).plus(" == null)\n"));
ctx.Scalares.append((("\t").plus(na)).plus(" = art.type.TypeFactory.eINSTANCE.createDictionary();\n"));
{
if ((Scalakeys.size()).isGreater(0)) {
{
asBuffer(Scalakeys).each {c:art_relaxed.type_relaxed.DictionaryDefaultValue => {
c.generatePerJoinPointStrategy(ctx);
}
};
};
};
};
};
}
/**
 * Needs a name already cached, for example by generateDeclare. The emitted code shares one
 * Dictionary per name through the uniqueobjects map, creating and storing it on the first lookup.
 * Keys are not visited here.
 */
override  def generateGlobalStrategy(  ctx :JalnoDex.art_relaxed.Context) : Unit = { {
var na = ctx.Scalacache.get(this);
ctx.Scalares.append((((na).plus(" = (art.type.Dictionary) uniqueobjects.get(\"")).plus(na)).plus("\");\n"));
ctx.Scalares.append((((("if (").plus(" ")).plus(na)).plus(" ")).plus("== null){\n"));
ctx.Scalares.append((("\t").plus(na)).plus(" = art.type.TypeFactory.eINSTANCE.createDictionary();\n"));
ctx.Scalares.append((((("\tuniqueobjects.put(\"").plus(na)).plus("\",")).plus(na)).plus(");\n"));
ctx.Scalares.append("}\n");
};
}
/**
 * Declares the Java variable initialised to null and caches its name; the strategy methods later
 * assign to that variable by the cached name.
 */
override  def generateDeclare(  ctx :JalnoDex.art_relaxed.Context) : Unit = { {
var na = ctx.getGenerateName(this);
ctx.Scalacache.put(this,na);
ctx.Scalares.append(((("art.type.Dictionary").plus(" ")).plus(na)).plus(" = null;\n"));
{
if ((Scalakeys.size()).isGreater(0)) {
{
asBuffer(Scalakeys).each {c:art_relaxed.type_relaxed.DictionaryDefaultValue => {
c.generateDeclare(ctx);
}
};
};
};
};
};
}
/**
 * Example: cached $d1 with one key cached as $k1, and valueType and type void, gives $d1:
 * art.type.Dictionary(this == $d1Decl, keys contains $k1Decl).
 */
override  def pointcut2droolsPass2(  ctx :JalnoDex.art_relaxed.Context) : Unit = { {
var varName = ctx.Scalacache.get(this);
ctx.Scalares.append((varName).plus(": art.type.Dictionary("));
{
ctx.Scalares.append((("this == ").plus(varName)).plus("Decl"));
{
if (kermeta.standard.RichFactory.isVoid(ScalavalueType).not()) {
{
ctx.Scalares.append(", ");
ctx.Scalares.append(((("~valueType".replace("~","")).plus(" == ")).plus(ctx.Scalacache.get(ScalavalueType))).plus("Decl"));
};
};
};
{
// Each key adds its own contains constraint, so the pattern requires every key to be present.
if ((Scalakeys.size()).isGreater(0)) {
{
asBuffer(Scalakeys).each {o:art_relaxed.type_relaxed.DictionaryDefaultValue => {
ctx.Scalares.append(", ");
ctx.Scalares.append(((("keys".replace("~","")).plus(" contains ")).plus(ctx.Scalacache.get(o))).plus("Decl"));
}
};
};
};
};
{
if (kermeta.standard.RichFactory.isVoid(this.Scalatype).not()) {
{
ctx.Scalares.append(", ");
ctx.Scalares.append(((("type".replace("~","")).plus(" == ")).plus(ctx.Scalacache.get(this.Scalatype))).plus("Decl"));
};
};
};
};
ctx.Scalares.append(")\n");
{
if ((Scalakeys.size()).isGreater(0)) {
{
asBuffer(Scalakeys).each {c:art_relaxed.type_relaxed.DictionaryDefaultValue => {
c.pointcut2droolsPass2(ctx);
}
};
};
};
};
};
}
/**
 * Scopes the stored dictionary by the values of baseIDs: the emitted map pairs each id string with
 * the variable of that name and serves as the perRole key. Example: baseIDs [a, b] give
 * scope_d1.put("a", a); scope_d1.put("b", b);
 */
override  def generatePerRoleStrategy(  ctx :JalnoDex.art_relaxed.Context, baseIDs :java.util.List[String]) : Unit = { {
var scopeName = ("scope_").plus(ctx.getGenerateName(this));
ctx.Scalares.append((("java.util.Map<String, Object> ").plus(scopeName)).plus(" = new java.util.HashMap<String, Object>();\n"));
asBuffer(baseIDs).each {id:String => {
ctx.Scalares.append((((((scopeName).plus(".put(\"")).plus(id)).plus("\", ")).plus(id)).plus(");\n"));
}
};
// Creates the inner map for this scope first, because the lookup below casts and dereferences it.
ctx.Scalares.append((("if (perRole.get(").plus(scopeName)).plus(") == null){\n"));
ctx.Scalares.append((("\tperRole.put(").plus(scopeName)).plus(", new java.util.HashMap<String, Object>());\n"));
ctx.Scalares.append("}\n");
var na = ctx.Scalacache.get(this);
ctx.Scalares.append((((((na).plus(" = (art.type.Dictionary) ((java.util.Map<String, Object>) perRole.get(")).plus(scopeName)).plus(")).get(\"")).plus(na)).plus("\");\n"));
ctx.Scalares.append((((("if (").plus(" ")).plus(na)).plus(" ")).plus("== null){\n"));
ctx.Scalares.append((("\t").plus(na)).plus(" = art.type.TypeFactory.eINSTANCE.createDictionary();\n"));
ctx.Scalares.append((((((("\t((java.util.Map<String, Object>) perRole.get(").plus(scopeName)).plus(")).put(\"")).plus(na)).plus("\",")).plus(na)).plus(");\n"));
ctx.Scalares.append("}\n");
};
}
/**
 * Same lookup as generatePerRoleStrategy, but the scope key is a HashSet of the id variables'
 * values, so the order of baseIDs does not matter and equal values collapse.
 */
override  def generatePerElementStrategy(  ctx :JalnoDex.art_relaxed.Context, baseIDs :java.util.List[String]) : Unit = { {
var scopeName = ("scope_").plus(ctx.getGenerateName(this));
ctx.Scalares.append((("java.util.Set<Object> ").plus(scopeName)).plus(" = new java.util.HashSet<Object>();\n"));
asBuffer(baseIDs).each {id:String => {
ctx.Scalares.append((((scopeName).plus(".add(")).plus(id)).plus(");\n"));
}
};
ctx.Scalares.append((("if (perElem.get(").plus(scopeName)).plus(") == null){\n"));
ctx.Scalares.append((("\tperElem.put(").plus(scopeName)).plus(", new java.util.HashMap<String, Object>());\n"));
ctx.Scalares.append("}\n");
var na = ctx.Scalacache.get(this);
ctx.Scalares.append((((((na).plus(" = (art.type.Dictionary) ((java.util.Map<String, Object>) perElem.get(")).plus(scopeName)).plus(")).get(\"")).plus(na)).plus("\");\n"));
ctx.Scalares.append((((("if (").plus(" ")).plus(na)).plus(" ")).plus("== null){\n"));
ctx.Scalares.append((("\t").plus(na)).plus(" = art.type.TypeFactory.eINSTANCE.createDictionary();\n"));
ctx.Scalares.append((((((("\t((java.util.Map<String, Object>)perElem.get(").plus(scopeName)).plus(")).put(\"")).plus(na)).plus("\",")).plus(na)).plus(");\n"));
ctx.Scalares.append("}\n");
};
}
/**
 * Looks up the metaclass by its qualified name. Returns null when the loader finds none; otherwise
 * returns a new Class whose type definition is that metaclass.
 */
override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = { {
var cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.Dictionary");
{
if (cd == null) {
null
} 
else
{{
var cl = createClass;
{
cl.setTypeDefinition(cd);
cl;
}
};
}
};
};
}
}

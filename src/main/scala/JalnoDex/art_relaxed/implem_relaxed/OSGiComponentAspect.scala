/*
 * Adds code generation to an OSGiComponent model element: every method appends text to the shared
 * buffer ctx.Scalares(), either Drools rule patterns or Java statements that declare, create or
 * look up an art.implem.OSGiComponent. The map ctx.Scalacache links this element to its generated
 * variable name. pointcut2droolsPass1, generatePerJoinPointStrategy and generateDeclare store that
 * name. pass2set, pointcut2droolsPass2, generateGlobalStrategy and the per-role and per-element
 * strategies read it back with a String cast, so a storing method must run first on the same
 * context. getMetaClass finds the element's metaclass by reflection.
 */
package JalnoDex.art_relaxed.implem_relaxed
import ScalaImplicit.generated.ImplicitConversion._
import JalnoDex.art_relaxed._
import kermeta.standard.PrimitiveConversion._
import kermeta.standard.RichFactory._
import kermeta.standard.JavaConversions._
import art_relaxed.implem_relaxed.OSGiComponent
trait OSGiComponentAspect extends ComponentImplementationAspect with  fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with OSGiComponent with scala.ScalaObject {
/**
 * The Scala-style property reads and writes the same implementingClass value through the getter
 * and setter.
 */
def ScalaimplementingClass: String = this.getImplementingClass
def ScalaimplementingClass_=(value : String): Unit = this.setImplementingClass(value)

/* Aspect Methods */
/** This pointcut2droolsPass1 method gets values for object of declaration elements */
override   def pointcut2droolsPass1(ctx : Context) : Unit = {
			// i counts the attributes already written, so that a comma comes before each attribute
			// after the first; implementingClass is the only attribute here, so i is 0 when it is
			// tested.
			var i : java.lang.Integer = 0
		val varName : String = ctx.getGenerateName(this)
		// Caches the name with a "$" prefix, for example "v1" becomes "$v1"; pass2set and
		// pointcut2droolsPass2 later read this prefixed form.
		ctx.Scalacache.put(this, "$".plus(varName))
		// With name "v1" this starts the pattern "$v1Decl: art.implem.OSGiComponent(".
		ctx.Scalares().append((("$".plus(varName)).plus("Decl: ")).plus("art.implem.OSGiComponent("))
	// A void implementingClass adds no constraint, so the pattern closes with empty parentheses.
	if((isVoid(this.ScalaimplementingClass)).not()) {
		if(i.isGreater(0)) {
			ctx.Scalares().append(", ")}
		ctx.Scalares().append(("implementingClass".replace("~", "")).plus(ctx.convert( "" + this.ScalaimplementingClass + "")))
		i = i.plus(1)
		}
	ctx.Scalares().append(")\n")
}

/** This pass2set method sets the attributes of the declared elements */
override   def pass2set(ctx : Context) : Unit = {
	if((isVoid(this.ScalaimplementingClass)).not())
	// Emits a Java setter call such as $v1.setImplementingClass("x"); the value is placed between
	// the quotes as it stands.
	ctx.Scalares().append((((((ctx.Scalacache.get(this).asInstanceOf[String]).plus(".set")).plus("ImplementingClass")).plus("(\"")).plus("" + this.ScalaimplementingClass + "")).plus("\");\n"))
}

/** This generatePerJoinPointStrategy method generates code for join point strategy */
override   def generatePerJoinPointStrategy(ctx : Context) : Unit = {
			val na : String = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na)
		// The generated code creates the object only while the variable is still null, so a value
		// already assigned is kept.
		ctx.Scalares().append(("if (".plus(na)).plus(" == null)\n"))
		ctx.Scalares().append(("\t".plus(na)).plus(" = art.implem.ImplemFactory.eINSTANCE.createOSGiComponent();\n"))
}

/** This generateGlobalStrategy method generates code for global strategy */
override   def generateGlobalStrategy(ctx : Context) : Unit = {
			// Needs a name cached earlier for this element; without one the cast yields null.
			val na : String = ctx.Scalacache.get(this).asInstanceOf[String]
		// One instance per name is shared through uniqueobjects, and it is created and stored only
		// on the first lookup that finds nothing.
		ctx.Scalares().append(((na.plus(" = (art.implem.OSGiComponent) uniqueobjects.get(\"")).plus(na)).plus("\");\n"))
		ctx.Scalares().append(((("if (".plus(" ")).plus(na)).plus(" ")).plus("== null){\n"))
		ctx.Scalares().append(("\t".plus(na)).plus(" = art.implem.ImplemFactory.eINSTANCE.createOSGiComponent();\n"))
		ctx.Scalares().append(((("\tuniqueobjects.put(\"".plus(na)).plus("\",")).plus(na)).plus(");\n"))
		ctx.Scalares().append("}\n")
}

/** This generateDeclare method generates code for declared elements */
override   def generateDeclare(ctx : Context) : Unit = {
			val na : String = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na)
		ctx.Scalares().append((("art.implem.OSGiComponent".plus(" ")).plus(na)).plus(" = null;\n"))
}

/** This pointcut2droolsPass2 method gets the binding for object to join point elements */
override   def pointcut2droolsPass2(ctx : Context) : Unit = {
			val varName : String = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares().append(varName.plus(": art.implem.OSGiComponent("))
		ctx.Scalares().append(("this == ".plus(varName)).plus("Decl"))
	ctx.Scalares().append(")\n")
}

/** This generatePerRoleStrategy method generates code for perRole strategy */
override   def generatePerRoleStrategy(ctx : Context, baseIDs : java.util.List[String]) : Unit = {
			// The scope variable's name is "scope_" plus a freshly generated name, separate from
			// the cached name.
			var scopeName : String = ("scope_".plus(ctx.getGenerateName(this)))
		ctx.Scalares().append(("java.util.Map<String, Object> ".plus(scopeName)).plus(" = new java.util.HashMap<String, Object>();\n"))
			// With baseIDs ["a","b"] this emits scope_v1.put("a", a); and scope_v1.put("b", b); so
			// the key holds the current bindings.
			baseIDs.each((id : String) => {
		ctx.Scalares().append(((((scopeName.plus(".put(\"")).plus(id)).plus("\", ")).plus(id)).plus(");\n"))})
		// perRole is keyed by that map, so the same id-to-object bindings map to the same inner
		// map and so to the same instance.
		ctx.Scalares().append(("if (perRole.get(".plus(scopeName)).plus(") == null){\n"))
		ctx.Scalares().append(("\tperRole.put(".plus(scopeName)).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares().append("}\n")
			val na : String = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares().append(((((na.plus(" = (art.implem.OSGiComponent) ((java.util.Map<String, Object>) perRole.get(")).plus(scopeName)).plus(")).get(\"")).plus(na)).plus("\");\n"))
		ctx.Scalares().append(((("if (".plus(" ")).plus(na)).plus(" ")).plus("== null){\n"))
		ctx.Scalares().append(("\t".plus(na)).plus(" = art.implem.ImplemFactory.eINSTANCE.createOSGiComponent();\n"))
		ctx.Scalares().append((((((("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName)).plus(")).put(\"")).plus(na)).plus("\",")).plus(na)).plus(");\n")))
		ctx.Scalares().append("}\n")
}

/** This generatePerElementStrategy method generates code for perElem strategy */
override   def generatePerElementStrategy(ctx : Context, baseIDs : java.util.List[String]) : Unit = {
			var scopeName : String = ("scope_".plus(ctx.getGenerateName(this)))
		// Here the key is a set of the bound objects, so the key ignores the ids and their order.
		ctx.Scalares().append(("java.util.Set<Object> ".plus(scopeName)).plus(" = new java.util.HashSet<Object>();\n"))
			baseIDs.each((id : String) => {
		ctx.Scalares().append(((scopeName.plus(".add(")).plus(id)).plus(");\n"))})
		ctx.Scalares().append(("if (perElem.get(".plus(scopeName)).plus(") == null){\n"))
		ctx.Scalares().append(("\tperElem.put(".plus(scopeName)).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares().append("}\n")
			val na : String = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares().append(((((na.plus(" = (art.implem.OSGiComponent) ((java.util.Map<String, Object>) perElem.get(")).plus(scopeName)).plus(")).get(\"")).plus(na)).plus("\");\n"))
		ctx.Scalares().append(((("if (".plus(" ")).plus(na)).plus(" ")).plus("== null){\n"))
		ctx.Scalares().append(("\t".plus(na)).plus(" = art.implem.ImplemFactory.eINSTANCE.createOSGiComponent();\n"))
		ctx.Scalares().append(((((("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName)).plus(")).put(\"")).plus(na)).plus("\",")).plus(na)).plus(");\n"))
		ctx.Scalares().append("}\n")
}

/** This getMetaClass method use to get the metaclass of the object */
override   def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
			// Returns null when no class definition is found for the name; otherwise it wraps the
			// definition in a new Class.
			val cd : fr.irisa.triskell.kermeta.language.structure.ClassDefinition = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.implem_relaxed.OSGiComponent")
		if((cd == null)) {
			return null}
		
			val cl : fr.irisa.triskell.kermeta.language.structure.Class = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
		cl.setTypeDefinition(cd)
		return cl
}

}

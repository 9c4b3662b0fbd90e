/*
 * Gives a System model element Scala-style list accessors and a set of code generators. The
 * generators write text for the element, and for its contained nodes, services, component types,
 * data types and groups, into the shared buffer ctx.Scalares. Each generator either stores the
 * element's generated variable name in ctx.Scalacache or reads it back. So pass2set,
 * pointcut2droolsPass2 and the strategy generators rely on an earlier pass having stored a name
 * for this element and for each child they mention. The recursive passes visit children in a fixed
 * order: nodes, services, types, dataTypes, groups.
 */
package JalnoDex.art_relaxed
import ScalaImplicit.generated.ImplicitConversion._
import kermeta.standard.PrimitiveConversion._
import kermeta.standard.JavaConversions._
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect

trait SystemAspect extends ModelElementAspect with ObjectAspect with art_relaxed.System {
	/**
	 * Wraps the live list from getServices, so the setter below changes that same list in place
	 * instead of replacing it.
	 */
	def Scalaservices : java.util.List[art_relaxed.type_relaxed.Service] = new kermeta.standard.JavaConversions.RichKermetaList(getServices())
	/**
	 * Returns the result of addAll, which is true only when value added at least one element, so
	 * an empty value clears the list and yields false.
	 */
	def Scalaservices_=(value:java.util.List[art_relaxed.type_relaxed.Service]):Boolean =  {
		(getServices()).clear()
		(getServices()).addAll(value)
	}
	/**
	 * Nodes, data types, component types and groups follow the same getter and setter pattern as
	 * services.
	 */
	def Scalanodes : java.util.List[art_relaxed.distrib_relaxed.Node] = new kermeta.standard.JavaConversions.RichKermetaList(getNodes())
	def Scalanodes_=(value:java.util.List[art_relaxed.distrib_relaxed.Node]):Boolean =  {
		(getNodes()).clear()
		(getNodes()).addAll(value)
	}
	def ScaladataTypes : java.util.List[art_relaxed.DataType] = new kermeta.standard.JavaConversions.RichKermetaList(getDataTypes())
	def ScaladataTypes_=(value:java.util.List[art_relaxed.DataType]):Boolean =  {
		(getDataTypes()).clear()
		(getDataTypes()).addAll(value)
	}
	def Scalatypes : java.util.List[art_relaxed.type_relaxed.ComponentType] = new kermeta.standard.JavaConversions.RichKermetaList(getTypes())
	def Scalatypes_=(value:java.util.List[art_relaxed.type_relaxed.ComponentType]):Boolean =  {
		(getTypes()).clear()
		(getTypes()).addAll(value)
	}
	def Scalagroups : java.util.List[art_relaxed.group_relaxed.Group] = new kermeta.standard.JavaConversions.RichKermetaList(getGroups())
	def Scalagroups_=(value:java.util.List[art_relaxed.group_relaxed.Group]):Boolean =  {
		(getGroups()).clear()
		(getGroups()).addAll(value)
	}
	override def pointcut2droolsPass1(ctx:Context):Unit = {
		// i counts attributes already written so that later ones get a comma; name is the only
		// attribute here, so no comma is ever emitted.
		var i : Integer = 0
		val varName = ctx.getGenerateName(this)
		// Caches the name with a leading $; pointcut2droolsPass2 reads this value back and appends
		// Decl, so that pass must run after this one for the same element.
		ctx.Scalacache.put(this, "$".plus(varName))
		// With a generated name sys1 this starts the pattern $sys1Decl: art.System( and a set name
		// then adds name followed by ctx.convert of the name.
		ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.System("))
		// A void name leaves the pattern empty, giving $sys1Decl: art.System().
		if (kermeta.standard.RichFactory.isVoid(Scalaname).not()) {
		{
			if(i.isGreater(0)){
				ctx.Scalares.append(", ")
			}
			
			ctx.Scalares.append("name".replace("~","").plus(ctx.convert(Scalaname+"")))
			i = i.plus(1)
		}
}
		ctx.Scalares.append(")\n")
		// Children are visited only after this element's pattern is closed, so each child's
		// pattern follows on its own line.
		if(Scalanodes.size().isGreater(0)) {
		{
			Scalanodes.each{ c => c.pointcut2droolsPass1(ctx) }
		}
}
		if(Scalaservices.size().isGreater(0)) {
		{
			Scalaservices.each{ c => c.pointcut2droolsPass1(ctx) }
		}
}
		if(Scalatypes.size().isGreater(0)) {
		{
			Scalatypes.each{ c => c.pointcut2droolsPass1(ctx) }
		}
}
		if(ScaladataTypes.size().isGreater(0)) {
		{
			ScaladataTypes.each{ c => c.pointcut2droolsPass1(ctx) }
		}
}
		if(Scalagroups.size().isGreater(0)) {
		{
			Scalagroups.each{ c => c.pointcut2droolsPass1(ctx) }
		}
}
	}
	override def generatePerJoinPointStrategy(ctx:Context):Unit = {
		val na = ctx.getGenerateName(this)
		// Stores the plain name without $, replacing any value pass1 left for this element; later
		// readers of the cache see whichever pass ran last.
		ctx.Scalacache.put(this, na)
		// Emits a guarded creation, for example if (sys1 == null) then sys1 =
		// art.ArtFactory.eINSTANCE.createSystem();, so an object already held in that variable is
		// kept.
		ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createSystem();\n"))
		if(Scalanodes.size().isGreater(0)) {
		{
			Scalanodes.each{ c => c.generatePerJoinPointStrategy(ctx) }
		}
}
		if(Scalaservices.size().isGreater(0)) {
		{
			Scalaservices.each{ c => c.generatePerJoinPointStrategy(ctx) }
		}
}
		if(Scalatypes.size().isGreater(0)) {
		{
			Scalatypes.each{ c => c.generatePerJoinPointStrategy(ctx) }
		}
}
		if(ScaladataTypes.size().isGreater(0)) {
		{
			ScaladataTypes.each{ c => c.generatePerJoinPointStrategy(ctx) }
		}
}
		if(Scalagroups.size().isGreater(0)) {
		{
			Scalagroups.each{ c => c.generatePerJoinPointStrategy(ctx) }
		}
}
	}
	override def pass2set(ctx:Context):Unit = {
		if (kermeta.standard.RichFactory.isVoid(Scalaname).not()) {
		// The cached value must be a String stored by an earlier pass; with name S and variable
		// sys1 this writes sys1.setName("S");.
		ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Name").plus("(\"").plus(Scalaname+"").plus("\");\n"))
}
		// For each child this writes, for example, sys1.getNodes().add(node2); using the child's
		// cached variable, so every child must already be named; an empty list writes nothing.
		Scalanodes.each{ c => ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".get").plus("Nodes").plus("().add(").plus(ctx.Scalacache.get(c).asInstanceOf[String]).plus(");\n")) }
		Scalaservices.each{ c => ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".get").plus("Services").plus("().add(").plus(ctx.Scalacache.get(c).asInstanceOf[String]).plus(");\n")) }
		Scalatypes.each{ c => ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".get").plus("Types").plus("().add(").plus(ctx.Scalacache.get(c).asInstanceOf[String]).plus(");\n")) }
		ScaladataTypes.each{ c => ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".get").plus("DataTypes").plus("().add(").plus(ctx.Scalacache.get(c).asInstanceOf[String]).plus(");\n")) }
		Scalagroups.each{ c => ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".get").plus("Groups").plus("().add(").plus(ctx.Scalacache.get(c).asInstanceOf[String]).plus(");\n")) }
		// Recursion starts only after all add lines of this element, so a child's own setters
		// follow its parent's.
		if(Scalanodes.size().isGreater(0)) {
		{
			Scalanodes.each{ c => c.pass2set(ctx) }
		}
}
		if(Scalaservices.size().isGreater(0)) {
		{
			Scalaservices.each{ c => c.pass2set(ctx) }
		}
}
		if(Scalatypes.size().isGreater(0)) {
		{
			Scalatypes.each{ c => c.pass2set(ctx) }
		}
}
		if(ScaladataTypes.size().isGreater(0)) {
		{
			ScaladataTypes.each{ c => c.pass2set(ctx) }
		}
}
		if(Scalagroups.size().isGreater(0)) {
		{
			Scalagroups.each{ c => c.pass2set(ctx) }
		}
}
	}
	override def generateDeclare(ctx:Context):Unit = {
		val na = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na)
		// Writes, for example, art.System sys1 = null; which gives the strategy code a variable to
		// test against null.
		ctx.Scalares.append("art.System".plus(" ").plus(na).plus(" = null;\n"))
		if(Scalanodes.size().isGreater(0)) {
		{
			Scalanodes.each{ c => c.generateDeclare(ctx) }
		}
}
		if(Scalaservices.size().isGreater(0)) {
		{
			Scalaservices.each{ c => c.generateDeclare(ctx) }
		}
}
		if(Scalatypes.size().isGreater(0)) {
		{
			Scalatypes.each{ c => c.generateDeclare(ctx) }
		}
}
		if(ScaladataTypes.size().isGreater(0)) {
		{
			ScaladataTypes.each{ c => c.generateDeclare(ctx) }
		}
}
		if(Scalagroups.size().isGreater(0)) {
		{
			Scalagroups.each{ c => c.generateDeclare(ctx) }
		}
}
	}
	/**
	 * Unlike generateDeclare and generatePerJoinPointStrategy, this does not recurse into children.
	 * The variable name is also the uniqueobjects key, so every run with that name reuses one
	 * shared System.
	 */
	override def generateGlobalStrategy(ctx:Context):Unit = {
		// Relies on the name cached by an earlier pass on this element, such as generateDeclare or
		// generatePerJoinPointStrategy.
		val na = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append(na.plus(" = (art.System) uniqueobjects.get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createSystem();\n"))
		ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	}
	override def pointcut2droolsPass2(ctx:Context):Unit = {
		// When pass1 ran last on this element, varName carries the $ prefix, so the output reads,
		// for example, $sys1: art.System(this == $sys1Decl, nodes contains $node2Decl).
		val varName = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append(varName.plus(": art.System("))
		ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
		if(Scalanodes.size().isGreater(0)) {
		{
			// Each child constraint starts with a comma, because the this == …Decl constraint is
			// always written first.
			Scalanodes.each{ o => ctx.Scalares.append(", ")
			ctx.Scalares.append("nodes".replace("~","").plus(" contains ").plus(ctx.Scalacache.get(o).asInstanceOf[String]).plus("Decl"))
 }
		}
}
		if(Scalaservices.size().isGreater(0)) {
		{
			Scalaservices.each{ o => ctx.Scalares.append(", ")
			ctx.Scalares.append("services".replace("~","").plus(" contains ").plus(ctx.Scalacache.get(o).asInstanceOf[String]).plus("Decl"))
 }
		}
}
		if(Scalatypes.size().isGreater(0)) {
		{
			Scalatypes.each{ o => ctx.Scalares.append(", ")
			ctx.Scalares.append("types".replace("~","").plus(" contains ").plus(ctx.Scalacache.get(o).asInstanceOf[String]).plus("Decl"))
 }
		}
}
		if(ScaladataTypes.size().isGreater(0)) {
		{
			ScaladataTypes.each{ o => ctx.Scalares.append(", ")
			ctx.Scalares.append("dataTypes".replace("~","").plus(" contains ").plus(ctx.Scalacache.get(o).asInstanceOf[String]).plus("Decl"))
 }
		}
}
		if(Scalagroups.size().isGreater(0)) {
		{
			Scalagroups.each{ o => ctx.Scalares.append(", ")
			ctx.Scalares.append("groups".replace("~","").plus(" contains ").plus(ctx.Scalacache.get(o).asInstanceOf[String]).plus("Decl"))
 }
		}
}
		// Closes this element's pattern before any child pattern is written.
		ctx.Scalares.append(")\n")
		if(Scalanodes.size().isGreater(0)) {
		{
			Scalanodes.each{ c => c.pointcut2droolsPass2(ctx) }
		}
}
		if(Scalaservices.size().isGreater(0)) {
		{
			Scalaservices.each{ c => c.pointcut2droolsPass2(ctx) }
		}
}
		if(Scalatypes.size().isGreater(0)) {
		{
			Scalatypes.each{ c => c.pointcut2droolsPass2(ctx) }
		}
}
		if(ScaladataTypes.size().isGreater(0)) {
		{
			ScaladataTypes.each{ c => c.pointcut2droolsPass2(ctx) }
		}
}
		if(Scalagroups.size().isGreater(0)) {
		{
			Scalagroups.each{ c => c.pointcut2droolsPass2(ctx) }
		}
}
	}
	override def generatePerElementStrategy(ctx:Context, baseIDs:java.util.List[String]):Unit = {
		// The generated code uses this set as the key into perElem. A HashSet's equals and
		// hashCode depend only on its elements, so base IDs listed as a, b or as b, a build equal
		// keys.
		var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
		ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
		// With baseIDs a and b this emits scope_sys1.add(a); and scope_sys1.add(b);, treating each
		// ID as a variable name in the generated code.
		baseIDs.each{ id => ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n")) }
		// Creates the inner name-to-object map for this scope on first use, so the lookup below
		// never reads from a missing map.
		ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
		ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares.append("}\n")
		// Takes the name from the cache rather than from getGenerateName, so the inner map is
		// keyed by the same variable name used in the other generated statements.
		val na = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append(na.plus(" = (art.System) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createSystem();\n"))
		ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	}
	override def generatePerRoleStrategy(ctx:Context, baseIDs:java.util.List[String]):Unit = {
		// Unlike the per-element version, the scope is a map from each ID's text to its value, so
		// the key records which ID held which object and not only which objects took part.
		var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
		ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
		// With baseIDs a and b this emits scope_sys1.put("a", a); and scope_sys1.put("b", b);.
		baseIDs.each{ id => ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n")) }
		ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
		ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares.append("}\n")
		val na = ctx.Scalacache.get(this).asInstanceOf[String]
		// Looks up an existing System for this role scope and creates and stores one only when
		// none is found, so later runs with an equal scope reuse it.
		ctx.Scalares.append(na.plus(" = (art.System) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createSystem();\n"))
		ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	}
	override def getMetaClass():fr.irisa.triskell.kermeta.language.structure.Class = {
		val cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.System")
		// Returns null when no meta class is registered under art_relaxed.System; otherwise each
		// call wraps the definition in a newly created Class.
		if (cd == null) return null
		val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
		cl.setTypeDefinition(cd)
		return cl
	}
}

/*
 * Turns a composite component instance into text appended to the context's shared result buffer:
 * Drools pattern lines for pointcuts, and Java statements that declare, create, look up and wire
 * the matching art.instance.CompositeInstance. The context cache maps each model element to its
 * generated variable name. Pointcut pass 1, generateDeclare and generatePerJoinPointStrategy fill
 * the cache for this element and recurse into sub-components, delegations, attributes, bindings
 * and implem. Pattern pass 2, pass2set and the scope strategies read the cache, so a filling
 * method must run over the tree first for their lookups to find names. The getter and setter pairs
 * expose the delegation and sub-component lists to this Scala layer.
 */
package JalnoDex.art_relaxed.instance_relaxed
import JalnoDex.art_relaxed.Context
import ScalaImplicit.generated.ImplicitConversion._
import kermeta.standard.PrimitiveConversion._
import kermeta.standard.JavaConversions._
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import art_relaxed.instance_relaxed.CompositeInstance
trait CompositeInstanceAspect extends ComponentInstanceAspect with ObjectAspect with CompositeInstance{
	/**
	 * Returns the delegation bindings wrapped in RichKermetaList; the traversal methods below
	 * iterate this view with each.
	 */
	def Scaladelegation: java.util.List[art_relaxed.instance_relaxed.DelegationBinding] = {
		return new RichKermetaList(this.getDelegation)
	}
	/**
	 * Replaces the contents rather than the list object: it clears, then adds every element of
	 * value. The result is addAll's, so an empty value returns false even though the list was
	 * cleared.
	 */
	def Scaladelegation_=(value : java.util.List[art_relaxed.instance_relaxed.DelegationBinding]) : Boolean = {
		this.getDelegation.clear
		return this.getDelegation.addAll(value)
	}
	/**
	 * Returns the sub-components wrapped in RichKermetaList, which the traversal methods iterate
	 * with each.
	 */
	def ScalasubComponent: java.util.List[art_relaxed.instance_relaxed.ComponentInstance] = {
		return new RichKermetaList(this.getSubComponent)
	}
	/**
	 * Follows the same clear-then-addAll rule as the delegation setter, including the false result
	 * for an empty value.
	 */
	def ScalasubComponent_=(value : java.util.List[art_relaxed.instance_relaxed.ComponentInstance]) : Boolean = {
		this.getSubComponent.clear
		return this.getSubComponent.addAll(value)
	}

	/**
	 * Emits the Drools declaration for this instance, bound to '$' + name + 'Decl', with
	 * constraints only for state and name when set, then recurses. The cache entry written here
	 * carries the '$' prefix that pointcut2droolsPass2 builds on.
	 */
	override def pointcut2droolsPass1(ctx : Context) : Unit = {
		// Counts constraints already written, so a comma goes only between them. With both set,
		// state is written at i = 0 with no comma, i becomes 1, and name is preceded by ', '.
		var i : java.lang.Integer = 0
		val varName : String = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, "$".plus(varName))
		ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.instance.CompositeInstance("))
		if(kermeta.standard.RichFactory.isVoid(this.Scalastate).not()) {
			if(i.isGreater(0)) {
				ctx.Scalares.append(", ")
			}
			ctx.Scalares.append("state".replace("~", "").plus(ctx.convert(this.Scalastate+"")))
			i = i.plus(1)
		}
		if(kermeta.standard.RichFactory.isVoid(this.Scalaname).not()) {
			if(i.isGreater(0)) {
				ctx.Scalares.append(", ")
			}
			ctx.Scalares.append("name".replace("~", "").plus(ctx.convert(this.Scalaname+"")))
			i = i.plus(1)
		}
		// Closes the pattern; with neither state nor name set and '$x' cached, the line is
		// '$xDecl: art.instance.CompositeInstance()'.
		ctx.Scalares.append(")\n")
		// Children are visited after the parent's line is closed, so their declarations follow it,
		// in the order sub-components, delegations, attributes, bindings, implem.
		if(this.ScalasubComponent.size.isGreater(0)) {
			this.ScalasubComponent.each{c => c.pointcut2droolsPass1(ctx)}
		}
		if(this.Scaladelegation.size.isGreater(0)) {
			this.Scaladelegation.each{c => c.pointcut2droolsPass1(ctx)}
		}
		if(this.Scalaattribute.size.isGreater(0)) {
			this.Scalaattribute.each{c => c.pointcut2droolsPass1(ctx)}
		}
		if(this.Scalabinding.size.isGreater(0)) {
			this.Scalabinding.each{c => c.pointcut2droolsPass1(ctx)}
		}
		if(kermeta.standard.RichFactory.isVoid(this.Scalaimplem).not()) {
			this.Scalaimplem.pointcut2droolsPass1(ctx)
		}
	};
	/**
	 * Stores the generated name without the '$' prefix, overwriting any pass-1 entry for this
	 * element. It emits Java that creates the instance through the factory only while the variable
	 * is still null, then does the same for each contained element.
	 */
	override def generatePerJoinPointStrategy(ctx : Context) : Unit = {
		var na : String = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na)
		ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createCompositeInstance();\n"))
		if(this.ScalasubComponent.size.isGreater(0)) {
			this.ScalasubComponent.each{c => c.generatePerJoinPointStrategy(ctx)}
		}
		if(this.Scaladelegation.size.isGreater(0)) {
			this.Scaladelegation.each{c => c.generatePerJoinPointStrategy(ctx)}
		}
		if(this.Scalaattribute.size.isGreater(0)) {
			this.Scalaattribute.each{c => c.generatePerJoinPointStrategy(ctx)}
		}
		if(this.Scalabinding.size.isGreater(0)) {
			this.Scalabinding.each{c => c.generatePerJoinPointStrategy(ctx)}
		}
		if(kermeta.standard.RichFactory.isVoid(this.Scalaimplem).not()) {
			this.Scalaimplem.generatePerJoinPointStrategy(ctx)
		}
	};
	/**
	 * Emits Java that copies state and name and wires every reference onto the cached variable.
	 * Targets such as type, superComponent and groups are never visited here, so their cache
	 * entries must come from earlier calls.
	 */
	override def pass2set(ctx : Context) : Unit = {
		if(kermeta.standard.RichFactory.isVoid(this.Scalastate).not()) {
			// With x cached and state s, this yields x.setState("s"); the value is inserted as
			// plain text between the quotes.
			ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("State").plus("(\"").plus(this.Scalastate+"").plus("\");\n"))
		}
		if(kermeta.standard.RichFactory.isVoid(this.Scalaname).not()) {
			ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Name").plus("(\"").plus(this.Scalaname+"").plus("\");\n"))
		}
		this.ScalasubComponent.each{c => ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".get").plus("SubComponent").plus("().add(").plus(ctx.Scalacache.get(c).asInstanceOf[String]).plus(");\n"))}
		this.Scaladelegation.each{c => ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".get").plus("Delegation").plus("().add(").plus(ctx.Scalacache.get(c).asInstanceOf[String]).plus(");\n"))}
		if(kermeta.standard.RichFactory.isVoid(this.Scalatype).not()) {
			ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Type").plus("(").plus(ctx.Scalacache.get(this.Scalatype).asInstanceOf[String]).plus(");\n"))
		}
		if(kermeta.standard.RichFactory.isVoid(this.ScalasuperComponent).not()) {
			ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("SuperComponent").plus("(").plus(ctx.Scalacache.get(this.ScalasuperComponent).asInstanceOf[String]).plus(");\n"))
		}
		this.Scalaattribute.each{c => ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".get").plus("Attribute").plus("().add(").plus(ctx.Scalacache.get(c).asInstanceOf[String]).plus(");\n"))}
		this.Scalabinding.each{c => ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".get").plus("Binding").plus("().add(").plus(ctx.Scalacache.get(c).asInstanceOf[String]).plus(");\n"))}
		if(kermeta.standard.RichFactory.isVoid(this.Scalaimplem).not()) {
			ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Implem").plus("(").plus(ctx.Scalacache.get(this.Scalaimplem).asInstanceOf[String]).plus(");\n"))
		}
		this.Scalagroups.each{c => ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".get").plus("Groups").plus("().add(").plus(ctx.Scalacache.get(c).asInstanceOf[String]).plus(");\n"))}
		// Recursion comes after all of this element's own statements, so the parent's wiring
		// precedes the children's.
		if(this.ScalasubComponent.size.isGreater(0)) {
			this.ScalasubComponent.each{c => c.pass2set(ctx)}
		}
		if(this.Scaladelegation.size.isGreater(0)) {
			this.Scaladelegation.each{c => c.pass2set(ctx)}
		}
		if(this.Scalaattribute.size.isGreater(0)) {
			this.Scalaattribute.each{c => c.pass2set(ctx)}
		}
		if(this.Scalabinding.size.isGreater(0)) {
			this.Scalabinding.each{c => c.pass2set(ctx)}
		}
		if(kermeta.standard.RichFactory.isVoid(this.Scalaimplem).not()) {
			this.Scalaimplem.pass2set(ctx)
		}
	};
	/**
	 * Emits Java that shares one instance per generated name through the uniqueobjects map. On
	 * first use it creates the instance and stores it under that name. It does not recurse into
	 * contained elements.
	 */
	override def generateGlobalStrategy(ctx : Context) : Unit = {
		var na : String = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append(na.plus(" = (art.instance.CompositeInstance) uniqueobjects.get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createCompositeInstance();\n"))
		ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	};
	/**
	 * Emits a null-initialised Java local for this instance and each contained element, recording
	 * in the cache the names that later passes read.
	 */
	override def generateDeclare(ctx : Context) : Unit = {
		var na : String = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na)
		ctx.Scalares.append("art.instance.CompositeInstance".plus(" ").plus(na).plus(" = null;\n"))
		if(this.ScalasubComponent.size.isGreater(0)) {
			this.ScalasubComponent.each{c => c.generateDeclare(ctx)}
		}
		if(this.Scaladelegation.size.isGreater(0)) {
			this.Scaladelegation.each{c => c.generateDeclare(ctx)}
		}
		if(this.Scalaattribute.size.isGreater(0)) {
			this.Scalaattribute.each{c => c.generateDeclare(ctx)}
		}
		if(this.Scalabinding.size.isGreater(0)) {
			this.Scalabinding.each{c => c.generateDeclare(ctx)}
		}
		if(kermeta.standard.RichFactory.isVoid(this.Scalaimplem).not()) {
			this.Scalaimplem.generateDeclare(ctx)
		}
	};
	/**
	 * Emits the matching pattern that ties the variable to its pass-1 declaration and adds one
	 * constraint per reference, each naming the target's Decl variable. With '$x' cached for this
	 * and '$y' for one sub-component, the output is '$x: art.instance.CompositeInstance(this ==
	 * $xDecl, subComponent contains $yDecl)'.
	 */
	override def pointcut2droolsPass2(ctx : Context) : Unit = {
		val varName : String = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append(varName.plus(": art.instance.CompositeInstance("))
		// This first constraint is always present, so each later one starts with ', '.
		ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
		if(this.ScalasubComponent.size.isGreater(0)) {
			this.ScalasubComponent.each{o => ctx.Scalares.append(", ")
			ctx.Scalares.append("subComponent".replace("~", "").plus(" contains ").plus(ctx.Scalacache.get(o).asInstanceOf[String]).plus("Decl"))}
		}
		if(this.Scaladelegation.size.isGreater(0)) {
			this.Scaladelegation.each{o => ctx.Scalares.append(", ")
			ctx.Scalares.append("delegation".replace("~", "").plus(" contains ").plus(ctx.Scalacache.get(o).asInstanceOf[String]).plus("Decl"))}
		}
		if(kermeta.standard.RichFactory.isVoid(this.Scalatype).not()) {
			ctx.Scalares.append(", ")
			ctx.Scalares.append("type".replace("~", "").plus(" == ").plus(ctx.Scalacache.get(this.Scalatype).asInstanceOf[String]).plus("Decl"))
		}
		if(kermeta.standard.RichFactory.isVoid(this.ScalasuperComponent).not()) {
			ctx.Scalares.append(", ")
			ctx.Scalares.append("superComponent".replace("~", "").plus(" == ").plus(ctx.Scalacache.get(this.ScalasuperComponent).asInstanceOf[String]).plus("Decl"))
		}
		if(this.Scalaattribute.size.isGreater(0)) {
			this.Scalaattribute.each{o => ctx.Scalares.append(", ")
			// The replace strips the leading '~', so the emitted field name is attribute.
			ctx.Scalares.append("~attribute".replace("~", "").plus(" contains ").plus(ctx.Scalacache.get(o).asInstanceOf[String]).plus("Decl"))}
		}
		if(this.Scalabinding.size.isGreater(0)) {
			this.Scalabinding.each{o => ctx.Scalares.append(", ")
			ctx.Scalares.append("binding".replace("~", "").plus(" contains ").plus(ctx.Scalacache.get(o).asInstanceOf[String]).plus("Decl"))}
		}
		if(kermeta.standard.RichFactory.isVoid(this.Scalaimplem).not()) {
			ctx.Scalares.append(", ")
			ctx.Scalares.append("implem".replace("~", "").plus(" == ").plus(ctx.Scalacache.get(this.Scalaimplem).asInstanceOf[String]).plus("Decl"))
		}
		if(this.Scalagroups.size.isGreater(0)) {
			this.Scalagroups.each{o => ctx.Scalares.append(", ")
			ctx.Scalares.append("groups".replace("~", "").plus(" contains ").plus(ctx.Scalacache.get(o).asInstanceOf[String]).plus("Decl"))}
		}
		ctx.Scalares.append(")\n")
		if(this.ScalasubComponent.size.isGreater(0)) {
			this.ScalasubComponent.each{c => c.pointcut2droolsPass2(ctx)}
		}
		if(this.Scaladelegation.size.isGreater(0)) {
			this.Scaladelegation.each{c => c.pointcut2droolsPass2(ctx)}
		}
		if(this.Scalaattribute.size.isGreater(0)) {
			this.Scalaattribute.each{c => c.pointcut2droolsPass2(ctx)}
		}
		if(this.Scalabinding.size.isGreater(0)) {
			this.Scalabinding.each{c => c.pointcut2droolsPass2(ctx)}
		}
		if(kermeta.standard.RichFactory.isVoid(this.Scalaimplem).not()) {
			this.Scalaimplem.pointcut2droolsPass2(ctx)
		}
	};
	/**
	 * Emits Java that keys a per-element scope on the set of baseIDs and keeps one instance per
	 * generated name in that scope's map inside perElem, creating it on first use. Because the key
	 * is a HashSet, the same IDs in any order or repeated select the same scope.
	 */
	override def generatePerElementStrategy(ctx : Context, baseIDs : java.util.List[String]) : Unit = {
		// The scope variable comes from a fresh getGenerateName call, while the instance name
		// comes from the cache.
		var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
		ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
		baseIDs.each{id => ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))}
		ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
		ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares.append("}\n")
		var na : String = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append(na.plus(" = (art.instance.CompositeInstance) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createCompositeInstance();\n"))
		ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	};
	/**
	 * Works like the per-element strategy, but the scope key is a HashMap from each ID's source
	 * text to its value. Two scopes match only when the same names map to equal values.
	 */
	override def generatePerRoleStrategy(ctx : Context, baseIDs : java.util.List[String]) : Unit = {
		var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
		ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
		baseIDs.each{id => ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))}
		ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
		ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares.append("}\n")
		var na : String = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append(na.plus(" = (art.instance.CompositeInstance) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createCompositeInstance();\n"))
		ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	};
	/**
	 * Looks up the Kermeta class definition by qualified name and wraps it in a new Class; returns
	 * null when no definition is found.
	 */
	override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
		var cd : fr.irisa.triskell.kermeta.language.structure.ClassDefinition = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.instance_relaxed.CompositeInstance")
		if(cd==null) return null
		var cl : fr.irisa.triskell.kermeta.language.structure.Class = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
		cl.setTypeDefinition(cd)
		return cl
	}
}

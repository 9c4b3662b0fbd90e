/*
 * Emits code text for a ModelElement: Drools pattern fragments for pointcuts, and Java statements
 * that declare, look up or create the element under a global, per-join-point, per-element or
 * per-role strategy. Every method appends its output to ctx.Scalares and shares variable names
 * through ctx.Scalacache, keyed by self. pointcut2droolsPass1 stores the "$"-prefixed name that
 * pointcut2droolsPass2 reads back, so pass 1 must run first. Likewise, the strategy methods that
 * read the cache expect a name stored earlier, as generateDeclare or generatePerJoinPointStrategy
 * do.
 */
package JalnoDex.art_relaxed
import _root_.fr.irisa.triskell.kermeta.language.structure.{Class => KermetaClass}
import _root_.kermeta.standard.PrimitiveConversion._
import _root_.kermeta.standard.JavaConversions._
import java.util.{List => JList}

trait ModelElementAspect extends NamedElementAspect with _root_.fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with _root_.art_relaxed.ModelElement{ self => 
		import _root_.ScalaImplicit.generated.ImplicitConversion._
	/**
	 * If getGenerateName returns "m1", the cache gets "$m1" and the output is "$m1Decl:
	 * art.ModelElement(" followed by ")".
	 */
	override def pointcut2droolsPass1(ctx:Context) : Unit = { 
		/* generate a variable name for the given context */
		var varName :String  = ctx.getGenerateName(self)
		/* put this variable name in the store to maintain coherency with other constraints of this rule*/
		ctx.Scalacache.put(self , "$".plus(varName))
		/* declare a variable referring to the ModelElement used (types hierarchy matching) */
		ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.ModelElement" +"(" ))
		// The pattern has no constraints, so any ModelElement fact matches the declaration.
		ctx.Scalares.append(")\n" )
	}
	
	override def generatePerJoinPointStrategy(ctx:Context) : Unit = { 
		/* generate or restore name */
		var na = ctx.getGenerateName(self)
		ctx.Scalacache.put(self, na)
		// The emitted Java creates the element only when the variable is still null, so an
		// instance that is already bound is kept.
		ctx.Scalares.append("if (".plus(na).plus(" == null)\n" ))
		ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createModelElement();\n" ))
	}
	
	/**
	 * A ModelElement has no features to set in the second pass.
	 */
	override def pass2set(ctx:Context) : Unit = { }
	
	override def generateDeclare(ctx:Context) : Unit = { 
		/* generate a new name and store it*/
		var na = ctx.getGenerateName(self)
		ctx.Scalacache.put(self, na)
		// For the name "m1", this emits "art.ModelElement m1 = null;", which the strategy code
		// later fills.
		ctx.Scalares.append("art.ModelElement".plus(" ").plus(na).plus(" = null;\n" ))
	}
	
	override def generateGlobalStrategy(ctx:Context) : Unit = { 
		// The name must already be cached for self; the generated Java uses it both as the
		// variable and as the map key.
		val na = ctx.Scalacache.get(self).asInstanceOf[String]
		// Keying uniqueobjects by the name string makes every match share one instance, which is
		// created and registered on the first miss.
		ctx.Scalares.append(na.plus(" = (art.ModelElement) uniqueobjects.get(\"").plus(na).plus("\");\n" ))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n" ))
		ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createModelElement();\n" ))
		ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n" ))
		ctx.Scalares.append("}\n" )
	}
	
	
	/**
	 * With "$m1" cached, this emits "$m1: art.ModelElement(this == $m1Decl)", binding the same
	 * object that pass 1 declared.
	 */
	override def pointcut2droolsPass2(ctx:Context) : Unit = { 
		val varName  = ctx.Scalacache.get(self).asInstanceOf[String]
		ctx.Scalares.append(varName.plus(": " +"art.ModelElement" +"(" ))
		ctx.Scalares.append("this == ".plus(varName).plus("Decl" ))
		ctx.Scalares.append(")\n" )
	}
	
	
	
	/**
	 * The emitted set of base ids is the key into perElem, so each distinct set of base objects
	 * gets its own map of created elements.
	 */
	override def generatePerElementStrategy(ctx :Context, baseIDs :JList[java.lang.String]) : Unit = { 
		var scopeName = "scope_".plus(ctx.getGenerateName( self ))
		ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName) 
		.plus(" = new java.util.HashSet<Object>();\n" ))
		/*USE link between current object and all the base object*/
	baseIDs.each { id =>	ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n")) }
		ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n" ))
		ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", " 
		+"new java.util.HashMap<String, Object>()" +")" +";\n" ))
		ctx.Scalares.append("}\n" )
		// This repeats the global lookup-or-create step, but inside the scope's map instead of
		// uniqueobjects.
		val na = ctx.Scalacache.get(self).asInstanceOf[String]
		ctx.Scalares.append(na.plus(" = (art.ModelElement) ((java.util.Map<String, Object>) perElem.get(") 
		.plus(scopeName).plus(")" +").get(\"").plus(na).plus("\");\n" ))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n" ))
		ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createModelElement();\n" ))
		ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"") 
		.plus(na).plus("\",").plus(na).plus(");\n" ))
		ctx.Scalares.append("}\n" )
	}
	
	/**
	 * Unlike the per-element strategy, the scope here maps each id string to its object, so the
	 * key also records which base fills which role.
	 */
	override def generatePerRoleStrategy(ctx :Context, baseIDs :JList[java.lang.String]) : Unit = { 
		var scopeName = "scope_".plus(ctx.getGenerateName( self ))
		ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName) 
		.plus(" = new java.util.HashMap<String, Object>();\n" ))
		/*USE link between current object and all the base object*/
	baseIDs.each { id =>ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n")) }
		ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n" ))
		ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", " 
		+"new java.util.HashMap<String, Object>()" +")" +";\n" ))
		ctx.Scalares.append("}\n" )
		val na = ctx.Scalacache.get(self).asInstanceOf[String]
		ctx.Scalares.append(na.plus(" = (art.ModelElement) ((java.util.Map<String, Object>) perRole.get(") 
		.plus(scopeName).plus(")" +").get(\"").plus(na).plus("\");\n" ))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n" ))
		ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createModelElement();\n" ))
		ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"") 
		.plus(na).plus("\",").plus(na).plus(");\n" ))
		ctx.Scalares.append("}\n" )
	}
	
	
	/**
	 * This returns a fresh Class wrapping the reflectively loaded definition, or null when none is
	 * registered under that name.
	 */
	override def getMetaClass() : KermetaClass = {
		val cd = _root_.kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.ModelElement")
		 if (cd == null) { return null } 
		var cl = _root_.JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass 
		cl.setTypeDefinition(cd)
		 return cl 
	}
}

/*
 * Turns a port model element into generated text, all appended in call order to the shared buffer
 * ctx.Scalares: Drools rule patterns in two passes, and Java code that declares, creates, reuses
 * and fills an art.type.Port. The element's generated variable name is stored in ctx.Scalacache by
 * pointcut2droolsPass1, generateDeclare or generatePerJoinPointStrategy. The other generators read
 * it back with a String cast, so one of those must have run for this element first. The service
 * reference is resolved through the same cache, so the service element needs a cached name too.
 */
package JalnoDex.art_relaxed.type_relaxed
import JalnoDex.art_relaxed.CardinalityElementAspect
import JalnoDex.art_relaxed.Context
import ScalaImplicit.generated.ImplicitConversion._
import JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory._
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import art_relaxed.type_relaxed.Port
import kermeta.standard.PrimitiveConversion._
import kermeta.standard.JavaConversions._

trait PortAspect extends CardinalityElementAspect with AbstractPortAspect with ObjectAspect with Port with ScalaObject {

	override def pointcut2droolsPass1(ctx: Context): Unit = {
		// Counts the constraints already written, so that every constraint after the first is
		// preceded by ", ".
		var i : java.lang.Integer = 0
		val varName = ctx.getGenerateName(this)
		// The cached name carries the "$" prefix that pointcut2droolsPass2 reuses; a generated
		// name p1 yields "$p1" and the binding "$p1Decl: art.type.Port(".
		ctx.Scalacache.put(this, "$".plus(varName))
		ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.type.Port("))
	
		// Unset attributes emit nothing, so a port with none set gives an empty pattern
		// "...Port()".
		if (kermeta.standard.RichFactory.isVoid(this.Scalalower).not()) {
			if (i.isGreater(0)) {
				ctx.Scalares.append(", ")
			}
			// Numeric bounds are compared with ==; lower 1 and upper 3 give "lower == 1, upper ==
			// 3".
			ctx.Scalares.append("lower".replace("~", "").plus(" == ").plus(toInt2(this.Scalalower) + ""))
			i = i.plus(1)
		}
		if (kermeta.standard.RichFactory.isVoid(this.Scalaupper).not()) {
			if (i.isGreater(0)) {
				ctx.Scalares.append(", ")
			}
			ctx.Scalares.append("upper".replace("~", "").plus(" == ").plus(toInt2(this.Scalaupper) + ""))
			i = i.plus(1)
		}
		if (kermeta.standard.RichFactory.isVoid(this.Scalarole).not()) {
			if (i.isGreater(0)) {
				ctx.Scalares.append(", ")
			}
			// No operator is added for string attributes: whatever ctx.convert returns follows the
			// attribute name directly.
			ctx.Scalares.append("role".replace("~", "").plus(ctx.convert(this.Scalarole + "")))
			i = i.plus(1)
		}
		if (kermeta.standard.RichFactory.isVoid(this.Scalaprotocol).not()) {
			if (i.isGreater(0)) {
				ctx.Scalares.append(", ")
			}
			ctx.Scalares.append("protocol".replace("~", "").plus(ctx.convert(this.Scalaprotocol + "")))
			i = i.plus(1)
		}
		if (kermeta.standard.RichFactory.isVoid(this.Scalauri).not()) {
			if (i.isGreater(0)) {
				ctx.Scalares.append(", ")
			}
			ctx.Scalares.append("uri".replace("~", "").plus(ctx.convert(this.Scalauri + "")))
			i = i.plus(1)
		}
		if (kermeta.standard.RichFactory.isVoid(this.Scalaname).not()) {
			if (i.isGreater(0)) {
				ctx.Scalares.append(", ")
			}
			ctx.Scalares.append("name".replace("~", "").plus(ctx.convert(this.Scalaname + "")))
			i = i.plus(1)
		}
		// A port with no attribute set still closes the pattern, leaving "Port()".
		ctx.Scalares.append(")\n")
	}

	/**
	 * Emits one Java setter call per set attribute on the cached variable, in the fixed order
	 * lower, upper, role, protocol, uri, name, service. For example, name "in" on p1 gives
	 * p1.setName("in"); string values go between double quotes as they are.
	 */
	override def pass2set(ctx: Context): Unit = {
		if (kermeta.standard.RichFactory.isVoid(this.Scalalower).not()) {
			ctx.Scalares.append( ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Lower").plus("(").plus(toInt2(this.Scalalower) + "").plus(");\n"))
		}
		if (kermeta.standard.RichFactory.isVoid(this.Scalaupper).not()) {
			ctx.Scalares.append( ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Upper").plus("(").plus(toInt2(this.Scalaupper) + "").plus(");\n"))
		}
		if (kermeta.standard.RichFactory.isVoid(this.Scalarole).not()) {
			ctx.Scalares.append( ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Role").plus("(\"").plus(this.Scalarole + "").plus("\");\n"))
		}
		if (kermeta.standard.RichFactory.isVoid(this.Scalaprotocol).not()) {
			ctx.Scalares.append( ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Protocol").plus("(\"").plus(this.Scalaprotocol + "").plus("\");\n"))
		}
		if (kermeta.standard.RichFactory.isVoid(this.Scalauri).not()) {
			ctx.Scalares.append( ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Uri").plus("(\"").plus(this.Scalauri + "").plus("\");\n"))
		}
		if (kermeta.standard.RichFactory.isVoid(this.Scalaname).not()) {
			ctx.Scalares.append( ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Name").plus("(\"").plus(this.Scalaname + "").plus("\");\n"))
		}
		if (kermeta.standard.RichFactory.isVoid(this.Scalaservice).not()) {
			// The service is passed by the variable name cached for the service element, not by
			// value.
			ctx.Scalares.append( ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("Service").plus("(").plus(ctx.Scalacache.get(this.Scalaservice).asInstanceOf[String]).plus(");\n"))
		}
	}

	override def generatePerJoinPointStrategy(ctx: Context): Unit = {
		val na = ctx.getGenerateName(this)
		ctx.Scalacache.put(this,na)
		// do not put the mapping join point/variable name in global var
	  	ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
	  	ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createPort();\n"))
	}

	override def generateGlobalStrategy(ctx: Context): Unit = {
		// Takes the name already cached rather than generating a new one, so the declaration must
		// come first.
		val na = ctx.Scalacache.get(this).asInstanceOf[String]
	  	// special for global strategy
	  	ctx.Scalares.append(na.plus(" = (art.type.Port) uniqueobjects.get(\"").plus(na).plus("\");\n"))
	  	ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
	  		ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createPort();\n"))
	  		ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
	  	ctx.Scalares.append("}\n")
	}

	override def generateDeclare(ctx: Context): Unit = {
		val na = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na)
		// Starts the variable as null, the state that the strategy code later tests before
		// creating a Port.
		ctx.Scalares.append("art.type.Port".plus(" ").plus(na).plus(" = null;\n"))
	} 

	override def pointcut2droolsPass2(ctx: Context): Unit = {
		var varName = ctx.Scalacache.get(this).asInstanceOf[String]

		// Binds the cached name to the object matched as its Decl binding; with a service this
		// gives "$p1: art.type.Port(this == $p1Decl, service == $s1Decl)".
		ctx.Scalares.append(varName.plus(": art.type.Port("))
		ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
		if (kermeta.standard.RichFactory.isVoid(this.Scalaservice).not()) {
			ctx.Scalares.append(", ")
			ctx.Scalares.append("service".replace("~", "").plus(" == ").plus(ctx.Scalacache.get(this.Scalaservice).asInstanceOf[String]).plus("Decl"))
		}
		ctx.Scalares.append(")\n")
	}
		
	override def generatePerElementStrategy(ctx: Context, baseIDs: java.util.List[String]): Unit = {
		var scopeName = "scope_".plus(ctx.getGenerateName(this))
		// The emitted set of base IDs keys perElem, so each distinct set of base objects gets its
		// own map of created elements, whatever their order and with duplicates collapsed.
		ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
		baseIDs.each {id : String =>
			// Each id is written as a Java expression, not a quoted string, so it must name a
			// variable in the generated code.
			ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
		}
		ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
			ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares.append("}\n")

		val na = ctx.Scalacache.get(this).asInstanceOf[String]
		// special for PerX strategy
		ctx.Scalares.append(na.plus(" = (art.type.Port) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
	  	ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
	  		ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createPort();\n"))
	  		ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
	  	ctx.Scalares.append("}\n")	

	}

	override def generatePerRoleStrategy(ctx: Context, baseIDs: java.util.List[String]): Unit = {
		var scopeName = "scope_".plus(ctx.getGenerateName(this))
		// Unlike the per-element case, the scope key maps each id string to its value, so keys
		// compare role names as well as objects.
		ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
		baseIDs.each {id : String =>
			ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
		}		 
		ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
			ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares.append("}\n")
		val na = ctx.Scalacache.get(this).asInstanceOf[String]
		// Same lookup-or-create step as the per-element strategy, but against perRole.
		ctx.Scalares.append(na.plus(" = (art.type.Port) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
	  	ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
	  		ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createPort();\n"))
	  		ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	}	

	override def getMetaClass(): fr.irisa.triskell.kermeta.language.structure.Class = {
			// Resolves the metaclass by its qualified name; when the lookup yields null this
			// method returns null. Otherwise it wraps the result in a new Class whose type
			// definition is set to it.
			val cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.Port")
			if (cd == null) null
			else{
				val cl = createClass
				cl.setTypeDefinition(cd)
				cl
			}
	}
}

/*
 * Writes generated text for a Service model element into the shared buffer ctx.Scalares, across
 * several passes: Drools pattern passes, a Java declaration, and Java code that fetches or creates
 * the Service under a global, per-join-point, per-element or per-role strategy. Several methods
 * store a generated name for this element in ctx.Scalacache. Later passes (generateGlobalStrategy,
 * pointcut2droolsPass2 and the per-element and per-role strategies) read that name back, so they
 * expect an earlier pass to have stored it. The pass-1, pass-2, per-join-point and declare passes
 * forward ctx to each owned Operation after writing the Service's own text, so child output
 * follows the parent's.
 */
package JalnoDex.art_relaxed.type_relaxed
import art_relaxed.type_relaxed.Operation
import art_relaxed.type_relaxed.Service
import JalnoDex.art_relaxed.ModelElementAspect
import kermeta.standard.PrimitiveConversion._
import ScalaImplicit.generated.ImplicitConversion._
import kermeta.standard.JavaConversions
import JalnoDex.art_relaxed.Context
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import kermeta.utils.ReflexivityLoader

/**
 * Aspect declaration
 */
trait ServiceAspect  extends ModelElementAspect with ObjectAspect with  Service {
	/**
	 * Aspect methods
	 */
	override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
		// Returns null when the loader has no metaclass for this qualified name. Otherwise it
		// wraps the metaclass in a new Class as its type definition.
		val cd = ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.Service")
		if (cd == null) return null
		val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
			cl.setTypeDefinition(cd)
			cl
	}
	/**
	 * The getter gives a java.util.List view of the operations. The setter clears and refills the
	 * existing list rather than replacing it.
	 */
	def Scalaoperation : java.util.List[Operation] = new JavaConversions.RichKermetaList(getOperation)
	def Scalaoperation_=(value : java.util.List[Operation]) = { getOperation.clear; getOperation.addAll(value) }
	override def pointcut2droolsPass1(ctx : Context) : Unit = {
			{
				var varName: String = null
				varName = ctx.getGenerateName(this)
				// The cached name gets a "$" prefix, as a Drools variable. For a generated name
				// svc1, the output is "$svc1Decl: art.type.Service(" and then ")".
				ctx.Scalacache.put(this, "$".plus(varName)) 
				ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.type.Service("))
				ctx.Scalares.append(")\n")
				// The size check skips the loop when there are no operations.
				if (Scalaoperation.size.isGreater(0)) JavaConversions.asBuffer(Scalaoperation).each(((c : Operation) =>  c.pointcut2droolsPass1(ctx) ))
				null
			}
	}

	override def generatePerJoinPointStrategy(ctx : Context) : Unit = {
			{
				//TODO Check null is managed well
				val na = ctx.getGenerateName(this)
				// This caches the bare name, with no "$". The generated Java creates the Service
				// only while the variable is still null.
				ctx.Scalacache.put(this, na) 
				ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
				ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createService();\n"))
				if (Scalaoperation.size.isGreater(0)) JavaConversions.asBuffer(Scalaoperation).each(((c : Operation) =>  c.generatePerJoinPointStrategy(ctx) ))
				null
			}
	}

	override def pass2set(ctx : Context) : Unit = {
			{
				// Writes nothing for a Service.
				null
			}
	}

	override def generateDeclare(ctx : Context) : Unit = {
			{
				//TODO Check if this is really global or not
				val na = ctx.getGenerateName(this)
				ctx.Scalacache.put(this, na) 
				// Emits a declaration initialised to null, which the strategy code later tests.
				ctx.Scalares.append("art.type.Service".plus(" ").plus(na).plus(" = null;\n"))
				if (Scalaoperation.size.isGreater(0)) JavaConversions.asBuffer(Scalaoperation).each(((c : Operation) =>  c.generateDeclare(ctx) ))
				null
			}
	}

	override def generateGlobalStrategy(ctx : Context) : Unit = {
			{
				// Reads the name stored by an earlier pass. The emitted code looks the Service up
				// in uniqueobjects by that name, then creates and stores one on a miss, so one
				// instance is kept per name. For example, na = "s" yields s = (art.type.Service)
				// uniqueobjects.get("s");
				val na : String = ctx.Scalacache.get(this).asInstanceOf[String]
				ctx.Scalares.append(na.plus(" = (art.type.Service) uniqueobjects.get(\"").plus(na).plus("\");\n"))
				ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
				ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createService();\n"))
				ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
				ctx.Scalares.append("}\n")
				null
			}
	}

	override def pointcut2droolsPass2(ctx : Context) : Unit = {
			{
				 // After pass 1 this name starts with "$", so the pattern binds to the
				 // declaration: "$svc1: art.type.Service(this == $svc1Decl)".
				 val varName : String = ctx.Scalacache.get(this).asInstanceOf[String]
				ctx.Scalares.append(varName.plus(": art.type.Service("))
				ctx.Scalares.append("this == ".plus(varName).plus("Decl"));
				ctx.Scalares.append(")\n");
				if (Scalaoperation.size.isGreater(0)) JavaConversions.asBuffer(Scalaoperation).each(((c : Operation) =>  c.pointcut2droolsPass2(ctx) ))
				null
			}
	}

	override def generatePerElementStrategy(ctx : Context,baseIDs : java.util.List[String]) : Unit = {
			{
				// Emits a set of the base IDs, used as the key into perElem. Each ID is written as
				// an unquoted expression, and the inner map is created the first time the key is
				// used.
				var scopeName = "scope_".plus(ctx.getGenerateName(this))
				ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"));
				JavaConversions.asBuffer(baseIDs).each(((id : String) =>  {
						ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
						null
					}
				))
				ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
				ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
				ctx.Scalares.append("}\n")
				// The Service is looked up by name inside that scope's map and created on a miss.
				val na = ctx.Scalacache.get(this).asInstanceOf[String]
				ctx.Scalares.append(na.plus(" = (art.type.Service) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
				ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
				ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createService();\n"))
				ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
				ctx.Scalares.append("}\n")
				null
			}
	}

	override def generatePerRoleStrategy(ctx : Context,baseIDs : java.util.List[String]) : Unit = {
			{
				var scopeName = "scope_".plus(ctx.getGenerateName(this))
				// The per-role scope is a map from each quoted ID to its value. For example, id r1
				// gives scope_x.put("r1", r1);
				ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"));
				JavaConversions.asBuffer(baseIDs).each(((id : String) =>  {
						ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
						null
					}
				))
				ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
				ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
				ctx.Scalares.append("}\n")
				val na = ctx.Scalacache.get(this).asInstanceOf[String]
				ctx.Scalares.append(na.plus(" = (art.type.Service) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
				ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
				ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createService();\n"))
				ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
				ctx.Scalares.append("}\n")
				null
			}
	}

}

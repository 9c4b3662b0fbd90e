/*
 * Emits generated source text for a typed model element into the shared buffer `ctx.Scalares`, and
 * records the element's generated variable name in `ctx.Scalacache`. `pointcut2droolsPass1`,
 * `generatePerJoinPointStrategy` and `generateDeclare` write that cache entry.
 * `pointcut2droolsPass2`, `generateGlobalStrategy`, `generatePerRoleStrategy` and
 * `generatePerElementStrategy` read it back as a `String`, so one of the writers must run first.
 * The emitted text is either rule pattern lines or Java statements that fetch an
 * `art.TypedElement` from a map by name and create one through `art.ArtFactory` when it is
 * missing.
 */
package JalnoDex.art_relaxed
import fr.irisa.triskell.kermeta.language.structure._
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import ScalaImplicit.generated.ImplicitConversion._
 import kermeta.utils.ReflexivityLoader 
import kermeta.standard.PrimitiveConversion._
import kermeta.standard.JavaConversions._
trait TypedElementAspect extends ModelElementAspect with ObjectAspect with art_relaxed.TypedElement with ScalaObject { selfMyType => 

	/**
	 * Property-style accessor pair that simply delegates to `getType`/`setType`.
	 */
	def Scalatype : art_relaxed.DataType = selfMyType.getType()
	def Scalatype_= (value : art_relaxed.DataType) = selfMyType.setType(value)
	override 	def pointcut2droolsPass1 (ctx : JalnoDex.art_relaxed.Context) : Unit = {
				val varName : String = ctx.getGenerateName(selfMyType)
				// Caches the name with a leading `$` so that pass 2 can reuse it; for a generated
				// name `te1` this pass emits `$te1Decl: art.TypedElement()`.
				ctx.Scalacache.put(selfMyType, "$".plus(varName))
				ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.TypedElement("))
				ctx.Scalares.append(")\n")
			}
	override 	def generatePerJoinPointStrategy (ctx : JalnoDex.art_relaxed.Context) : Unit = {
				val na : String = ctx.getGenerateName(selfMyType)
				// Overwrites any cache entry with the bare name, without `$`, so later
				// Java-emitting methods refer to the plain variable.
				ctx.Scalacache.put(selfMyType, na)
				ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
				ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createTypedElement();\n"))
			}
	override 	def pass2set (ctx : JalnoDex.art_relaxed.Context) : Unit = {
			}
	override 	def generateDeclare (ctx : JalnoDex.art_relaxed.Context) : Unit = {
				val na : String = ctx.getGenerateName(selfMyType)
				ctx.Scalacache.put(selfMyType, na)
				ctx.Scalares.append("art.TypedElement".plus(" ").plus(na).plus(" = null;\n"))
			}
	override 	def generateGlobalStrategy (ctx : JalnoDex.art_relaxed.Context) : Unit = {
				// Reads the name cached by an earlier generator; the same name is used both as the
				// Java variable and as the string key in `uniqueobjects`.
				val na : String = ctx.Scalacache.get(selfMyType).asInstanceOf[String]
				ctx.Scalares.append(na.plus(" = (art.TypedElement) uniqueobjects.get(\"").plus(na).plus("\");\n"))
				ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
				ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createTypedElement();\n"))
				ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
				ctx.Scalares.append("}\n")
			}
	override 	def pointcut2droolsPass2 (ctx : JalnoDex.art_relaxed.Context) : Unit = {
				// Expects the `$`-prefixed name from pass 1; with `$te1` this emits `$te1:
				// art.TypedElement(this == $te1Decl)`, binding the pattern to the pass 1
				// declaration.
				val varName : String = ctx.Scalacache.get(selfMyType).asInstanceOf[String]
				ctx.Scalares.append(varName.plus(": art.TypedElement("))
				ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
				ctx.Scalares.append(")\n")
			}
	override 	def generatePerRoleStrategy (ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]) : Unit = {
				// Builds a map from each base ID to the variable of the same name; for IDs `a` and
				// `b` it emits `scope_te1.put("a", a);` and `scope_te1.put("b", b);`. That map
				// then keys `perRole`.
				var scopeName : String = "scope_".plus(ctx.getGenerateName(selfMyType))
				ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
				baseIDs.each((id : String) => {
					ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
				})
				ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
				ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
				ctx.Scalares.append("}\n")
				// The element is looked up in, and stored into, the inner map for this scope, so
				// each distinct combination of base values gets its own instance.
				val na : String = ctx.Scalacache.get(selfMyType).asInstanceOf[String]
				ctx.Scalares.append(na.plus(" = (art.TypedElement) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
				ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
				ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createTypedElement();\n"))
				ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
				ctx.Scalares.append("}\n")
			}
	override 	def generatePerElementStrategy (ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]) : Unit = {
				var scopeName : String = "scope_".plus(ctx.getGenerateName(selfMyType))
				// Unlike the per-role variant, the scope here is a set of the ID values with no
				// names, so it emits `scope_te1.add(a);` for each ID.
				ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
				baseIDs.each((id : String) => {
					ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
				})
				ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
				ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
				ctx.Scalares.append("}\n")
				val na : String = ctx.Scalacache.get(selfMyType).asInstanceOf[String]
				ctx.Scalares.append(na.plus(" = (art.TypedElement) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
				ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
				ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createTypedElement();\n"))
				ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
				ctx.Scalares.append("}\n")
			}
	override 	def getMetaClass() : _root_.fr.irisa.triskell.kermeta.language.structure.Class = {
				// Returns null when no metaclass is registered under this name; otherwise it wraps
				// the definition in a new `Class`.
				var cd : ClassDefinition = ReflexivityLoader.getMetaClass("art_relaxed.TypedElement")
				if (cd == null) {
					null
				}				 else {
					var cl : Class = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
					cl.setTypeDefinition(cd)
					cl
				}
			}
}

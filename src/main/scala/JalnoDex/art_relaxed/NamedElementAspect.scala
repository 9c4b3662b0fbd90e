/*
 * Gives an art_relaxed NamedElement a Scalaname property backed by getName/setName, plus hooks
 * that write Java and rule text into ctx.Scalares. Each hook either takes a fresh name from
 * ctx.getGenerateName and stores it in ctx.Scalacache for this object, or reads a name cached
 * there earlier. generateGlobalStrategy, pointcut2droolsPass2 and both per-scope strategies only
 * read the cache, so a storing hook must run on the same object first. Every emitted block looks
 * an instance up in a map and creates it through art.ArtFactory only when the lookup yields null.
 */
package JalnoDex.art_relaxed
import ScalaImplicit.generated._
import kermeta.standard.PrimitiveConversion._
import kermeta.standard.JavaConversions._

trait NamedElementAspect extends AspectModelElementAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with art_relaxed.NamedElement with ScalaObject
{
	def Scalaname : java.lang.String = {
		//###BLOCK### USER_CODE_2
		return this.getName()
		//###ENDBLOCK### USER_CODE_2
	}

	def Scalaname_=(value : java.lang.String) : Unit = {
		//###BLOCK### USER_CODE_3
		 this.setName(value)
		//###ENDBLOCK### USER_CODE_3
	}

	override def pointcut2droolsPass1 (ctx : JalnoDex.art_relaxed.Context) : Unit = {
		//###BLOCK### USER_CODE_5
		//### TODO CHECK ? ###
		var varName : String = ctx.getGenerateName(this)
		// The cached name carries a "$" prefix that pointcut2droolsPass2 reuses. With a generated
		// name n1, this emits "$n1Decl: art.NamedElement()" and caches "$n1".
		ctx.Scalacache.put(this, "$".plus(varName))
		ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.NamedElement("))
		ctx.Scalares.append(")\n")
		//###ENDBLOCK### USER_CODE_5
	}
	/**
	 * The emitted null check only compiles if the variable was already declared, as
	 * generateDeclare does with a null initializer.
	 */
	override def generatePerJoinPointStrategy (ctx : JalnoDex.art_relaxed.Context) : Unit = {
		//###BLOCK### USER_CODE_6
		//### TODO CHECK ! ###
		var na = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na)
		ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createNamedElement();\n"))
		//###ENDBLOCK### USER_CODE_6
	}
	override def pass2set (ctx : JalnoDex.art_relaxed.Context) : Unit = {
	}
	override def generateDeclare (ctx : JalnoDex.art_relaxed.Context) : Unit = {
		//###BLOCK### USER_CODE_8
		var na = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na)
		// The variable starts as null so the later strategy blocks can detect a missing instance.
		ctx.Scalares.append("art.NamedElement".plus(" ").plus(na).plus(" = null;\n"))
		//###ENDBLOCK### USER_CODE_8
	}
	override def generateGlobalStrategy (ctx : JalnoDex.art_relaxed.Context) : Unit = {
		//###BLOCK### USER_CODE_9
		var na : String = ctx.Scalacache.get(this)

		// The name doubles as the key into uniqueobjects, so every generated site sharing that
		// name reuses one instance across the whole run.
		ctx.Scalares.append(na.plus(" = (art.NamedElement) uniqueobjects.get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createNamedElement();\n"))
		ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
		//###ENDBLOCK### USER_CODE_9
	}
	override def pointcut2droolsPass2 (ctx : JalnoDex.art_relaxed.Context) : Unit = {
		//###BLOCK### USER_CODE_10
		//### TODO CHECK ? ###
		var varName : String = ctx.Scalacache.get(this)
		// Continuing the n1 example, this emits "$n1: art.NamedElement(this == $n1Decl)", binding
		// this pattern to the element matched in pass 1.
		ctx.Scalares.append(varName.plus(": art.NamedElement("))
		ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
		ctx.Scalares.append(")\n")
		//###ENDBLOCK### USER_CODE_10
	}

	override def generatePerElementStrategy (ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[java.lang.String]) : Unit = {
		//###BLOCK### USER_CODE_11
		//### TODO CHECK ! ###
		var scopeName = "scope_".plus(ctx.getGenerateName(this))

		// The scope key is a HashSet, so the same base IDs in any order select the same
		// per-element map. For base IDs a and b it emits "scope_n1.add(a);" and
		// "scope_n1.add(b);", with the IDs left unquoted as variable references.
		ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
		baseIDs.each{id =>
			ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
		}

		// The emitted code creates the inner map for a new scope before reading from it, so the
		// following get cannot run on a missing map.
		ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
		ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares.append("}\n")

		var na : String = ctx.Scalacache.get(this)
		ctx.Scalares.append(na.plus(" = (art.NamedElement) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createNamedElement();\n"))
		ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
		//###ENDBLOCK### USER_CODE_11
	}

	override def generatePerRoleStrategy (ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[java.lang.String]) : Unit = {
		//###BLOCK### USER_CODE_12
		//### TODO CHECK ! ###
		var scopeName = "scope_".plus(ctx.getGenerateName(this))

		// Unlike the per-element set, this key maps each ID string to its value, so two scopes
		// match only when both the names and the bound objects are equal.
		ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
		baseIDs.each{id =>
			ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
		}

		ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
		ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares.append("}\n")

		var na : String = ctx.Scalacache.get(this)
		ctx.Scalares.append(na.plus(" = (art.NamedElement) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.ArtFactory.eINSTANCE.createNamedElement();\n"))
		ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
		//###ENDBLOCK### USER_CODE_12
	}
	/**
	 * return the Kermeta metatype (ie. a Class) of this object
	 */
	override def getMetaClass () : fr.irisa.triskell.kermeta.language.structure.Class = {
		// A null from the loader is passed straight back; otherwise the type definition is wrapped
		// in a freshly created Class.
		var cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.NamedElement")
		if (cd == null) return null
		else {
			var cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
			cl.setTypeDefinition(cd)
			return cl
		}
	}
}

/*
 * Generates text for a Group element into the context's buffer Scalares. The output is
 * Drools-style pattern lines for the two pointcut passes, and Java statements that declare, look
 * up or create art.group.Group instances under several scoping strategies. The naming generators
 * store the element's variable name in Scalacache, keyed by this object. The global, per-role,
 * per-element and pass-2 generators read that name back, so a naming generator must run on the
 * same element first.
 */
package JalnoDex.art_relaxed.group_relaxed
import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
import ScalaImplicit.generated.ImplicitConversion._
trait GroupAspect extends JalnoDex.art_relaxed.NamedElementAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with art_relaxed.group_relaxed.Group{
	/**
	* Position driver pass1 (1)
	*/
	override def pointcut2droolsPass1(ctx:JalnoDex.art_relaxed.Context):Unit = {
		// For a generated name g1, this emits "$g1Decl: art.group.Group()" and caches "$g1" for
		// pointcut2droolsPass2.
		val varName : _root_.java.lang.String = ctx.getGenerateName(this)
		ctx.Scalacache.put(this,"$".plus(varName))
		ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.group.Group("))
		ctx.Scalares.append(")\n")
	}
	
	/**
	* Per join point strategy
	*/
	override def generatePerJoinPointStrategy(ctx:JalnoDex.art_relaxed.Context):Unit = {
		val na : _root_.java.lang.String = ctx.getGenerateName(this)
		// Caches the bare name, without the dollar sign, unlike pass 1.
		ctx.Scalacache.put(this, na)
		ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.group.GroupFactory.eINSTANCE.createGroup();\n"))
	}
	
	/**
	* Pass2 strategy
	*/
	override def pass2set(ctx:JalnoDex.art_relaxed.Context):Unit = {
		
	}
	
	/**
	* Declare strategy
	*/
	override def generateDeclare(ctx:JalnoDex.art_relaxed.Context):Unit = {
		val na : _root_.java.lang.String = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na)
		ctx.Scalares.append("art.group.Group".plus(" ").plus(na).plus(" = null;\n"))
	}
	
	/**
	* Global scope strategy
	*/
	override def generateGlobalStrategy(ctx:JalnoDex.art_relaxed.Context):Unit = {
		// The name comes from the cache filled by an earlier generator, not from getGenerateName.
		val na : _root_.java.lang.String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]
		// The emitted code reuses the Group stored in uniqueobjects under this name, and only
		// creates and registers one when it is absent.
		ctx.Scalares.append(na.plus(" = (art.group.Group) uniqueobjects.get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.group.GroupFactory.eINSTANCE.createGroup();\n"))
		ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	}
	
	/**
	* Position driver pass2 (2)
	*/
	override def pointcut2droolsPass2(ctx:JalnoDex.art_relaxed.Context):Unit = {
		// After pass 1 the cached name is "$g1", which gives "$g1: art.group.Group(this ==
		// $g1Decl)" and binds this pattern to the object matched in pass 1.
		val varName : _root_.java.lang.String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]
		ctx.Scalares.append(varName.plus(": art.group.Group("))
		ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
		ctx.Scalares.append(")\n")
	}
	
	/**
	* Per Role strategy
	*/
	override def generatePerRoleStrategy(ctx:JalnoDex.art_relaxed.Context,baseIDs:java.util.List[java.lang.String]):Unit={
			var scopeName : _root_.java.lang.String = "scope_".plus(ctx.getGenerateName(this))
			// The emitted map, from each base ID name to its value, is the key into perRole, so
			// join points whose IDs hold equal values share one inner map and one Group.
			ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
			baseIDs.each{id  =>
				ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
				}
			// Creates the inner map for a new scope before the lookup below reads it.
			ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
			ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
			ctx.Scalares.append("}\n")
			val na : _root_.java.lang.String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]
			ctx.Scalares.append(na.plus(" = (art.group.Group) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
			ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
			ctx.Scalares.append("\t".plus(na).plus(" = art.group.GroupFactory.eINSTANCE.createGroup();\n"))
			ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
			ctx.Scalares.append("}\n")
	}
	
	/**
	* Per Element strategy
	*/
	override def generatePerElementStrategy(ctx:JalnoDex.art_relaxed.Context,baseIDs:java.util.List[java.lang.String]):Unit={
			var scopeName : _root_.java.lang.String = "scope_".plus(ctx.getGenerateName(this))
			// Here the key holds only the ID values, so their order and names do not matter and
			// duplicate values collapse.
			ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
			baseIDs.each{id  =>
				ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
				}
			ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
			ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
			ctx.Scalares.append("}\n")
			val na : _root_.java.lang.String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]
			ctx.Scalares.append(na.plus(" = (art.group.Group) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
			ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
			ctx.Scalares.append("\t".plus(na).plus(" = art.group.GroupFactory.eINSTANCE.createGroup();\n"))
			ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
			ctx.Scalares.append("}\n")
	}
	override def getMetaClass () : fr.irisa.triskell.kermeta.language.structure.Class = {
		val cd = {
  // Returns null when no definition is found under this qualified name; otherwise it wraps the
  // definition in a new Class.
  kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.group_relaxed.Group")
}.asInstanceOf[fr.irisa.triskell.kermeta.language.structure.ClassDefinition]
if(cd == null) null
else
{
  val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
  cl.setTypeDefinition(cd)
  cl
}
	}
}

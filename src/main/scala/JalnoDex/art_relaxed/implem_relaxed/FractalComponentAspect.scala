/*
 * Writes text for a FractalComponent model element into the shared buffer ctx.Scalares: Drools
 * rule patterns in two passes, and Java source lines that declare, find or create the instance and
 * set its attributes. Each emitted variable name comes from ctx.getGenerateName and is stored in
 * ctx.Scalacache under this element. pointcut2droolsPass2, pass2set and the global, per-role and
 * per-element strategies read that cached name back. So pointcut2droolsPass1, generateDeclare or
 * generatePerJoinPointStrategy must first run on the same context, or the cached name is missing.
 */
package JalnoDex.art_relaxed.implem_relaxed

import JalnoDex.art_relaxed._
import art_relaxed.implem_relaxed.FractalComponent
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import scala.collection.JavaConversions._
import kermeta.standard.{JavaConversions => KMJavaConversions,_}
import PrimitiveConversion._
import ScalaImplicit.generated.ImplicitConversion._

trait FractalComponentAspect extends  ComponentImplementationAspect with ObjectAspect  with FractalComponent with ScalaObject {
	
	/**
	 * Scala-style property pair over getControllerDesc and setControllerDesc, used by the
	 * generators below.
	 */
	def ScalacontrollerDesc : String = this.getControllerDesc
	def ScalacontrollerDesc_= (value : String) : Unit = { this.setControllerDesc(value) }
		
	def ScalacontentDesc : String = this.getContentDesc
	def ScalacontentDesc_= (value : String) : Unit = { this.setContentDesc(value) }
		
	/**
	 * i counts the attributes already written, so a comma goes only before the second one. With
	 * name c1, controllerDesc "x" and a void contentDesc, the output is "$c1Decl:
	 * art.implem.FractalComponent(controllerDesc" followed by ctx.convert("x") and ")\n".
	 */
	override def pointcut2droolsPass1(ctx: Context) : Unit =  { var i : Integer = 0
		val varName = ctx.getGenerateName(this)
	// The cached "$c1" becomes the binding name in pass2, which then writes "$c1:
	// art.implem.FractalComponent(this == $c1Decl)".
	ctx.Scalacache.put(this, "$".plus(varName))
	ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.implem.FractalComponent("))
		if (kermeta.standard.RichFactory.isVoid(ScalacontrollerDesc).not) {
			// separate from a previously written attribute
			if (i.isGreater(0)) {
				ctx.Scalares.append(", ")
			}
		ctx.Scalares.append("controllerDesc".replace("~","").plus(ctx.convert("" + ScalacontrollerDesc + "")))
			i = i.plus(1)
		}
		// Void attributes are left out entirely, so with both void the pattern is just
		// "art.implem.FractalComponent()".
		if (kermeta.standard.RichFactory.isVoid(ScalacontentDesc).not) {
			if (i.isGreater(0)) {
				ctx.Scalares.append(", ")
			}
		ctx.Scalares.append("contentDesc".replace("~","").plus(ctx.convert("" + ScalacontentDesc + "")))
			i = i.plus(1)
		}
	ctx.Scalares.append(")\n")
	}
	
	/**
	 * Writes one Java setter call per non-void attribute on the cached name, with the value placed
	 * between double quotes as it stands. With cached c1 and contentDesc "abc", the output is
	 * c1.setContentDesc("abc");
	 */
	override def pass2set(ctx: Context) : Unit =  {
		if (kermeta.standard.RichFactory.isVoid(ScalacontrollerDesc).not) {
			ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("ControllerDesc").plus("(\"").plus("" + ScalacontrollerDesc + "").plus("\");\n"))
		}
		if (kermeta.standard.RichFactory.isVoid(ScalacontentDesc).not) {
			ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[String].plus(".set").plus("ContentDesc").plus("(\"").plus("" + ScalacontentDesc + "").plus("\");\n"))
		}
	}
	
	/**
	 * Emitted code creates the instance only when the variable is still null, so later uses at the
	 * same join point reuse it.
	 */
	override def generatePerJoinPointStrategy(ctx: Context) : Unit =  {
		val na = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na)
	ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
	ctx.Scalares.append("\t".plus(na).plus(" = art.implem.ImplemFactory.eINSTANCE.createFractalComponent();\n"))
	}
	
	/**
	 * The uniqueobjects key is the variable name itself. A missing entry is created through
	 * ImplemFactory and stored, so later lookups with that key return the same instance.
	 */
	override def generateGlobalStrategy(ctx: Context) : Unit =  {
		val na = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append(na.plus(" = (art.implem.FractalComponent) uniqueobjects.get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.implem.ImplemFactory.eINSTANCE.createFractalComponent();\n"))
		ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
	ctx.Scalares.append("}\n")
	}
	
	/**
	 * Declares the variable as null, which the strategy methods then fill in. The cached name is
	 * the one they read.
	 */
	override def generateDeclare(ctx: Context) : Unit =  {
		val na = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na)
	ctx.Scalares.append("art.implem.FractalComponent".plus(" ").plus(na).plus(" = null;\n"))
	}
	
	override def pointcut2droolsPass2(ctx: Context) : Unit =  {
		val varName = ctx.Scalacache.get(this).asInstanceOf[String]
	ctx.Scalares.append(varName.plus(": art.implem.FractalComponent("))
	ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
	ctx.Scalares.append(")\n")
	}
	
	/**
	 * The emitted scope map links each base id name to the variable of that name. Equal maps
	 * therefore select the same inner map in perRole. For baseIDs [a, b] the output is
	 * scope_c1.put("a", a); scope_c1.put("b", b);
	 */
	override def generatePerRoleStrategy(ctx: Context,baseIDs : java.util.List[String]) : Unit =  {
		// Build a scope map of the base ids, used as key into perRole
		 var scopeName = "scope_".plus(ctx.getGenerateName(this))
	ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
		KMJavaConversions.asBuffer(baseIDs).each[String]{ (id : String )  => 
			ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
}
	ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
	ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
	ctx.Scalares.append("}\n")
		 val na =  ctx.Scalacache.get(this).asInstanceOf[String] 
	ctx.Scalares.append(na.plus(" = (art.implem.FractalComponent) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
	ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
	ctx.Scalares.append("\t".plus(na).plus(" = art.implem.ImplemFactory.eINSTANCE.createFractalComponent();\n"))
	ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
	ctx.Scalares.append("}\n")

	}
	/**
	 * Unlike the per-role map, the scope is a set of the id values without their names, so only
	 * the set of values decides which inner map of perElem is used.
	 */
	override def generatePerElementStrategy(ctx: Context,baseIDs : java.util.List[String]) : Unit =  {
		// Build a scope set of the base ids, used as key into perElem
		 var scopeName = "scope_".plus(ctx.getGenerateName(this))
	ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
		KMJavaConversions.asBuffer(baseIDs).each[String]{ (id : String )  => 
			ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
}
	ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
	ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
	ctx.Scalares.append("}\n")
		 val na =  ctx.Scalacache.get(this).asInstanceOf[String] 
	ctx.Scalares.append(na.plus(" = (art.implem.FractalComponent) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
	ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
	ctx.Scalares.append("\t".plus(na).plus(" = art.implem.ImplemFactory.eINSTANCE.createFractalComponent();\n"))
	ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
	ctx.Scalares.append("}\n")

	}
	/**
	 * Returns null when ReflexivityLoader finds no metaclass for the name. Otherwise it wraps the
	 * metaclass in a new Class as its type definition.
	 */
	override def getMetaClass () : fr.irisa.triskell.kermeta.language.structure.Class = {
	val cd =  kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.implem_relaxed.FractalComponent")
if (cd == null) null else {
	 var cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
	cl.setTypeDefinition(cd)
	cl
}
}
}

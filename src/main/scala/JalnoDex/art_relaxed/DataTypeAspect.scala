/*
 * Writes source text for an art.DataType model element into the context buffer ctx.Scalares(), in
 * two families: Drools rule patterns (pointcut2droolsPass1, then pointcut2droolsPass2) and Java
 * code that declares, creates and names a DataType under per-join-point, global, per-role or
 * per-element reuse strategies. The methods share state through ctx.Scalacache(), which maps this
 * element to its generated variable name. pointcut2droolsPass1, generatePerJoinPointStrategy and
 * generateDeclare store that name, and the other generators read it back and cast it to String. So
 * a storing method must run first for the same context.
 */
package JalnoDex.art_relaxed
import ScalaImplicit.generated.ImplicitConversion._
import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
trait DataTypeAspect extends JalnoDex.art_relaxed.ModelElementAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with art_relaxed.DataType{
	override def  pointcut2droolsPass1(ctx : JalnoDex.art_relaxed.Context) : Unit = {
		// Counts attributes already written so a comma goes before each later one; with name as
		// the only attribute, i is still 0 at the check and no comma is emitted.
		var i : java.lang.Integer = 0
		 val varName : String = ctx.getGenerateName(this)
		// The cached name carries the "$" prefix, so pass 2 binds "$dt1" and refers to "$dt1Decl",
		// the pattern written here; for a generated name dt1 the output starts "$dt1Decl:
		// art.DataType(".
		ctx.Scalacache().put(this, "$" plus varName)
		(ctx.Scalares() append  { ("$" plus varName plus "Decl: ") plus "art.DataType(" } )
		if(kermeta.standard.RichFactory.isVoid(this.Scalaname).not()) {
			if(i isGreater 0) {
				(ctx.Scalares() append  { ", " } )
			}
			(ctx.Scalares() append  { ("name".replace("~", "") plus ctx.convert((this.Scalaname + ""))) } )
			i = i plus 1
		}
		(ctx.Scalares() append  { ")\n" } )
	}
	override def  pass2set(ctx : JalnoDex.art_relaxed.Context) : Unit = {
		// A void name emits nothing; for cached "dt1" and name "Int" the output is
		// dt1.setName("Int");
		if(kermeta.standard.RichFactory.isVoid(this.Scalaname).not()) {
			(ctx.Scalares() append  { (((((ctx.Scalacache().get(this)).asInstanceOf[String] plus ".set") plus "Name") plus "(\"") plus (this.Scalaname + "")) plus "\");\n" } )
		}
	}
	override def  generatePerJoinPointStrategy(ctx : JalnoDex.art_relaxed.Context) : Unit = {
		 val na : String = ctx.getGenerateName(this)
		// Caches the bare name without "$", which the generate methods later use as a Java
		// variable.
		ctx.Scalacache().put(this, na)
		(ctx.Scalares() append  { ("if (" plus na) plus " == null)\n" } )
		(ctx.Scalares() append  { ("\t" plus na) plus " = art.ArtFactory.eINSTANCE.createDataType();\n" } )
	}
	override def  generateGlobalStrategy(ctx : JalnoDex.art_relaxed.Context) : Unit = {
		 // The emitted code keys uniqueobjects by the variable name and creates and registers a
		 // DataType only when the lookup is null, so every run reuses one instance.
		 val na : String = ctx.Scalacache().get(this).asInstanceOf[String]
		(ctx.Scalares() append  { ((na plus " = (art.DataType) uniqueobjects.get(\"") plus na) plus "\");\n" } )
		(ctx.Scalares() append  { ((("if (" plus " ") plus na) plus " ") plus "== null){\n" } )
		(ctx.Scalares() append  { ("\t" plus na) plus " = art.ArtFactory.eINSTANCE.createDataType();\n" } )
		(ctx.Scalares() append  { ((("\tuniqueobjects.put(\"" plus na) plus "\",") plus na) plus ");\n" } )
		(ctx.Scalares() append  { "}\n" } )
	}
	override def  generateDeclare(ctx : JalnoDex.art_relaxed.Context) : Unit = {
		 val na : String = ctx.getGenerateName(this)
		// The declaration starts at null, so the null check from generatePerJoinPointStrategy
		// creates the object.
		ctx.Scalacache().put(this, na)
		(ctx.Scalares() append  { (("art.DataType" plus " ") plus na) plus " = null;\n" } )
	}
	override def  pointcut2droolsPass2(ctx : JalnoDex.art_relaxed.Context) : Unit = {
		 // With cached "$dt1" this writes "$dt1: art.DataType(this == $dt1Decl)".
		 val varName : String = ctx.Scalacache().get(this).asInstanceOf[String]
		(ctx.Scalares() append  { (varName plus ": art.DataType(") } )
		(ctx.Scalares() append  { ("this == " plus varName) plus "Decl" } )
		(ctx.Scalares() append  { ")\n" } )
	}
	override def  generatePerRoleStrategy(ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]) : Unit = {
		// The emitted map holds one entry per base ID, and HashMap equality compares entries, so
		// the same ID bindings find the same inner map in perRole.
		var scopeName : String = "scope_" plus ctx.getGenerateName(this)
		(ctx.Scalares() append  { ("java.util.Map<String, Object> " plus scopeName) plus " = new java.util.HashMap<String, Object>();\n" } )
		baseIDs .each{ id =>
			(ctx.Scalares() append  { (((((scopeName plus ".put(\"") plus id) plus "\", ") plus id) plus ");\n") } )
		}
		(ctx.Scalares() append  { ("if (perRole.get(" plus scopeName) plus ") == null){\n" } )
		(ctx.Scalares() append  { (("\tperRole.put(" plus scopeName) plus ", new java.util.HashMap<String, Object>());\n") } )
		(ctx.Scalares() append  { "}\n" } )
		 val na : String = ctx.Scalacache().get(this).asInstanceOf[String]
		(ctx.Scalares() append  { ((((na plus " = (art.DataType) ((java.util.Map<String, Object>) perRole.get(") plus scopeName) plus ")).get(\"") plus na) plus "\");\n" } )
		(ctx.Scalares() append  { ((("if (" plus " ") plus na) plus " ") plus "== null){\n" } )
		(ctx.Scalares() append  { ("\t" plus na) plus " = art.ArtFactory.eINSTANCE.createDataType();\n" } )
		(ctx.Scalares() append  { ((((("\t((java.util.Map<String, Object>) perRole.get(" plus scopeName) plus ")).put(\"") plus na) plus "\",") plus na) plus ");\n" } )
		(ctx.Scalares() append  { "}\n" } )
	}
	override def  generatePerElementStrategy(ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]) : Unit = {
		// A Set is used as the perElem key, so matching base objects find the same inner map
		// whatever order baseIDs lists them in.
		var scopeName : String = "scope_" plus ctx.getGenerateName(this)
		(ctx.Scalares() append  { ("java.util.Set<Object> " plus scopeName) plus " = new java.util.HashSet<Object>();\n" } )
		baseIDs .each{ id  =>
			(ctx.Scalares() append  { ((scopeName plus ".add(") plus id) plus ");\n" } )
		}
		(ctx.Scalares() append  { ("if (perElem.get(" plus scopeName) plus ") == null){\n" } )
		(ctx.Scalares() append  { (("\tperElem.put(" plus scopeName) plus ", new java.util.HashMap<String, Object>());\n") } )
		(ctx.Scalares() append  { "}\n" } )
		 val na : String = ctx.Scalacache().get(this).asInstanceOf[String]
		(ctx.Scalares() append  { ((((na plus " = (art.DataType) ((java.util.Map<String, Object>) perElem.get(") plus scopeName) plus ")).get(\"") plus na) plus "\");\n" } )
		(ctx.Scalares() append  { ((("if (" plus " ") plus na) plus " ") plus "== null){\n" } )
		(ctx.Scalares() append  { ("\t" plus na) plus " = art.ArtFactory.eINSTANCE.createDataType();\n" } )
		(ctx.Scalares() append  { ((((("\t((java.util.Map<String, Object>)perElem.get(" plus scopeName) plus ")).put(\"") plus na) plus "\",") plus na) plus ");\n" } )
		(ctx.Scalares() append  { "}\n" } )
	}
	override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
		// Returns null when no class definition is registered under "art_relaxed.DataType";
		// otherwise it wraps the definition in a new Class.
		var cd : fr.irisa.triskell.kermeta.language.structure.ClassDefinition = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.DataType")
		var cl : fr.irisa.triskell.kermeta.language.structure.Class = null
		if(cd == null) {
			return null
		} else {
			cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
			cl.setTypeDefinition(cd)
			return cl
		}
	}
	
}

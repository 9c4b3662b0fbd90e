/*
 * Writes target text for a Parameter model element into the shared ctx.Scalares buffer. It emits
 * Drools-style pattern lines for pointcuts, and Java statements that declare, find or create the
 * matching art.type.Parameter and set its name and type. ctx.Scalacache maps this element to its
 * variable name. pointcut2droolsPass1, generateDeclare and generatePerJoinPointStrategy store that
 * name, and the other generators read it back, so a storing call must run first. pass2set and
 * pointcut2droolsPass2 also read the name cached for this.Scalatype, so the type must be cached
 * too.
 */
package JalnoDex.art_relaxed.type_relaxed
import ScalaImplicit.generated.ImplicitConversion._
import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
import JalnoDex.art_relaxed._
import art_relaxed.type_relaxed.Parameter

// 		operation pointcut2droolsPass1 () : Void is do 
trait ParameterAspect extends TypedElementAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with Parameter {
  /**
   * Writes the declaration pattern for pass 1. For a generated name p1 and a non-void name, the
   * line starts "$p1Decl: art.type.Parameter(" and ends with ")\n".
   */
  override def pointcut2droolsPass1 (ctx : JalnoDex.art_relaxed.Context): Unit = {
    var i : java.lang.Integer = 0
    var varName : String = ctx.getGenerateName(this) 
    // The cached value keeps the leading $, unlike generateDeclare and
    // generatePerJoinPointStrategy, so what later methods read depends on which of these ran last.
    ctx.Scalacache.put(this, "$".plus(varName))
    ctx.Scalares.append(((("$".plus(varName)).plus("Decl: ")).plus("art.type.Parameter(")))
    
    if (kermeta.standard.RichFactory.isVoid(this.Scalaname).not()) {
      // Both the comma and the counter keep the constraints comma-separated, so a void
      // name yields "art.type.Parameter()".
      if (i.isGreater(0)) { ctx.Scalares.append(", ") }
      // The replace of "~" leaves the literal "name" unchanged; the constraint is that literal
      // followed by whatever ctx.convert makes of the name.
      ctx.Scalares.append(("name".replace("~", "").plus(ctx.convert(this.Scalaname + ""))))
      i = i.plus(1)
    }
    
    ctx.Scalares.append((")\n"))
    
  }
  
  // 		method generatePerJoinPointStrategy () : Void is do 
  override def generatePerJoinPointStrategy (ctx : JalnoDex.art_relaxed.Context): Unit = {
    var na : String = ctx.getGenerateName(this) 
    ctx.Scalacache.put(this, na)
    // This guard creates the Parameter through the factory only while the variable is still null,
    // so an object set earlier is kept.
    ctx.Scalares.append((("if (".plus(na)).plus(" == null)\n"))) 
    ctx.Scalares.append((("\t".plus(na)).plus(" = art.type.TypeFactory.eINSTANCE.createParameter();\n")))
    
  }
  
  // 		method pass2set () :  Void is do 
  override def pass2set (ctx : JalnoDex.art_relaxed.Context): Unit = {
    if (kermeta.standard.RichFactory.isVoid(this.Scalaname).not()) {
      // The name goes between quotes as raw text, with no escaping here. With cached name p1 and
      // name x, this emits p1.setName("x");
      ctx.Scalares.append((((((ctx.Scalacache.get(this).plus(".set")).plus("Name")).plus("(\"")).plus(this.Scalaname + "")).plus("\");\n")))
    }
    
    if (kermeta.standard.RichFactory.isVoid(this.Scalatype).not()) {
      // The type is referred to by its own cached variable, so with cached names p1 and t1 this
      // emits p1.setType(t1);
      ctx.Scalares.append((((((ctx.Scalacache.get(this).plus(".set")).plus("Type")).plus("(")).plus(ctx.Scalacache.get(this.Scalatype))).plus(");\n")))
    }
    
  }
  
  // 		method generateDeclare () : Void is do 
  override def generateDeclare (ctx : JalnoDex.art_relaxed.Context): Unit = {
    var na : String = ctx.getGenerateName(this) 
    ctx.Scalacache.put(this, na)
    // Starting at null lets the strategy methods test the variable with == null before creating an
    // object.
    ctx.Scalares.append((("art.type.Parameter".plus(" ")).plus(na)).plus(" = null;\n")) 
    
  }
  
  // 		method generateGlobalStrategy () : Void is do 
  override def generateGlobalStrategy (ctx : JalnoDex.art_relaxed.Context): Unit = {
    var na : String = ctx.Scalacache.get(this) 
    // Each variable name maps to a single object for the run: it is fetched from uniqueobjects
    // under its own name and is created and stored only when absent.
    ctx.Scalares.append(((na.plus(" = (art.type.Parameter) uniqueobjects.get(\"")).plus(na)).plus("\");\n"))
    ctx.Scalares.append((((("if (".plus(" ")).plus(na)).plus(" ")).plus("== null){\n")))
    ctx.Scalares.append((("\t".plus(na)).plus(" = art.type.TypeFactory.eINSTANCE.createParameter();\n")))
    ctx.Scalares.append((((("\tuniqueobjects.put(\"".plus(na)).plus("\",")).plus(na)).plus(");\n")))
    ctx.Scalares.append("}\n")
    
  }
  
  // 		operation pointcut2droolsPass2 () : Void is do 
  override def pointcut2droolsPass2 (ctx : JalnoDex.art_relaxed.Context): Unit = {
    var varName : String = ctx.Scalacache.get(this) 
    // This binds to the same object as the pass 1 declaration. With cached $p1 and a type cached
    // as $t1, it emits "$p1: art.type.Parameter(this == $p1Decl, type == $t1Decl)".
    ctx.Scalares.append((varName.plus(": art.type.Parameter(")))
    ctx.Scalares.append((("this == ".plus(varName)).plus("Decl")))
    if (kermeta.standard.RichFactory.isVoid(this.Scalatype).not()) {
      ctx.Scalares.append(", ")
      ctx.Scalares.append(((("type".replace("~", "").plus(" == ")).plus(ctx.Scalacache.get(this.Scalatype))).plus("Decl")))
    }
    
    ctx.Scalares.append((")\n"))
    
  }
  
  // 		method generatePerRoleStrategy (baseIDs: String[0..*]) : Void is do 
  override def generatePerRoleStrategy (ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]): Unit = {
    var scopeName : String = "scope_".plus(ctx.getGenerateName(this)) 
    // The scope map pairs each base ID with the variable of the same name and serves as the key
    // into perRole. Because java.util.HashMap equality compares entries, equal bindings share one
    // inner map.
    ctx.Scalares.append((("java.util.Map<String, Object> ".plus(scopeName)).plus(" = new java.util.HashMap<String, Object>();\n")))
    baseIDs.each((id : String) =>  {
      ctx.Scalares.append((((((scopeName.plus(".put(\"")).plus(id)).plus("\", ")).plus(id)).plus(");\n")))
    })
    
    ctx.Scalares.append((("if (perRole.get(".plus(scopeName)).plus(") == null){\n")))
    ctx.Scalares.append((("\tperRole.put(".plus(scopeName)).plus(", new java.util.HashMap<String, Object>());\n")))
    ctx.Scalares.append("}\n")
    
    var na : String = ctx.Scalacache.get(this)
    // The object comes from this scope's inner map and is created and stored there when absent, so
    // each distinct scope holds its own Parameter.
    ctx.Scalares.append((((((na.plus(" = (art.type.Parameter) ((java.util.Map<String, Object>) perRole.get(")).plus(scopeName)).plus(")).get(\"")).plus(na)).plus("\");\n")))
    ctx.Scalares.append((((("if (".plus(" ")).plus(na)).plus(" ")).plus("== null){\n")))
    ctx.Scalares.append((("\t".plus(na)).plus(" = art.type.TypeFactory.eINSTANCE.createParameter();\n")))
    ctx.Scalares.append(((((((("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName)).plus(")).put(\"")).plus(na)).plus("\",")).plus(na)).plus(");\n"))))
    ctx.Scalares.append("}\n")
    
  }
  
  // 		method generatePerElementStrategy (baseIDs: String[0..*]) : Void is do 
  override def generatePerElementStrategy (ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[String]): Unit = {
    var scopeName : String = "scope_".plus(ctx.getGenerateName(this)) 
    // Keying by a set drops the ID names, so only which objects are bound counts; order and
    // duplicates in baseIDs leave the key the same.
    ctx.Scalares.append((("java.util.Set<Object> ".plus(scopeName)).plus(" = new java.util.HashSet<Object>();\n")))
    baseIDs.each((id : String) =>  {
      ctx.Scalares.append((((scopeName.plus(".add(")).plus(id)).plus(");\n")))
    })
    ctx.Scalares.append((("if (perElem.get(".plus(scopeName)).plus(") == null){\n")))
    ctx.Scalares.append((("\tperElem.put(".plus(scopeName)).plus(", new java.util.HashMap<String, Object>());\n")))
    ctx.Scalares.append("}\n")
    
    var na : String = ctx.Scalacache.get(this)
    ctx.Scalares.append((((((na.plus(" = (art.type.Parameter) ((java.util.Map<String, Object>) perElem.get(")).plus(scopeName)).plus(")).get(\"")).plus(na)).plus("\");\n")))
    ctx.Scalares.append((((("if (".plus(" ")).plus(na)).plus(" ")).plus("== null){\n")))
    ctx.Scalares.append((("\t".plus(na)).plus(" = art.type.TypeFactory.eINSTANCE.createParameter();\n")))
    ctx.Scalares.append(((((((("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName)).plus(")).put(\"")).plus(na)).plus("\",")).plus(na)).plus(");\n"))))
    ctx.Scalares.append("}\n")
    
  }
  
   override def getMetaClass () : fr.irisa.triskell.kermeta.language.structure.Class = {
	      	var __cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.Parameter")
      	// A null from the loader means no class definition is registered for this name, and null
      	// is returned in place of a metaclass.
      	if(__cd == null) {
      		// class definition not found... This mean reflectivity is not enabled on target class.
      		return null
      	} else {
    		var __cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
      	    __cl.setTypeDefinition(__cd)
      		return __cl
      	}
  }
}

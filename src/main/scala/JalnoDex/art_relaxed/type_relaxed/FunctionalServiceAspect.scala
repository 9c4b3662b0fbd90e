/*
 * Generates text into ctx.Scalares for a FunctionalService model element: Drools pattern text in
 * two passes, setter calls, and Java code that declares, creates and looks up instances under
 * global, per-element, per-role or per-join-point scope. ctx.Scalacache maps each element to its
 * generated variable name. pointcut2droolsPass1 stores "$" plus the name, while generateDeclare
 * and generatePerJoinPointStrategy store the plain name. The remaining generators read that entry,
 * so a storing method must run for this element first. Five of the generators repeat themselves on
 * every Operation in Scalaoperation with the same ctx.
 */
package JalnoDex.art_relaxed.type_relaxed
import JalnoDex.art_relaxed._
import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
import kermeta.standard.RichFactory._
import ScalaImplicit.generated.ImplicitConversion._

trait FunctionalServiceAspect extends JalnoDex.art_relaxed.type_relaxed.ServiceAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with art_relaxed.type_relaxed.FunctionalService {
override def pointcut2droolsPass1 ( ctx : JalnoDex.art_relaxed.Context  ) : scala.Unit = { 
	
	
		
	val varName = ctx.getGenerateName(this)
	// The cached value carries the "$" prefix that later passes reuse as is. If getGenerateName
	// gives "fs1", this pass emits "$fs1Decl: art.type.FunctionalService(name…)".
	ctx.Scalacache.put(this, "$".plus(varName))
	ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.type.FunctionalService" + "("))
		// i counts the constraints written so far, so that ", " goes before every constraint but
		// the first.
		var i : java.lang.Integer = 0
		if (isVoid(this.Scalaname).not ) {
			if (i.isGreater(0)){
				ctx.Scalares.append(", ")
		}
			// The replace call on the literal yields "name", which is followed by the ctx.convert
			// result for the service's name.
			ctx.Scalares.append("name".replace("~","").plus(ctx.convert(this.Scalaname + "")))
			i = i.plus(1)
		}
	ctx.Scalares.append(")\n")
	
	// relation containment compositions
	if (this.Scalaoperation.size.isGreater(0)) {
	  
		this.Scalaoperation.each {c : art_relaxed.type_relaxed.Operation =>
				c.pointcut2droolsPass1(ctx)
			
		}
	}
	
}		
override def pass2set ( ctx : JalnoDex.art_relaxed.Context  ) : scala.Unit = { 
	
	
		
	if (isVoid(this.Scalaname).not ) {  
	
		// The name is inserted raw here, not through ctx.convert. With "$fs1" cached and name "x",
		// this emits $fs1.setName("x");
		ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[java.lang.String].plus("." + "set").plus("Name").plus("(\"").plus(this.Scalaname + "").plus("\");\n"))
	}
	
	// relation containment compositions
	this.Scalaoperation.each {c : art_relaxed.type_relaxed.Operation =>
			// Each operation must already have its own cache entry, for example from its own
			// pass1, or the generated add call gets a null name.
			ctx.Scalares.append(ctx.Scalacache.get(this).asInstanceOf[java.lang.String].plus("." + "get").plus("Operation").plus("().add(").plus(ctx.Scalacache.get(c).asInstanceOf[java.lang.String]).plus(");\n") )
		
	}
	// The operations' own setters are emitted only after every add line for this service.
	if (this.Scalaoperation.size.isGreater(0)) {
	  
		this.Scalaoperation.each {c : art_relaxed.type_relaxed.Operation =>
				c.pass2set(ctx)
			
		}
	}
	
}		

override def generatePerJoinPointStrategy ( ctx : JalnoDex.art_relaxed.Context  ) : scala.Unit = { 
	
	
	val na = ctx.getGenerateName(this)
	ctx.Scalacache.put(this, na)
	// The emitted code creates the object only if the variable is still null, so a second join
	// point reuses the first instance.
	ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
	ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createFunctionalService();\n"));
		
	if (this.Scalaoperation.size.isGreater(0)) {
	  
		this.Scalaoperation.each {c : art_relaxed.type_relaxed.Operation =>
				c.generatePerJoinPointStrategy(ctx)
			
		}
	}
	
}		
override def generateGlobalStrategy ( ctx : JalnoDex.art_relaxed.Context  ) : scala.Unit = { 
	
	
		
	// The cast expects a plain String name that generateDeclare or generatePerJoinPointStrategy
	// stored earlier.
	val na = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]
	
	// The emitted code looks the object up in uniqueobjects by its variable name and creates and
	// stores one only when it is absent, so every later lookup with that key gets the same
	// instance.
	ctx.Scalares.append(na.plus(" = ("+"art.type.FunctionalService"+") uniqueobjects.get(\"").plus(na).plus("\");\n"))
	ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
	ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createFunctionalService();\n"))
	ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
	ctx.Scalares.append("}\n")
		
	
}		
override def generateDeclare ( ctx : JalnoDex.art_relaxed.Context  ) : scala.Unit = { 
	
	
	val na = ctx.getGenerateName(this)
	ctx.Scalacache.put(this, na)
	// The variable starts as null; the strategy generators emit the code that fills it.
	ctx.Scalares.append("art.type.FunctionalService".plus(" ").plus(na).plus(" = null;\n"))
		
	if (this.Scalaoperation.size.isGreater(0)) {
	  
		this.Scalaoperation.each {c : art_relaxed.type_relaxed.Operation =>
				c.generateDeclare(ctx)
			
		}
	}
	
}		
override def pointcut2droolsPass2 ( ctx : JalnoDex.art_relaxed.Context  ) : scala.Unit = { 
	
	
	val varName = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]
	ctx.Scalares.append(varName.plus(": art.type.FunctionalService" + "("))
	// The identity constraint ties this pattern to the "Decl" binding from pass1. Example: $fs1:
	// art.type.FunctionalService(this == $fs1Decl, operation contains $op1Decl).
	ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
		
		if (this.Scalaoperation.size.isGreater(0)) {
			this.Scalaoperation.each{a =>
			ctx.Scalares.append(", ")
			ctx.Scalares.append("~operation".replace("~","").plus(" contains ").plus(ctx.Scalacache.get(a).asInstanceOf[java.lang.String]).plus("Decl"))
		}
		}
		ctx.Scalares.append(")\n")
	
		if (this.Scalaoperation.size.isGreater(0)) {
	  
		this.Scalaoperation.each {c : art_relaxed.type_relaxed.Operation =>
				c.pointcut2droolsPass2(ctx)
			
		}
	}
	
}		
override def generatePerElementStrategy ( ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[java.lang.String]  ) : scala.Unit = { 
	
	
	var scopeName = "scope_".plus(ctx.getGenerateName(this))
	// The emitted Set of base ids serves as the perElem key, so ids a,b and b,a give equal sets
	// and share one map, and duplicate ids collapse.
	ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
	// put every base id into the scope set
	baseIDs.each {
			id =>
			ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
	}
	ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
	ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
	ctx.Scalares.append("}\n")
			
	val na = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]
	
	// Within the scope's map the object is keyed by its variable name, and it is created only on a
	// miss.
	ctx.Scalares.append(na.plus(" = ("+"art.type.FunctionalService"+") ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
	ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
	ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createFunctionalService();\n"))
	ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
	ctx.Scalares.append("}\n")
}		
override def generatePerRoleStrategy ( ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[java.lang.String]  ) : scala.Unit = { 
	
	
	var scopeName = "scope_".plus(ctx.getGenerateName(this))
	// Here the key is a Map from each id to itself, which is likewise equal whatever order the ids
	// come in.
	ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
	// map every base id to itself in the scope map
	baseIDs.each {
			id =>
			ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
	}
	ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
	ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
	ctx.Scalares.append("}\n")
			
	val na = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]
	
	ctx.Scalares.append(na.plus(" = ("+"art.type.FunctionalService"+") ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
	ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
	ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createFunctionalService();\n"))
	ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
	ctx.Scalares.append("}\n")
}		
override def getMetaClass (): fr.irisa.triskell.kermeta.language.structure.Class = {
    // When the reflexivity loader has no entry, null is returned; otherwise the definition is
    // wrapped in a newly created Class.
    val cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.FunctionalService")
    if (cd == null) return null // CD not found by the reflexivity loader
    val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
    cl.setTypeDefinition(cd)
    return cl
  }

  
}

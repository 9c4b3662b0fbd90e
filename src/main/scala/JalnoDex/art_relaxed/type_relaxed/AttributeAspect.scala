/*
 * Generates text for an Attribute model element: Drools rule-pattern fragments in two passes, and
 * Java statements that declare, look up or create the Attribute under per-join-point, global,
 * per-element and per-role strategies. Every method appends its output to ctx.Scalares and shares
 * ctx.Scalacache, which maps this element to its generated variable name. pointcut2droolsPass1,
 * generatePerJoinPointStrategy and generateDeclare store that name. pointcut2droolsPass2,
 * generateGlobalStrategy, generatePerElementStrategy and generatePerRoleStrategy read it back and
 * cast it to a String, so one of the storing methods must run first on the same context.
 */
package JalnoDex.art_relaxed.type_relaxed

import fr.irisa.triskell.kermeta.language.structure.ClassDefinition
import kermeta.standard.JavaConversions.asBuffer
import kermeta.standard.PrimitiveConversion._
import kermeta.utils.ReflexivityLoader
import ScalaImplicit.generated.ImplicitConversion._

trait AttributeAspect  extends JalnoDex.art_relaxed.TypedElementAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with art_relaxed.type_relaxed.Attribute with ScalaObject { 
	
// Aspect methods 
// write this attribute's pattern for the rule's when part
override def pointcut2droolsPass1(ctx : JalnoDex.art_relaxed.Context) : Unit = {
	val varName : java.lang.String = ctx.getGenerateName(this)
	// The cached name carries the "$" prefix, so pass 2 reuses it and refers back to the "Decl"
	// binding written here; for a generated name a1 this pass writes "$a1Decl:
	// art.type.Attribute()".
	ctx.Scalacache.put(this, "$".plus(varName))
	ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.type.Attribute"+"("))
 	ctx.Scalares.append(")\n")
}


/**
 * The emitted code creates a fresh Attribute only while the variable is still null, relying on the
 * null initialisation that generateDeclare emits.
 */
override def generatePerJoinPointStrategy(ctx : JalnoDex.art_relaxed.Context) : Unit = {
	val na:java.lang.String = ctx.getGenerateName(this)
	ctx.Scalacache.put(this, na)
	ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
	ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createAttribute();\n"))
}
 

override def pass2set(ctx : JalnoDex.art_relaxed.Context) =
{
}


override def generateDeclare(ctx : JalnoDex.art_relaxed.Context) : Unit = {
	val na : java.lang.String = ctx.getGenerateName(this)
	ctx.Scalacache.put(this, na)
	ctx.Scalares.append("art.type.Attribute".plus(" ").plus(na).plus(" = null;\n"))	
}
	

/**
 * The emitted code keys the instance by its variable name in the uniqueobjects map, so the first
 * run creates and registers it and later runs reuse that same object.
 */
override def generateGlobalStrategy(ctx : JalnoDex.art_relaxed.Context) : Unit = {
	val na : java.lang.String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]
	ctx.Scalares.append(na.plus(" = (art.type.Attribute) uniqueobjects.get(\"").plus(na).plus("\");\n"))
	ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
	ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createAttribute();\n"))
	ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
	ctx.Scalares.append("}\n")
}
	


override def pointcut2droolsPass2(ctx : JalnoDex.art_relaxed.Context) : Unit = {
	// Continuing the a1 example, this writes "$a1: art.type.Attribute(this == $a1Decl)", tying the
	// pass-2 pattern to the pass-1 declaration.
	val varName : java.lang.String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]
	ctx.Scalares.append(varName.plus(": art.type.Attribute("))
 	ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
 	ctx.Scalares.append(")\n")
}

override def generatePerElementStrategy(ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[java.lang.String]) : Unit = {
	// define the scope
	var scopeName : java.lang.String = "scope_".plus(ctx.getGenerateName(this))

	// The scope key is a set of the base IDs, emitted unquoted as Java expressions, so their order
	// does not matter; perElem maps each distinct scope to its own name-to-object map.
	ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
	baseIDs.each{id : java.lang.String =>
		ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
	}
	ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
	ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
	ctx.Scalares.append("}\n")

	// The lookup and creation below mirror the global strategy, but within the map for this scope
	// rather than uniqueobjects.
	val na : java.lang.String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]

	ctx.Scalares.append(na.plus(" = (art.type.Attribute) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
	ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
	ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createAttribute();\n"))
	ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
	ctx.Scalares.append("}\n")
}

override def generatePerRoleStrategy(ctx : JalnoDex.art_relaxed.Context, baseIDs : java.util.List[java.lang.String]) : Unit = {
	// define the scope
	var scopeName : java.lang.String = "scope_".plus(ctx.getGenerateName(this))

	// Unlike the per-element set, this scope map puts each ID's quoted name against its value, so
	// the key records which value goes with which ID.
	ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
	baseIDs.each{id : java.lang.String =>
		ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
	}
	ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
	ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
	ctx.Scalares.append("}\n")

	val na : java.lang.String = ctx.Scalacache.get(this).asInstanceOf[java.lang.String]

	ctx.Scalares.append(na.plus(" = (art.type.Attribute) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
	ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
	ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createAttribute();\n"))
	ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
	ctx.Scalares.append("}\n")
}

	

/**
 * Returns null when the reflexivity loader has no class definition for this type; otherwise it
 * wraps that definition in a newly created Class.
 */
override def getMetaClass():fr.irisa.triskell.kermeta.language.structure.Class= 
{
   var cd:ClassDefinition = ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.Attribute")
   if (cd == null) {
     return null
   } else  {
		var cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
		cl.setTypeDefinition(cd)
    	return cl
    }
 
}

}

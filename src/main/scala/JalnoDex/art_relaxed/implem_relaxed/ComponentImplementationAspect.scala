/*
 * Emits text into the context's shared buffer `ctx.Scalares`: Drools pattern fragments that match
 * a ComponentImplementation, and Java statements that declare it and obtain an instance under
 * join-point, global, per-role or per-element scoping. Variable names come from
 * `ctx.getGenerateName` and are stored in `ctx.Scalacache` under this element, so methods that
 * read the cache need an earlier call that stored the name. `pointcut2droolsPass1` stores the
 * "$"-prefixed form that `pointcut2droolsPass2` expects, while `generateDeclare` and
 * `generatePerJoinPointStrategy` store the plain name. `getMetaClass` looks up the reflective
 * class definition.
 */
package JalnoDex.art_relaxed.implem_relaxed
import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
import ScalaImplicit.generated.ImplicitConversion._
import JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory._
import kermeta.utils.ReflexivityLoader

import fr.irisa.triskell.kermeta.language.structure._
/* Import Aspect dependencies */
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import JalnoDex.art_relaxed.AspectModelElementAspect
import JalnoDex.art_relaxed.Context




 trait ComponentImplementationAspect extends AspectModelElementAspect with ObjectAspect with art_relaxed.implem_relaxed.ComponentImplementation with ScalaObject {


	// For a generated name "c1", this caches "$c1" and emits "$c1Decl:
	// art.implem.ComponentImplementation(" then ")\n", a pattern with no constraints bound to
	// $c1Decl.
	override def pointcut2droolsPass1 (ctx : Context ) : Unit = {
		var varName : String = ctx.getGenerateName(this);
		ctx.Scalacache.put(this, "$"+varName);
		ctx.Scalares.append("$"+varName+ "Decl: art.implem.ComponentImplementation(");
		ctx.Scalares.append(")\n");
	}
	override def pass2set (ctx : Context ) : Unit = {
	}
	// The emitted code creates an instance only while the variable is still null, so it relies on
	// the null-initialised declaration that generateDeclare emits.
	override def generatePerJoinPointStrategy (ctx : JalnoDex.art_relaxed.Context ) : Unit = {
		var na : String = ctx.getGenerateName(this);
		ctx.Scalacache.put(this, na);
		ctx.Scalares.append("if ("+na+" == null)\n");
		ctx.Scalares.append("	"+na+" = art.implem.ImplemFactory.eINSTANCE.createComponentImplementation();\n");
	}
	override def generateDeclare (ctx : JalnoDex.art_relaxed.Context ) : Unit = {
		var na : String = ctx.getGenerateName(this);
		ctx.Scalacache.put(this, na);
		ctx.Scalares.append("art.implem.ComponentImplementation"+" "+na+" = null;\n");
	}
	override def generateGlobalStrategy (ctx : JalnoDex.art_relaxed.Context ) : Unit = {
		var na : String = ctx.Scalacache.get(this).asInstanceOf[String];
		// One instance is shared per name through the generated code's uniqueobjects map, keyed by
		// the name string. The instance is created and stored on the first lookup that misses.
		ctx.Scalares.append(na+" = (art.implem.ComponentImplementation) uniqueobjects.get(\""+na+"\");\n");
		ctx.Scalares.append("if ("+" "+na+" "+"== null){\n");
		ctx.Scalares.append("	"+na+" = art.implem.ImplemFactory.eINSTANCE.createComponentImplementation();\n");
		ctx.Scalares.append("	uniqueobjects.put(\""+na+"\","+na+");\n");
		ctx.Scalares.append("}\n");
	}
	// With "$c1" cached by pass 1, this emits "$c1: art.implem.ComponentImplementation(this ==
	// $c1Decl)\n", which ties the pass-2 variable to the pass-1 binding.
	override def pointcut2droolsPass2 (ctx : Context ) : Unit = {
		var varName : String = ctx.Scalacache.get(this).asInstanceOf[String];
		ctx.Scalares.append(varName+": art.implem.ComponentImplementation(");
		ctx.Scalares.append("this == "+varName+ "Decl");
		ctx.Scalares.append(")\n");
	}
	override def generatePerRoleStrategy (ctx : JalnoDex.art_relaxed.Context , baseIDs : java.util.List[String] ) : Unit = {
		// The emitted scope key maps each base ID string to the variable of the same name. For
		// example, baseIDs ["a","b"] give scope_x.put("a", a); scope_x.put("b", b), so the same
		// role bindings produce an equal HashMap key into perRole.
		var scopeName : String = "scope_"+ctx.getGenerateName(this);
		ctx.Scalares.append("java.util.Map<String, Object> "+scopeName+" = new java.util.HashMap<String, Object>();\n");
		
		baseIDs each { id =>
			ctx.Scalares.append(scopeName+".put(\""+id+"\", "+id+");\n");
		}

		// Each scope gets its own inner map of instances, created the first time that scope is
		// seen.
		ctx.Scalares.append("if (perRole.get("+scopeName+") == null){\n");
		ctx.Scalares.append("	perRole.put("+scopeName+", new java.util.HashMap<String, Object>());\n");
		ctx.Scalares.append("}\n");
		var na : String = ctx.Scalacache.get(this).asInstanceOf[String];
		ctx.Scalares.append(na+" = (art.implem.ComponentImplementation) ((java.util.Map<String, Object>) perRole.get("+scopeName+")).get(\""+na+"\");\n");
		ctx.Scalares.append("if ("+" "+na+" "+"== null){\n");
		ctx.Scalares.append("	"+na+" = art.implem.ImplemFactory.eINSTANCE.createComponentImplementation();\n");
		ctx.Scalares.append("	((java.util.Map<String, Object>) perRole.get("+scopeName+")).put(\""+na+"\","+na+");\n");
		ctx.Scalares.append("}\n");
	}
	override def generatePerElementStrategy (ctx : JalnoDex.art_relaxed.Context , baseIDs : java.util.List[String] ) : Unit = {
		var scopeName : String = "scope_"+ctx.getGenerateName(this);
		// This key is a set of the bound objects only, so it does not record which ID bound which
		// object, unlike the per-role map key.
		ctx.Scalares.append("java.util.Set<Object> "+scopeName+" = new java.util.HashSet<Object>();\n");
		
		baseIDs each { id =>
			ctx.Scalares.append(scopeName+".add("+id+");\n");
		}

		ctx.Scalares.append("if (perElem.get("+scopeName+") == null){\n");
		ctx.Scalares.append("	perElem.put("+scopeName+", new java.util.HashMap<String, Object>());\n");
		ctx.Scalares.append("}\n");
		var na : String = ctx.Scalacache.get(this).asInstanceOf[String];
		ctx.Scalares.append(na+" = (art.implem.ComponentImplementation) ((java.util.Map<String, Object>) perElem.get("+scopeName+")).get(\""+na+"\");\n");
		ctx.Scalares.append("if ("+" "+na+" "+"== null){\n");
		ctx.Scalares.append("	"+na+" = art.implem.ImplemFactory.eINSTANCE.createComponentImplementation();\n");
		ctx.Scalares.append("	((java.util.Map<String, Object>)perElem.get("+scopeName+")).put(\""+na+"\","+na+");\n");
		ctx.Scalares.append("}\n");
	}
	override def getMetaClass () : Class = {
		// Returns null when the loader has no definition. Otherwise it wraps the definition in a
		// newly created Class.
		var cd : ClassDefinition = ReflexivityLoader.getMetaClass("art_relaxed.implem_relaxed.ComponentImplementation")
		if (cd.eq(null)) {
			return null
		} else {
			var cl : Class = createClass()
			cl.setTypeDefinition(cd);
			return cl
		}
	}
	
}

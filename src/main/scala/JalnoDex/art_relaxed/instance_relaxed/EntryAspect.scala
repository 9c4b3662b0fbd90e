/*
 * Writes generated code for an Entry model element into the shared text buffer `ctx.Scalares()`,
 * and uses `ctx.Scalacache()` to map the element to its generated variable name. The two
 * `pointcut2drools` passes write rule patterns: pass 1 caches "$" plus the name and declares an
 * Entry, and pass 2 reads that cached name back. The Java strategies read the name that
 * `generateDeclare` or `generatePerJoinPointStrategy` put in the cache, so one of those must run
 * first. Both kinds of step write to the same cache key, so whichever ran last decides the prefix.
 */
package JalnoDex.art_relaxed.instance_relaxed

import art_relaxed.instance_relaxed.Entry;
import java.util.List;
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect;
import JalnoDex.art_relaxed.AspectModelElementAspect;
import JalnoDex.art_relaxed.Context;

import ScalaImplicit.generated.ImplicitConversion._;
import kermeta.standard.PrimitiveConversion._;
import kermeta.standard.JavaConversions._;

trait EntryAspect extends AspectModelElementAspect with ObjectAspect with Entry {
	
	/**
	 * Bridges the Java-style `getValue`/`setValue` accessors to Scala property syntax.
	 */
	def Scalavalue :  String = this.getValue()
	def Scalavalue_= (value : String ) : Unit = this.setValue(value)
	
	override def pointcut2droolsPass1(ctx : Context) : Unit = {
		// Counts the arguments already written, so a comma goes before every argument after the
		// first; with `value` as the only attribute, `i` is 0 at the check and no comma is
		// written.
		var i : Integer = int2Integer(0)
		var varName : String = ctx.getGenerateName(this)
		ctx.Scalacache().put(this, "$".plus(varName))
		ctx.Scalares().append("$".plus(varName).plus("Decl: ").plus("art.instance.Entry("))
		if(kermeta.standard.RichFactory.isVoid(this.Scalavalue).not()) {
			if(i.isGreater(0)) {
				ctx.Scalares().append(", ")
			}
			// The `replace` leaves the literal "value", which is followed by the converted value.
			// For example, for value "x" the output is "value" plus `ctx.convert("x")`.
			ctx.Scalares().append("~value".replace("~", "").plus(ctx.convert(this.Scalavalue + "")))
			i = i.plus(1)
		}
		ctx.Scalares().append(")\n")
	}
	
	override def pass2set(ctx : Context) : Unit = {
		// A void value writes nothing, so the generated object keeps its default.
		if(kermeta.standard.RichFactory.isVoid(this.Scalavalue).not()) {
			// With cached name "$e1" and value "a", this writes `$e1.setValue("a");`.
			ctx.Scalares().append(ctx.Scalacache().get(this).asInstanceOf[String].plus(".set").plus("Value").plus("(\"").plus(this.Scalavalue + "").plus("\");\n"))
		}
	}
	
	override def generatePerJoinPointStrategy(ctx : Context) : Unit = {
		var na : String = ctx.getGenerateName(this)
		ctx.Scalacache().put(this, na)
		// The null check lets the generated code reuse an instance that an earlier join point
		// already created.
		ctx.Scalares().append("if (".plus(na).plus(" == null)\n"))
		ctx.Scalares().append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createEntry();\n"))
	}
	
	override def generateGlobalStrategy(ctx : Context) : Unit = {
		var na : String = ctx.Scalacache().get(this).asInstanceOf[String]
		// Looks the instance up in `uniqueobjects` by the variable name, and creates and stores it
		// only on a miss. Every run of the generated code that uses the same name therefore shares
		// one Entry.
		ctx.Scalares().append(na.plus(" = (art.instance.Entry) uniqueobjects.get(\"").plus(na).plus("\");\n"))
		ctx.Scalares().append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares().append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createEntry();\n"))
		ctx.Scalares().append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares().append("}\n")
	}
	
	override def generateDeclare(ctx : Context) : Unit = {
		var na : String = ctx.getGenerateName(this)
		ctx.Scalacache().put(this, na)
		ctx.Scalares().append("art.instance.Entry".plus(" ").plus(na).plus(" = null;\n"))
	}
	
	override def pointcut2droolsPass2(ctx : Context) : Unit = {
		var varName : String = ctx.Scalacache().get(this).asInstanceOf[String]
		ctx.Scalares().append(varName.plus(": art.instance.Entry("))
		ctx.Scalares().append("this == ".plus(varName).plus("Decl"))
		ctx.Scalares().append(")\n")
	}
	
	override def generatePerElementStrategy(ctx : Context, baseIDs : List[String]) : Unit = {
		var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
		// The scope key is a set of the base IDs, so the same IDs in any order pick out the same
		// per-element map.
		ctx.Scalares().append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
		baseIDs.each((id : String) => {
			ctx.Scalares().append(scopeName.plus(".add(").plus(id).plus(");\n"))
		})
		ctx.Scalares().append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
		ctx.Scalares().append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares().append("}\n")
		// Reads the name cached by the declare step, so that step must have run before this one.
		var na : String = ctx.Scalacache().get(this).asInstanceOf[String]
		ctx.Scalares().append(na.plus(" = (art.instance.Entry) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		ctx.Scalares().append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares().append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createEntry();\n"))
		ctx.Scalares().append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares().append("}\n")
	}
	
	override def generatePerRoleStrategy(ctx : Context, baseIDs : List[String]) : Unit = {
		var scopeName : String = "scope_".plus(ctx.getGenerateName(this))
		// Unlike the per-element scope, this key maps each ID's name to its value. Equal maps
		// share one per-role map, whatever the insertion order.
		ctx.Scalares().append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
		baseIDs.each((id : String) => {
			ctx.Scalares().append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
		})
		ctx.Scalares().append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
		ctx.Scalares().append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares().append("}\n")
		var na : String = ctx.Scalacache().get(this).asInstanceOf[String]
		ctx.Scalares().append(na.plus(" = (art.instance.Entry) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		ctx.Scalares().append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares().append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createEntry();\n"))
		ctx.Scalares().append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares().append("}\n")
	}
	
	override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
		var cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.instance_relaxed.Entry")
		// Returns null when the reflexivity loader knows no metaclass for this type name.
		if(cd == null) return null
		var cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
		cl.setTypeDefinition(cd)
		cl
	}
}

/*
 * Emits generated text into ctx.Scalares for a ValuedAttribute model element: Drools pattern lines
 * from the two pointcut passes, and Java statements that declare, create, set and scope an
 * instance. ctx.Scalacache maps each element to its generated variable name and is shared by every
 * method here. pass1 stores "$" plus the name, while generateDeclare and
 * generatePerJoinPointStrategy store the bare name. pass2, pass2set and the strategy methods only
 * read that entry, so a naming method must run on this element first, and also on its attribute
 * whenever the attribute's name is looked up.
 */
package JalnoDex.art_relaxed.instance_relaxed

import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._

import ScalaImplicit.generated.ImplicitConversion._
import JalnoDex.art_relaxed.Context

import java.util.List

import art_relaxed.type_relaxed.BasicAttribute

trait ValuedAttributeAspect extends AttributeInstanceAspect
    with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
    with art_relaxed.instance_relaxed.ValuedAttribute {

	def Scalavalue : String = {
		getValue()
	}
	
	def Scalavalue_= (value : String ) : Unit = {
		this.setValue(value);
		
	}
	
	def Scalaattribute : BasicAttribute = {
		getAttribute()
		
	}
	
	def Scalaattribute_= (value : BasicAttribute ) : Unit = {
		this.setAttribute(value);
		
	}
	
	override def pointcut2droolsPass1 (ctx : Context ) : Unit = {
		
		// Common implementation to output the uniquely declared variable deduced from the Point cut
		var i : Integer = 0
		var varName = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, "$".plus(varName))
		ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.instance.ValuedAttribute("))
		// With no value the pattern stays empty, e.g. "$v1Decl: art.instance.ValuedAttribute()"
		// when the generated name is "v1".
		if (kermeta.standard.RichFactory.isVoid(this.Scalavalue).not()) {
			if (i.isGreater(0)) {
				ctx.Scalares.append(", ")
			}
			
			i = i.plus(1)
			// "value" is followed directly by ctx.convert's output with no separator, so that
			// output has to begin the comparison.
			ctx.Scalares.append("~value".replace("~", "").plus(ctx.convert(this.Scalavalue + "")))
			
		}
		
		ctx.Scalares.append(")\n")
		
	}
	
	override def pointcut2droolsPass2 (ctx : Context ) : Unit = {
		
		// This reads the "$" name that pass1 cached, so pass1 must run before pass2.
		val varName = ctx.Scalacache.get(this)
		ctx.Scalares.append(varName.plus(": art.instance.ValuedAttribute("))
		// Binds the pattern to the pass1 declaration by identity; a cache entry "$v1" gives "$v1:
		// art.instance.ValuedAttribute(this == $v1Decl".
		ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
		if (kermeta.standard.RichFactory.isVoid(this.Scalaattribute).not()) {
			ctx.Scalares.append(", ")
			// The attribute is matched against its own "...Decl" variable, so the attribute must
			// already have a cache entry from its pass1.
			ctx.Scalares.append("~attribute".replace("~", "").plus(" == ").plus(ctx.Scalacache.get(this.Scalaattribute)).plus("Decl"))
		}
		
		ctx.Scalares.append(")\n")
		
	}
	
	override def generateDeclare (ctx : Context ) : Unit = {
		
		var _name = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, _name)
		// The Java variable starts as null; a strategy method later assigns it, and
		// generatePerJoinPointStrategy creates it when it is still null.
		ctx.Scalares.append("art.instance.ValuedAttribute".plus(" ").plus(_name).plus(" = null;\n"))
		
	}
	
	override def generatePerJoinPointStrategy (ctx : Context ) : Unit = {
		val na = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na)
		ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createValuedAttribute();\n"))
	}
	
	override def pass2set (ctx : Context ) : Unit = {
		
		if (kermeta.standard.RichFactory.isVoid(this.Scalavalue).not()) {
			// The value is written between double quotes exactly as it stands.
			ctx.Scalares.append(ctx.Scalacache.get(this).plus(".set").plus("Value").plus("(\"").plus(this.Scalavalue + "").plus("\");\n"))
			
		}
		
		if (kermeta.standard.RichFactory.isVoid(this.Scalaattribute).not()) {
			// The attribute is referenced by its cached Java variable name rather than by value.
			ctx.Scalares.append(ctx.Scalacache.get(this).plus(".set").plus("Attribute").plus("(").plus(ctx.Scalacache.get(Scalaattribute)).plus(");\n"))
			
		}
		
	}
	
	override def generateGlobalStrategy (ctx : Context ) : Unit = {
		val na = ctx.Scalacache.get(this)
		// The generated code looks the object up in uniqueobjects, keyed by its own variable name,
		// and creates and stores it only when it is absent.
		ctx.Scalares.append(na.plus(" = (art.instance.ValuedAttribute) uniqueobjects.get(\"").plus(na).plus("\");\n"))
		
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createValuedAttribute();\n"))
		ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	}
	
	override def generatePerRoleStrategy (ctx : Context ,baseIDs : List[String] ) : Unit = {
		
		var scopeName = "scope_".plus(ctx.getGenerateName(this))
		// The scope map pairs each base ID string with the variable of the same name; baseIDs
		// ["a","b"] emit scope.put("a", a) and scope.put("b", b).
		ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
		baseIDs.each( (id) => {
			
			ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
		}
		
		)
		
		// The scope map itself is the key into perRole, so equal base bindings reach the same
		// inner map of objects.
		ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
		ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares.append("}\n")
		
		val na = ctx.Scalacache.get(this)
		
		ctx.Scalares.append(na.plus(" = (art.instance.ValuedAttribute) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createValuedAttribute();\n"))
		ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	}
	
	override def generatePerElementStrategy (ctx : Context ,baseIDs : List[String] ) : Unit = {
		
		var scopeName = "scope_".plus(ctx.getGenerateName(this))
		// A Set of the bound objects keys perElem, so the ID names are not part of the key and
		// their order does not matter.
		ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
		baseIDs.each( (id) => {
			
			ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
		}
		
		)
		
		ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
		ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares.append("}\n")
		
		val na = ctx.Scalacache.get(this)
		
		ctx.Scalares.append(na.plus(" = (art.instance.ValuedAttribute) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createValuedAttribute();\n"))
		ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	}
	
	override def getMetaClass () : fr.irisa.triskell.kermeta.language.structure.Class = {
			val cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.instance_relaxed.ValuedAttribute");
			// Returns null when the reflexivity loader has no definition; otherwise the definition
			// is wrapped in a newly created Class.
			if (cd == null) { return null; }
			val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass();
			cl.setTypeDefinition(cd);
			return cl;
		}
	
}

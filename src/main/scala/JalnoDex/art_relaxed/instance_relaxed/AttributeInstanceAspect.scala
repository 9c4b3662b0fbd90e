/*
 * Writes generated text for an attribute-instance model element into ctx.Scalares: a two-pass
 * Drools pattern, plus Java-like code that declares a variable and gets an AttributeInstance with
 * global, per-join-point, per-element or per-role sharing. Names come from ctx.getGenerateName and
 * are stored in ctx.Scalacache, which the pass-two and strategy methods read back. So
 * pointcut2droolsPass1 must run before pointcut2droolsPass2, and generateDeclare or
 * generatePerJoinPointStrategy before the other strategies. getMetaClass looks up this type's
 * reflected definition.
 */
package JalnoDex.art_relaxed.instance_relaxed

import kermeta.standard.JavaConversions._
import fr.irisa.triskell.kermeta.language.structure.{Class => KermetaClass}
import kermeta.utils.ReflexivityLoader

import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import kermeta.standard.PrimitiveConversion._
import ScalaImplicit.generated.ImplicitConversion._


trait AttributeInstanceAspect extends JalnoDex.art_relaxed.AspectModelElementAspect with ObjectAspect  with art_relaxed.instance_relaxed.AttributeInstance {

	/**
	 * Caches the name with a "$" prefix so pass 2 refers to the same Drools variable; for a
	 * generated name a1 this emits "$a1Decl: art.instance.AttributeInstance()" and a newline.
	 */
	override def pointcut2droolsPass1(ctx:JalnoDex.art_relaxed.Context):Unit = {
		val varName = ctx.getGenerateName(this) 
		ctx.Scalacache.put(
			this,
		("$".plus(varName))
		)
		ctx.Scalares.append(((("$".plus(varName)).plus("Decl: ")).plus("art.instance.AttributeInstance(")))
			ctx.Scalares.append(")\n")
		}
	
	/**
	 * Caches the plain name, then emits code that creates a fresh instance only while the variable
	 * is still null, so each variable gets at most one instance.
	 */
	override def generatePerJoinPointStrategy(ctx:JalnoDex.art_relaxed.Context):Unit = {
		val na = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na)
		ctx.Scalares.append((("if (".plus(na)).plus(" == null)\n")))
			ctx.Scalares.append((("\t".plus(na)).plus(" = art.instance.InstanceFactory.eINSTANCE.createAttributeInstance();\n")))
			}
		
	override def pass2set(ctx:JalnoDex.art_relaxed.Context):Unit = {
		}
		
	override def generateGlobalStrategy(ctx:JalnoDex.art_relaxed.Context):Unit = {
		val na = ctx.Scalacache.get(this).asInstanceOf[String]
		// Reads the name cached by generateDeclare or generatePerJoinPointStrategy; if neither ran
		// first, na is null and is written as "null". The emitted code reuses one instance per
		// variable name through uniqueobjects and creates it only on a miss.
		ctx.Scalares.append((((na.plus(" = (art.instance.AttributeInstance) uniqueobjects.get(\"")).plus(na)).plus("\");\n")))
			ctx.Scalares.append((((("if (".plus(" ")).plus(na)).plus(" ")).plus("== null){\n")))
			ctx.Scalares.append((("\t".plus(na)).plus(" = art.instance.InstanceFactory.eINSTANCE.createAttributeInstance();\n")))
			ctx.Scalares.append((((("\tuniqueobjects.put(\"".plus(na)).plus("\",")).plus(na)).plus(");\n")))
			ctx.Scalares.append("}\n")
			}
			
	/**
	 * Declares the variable as null so that the null checks in the strategy code that reads the
	 * cached name see an unset variable first.
	 */
	override def generateDeclare(ctx:JalnoDex.art_relaxed.Context):Unit = {
		val na = ctx.getGenerateName(this)
		ctx.Scalacache.put(this, na)
		ctx.Scalares.append(((("art.instance.AttributeInstance".plus(" ")).plus(na)).plus(" = null;\n")))
			}
			
	/**
	 * Reads the "$"-prefixed name cached in pass 1; with "$a1" this emits "$a1:
	 * art.instance.AttributeInstance(this == $a1Decl)", binding the match to the pass-1
	 * declaration.
	 */
	override def pointcut2droolsPass2(ctx:JalnoDex.art_relaxed.Context):Unit = {
		val varName = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append((varName.plus(": art.instance.AttributeInstance(")))
			ctx.Scalares.append((("this == ".plus(varName)).plus("Decl")))
			ctx.Scalares.append(")\n")
			}
			
	/**
	 * The emitted set of base IDs is the key into perElem, so each distinct combination of base
	 * elements gets its own name-to-instance map and one shared instance per name; [b1, b2] emits
	 * scope_a1.add(b1) and scope_a1.add(b2).
	 */
	override def generatePerElementStrategy(ctx:JalnoDex.art_relaxed.Context, baseIDs: java.util.List[String]):Unit = {
		var scopeName =  "scope_".plus(ctx.getGenerateName(this))
		ctx.Scalares.append((("java.util.Set<Object> ".plus(scopeName)).plus(" = new java.util.HashSet<Object>();\n")))
			baseIDs.each{ id =>
				
				// IDs are inserted unquoted, so each must already be a valid expression in the
				// generated code.
				ctx.Scalares.append(((scopeName.plus(".add(")).plus(id)).plus(");\n"))
				
				}
			// Creates the inner map on first use of a scope, so the cast-and-get below never runs
			// on a missing map.
			ctx.Scalares.append((("if (perElem.get(".plus(scopeName)).plus(") == null){\n")))
			ctx.Scalares.append((("\tperElem.put(".plus(scopeName)).plus(", new java.util.HashMap<String, Object>());\n")))
			ctx.Scalares.append("}\n")
			val na = ctx.Scalacache.get(this).asInstanceOf[String]
			ctx.Scalares.append((((((na.plus(" = (art.instance.AttributeInstance) ((java.util.Map<String, Object>) perElem.get(")).plus(scopeName)).plus(")).get(\"")).plus(na)).plus("\");\n")))
			ctx.Scalares.append((((("if (".plus(" ")).plus(na)).plus(" ")).plus("== null){\n")))
			ctx.Scalares.append((("\t".plus(na)).plus(" = art.instance.InstanceFactory.eINSTANCE.createAttributeInstance();\n")))
			ctx.Scalares.append(((((("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName)).plus(")).put(\"")).plus(na)).plus("\",")).plus(na)).plus(");\n"))
			ctx.Scalares.append("}\n")
			}
			
	/**
	 * Same scheme as generatePerElementStrategy, but the key is a map from each ID string to its
	 * value, looked up in perRole; b1 emits scope_a1.put("b1", b1).
	 */
	override def generatePerRoleStrategy(ctx:JalnoDex.art_relaxed.Context, baseIDs: java.util.List[String]):Unit = {
		var scopeName =  "scope_".plus(ctx.getGenerateName(this))
		ctx.Scalares.append((("java.util.Map<String, Object> ".plus(scopeName)).plus(" = new java.util.HashMap<String, Object>();\n")))
			baseIDs.each{ id =>
				
				ctx.Scalares.append(((((scopeName.plus(".put(\"")).plus(id)).plus("\", ")).plus(id)).plus(");\n"))
				
				}
			ctx.Scalares.append((("if (perRole.get(".plus(scopeName)).plus(") == null){\n")))
			ctx.Scalares.append((("\tperRole.put(".plus(scopeName)).plus(", new java.util.HashMap<String, Object>());\n")))
			ctx.Scalares.append("}\n")
			val na = ctx.Scalacache.get(this).asInstanceOf[String]
			ctx.Scalares.append((((((na.plus(" = (art.instance.AttributeInstance) ((java.util.Map<String, Object>) perRole.get(")).plus(scopeName)).plus(")).get(\"")).plus(na)).plus("\");\n")))
			ctx.Scalares.append((((("if (".plus(" ")).plus(na)).plus(" ")).plus("== null){\n")))
			ctx.Scalares.append((("\t".plus(na)).plus(" = art.instance.InstanceFactory.eINSTANCE.createAttributeInstance();\n")))
			ctx.Scalares.append(((((("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName)).plus(")).put(\"")).plus(na)).plus("\",")).plus(na)).plus(");\n"))
			ctx.Scalares.append("}\n")
			}
			
	// Wraps the reflected class definition in a Kermeta class, or null when it is unknown
	override def getMetaClass() : KermetaClass = {
		var cd = ReflexivityLoader.getMetaClass("art_relaxed.instance_relaxed.AttributeInstance")
		if (cd == null) { 
			null
			}
		else{
			var cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
			cl.setTypeDefinition(cd)
			cl
			}
		}
		
	
	}

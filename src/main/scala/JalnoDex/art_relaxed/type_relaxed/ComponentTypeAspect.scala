/*
 * Adds list-style accessors and code generation to the ComponentType model element. The generators
 * append text to ctx.Scalares: Drools pointcut patterns in two passes, and Java source for a
 * declaration plus several instantiation strategies. Pass 1, generateDeclare and
 * generatePerJoinPointStrategy each ask ctx for a generated name, record it in ctx.Scalacache
 * under this element, and then recurse into the ports, the attributes and a non-void implem. Pass
 * 2 and the global, per-element and per-role strategies only read that cached name, so one of the
 * recording methods must run on this element first.
 */
package JalnoDex.art_relaxed.type_relaxed
import kermeta.standard.JavaConversions._
import kermeta.standard.PrimitiveConversion._
import ScalaImplicit.generated.ImplicitConversion._
import _root_.JalnoDex.art_relaxed.ModelElementAspect
import _root_.fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import art_relaxed.group_relaxed.TypeGroup
import art_relaxed.implem_relaxed.TypeImplementation
import art_relaxed.type_relaxed.AbstractPort
import art_relaxed.type_relaxed.Attribute
import art_relaxed.type_relaxed.ComponentType
trait ComponentTypeAspect extends ModelElementAspect with ObjectAspect with ComponentType {
    
	  /**
	   * Wraps the list from getPort in a RichKermetaList so that Kermeta-style operations such as
	   * each can be used on it.
	   */
	  def Scalaport: java.util.List[AbstractPort] = {
    	new RichKermetaList(getPort)
	  }

	  /**
	   * Replaces the contents of the port list by clearing it and then adding every element of
	   * value; the result is the addAll result.
	   */
	  def Scalaport_=(value : java.util.List[AbstractPort]) : Boolean = {
		getPort.clear
		getPort.addAll(value)
	  }


	  def Scalaattribute: java.util.List[Attribute] = {
    	new RichKermetaList(getAttribute)
	  }

	  def Scalaattribute_=(value : java.util.List[Attribute]) : Boolean = {
		getAttribute.clear
		getAttribute.addAll(value)
	  }

	  def Scalaimplem: TypeImplementation = {
    	getImplem
	  }

	  def Scalaimplem_=(value : TypeImplementation) : Unit = {
		setImplem(value)
	  }


	  def Scalagroups: java.util.List[TypeGroup] = {
    	new RichKermetaList(getGroups)
	  }

	  def Scalagroups_=(value : java.util.List[TypeGroup]) : Boolean = {
		getGroups.clear
		getGroups.addAll(value)
	  }

	
	/**
	 * Declares this element in the Drools pattern and caches the name with a leading dollar sign.
	 * For example, the name ct1 gives "$ct1Decl: art.type.ComponentType()", and "$ct1" is cached
	 * for pass 2.
	 */
	override def pointcut2droolsPass1(ctx: JalnoDex.art_relaxed.Context) : Unit = {
		val varName = ctx.getGenerateName(this)
		ctx.Scalacache.put(this,"$".plus(varName))                          
		ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.type.ComponentType("))
		ctx.Scalares.append(")\n")
		if(this.Scalaport.size.isGreater(0)){
			this.Scalaport.each{c : AbstractPort =>
				c.pointcut2droolsPass1(ctx)
			}
		}
		if(this.Scalaattribute.size.isGreater(0)){
			this.Scalaattribute.each{c : Attribute =>
				c.pointcut2droolsPass1(ctx)
			}
		}
		// The implementation is optional, so it is visited only when it is not void.
		if(kermeta.standard.RichFactory.isVoid(Scalaimplem).not){
			Scalaimplem.pointcut2droolsPass1(ctx)
		}
	}
	/**
	 * Does nothing for a component type.
	 */
	override def pass2set(ctx: JalnoDex.art_relaxed.Context): Unit = {
		
	}
	
	override def generatePerJoinPointStrategy(ctx: JalnoDex.art_relaxed.Context) : Unit = {

		val na = ctx.getGenerateName(this)
		// Caches the plain name, without the dollar sign, which replaces any entry pass 1 stored
		// for this element.
		ctx.Scalacache.put(this,na)
		ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createComponentType();\n"))
		if(this.Scalaport.size.isGreater(0)){
			this.Scalaport.each{c : AbstractPort =>
				c.generatePerJoinPointStrategy(ctx)
			}
		}
		if(this.Scalaattribute.size.isGreater(0)){
			this.Scalaattribute.each{c : Attribute =>
				c.generatePerJoinPointStrategy(ctx)
			}
		}
		if(kermeta.standard.RichFactory.isVoid(Scalaimplem).not){
			Scalaimplem.generatePerJoinPointStrategy(ctx)
		}
	}
		
	/**
	 * The emitted Java looks the object up in uniqueobjects by its variable name and creates and
	 * registers it only when none is found, so every run of the generated code shares one instance
	 * per name.
	 */
	override def generateGlobalStrategy(ctx: JalnoDex.art_relaxed.Context): Unit = {
		
		// The cast fails unless an earlier generator cached a String name for this element.
		val na = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append(na.plus(" = (art.type.ComponentType) uniqueobjects.get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createComponentType();\n"))
		ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	}
		
	/**
	 * Emits a null-initialized local for this element and then for its children, so the strategy
	 * code that follows can assign them.
	 */
	override def generateDeclare(ctx: JalnoDex.art_relaxed.Context) : Unit = {
		
		val na = ctx.getGenerateName(this)
		ctx.Scalacache().put(this,na)
		ctx.Scalares().append("art.type.ComponentType".plus(" ").plus(na).plus(" = null;\n"))
		if(this.Scalaport.size.isGreater(0)){
			this.Scalaport.each{c : AbstractPort =>
				c.generateDeclare(ctx)
			}
		}
		if(this.Scalaattribute.size.isGreater(0)){
			this.Scalaattribute.each{c : Attribute =>
				c.generateDeclare(ctx)
			}
		}
		if(kermeta.standard.RichFactory.isVoid(Scalaimplem).not){
			Scalaimplem.generateDeclare(ctx)
		}	
		
	}
				
	/**
	 * Reuses the dollar-prefixed name from pass 1, so ct1 yields "$ct1:
	 * art.type.ComponentType(this == $ct1Decl)", tying the pattern to its declaration.
	 */
	override def pointcut2droolsPass2(ctx:JalnoDex.art_relaxed.Context) : Unit = {
		                     
		val varName = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append(varName.plus(": art.type.ComponentType("))
		ctx.Scalares.append("this == ".plus(varName).plus("Decl"))
		ctx.Scalares.append(")\n")

		if(this.Scalaport.size.isGreater(0)){
			this.Scalaport.each{c : AbstractPort =>
				c.pointcut2droolsPass2(ctx)
			}
		}
		if(this.Scalaattribute.size.isGreater(0)){
			this.Scalaattribute.each{c : Attribute =>
				c.pointcut2droolsPass2(ctx)
			}
		}
		if(kermeta.standard.RichFactory.isVoid(Scalaimplem).not){
			Scalaimplem.pointcut2droolsPass2(ctx)
		}
		

	}
	
	/**
	 * Keys the cache on the set of base IDs. Two calls with the same IDs in any order select the
	 * same inner map in perElem, and each distinct set gets its own instance.
	 */
	override def generatePerElementStrategy(ctx:JalnoDex.art_relaxed.Context, baseIDs: java.util.List[String]) : Unit = {
		var scopeName = "scope_".plus(ctx.getGenerateName(this))
		ctx.Scalares().append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"))
		baseIDs.each{ id : String =>
			ctx.Scalares.append(scopeName.plus(".add(").plus(id).plus(");\n"))
		}	
		// Creates the inner map for a new scope key before the lookup below reads from it.
		ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
		ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares.append("}\n")
		
		val na =ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append(na.plus(" = (art.type.ComponentType) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createComponentType();\n"))
		ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	}
	
	/**
	 * Like the per-element strategy, but the scope key is a map from each ID's text to that ID's
	 * value. Keys with equal IDs therefore share one inner map in perRole.
	 */
	override def generatePerRoleStrategy(ctx: JalnoDex.art_relaxed.Context, baseIDs: java.util.List[String]) : Unit = {
		
		var scopeName = "scope_".plus(ctx.getGenerateName(this))
		ctx.Scalares().append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"))
		baseIDs.each{ id : String =>
			ctx.Scalares.append(scopeName.plus(".put(\"").plus(id).plus("\", ").plus(id).plus(");\n"))
		}
		ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
		ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
		ctx.Scalares.append("}\n")
		
		
		val na = ctx.Scalacache.get(this).asInstanceOf[String]
		ctx.Scalares.append(na.plus(" = (art.type.ComponentType) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
		ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))
		ctx.Scalares.append("\t".plus(na).plus(" = art.type.TypeFactory.eINSTANCE.createComponentType();\n"))
		ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
		ctx.Scalares.append("}\n")
	}
	
	/**
	 * Returns null when the reflexivity loader has no definition for this type. Otherwise it
	 * returns a new Class whose type definition is that definition.
	 */
	override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
		val cd : fr.irisa.triskell.kermeta.language.structure.ClassDefinition = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.type_relaxed.ComponentType")
		if(cd == null) {
			return null
		} else {
			val cl: fr.irisa.triskell.kermeta.language.structure.Class = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
			cl.setTypeDefinition(cd)
			return cl
		}
	}
	

}

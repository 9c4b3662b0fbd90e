/*
 * Emits generated text into ctx.Scalares for a Binding model element: Drools pattern text for
 * pointcuts in two passes, and Java source that declares, looks up or creates a Binding under
 * per-join-point, global, per-element or per-role strategies. A generated variable name is cached
 * per element in ctx.Scalacache. The methods that read the cache (pass 2, global, per-element,
 * per-role) therefore depend on a pass-1, declare or per-join-point call having stored the name
 * first.
 */
package JalnoDex.art_relaxed.instance_relaxed
import JalnoDex.art_relaxed._
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import kermeta.standard.JavaConversions._
import  ScalaImplicit.generated.ImplicitConversion._
import kermeta.standard.PrimitiveConversion._
import kermeta.utils.ReflexivityLoader

trait BindingAspect extends AspectModelElementAspect with  ObjectAspect  with art_relaxed.instance_relaxed.Binding {
  
  
  
  //Attribute id
  def Scalaid:String = this.getId
  def Scalaid_=(value:String):Unit = this.setId(value)
  
  //Reference serverInstance
  def ScalaserverInstance:art_relaxed.instance_relaxed.ComponentInstance = this.getServerInstance
  def ScalaserverInstance_=(value : art_relaxed.instance_relaxed.ComponentInstance) = this.setServerInstance(value)
 
  /**
   * Caches the name with a "$" prefix and emits an unconstrained declaration pattern; a generated
   * name "b1" gives "$b1Decl: art.instance.Binding()".
   */
  override def pointcut2droolsPass1(ctx:Context):Unit = {
    val varName = ctx.getGenerateName(this)
    ctx.Scalacache.put(this,"$"+varName)
    ctx.Scalares.append("$"+varName+"Decl: "+"art.instance.Binding(")
    ctx.Scalares.append(")\n")
  }
    
  /**
   * Emits a lazy-creation guard, so the Binding is created only while the variable is still null.
   */
  override def generatePerJoinPointStrategy(ctx:Context):Unit={
    val na = ctx.getGenerateName(this)
    ctx.Scalacache.put(this,na)
    ctx.Scalares.append("if ("+na+" == null)\n")
    ctx.Scalares.append("\t"+na+" = art.instance.InstanceFactory.eINSTANCE.createBinding();\n")
  }
    
  /**
   * A Binding has no features to set in pass 2, so nothing is emitted.
   */
  override def pass2set(ctx:Context):Unit = {
  }
      
  /**
   * The emitted code reuses the Binding stored under the variable's name in uniqueobjects,
   * creating and registering one on first use, so every join point shares a single instance.
   */
  override def generateGlobalStrategy(ctx:Context):Unit={
	val na = ctx.Scalacache.get(this)
	
	ctx.Scalares.append(na + " = (art.instance.Binding) uniqueobjects.get(\""+na+"\");\n")
	ctx.Scalares.append("if (" + " "+na+" "+"== null){\n")
	
	ctx.Scalares.append("\t"+na+" = art.instance.InstanceFactory.eINSTANCE.createBinding();\n")
	ctx.Scalares.append("\tuniqueobjects.put(\""+na+"\","+na+");\n")
			
	ctx.Scalares.append("}\n")
  }

  override def generateDeclare(ctx:Context):Unit = {
    val na = ctx.getGenerateName(this)
    ctx.Scalacache.put(this,na)
    ctx.Scalares.append("art.instance.Binding" + " "+na+" = null;\n")
  }
  
  
  // With "$b1" cached this emits "$b1: art.instance.Binding(this == $b1Decl)", tying this pattern
  // to the pass-1 declaration.
  override def pointcut2droolsPass2(ctx : Context):Unit = {
    val varName = ctx.Scalacache.get(this)
    ctx.Scalares.append(varName+": art.instance.Binding(")
    ctx.Scalares.append("this == "+varName+"Decl")
    ctx.Scalares.append(")\n")
  }
  
  
  
  

  
  
  
  
  // The scope is a HashSet of the base IDs, so each distinct set of matched elements, in any
  // order, gets its own map in perElem. IDs are emitted as unquoted expressions: ["a","b"] yields
  // scope.add(a); scope.add(b);.
  override def generatePerElementStrategy(ctx : Context, baseIDs:java.util.List[String]):Unit = {
	var scopeName = "scope_"+ctx.getGenerateName(this)
 
	ctx.Scalares.append("java.util.Set<Object> "+scopeName+" = new java.util.HashSet<Object>();\n")
	baseIDs.each{id =>
		ctx.Scalares.append(scopeName+".add("+id+");\n")
	}
	ctx.Scalares.append("if (perElem.get("+scopeName+") == null){\n")
	ctx.Scalares.append("\tperElem.put("+scopeName+", new java.util.HashMap<String, Object>());\n")
	ctx.Scalares.append("}\n")

	val na = ctx.Scalacache.get(this)	
	ctx.Scalares.append(na + " = (art.instance.Binding) ((java.util.Map<String, Object>) perElem.get("+scopeName+")).get(\""+na+"\");\n")
	ctx.Scalares.append("if (" + " "+na+" "+"== null){\n")
	
	ctx.Scalares.append("\t"+na+" = art.instance.InstanceFactory.eINSTANCE.createBinding();\n")
	ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get("+scopeName+")).put(\""+na+"\","+na+");\n")
			
	ctx.Scalares.append("}\n")
  }
  	
  // Unlike the per-element strategy, the scope maps each quoted ID name to its value, so the role
  // each element plays becomes part of the key.
  override def generatePerRoleStrategy(ctx : Context,baseIDs:java.util.List[String]):Unit = {
	var scopeName = "scope_" + ctx.getGenerateName(this)
 
	ctx.Scalares.append("java.util.Map<String, Object> " + scopeName +" = new java.util.HashMap<String, Object>();\n")
	baseIDs.each{id =>
		ctx.Scalares.append(scopeName + ".put(\"" + id +"\", "+ id + ");\n")
	}
	ctx.Scalares.append("if (perRole.get("+scopeName+") == null){\n")
	ctx.Scalares.append("\tperRole.put("+scopeName+", new java.util.HashMap<String, Object>());\n")
	ctx.Scalares.append("}\n")

	// value extraction 
	val na = ctx.Scalacache.get(this)	
	ctx.Scalares.append(na +" = (art.instance.Binding) ((java.util.Map<String, Object>) perRole.get("+scopeName+")).get(\""+na+"\");\n")
	ctx.Scalares.append("if (" + " "+na+" "+"== null){\n")
	
	ctx.Scalares.append("\t"+na+" = art.instance.InstanceFactory.eINSTANCE.createBinding();\n")
	ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get("+scopeName+")).put(\""+na+"\","+na+");\n")
	ctx.Scalares.append("}\n")
  }

  // Returns null when the loader knows no metaclass for this name; otherwise it wraps that
  // metaclass as the type definition of a new Class.
  override def getMetaClass():fr.irisa.triskell.kermeta.language.structure.Class = {
		val cd = ReflexivityLoader.getMetaClass("art_relaxed.instance_relaxed.Binding");
		if(cd == null)
			return null
		else 
		{
			val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
			cl.setTypeDefinition(cd)
			return cl
		}
 }	
}

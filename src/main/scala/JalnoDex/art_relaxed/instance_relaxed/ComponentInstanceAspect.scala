/*
 * Gives a component instance model element Scala-style accessors and writes generated rule and
 * Java text into the context's result buffer. Each accessor pair delegates to the element's own
 * getter and setter. Each generation pass writes text for this element and then recurses into
 * attributes, bindings and the implementation, in that order. Some passes store this element's
 * variable name in ctx.Scalacache, and later passes read it back. So pointcut2droolsPass1 must run
 * before pointcut2droolsPass2, and generateDeclare or generatePerJoinPointStrategy must run before
 * the global, per-element and per-role strategies.
 */
package JalnoDex.art_relaxed.instance_relaxed
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
trait ComponentInstanceAspect extends JalnoDex.art_relaxed.ModelElementAspect with ObjectAspect with art_relaxed.instance_relaxed.ComponentInstance   with ScalaObject  {
 import kermeta.standard.JavaConversions._ 
 import java.util.List 
 import kermeta.standard.PrimitiveConversion._
 import ScalaImplicit.generated.ImplicitConversion._
 
def Scalastate : String = this.getState()
def Scalastate_=(value : String) : Unit = this.setState(value)

/**
 * The getter wraps the list from getBinding in a RichKermetaList. The setter replaces the contents
 * by clearing and then adding every element of value, and it returns the Boolean from addAll.
 */
def Scalabinding : List[art_relaxed.instance_relaxed.TransmissionBinding] = new RichKermetaList(this.getBinding())
def Scalabinding_=(value : List[art_relaxed.instance_relaxed.TransmissionBinding]) : Boolean = {
  this.getBinding().clear()
  this.getBinding().addAll(value)
}

/**
 * Attributes use the same pattern: the getter wraps getAttribute, and the setter clears the list
 * and then adds all of value.
 */
def Scalaattribute : List[art_relaxed.instance_relaxed.AttributeInstance] = new RichKermetaList(this.getAttribute())
def Scalaattribute_=(value : List[art_relaxed.instance_relaxed.AttributeInstance]) : Boolean = {
  this.getAttribute().clear()
  this.getAttribute().addAll(value)
}

def Scalaimplem : art_relaxed.implem_relaxed.ComponentImplementation = this.getImplem()
def Scalaimplem_=(value : art_relaxed.implem_relaxed.ComponentImplementation) : Unit = this.setImplem(value)

def ScalasuperComponent : art_relaxed.instance_relaxed.CompositeInstance = this.getSuperComponent()
def ScalasuperComponent_=(value : art_relaxed.instance_relaxed.CompositeInstance) : Unit = this.setSuperComponent(value)

def Scalatype : art_relaxed.type_relaxed.ComponentType = this.getType()
def Scalatype_=(value : art_relaxed.type_relaxed.ComponentType) : Unit = this.setType(value)

/**
 * Groups follow the same clear-then-addAll pattern, but no generation pass below visits them.
 */
def Scalagroups : List[art_relaxed.group_relaxed.InstanceGroup] = new RichKermetaList(this.getGroups())
def Scalagroups_=(value : List[art_relaxed.group_relaxed.InstanceGroup]) : Boolean = {
  this.getGroups().clear()
  this.getGroups().addAll(value)
}

  /** pointcut : transforming the instances into drools facts */
  override  def  pointcut2droolsPass1( ctx : JalnoDex.art_relaxed.Context) : Unit = {
    val varName : String = ctx.getGenerateName(this)
    // memorize a variable name for this element
    ctx.Scalacache.put(this, "$".plus(varName));
  
      // With a generated name "c1", these two appends produce the line "$c1Decl:
      // art.instance.ComponentInstance()".
      ctx.Scalares.append("$".plus(varName).plus("Decl: ").plus("art.instance.ComponentInstance" + "("))

    ctx.Scalares.append(")\n") 
  
    // analyse containment
    if(this.Scalaattribute.size.isGreater(0)){
      this.Scalaattribute.each({c => c.pointcut2droolsPass1(ctx)})
    }
    if(this.Scalabinding.size.isGreater(0)){
      this.Scalabinding.each({c => c.pointcut2droolsPass1(ctx)})
    }
    if((kermeta.standard.RichFactory.isVoid(this.Scalaimplem)).not){
      this.Scalaimplem.pointcut2droolsPass1(ctx)
    }
  }

  // This element contributes nothing to the second setting pass.
  override def pass2set(ctx : JalnoDex.art_relaxed.Context) : Unit = {
  }

  // Returns null when the reflexivity loader has no definition under this qualified name.
  // Otherwise it returns a fresh Class wrapping that definition.
  override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
    import kermeta.utils.ReflexivityLoader
    var cd = ReflexivityLoader.getMetaClass("art_relaxed.instance_relaxed.ComponentInstance")
    if (cd == null) { return null} else {
    var cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
    cl.setTypeDefinition(cd)
    return cl
    }
  }
  
  override def generatePerJoinPointStrategy (ctx : JalnoDex.art_relaxed.Context) : Unit = {
    var na : String = ctx.getGenerateName(this);
    // Caches the bare name without a "$". This replaces any "$"-prefixed entry that pass 1 stored
    // for the same element.
    ctx.Scalacache.put(this, na);

    // For name "c1" this emits "if (c1 == null)" followed by an indented creation line. The
    // instance is therefore created only when the variable is still unset.
    ctx.Scalares.append("if (".plus(na).plus(" == null)\n"))
    ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createComponentInstance();\n"))

      // for each attribute
      if(this.Scalaattribute.size.isGreater(0)){
        this.Scalaattribute.each({c => c.generatePerJoinPointStrategy(ctx)})
      }
      // for each binding
      if(this.Scalabinding.size.isGreater(0)){
        this.Scalabinding.each({c => c.generatePerJoinPointStrategy(ctx)})
      }
    if((kermeta.standard.RichFactory.isVoid(this.Scalaimplem)).not){
      this.Scalaimplem.generatePerJoinPointStrategy(ctx)
    }
  }

  override def generateGlobalStrategy (ctx : JalnoDex.art_relaxed.Context) : Unit = {
    // Reads a name that an earlier pass cached and casts it to String.
    var na : String = ctx.Scalacache.get(this).asInstanceOf[String];
      // The emitted Java first looks up the instance in uniqueobjects by its name. When the lookup
      // misses, it creates the instance and stores it under that name, so later runs reuse the
      // same object.
      ctx.Scalares.append(na.plus(" = (art.instance.ComponentInstance) uniqueobjects.get(\"").plus(na).plus("\");\n"))
    ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))

    ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createComponentInstance();\n"))

    ctx.Scalares.append("\tuniqueobjects.put(\"".plus(na).plus("\",").plus(na).plus(");\n"))
    ctx.Scalares.append("}\n")
  }

  override def generateDeclare (ctx : JalnoDex.art_relaxed.Context) : Unit = {

    // Declares a Java local initialised to null for this element and then for every child. The
    // whole subtree is therefore declared before any strategy code assigns to it.
    var na : String = ctx.getGenerateName(this);
    ctx.Scalacache.put(this, na);

    ctx.Scalares.append("art.instance.ComponentInstance".plus(" ").plus(na).plus(" = null;\n"))

      // for each attribute
      if(this.Scalaattribute.size.isGreater(0)){
        this.Scalaattribute.each({c => c.generateDeclare(ctx)})
      }
      // for each binding
      if(this.Scalabinding.size.isGreater(0)){
        this.Scalabinding.each({c => c.generateDeclare(ctx)})
      }
    if((kermeta.standard.RichFactory.isVoid(this.Scalaimplem)).not){
      this.Scalaimplem.generateDeclare(ctx)
    }
  }

  override  def  pointcut2droolsPass2( ctx : JalnoDex.art_relaxed.Context) : Unit = {
    // retreive the name of the variable used for the instance
    var varName : String = ctx.Scalacache.get(this).asInstanceOf[String]
    
        // For cached name "$c1" this writes "$c1: art.instance.ComponentInstance(this ==
        // $c1Decl)", which ties the match to the fact declared in pass 1.
        ctx.Scalares.append(varName.plus(": "+"art.instance.ComponentInstance" + "("))
    
      ctx.Scalares.append("this == ".plus(varName).plus("Decl"))

    ctx.Scalares.append(")\n") 
  
    // analyse containment
    if(this.Scalaattribute.size.isGreater(0)){
      this.Scalaattribute.each({c => c.pointcut2droolsPass2(ctx)})
    }
    if(this.Scalabinding.size.isGreater(0)){
      this.Scalabinding.each({c => c.pointcut2droolsPass2(ctx)})
    }
    if((kermeta.standard.RichFactory.isVoid(this.Scalaimplem)).not){
      this.Scalaimplem.pointcut2droolsPass2(ctx)
    }
  }

  override def generatePerElementStrategy (ctx : JalnoDex.art_relaxed.Context, baseIDs : List[String]) : Unit = {
    // The scope variable takes a freshly generated name with a "scope_" prefix, while na below
    // comes from the cache.
    var scopeName : String = "scope_".plus(ctx.getGenerateName(this));
    // The key is a HashSet of the base IDs, so the same IDs added in any order select the same
    // entry in perElem.
    ctx.Scalares.append("java.util.Set<Object> ".plus(scopeName).plus(" = new java.util.HashSet<Object>();\n"));

    // With baseIDs ["b1", "b2"] and scope "scope_c1", this emits "scope_c1.add(b1);" and then
    // "scope_c1.add(b2);". The IDs are written as Java expressions, not as quoted strings.
    baseIDs.each{baseID => ctx.Scalares.append(scopeName.plus(".add(").plus(baseID).plus(");\n"))}
    
    // Creates the inner name-to-instance map for a scope that has not been seen before. The lookup
    // that follows can then cast the result without a null check.
    ctx.Scalares.append("if (perElem.get(".plus(scopeName).plus(") == null){\n"))
    ctx.Scalares.append("\tperElem.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
    ctx.Scalares.append("}\n")                 

    var na : String = ctx.Scalacache.get(this).asInstanceOf[String];
      ctx.Scalares.append(na.plus(" = (art.instance.ComponentInstance) ((java.util.Map<String, Object>) perElem.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
    ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))

    ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createComponentInstance();\n"))
    ctx.Scalares.append("\t((java.util.Map<String, Object>)perElem.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
    ctx.Scalares.append("}\n")
  }

  override def generatePerRoleStrategy (ctx : JalnoDex.art_relaxed.Context, baseIDs : List[String]) : Unit = {
    var scopeName : String = "scope_".plus(ctx.getGenerateName(this));
    // Here the key is a map from each quoted ID string to its value. The role name therefore forms
    // part of the key, not just the set of values.
    ctx.Scalares.append("java.util.Map<String, Object> ".plus(scopeName).plus(" = new java.util.HashMap<String, Object>();\n"));
    	 
    baseIDs.each{baseID => ctx.Scalares.append(scopeName.plus(".put(\"").plus(baseID).plus("\", ").plus(baseID).plus(");\n"))}
    
    ctx.Scalares.append("if (perRole.get(".plus(scopeName).plus(") == null){\n"))
    ctx.Scalares.append("\tperRole.put(".plus(scopeName).plus(", new java.util.HashMap<String, Object>());\n"))
    ctx.Scalares.append("}\n")

    var na : String = ctx.Scalacache.get(this).asInstanceOf[String];
    // Like the per-element case, the instance is reused from the scope's inner map when present
    // and created and stored otherwise.
    ctx.Scalares.append(na.plus(" = (art.instance.ComponentInstance) ((java.util.Map<String, Object>) perRole.get(").plus(scopeName).plus(")).get(\"").plus(na).plus("\");\n"))
    ctx.Scalares.append("if (".plus(" ").plus(na).plus(" ").plus("== null){\n"))

    ctx.Scalares.append("\t".plus(na).plus(" = art.instance.InstanceFactory.eINSTANCE.createComponentInstance();\n"))
    ctx.Scalares.append("\t((java.util.Map<String, Object>) perRole.get(".plus(scopeName).plus(")).put(\"").plus(na).plus("\",").plus(na).plus(");\n"))
    ctx.Scalares.append("}\n")
  }
}

  /*
   * Lets an adaptation that sets fields on a composite component instance read and write those
   * fields as Scala properties, and write itself out through a Context. Each Scala getter and
   * setter pair calls the Java getter or setter of the mixed-in interface. List fields are wrapped
   * when read and have their contents replaced when written. toDrools reads these properties in a
   * fixed order. It hands the target instance and each single-valued field, then each list field,
   * to the context. getMetaClass finds the reflective class of the adaptation by its qualified
   * name.
   */
  package JalnoDex.smartadapters4ART.adaptations {
  import _root_.fr.irisa.triskell.kermeta.language.structure._
  import _root_.java.util.List
  import _root_.java.lang.Object
  import _root_.art_relaxed.instance_relaxed.CompositeInstance
  import _root_.art_relaxed.instance_relaxed.ComponentInstance
  import _root_.art_relaxed.instance_relaxed.ValuedAttribute
  import _root_.art_relaxed.instance_relaxed.DelegationBinding
  import _root_.art_relaxed.instance_relaxed.TransmissionBinding
  import _root_.art_relaxed.type_relaxed.ComponentType
  import _root_.smartadapters4ART.adaptations.SetruntimeinstanceCompositeInstance
  import _root_.JalnoDex.smartadapters4ART.SetAdaptationAspect
  import _root_.kermeta.standard.JavaConversions

/**
 * The mixed-in interface supplies every get and set method called below. A supertype already
 * declares toDrools and getMetaClass, which is why both are overrides here.
 */
trait SetruntimeinstanceCompositeInstanceAspect extends SetAdaptationAspect with _root_.fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with SetruntimeinstanceCompositeInstance {

/**
 * This is the instance the generated output changes. toDrools passes it as the first argument of
 * all eight context calls.
 */
def ScalaCompositeInstanceToSet : CompositeInstance = this.getCompositeInstanceToSet
                                            def ScalaCompositeInstanceToSet_=(value : CompositeInstance) : Unit = this.setCompositeInstanceToSet(value)

                                            def Scalarefattribute : List[ValuedAttribute] =
            // Each read builds a new wrapper around the list returned by getRefattribute. The
            // wrapper is not kept between calls.
            new JavaConversions.RichKermetaList[ValuedAttribute](this.getRefattribute)
                                            // replaces the content of the list
                                            def Scalarefattribute_=(value : List[ValuedAttribute]) : Boolean = { this.getRefattribute.clear; this.getRefattribute.addAll(value) }

                                            def ScalarefsubComponent : List[ComponentInstance] =
            new JavaConversions.RichKermetaList[ComponentInstance](this.getRefsubComponent)
                                            // Clears first, then copies, so the Boolean result
                                            // comes from addAll alone. With an empty value the
                                            // list ends up empty and the result is false, because
                                            // addAll reports false when nothing was added.
                                            def ScalarefsubComponent_=(value : List[ComponentInstance]) : Boolean = { this.getRefsubComponent.clear; this.getRefsubComponent.addAll(value) }

                                            def Scalarefdelegation : List[DelegationBinding] =
            new JavaConversions.RichKermetaList[DelegationBinding](this.getRefdelegation)
                                            def Scalarefdelegation_=(value : List[DelegationBinding]) : Boolean = { this.getRefdelegation.clear; this.getRefdelegation.addAll(value) }

                                            def Scalarefname : String = this.getRefname
                                            def Scalarefname_=(value : String) : Unit = this.setRefname(value)
      
                                              def Scalarefstate : String = this.getRefstate
                                            def Scalarefstate_=(value : String) : Unit = this.setRefstate(value)
      
                                            // This is the parent composite. toDrools writes it out
                                            // as a reference whose target class is
                                            // art.instance.CompositeInstance.
                                            def ScalarefsuperComponent : CompositeInstance = this.getRefsuperComponent
                                          def ScalarefsuperComponent_=(value : CompositeInstance) : Unit = this.setRefsuperComponent(value)
      
                                            def Scalarefbinding : List[TransmissionBinding] =
            new JavaConversions.RichKermetaList[TransmissionBinding](this.getRefbinding)
                                            def Scalarefbinding_=(value : List[TransmissionBinding]) : Boolean = { this.getRefbinding.clear; this.getRefbinding.addAll(value) }
    
                                            def Scalareftype : ComponentType = this.getReftype
                                            def Scalareftype_=(value : ComponentType) : Unit = this.setReftype(value)
      
                  
              // Makes eight context calls, all tagged with the owner class
              // art.instance.CompositeInstance. The four single-valued fields go through
              // generateSetOne first, then the four lists through generateSetMany.
              override def toDrools(ctx: Context) : Unit = {
              		// Name and State are plain strings. They pass true for the first flag and
              		// false for the second, with an empty target class name.
              		ctx.generateSetOne(ScalaCompositeInstanceToSet, "Name",true, Scalarefname ,false,"art.instance.CompositeInstance","")
ctx.generateSetOne(ScalaCompositeInstanceToSet, "State",true, Scalarefstate ,false,"art.instance.CompositeInstance","")
// Reference fields reverse both flags and name the class of the referenced object.
ctx.generateSetOne(ScalaCompositeInstanceToSet, "Type",false, Scalareftype ,true,"art.instance.CompositeInstance","art.type.ComponentType")
ctx.generateSetOne(ScalaCompositeInstanceToSet, "SuperComponent",false, ScalarefsuperComponent ,true,"art.instance.CompositeInstance","art.instance.CompositeInstance")
/**
 * One variable serves all four list calls. If the very first cast fails, it stays null for the
 * Attribute call.
 */
var vals : java.util.List[Object]=null
// a list that cannot be read keeps the previous value of vals
try {  vals= Scalarefattribute.asInstanceOf[java.util.List[Object]]}catch {case e : ClassCastException  =>{}}
ctx.generateSetMany(ScalaCompositeInstanceToSet, "Attribute",false, vals ,true,"art.instance.CompositeInstance","art.instance.AttributeInstance")
try {  vals= Scalarefbinding.asInstanceOf[java.util.List[Object]]}catch {case e : ClassCastException  =>{}}
// Binding uses the value of vals left by this cast, or by the Attribute cast if this one fails.
ctx.generateSetMany(ScalaCompositeInstanceToSet, "Binding",false, vals ,true,"art.instance.CompositeInstance","art.instance.TransmissionBinding")
try {  vals= ScalarefsubComponent.asInstanceOf[java.util.List[Object]]}catch {case e : ClassCastException  =>{}}
ctx.generateSetMany(ScalaCompositeInstanceToSet, "SubComponent",false, vals ,true,"art.instance.CompositeInstance","art.instance.ComponentInstance")
try {  vals= Scalarefdelegation.asInstanceOf[java.util.List[Object]]}catch {case e : ClassCastException  =>{}}
// Delegation is written last. The order of these lines sets the order in which the context
// receives the fields.
ctx.generateSetMany(ScalaCompositeInstanceToSet, "Delegation",false, vals ,true,"art.instance.CompositeInstance","art.instance.DelegationBinding")
              }
                
            // Asks the reflexivity loader for the metaclass by the qualified name of the adapted
            // interface. Returns null when the loader finds nothing. Otherwise it wraps the result
            // in a newly created Class, so each call returns a new Class object.
            override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = { 
                        val cd = kermeta.utils.ReflexivityLoader.getMetaClass("smartadapters4ART.adaptations.SetruntimeinstanceCompositeInstance")
                        if(cd == null) {
                            null
                        } else {
                            var cl = _root_.JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
                            cl.setTypeDefinition(cd)
                            cl
                        }
                   }
  }
}

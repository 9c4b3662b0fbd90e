  /*
   * Lets an adaptation that sets fields on a primitive component instance read and write those
   * fields as Scala properties, and write itself out through a Context. Getters call the Java
   * getters of the mixed-in interface. List getters wrap the stored list, and list setters clear
   * it before copying the new contents in. toDrools writes four single-valued fields and then two
   * list fields, in that order. getMetaClass finds the reflective class of the adaptation by its
   * qualified name.
   */
  package JalnoDex.smartadapters4ART.adaptations {
  import _root_.fr.irisa.triskell.kermeta.language.structure._
  import _root_.java.util.List
  import _root_.java.lang.Object
  import _root_.art_relaxed.instance_relaxed.CompositeInstance
  import _root_.art_relaxed.instance_relaxed.PrimitiveInstance
  import _root_.art_relaxed.instance_relaxed.ValuedAttribute
  import _root_.art_relaxed.instance_relaxed.TransmissionBinding
  import _root_.art_relaxed.type_relaxed.ComponentType
  import _root_.smartadapters4ART.adaptations.SetruntimeinstancePrimitiveInstance
  import _root_.JalnoDex.smartadapters4ART.SetAdaptationAspect
  import _root_.kermeta.standard.JavaConversions

/**
 * The mixed-in interface supplies every get and set method called below. A supertype already
 * declares toDrools and getMetaClass.
 */
trait SetruntimeinstancePrimitiveInstanceAspect extends SetAdaptationAspect with _root_.fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with SetruntimeinstancePrimitiveInstance {

                                            def Scalarefattribute : List[ValuedAttribute] =
            // A new wrapper around the list returned by getRefattribute is built on each read.
            new JavaConversions.RichKermetaList[ValuedAttribute](this.getRefattribute)
                                            // replaces the content of the list
                                            def Scalarefattribute_=(value : List[ValuedAttribute]) : Boolean = { this.getRefattribute.clear; this.getRefattribute.addAll(value) }
    
                                            def Scalarefname : String = this.getRefname
                                            def Scalarefname_=(value : String) : Unit = this.setRefname(value)
      
                                              def Scalarefstate : String = this.getRefstate
                                            def Scalarefstate_=(value : String) : Unit = this.setRefstate(value)
      
                                            def ScalarefsuperComponent : CompositeInstance = this.getRefsuperComponent
                                          def ScalarefsuperComponent_=(value : CompositeInstance) : Unit = this.setRefsuperComponent(value)
      
                                            def Scalarefbinding : List[TransmissionBinding] =
            new JavaConversions.RichKermetaList[TransmissionBinding](this.getRefbinding)
                                            // The Boolean comes from addAll after the clear. It is
                                            // false when value is empty, and the list then ends up
                                            // empty.
                                            def Scalarefbinding_=(value : List[TransmissionBinding]) : Boolean = { this.getRefbinding.clear; this.getRefbinding.addAll(value) }
    
              // This is the instance the output changes. It is the first argument of all six
              // context calls in toDrools.
              def ScalaPrimitiveInstanceToSet : PrimitiveInstance = this.getPrimitiveInstanceToSet
                                            def ScalaPrimitiveInstanceToSet_=(value : PrimitiveInstance) : Unit = this.setPrimitiveInstanceToSet(value)
      
                                            def Scalareftype : ComponentType = this.getReftype
                                            def Scalareftype_=(value : ComponentType) : Unit = this.setReftype(value)
      
                  
              // Makes six context calls, all tagged with the owner class
              // art.instance.PrimitiveInstance. generateSetOne handles Name, State, Type and
              // SuperComponent; generateSetMany then handles Attribute and Binding.
              override def toDrools(ctx: Context) : Unit = {
              		// String fields pass true, then false, with an empty target class name.
              		ctx.generateSetOne(ScalaPrimitiveInstanceToSet, "Name",true, Scalarefname ,false,"art.instance.PrimitiveInstance","")
ctx.generateSetOne(ScalaPrimitiveInstanceToSet, "State",true, Scalarefstate ,false,"art.instance.PrimitiveInstance","")
// References reverse both flags and name the class of the referenced object.
ctx.generateSetOne(ScalaPrimitiveInstanceToSet, "Type",false, Scalareftype ,true,"art.instance.PrimitiveInstance","art.type.ComponentType")
ctx.generateSetOne(ScalaPrimitiveInstanceToSet, "SuperComponent",false, ScalarefsuperComponent ,true,"art.instance.PrimitiveInstance","art.instance.CompositeInstance")
/**
 * Shared by both list calls. If the Attribute cast fails, the value passed for Attribute is null.
 */
var vals : java.util.List[Object]=null
// a list that cannot be read keeps the previous value of vals
try {  vals= Scalarefattribute.asInstanceOf[java.util.List[Object]]}catch {case e : ClassCastException  =>{}}
ctx.generateSetMany(ScalaPrimitiveInstanceToSet, "Attribute",false, vals ,true,"art.instance.PrimitiveInstance","art.instance.AttributeInstance")
try {  vals= Scalarefbinding.asInstanceOf[java.util.List[Object]]}catch {case e : ClassCastException  =>{}}
// Binding receives its own list, or the Attribute list if this cast fails.
ctx.generateSetMany(ScalaPrimitiveInstanceToSet, "Binding",false, vals ,true,"art.instance.PrimitiveInstance","art.instance.TransmissionBinding")
              }
                
            // Returns null when the loader knows no metaclass under this qualified name. Otherwise
            // it returns a newly created Class whose type definition is the found one.
            override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = { 
                        val cd = kermeta.utils.ReflexivityLoader.getMetaClass("smartadapters4ART.adaptations.SetruntimeinstancePrimitiveInstance")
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

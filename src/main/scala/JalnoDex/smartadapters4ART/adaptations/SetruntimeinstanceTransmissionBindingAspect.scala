/*
 * Adds Scala-style behaviour to a SetruntimeinstanceTransmissionBinding adaptation: property
 * accessors over its refclient, refserver, refserverInstance, refId and TransmissionBindingToSet
 * fields, a rule emitter and a meta-class lookup. toDrools asks the Context for four single-value
 * set statements on the target binding. The first is Id, passed as a plain string with no value
 * type. Client, Server and ServerInstance follow as references carrying their art type names.
 */
package JalnoDex.smartadapters4ART.adaptations

import smartadapters4ART.adaptations.SetruntimeinstanceTransmissionBinding
import fr.irisa.triskell.kermeta.language.structure.ClassDefinition
 
/** Aspect Import **/
import JalnoDex.smartadapters4ART.SetAdaptationAspect
/** Related Aspect Import **/
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
  
/**
 * Mixes the generated adaptation interface with the shared Set and Object aspects, so the getters
 * and setters called below come from that interface.
 */
trait SetruntimeinstanceTransmissionBindingAspect extends SetAdaptationAspect with ObjectAspect with SetruntimeinstanceTransmissionBinding
{ 
  
   /** Aspect Variable **/ 
   def Scalarefclient: art_relaxed.type_relaxed.AbstractPort = this.getRefclient()
   /**
    * Each Scala name and name_ pair forwards straight to the generated getter or setter, so an
    * assignment such as Scalarefclient = p writes through to the model object rather than to a
    * field of the trait.
    */
   def Scalarefclient_=(value: art_relaxed.type_relaxed.AbstractPort): Unit = this.setRefclient(value)
   def ScalarefserverInstance: art_relaxed.instance_relaxed.ComponentInstance = this.getRefserverInstance()
   def ScalarefserverInstance_=(value: art_relaxed.instance_relaxed.ComponentInstance): Unit = this.setRefserverInstance(value)
   def ScalarefId: java.lang.String = this.getRefId()
   def ScalarefId_=(value: java.lang.String): Unit = this.setRefId(value)
   def Scalarefserver: art_relaxed.type_relaxed.AbstractPort = this.getRefserver()
   def Scalarefserver_=(value: art_relaxed.type_relaxed.AbstractPort): Unit = this.setRefserver(value)
    
   /**
    * The binding that every statement emitted by toDrools targets; it is read again from the model
    * on each use.
    */
   def ScalaTransmissionBindingToSet : art_relaxed.instance_relaxed.TransmissionBinding = this.getTransmissionBindingToSet()
   def ScalaTransmissionBindingToSet_=(value: art_relaxed.instance_relaxed.TransmissionBinding): Unit = this.setTransmissionBindingToSet(value)
    
   /** Aspect Method Definition **/   
   override def toDrools(ctx: Context) : Unit =
   {
      (ctx.generateSetOne(ScalaTransmissionBindingToSet,"Id",true,ScalarefId,false,"art.instance.TransmissionBinding",""))
      (ctx.generateSetOne(ScalaTransmissionBindingToSet,"Client",false,Scalarefclient,true,"art.instance.TransmissionBinding","art.type.AbstractPort"))
      (ctx.generateSetOne(ScalaTransmissionBindingToSet,"Server",false,Scalarefserver,true,"art.instance.TransmissionBinding","art.type.AbstractPort"))
      (ctx.generateSetOne(ScalaTransmissionBindingToSet,"ServerInstance",false,ScalarefserverInstance,true,"art.instance.TransmissionBinding","art.instance.ComponentInstance"))
   }
   
   // Builds a Kermeta class whose type definition is the reflexively loaded meta class
   override def getMetaClass(): fr.irisa.triskell.kermeta.language.structure.Class =
   {
      val cd: ClassDefinition = kermeta.utils.ReflexivityLoader.getMetaClass("smartadapters4ART.adaptations.SetruntimeinstanceTransmissionBinding")
      // When the reflective loader finds no meta class under that qualified name, null is returned
      // instead of a Class with an empty type definition.
      if (cd == null) {
         return null
      }
      // A new Class from the structure factory, given the loaded definition as its type; each call
      // builds a fresh instance.
      val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
      cl.setTypeDefinition(cd)
      return cl
   }

}

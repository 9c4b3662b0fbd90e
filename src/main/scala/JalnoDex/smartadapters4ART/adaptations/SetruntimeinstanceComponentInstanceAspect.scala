/*
 * Wraps the fields of a set-component-instance adaptation in Scala-style properties and renders
 * them as rule statements through a Context. Scalar setters delegate to the Java setters. List
 * setters clear the existing list and add the new elements, so the list object itself is kept.
 * toDrools writes the scalar fields first and the list references last, all against the
 * ComponentInstance being set, and getMetaClass looks up the reflective class for this adaptation
 * by its qualified name.
 */
package JalnoDex.smartadapters4ART.adaptations
import JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory._
import JalnoDex.smartadapters4ART.SetAdaptationAspect
import art_relaxed.instance_relaxed.ComponentInstance
import art_relaxed.instance_relaxed.CompositeInstance
import art_relaxed.instance_relaxed.TransmissionBinding
import art_relaxed.instance_relaxed.ValuedAttribute
import art_relaxed.type_relaxed.ComponentType
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import kermeta.standard.JavaConversions._
import kermeta.utils.ReflexivityLoader
import smartadapters4ART.adaptations.SetruntimeinstanceComponentInstance

//Aspect
trait SetruntimeinstanceComponentInstanceAspect  extends SetAdaptationAspect with ObjectAspect with SetruntimeinstanceComponentInstance{



//Scala methods for aspect smartadapters4ART::adaptations::setruntimeinstanceComponentInstance

def Scalarefattribute : JavaUtilList[ValuedAttribute] = this.getRefattribute()
/**
 * Returns addAll's result, so an empty value yields false after clearing. Handing in the list that
 * getRefattribute returns ends with an empty list, since clear runs before addAll.
 */
def Scalarefattribute_= (value : JavaUtilList[ValuedAttribute]) : Boolean = {
	this.getRefattribute().clear()
	this.getRefattribute().addAll(value)
}


def Scalarefname : String = this.getRefname()
def Scalarefname_= (value : String): Unit = {
	this.setRefname(value)
}

def Scalarefstate : String = this.getRefstate()
def Scalarefstate_= (value : String): Unit = {
	this.setRefstate(value)
}

def Scalarefbinding : JavaUtilList[TransmissionBinding] = this.getRefbinding()
def Scalarefbinding_= (value : JavaUtilList[TransmissionBinding]) : Boolean = {
	this.getRefbinding().clear()
	this.getRefbinding().addAll(value)
}


def ScalarefsuperComponent : CompositeInstance = this.getRefsuperComponent()
def ScalarefsuperComponent_= (value : CompositeInstance): Unit = {
	this.setRefsuperComponent(value)
}

def ScalaComponentInstanceToSet : ComponentInstance = this.getComponentInstanceToSet()
def ScalaComponentInstanceToSet_= (value : ComponentInstance): Unit = {
	this.setComponentInstanceToSet(value)
}

def Scalareftype : ComponentType = this.getReftype()
def Scalareftype_= (value : ComponentType): Unit = {
	this.setReftype(value)
}





/**
 * Statements are emitted in call order: Name and State as attributes (flags true/false), then Type
 * and SuperComponent as single references (flags false/true) with their target type names.
 */
override def toDrools(ctx : Context) {
			//gen name
			ctx.generateSetOne(ScalaComponentInstanceToSet,  "Name", true, Scalarefname, false,"art.instance.ComponentInstance", "") //attribute //gen state
			ctx.generateSetOne(ScalaComponentInstanceToSet,  "State", true, Scalarefstate, false,"art.instance.ComponentInstance", "") //attribute 
			ctx.generateSetOne(ScalaComponentInstanceToSet,  "Type", false, Scalareftype, true,"art.instance.ComponentInstance", "art.type.ComponentType") //reference //gen SuperComponent
			ctx.generateSetOne(ScalaComponentInstanceToSet,  "SuperComponent", false, ScalarefsuperComponent, true,"art.instance.ComponentInstance", "art.instance.CompositeInstance") //reference 
			// vals is shared by the Attribute and Binding calls. Each try replaces it before use,
			// and the cast only widens the element type to match generateSetMany.
			var vals : JavaUtilList[AnyRef] = null
			try {			vals = Scalarefattribute.asInstanceOf[JavaUtilList[AnyRef]]
			} catch {case ex : java.lang.ClassCastException => {}}
			// The elements come from the ValuedAttribute list, but the target type passed here is
			// art.instance.AttributeInstance.
			ctx.generateSetMany(ScalaComponentInstanceToSet,  "Attribute", false, vals, true,"art.instance.ComponentInstance", "art.instance.AttributeInstance") //reference //gen Binding
			
			 			
			try {			vals = Scalarefbinding.asInstanceOf[JavaUtilList[AnyRef]]
			} catch {case ex : java.lang.ClassCastException => {}}
			ctx.generateSetMany(ScalaComponentInstanceToSet,  "Binding", false, vals, true,"art.instance.ComponentInstance", "art.instance.TransmissionBinding") //reference
 
}
override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
	// A null definition makes the method return null instead of building a class.
	val cd = ReflexivityLoader.getMetaClass("smartadapters4ART.adaptations.SetruntimeinstanceComponentInstance");
	if (cd == null) return null
	val cl = createClass
	cl.setTypeDefinition(cd)
	cl
}

}

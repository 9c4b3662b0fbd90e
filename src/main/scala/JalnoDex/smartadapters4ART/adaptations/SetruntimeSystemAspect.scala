/*
 * Exposes the fields of a set-runtime-system adaptation as Scala-style properties and turns them
 * into rule text through a Context. Each getter and setter wraps an inherited Java accessor, and
 * list setters replace the contents of the live list rather than the list itself. toDrools emits
 * one set statement per field of the target System, and getMetaClass resolves the reflective class
 * for this adaptation by name.
 */
package JalnoDex.smartadapters4ART.adaptations
import JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory._
import JalnoDex.smartadapters4ART.SetAdaptationAspect
import art_relaxed.DataType
import art_relaxed.instance_relaxed.CompositeInstance
import art_relaxed.type_relaxed.ComponentType
import art_relaxed.type_relaxed.Service
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import kermeta.standard.JavaConversions._
import kermeta.utils.ReflexivityLoader
import smartadapters4ART.adaptations.SetruntimeSystem

//Aspect
trait SetruntimeSystemAspect  extends SetAdaptationAspect with ObjectAspect with SetruntimeSystem{



//Scala methods for aspect smartadapters4ART::adaptations::setruntimeSystem

def Scalareftypes : JavaUtilList[ComponentType] = this.getReftypes()
/**
 * Clears and then refills the backing list, so the list returned by getReftypes keeps its
 * identity. The Boolean is addAll's result, which is false for an empty value. Passing that same
 * backing list leaves it empty, because clear runs first.
 */
def Scalareftypes_= (value : JavaUtilList[ComponentType]) : Boolean = {
	this.getReftypes().clear()
	this.getReftypes().addAll(value)
}


def ScalarefdataTypes : JavaUtilList[DataType] = this.getRefdataTypes()
def ScalarefdataTypes_= (value : JavaUtilList[DataType]) : Boolean = {
	this.getRefdataTypes().clear()
	this.getRefdataTypes().addAll(value)
}


def Scalarefroot : CompositeInstance = this.getRefroot()
def Scalarefroot_= (value : CompositeInstance): Unit = {
	this.setRefroot(value)
}

def Scalarefname : String = this.getRefname()
def Scalarefname_= (value : String): Unit = {
	this.setRefname(value)
}

def ScalaSystemToSet : art_relaxed.System = this.getSystemToSet()
def ScalaSystemToSet_= (value : art_relaxed.System): Unit = {
	this.setSystemToSet(value)
}

def Scalarefservices : JavaUtilList[Service] = this.getRefservices()
def Scalarefservices_= (value : JavaUtilList[Service]) : Boolean = {
	this.getRefservices().clear()
	this.getRefservices().addAll(value)
}



/**
 * Emits Name, Root, Services, Types and DataTypes in that order. Name is the only attribute, with
 * flags true/false; the references use false/true. Root passes an empty target type, while each
 * list reference names its own.
 */
override def toDrools(ctx : Context) {
			//gen name
			ctx.generateSetOne(ScalaSystemToSet,  "Name", true, Scalarefname, false,"art.System", "") //attribute //gen root
			ctx.generateSetOne(ScalaSystemToSet,  "Root", false, Scalarefroot, true,"art.System", "") //reference //gen services
			
			 			// One vals is reassigned before each generateSetMany call. The cast only
			 			// widens the element type so each list fits the AnyRef parameter.
			 			var vals : JavaUtilList[AnyRef] = null
			try {			vals = Scalarefservices.asInstanceOf[JavaUtilList[AnyRef]]
			} catch {case ex : java.lang.ClassCastException => {}}
			ctx.generateSetMany(ScalaSystemToSet,  "Services", false, vals, true,"art.System", "art.type.Service") //reference //gen types
			
			 			
			try {			vals = Scalareftypes.asInstanceOf[JavaUtilList[AnyRef]]
			} catch {case ex : java.lang.ClassCastException => {}}
			ctx.generateSetMany(ScalaSystemToSet,  "Types", false, vals, true,"art.System", "art.type.ComponentType") //reference //gen datatypes
			
 			
			try {			vals = ScalarefdataTypes.asInstanceOf[JavaUtilList[AnyRef]]
			} catch {case ex : java.lang.ClassCastException => {}}
			ctx.generateSetMany(ScalaSystemToSet,  "DataTypes", false, vals, true,"art.System", "art.DataType") //reference
}
override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
	// Returns null when the loader has no definition for this qualified name.
	val cd = ReflexivityLoader.getMetaClass("smartadapters4ART.adaptations.SetruntimeSystem");
	if (cd == null) return null
	val cl = createClass
	// A new class is built on every call, pointing at the loaded definition.
	cl.setTypeDefinition(cd)
	cl
}

}

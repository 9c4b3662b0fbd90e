/*
 * Gives a SetruntimeNode adaptation Scala-style accessors and a way to emit itself through a
 * Context. The property pairs wrap the getter and setter methods for the target node and its
 * component list. toDrools hands the node, the feature name, the components and both qualified
 * class names to ctx.generateSetMany. getMetaClass finds the reflective definition of this type by
 * its name and wraps it in a new Class.
 */
package JalnoDex.smartadapters4ART.adaptations

//###>>@@@ IMPORTS_START @@@<<###
//###>>@@@ IMPORT line="6" @@@<<###
import art_relaxed.distrib_relaxed.Node
//###>>@@@ IMPORT line="7" @@@<<###
import art_relaxed.instance_relaxed.ComponentInstance
//###>>@@@ IMPORTS_END @@@<<###

//###>>@@@ IMPORTS_START @@@<<###
//###>>@@@ IMPORT line="7" @@@<<###
import smartadapters4ART.adaptations.SetruntimeNode
//###>>@@@ IMPORTS_END @@@<<###

//###>>@@@ IMPORTS_START @@@<<###
//###>>@@@ IMPORT line="7" @@@<<###
import JalnoDex.smartadapters4ART.SetAdaptationAspect
//###>>@@@ IMPORTS_END @@@<<###

//###>>@@@ ASPECT_CLASS_IMPORTS_START @@@<<###
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
//###>>IMPORTED_ASPECT##fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect##<<###
//###>>@@@ ASPECT_CLASS_IMPORTS_END @@@<<###
import kermeta.utils.ReflexivityLoader;
import kermeta.standard.JavaConversions._

//@@@ USER_IMPORTS_START @@@//@@@ USER_IMPORTS_END @@@
trait SetruntimeNodeAspect  extends SetAdaptationAspect with ObjectAspect with SetruntimeNode {

//###>>@@@ ASPECT_OPERATIONS_START @@@<<###
	//@@@ USER_OPERATIONS_START @@@//@@@ USER_OPERATIONS_END @@@
//###>>@@@ ASPECT_OPERATIONS_END @@@<<###
//###>>@@@ ASPECT_SCALA_CONVERSIONS_START @@@<<###
	def ScalanodeToSet : Node = getNodeToSet
	/**
	 * Lets Scala assignment syntax, as in x.ScalanodeToSet = n, pass through to setNodeToSet.
	 */
	def ScalanodeToSet_= (value : Node) : Unit = setNodeToSet(value)
	def Scalacomponents : java.util.List[ComponentInstance] = getComponents
	/**
	 * Replaces the contents in place: it clears the list returned by getComponents and then copies
	 * in every element of value, so the list object itself is kept.
	 */
	def Scalacomponents_= (value : java.util.List[ComponentInstance]) = {
		getComponents.clear
		getComponents.addAll(value)
	}
//###>>@@@ ASPECT_SCALA_CONVERSIONS_END @@@<<###
	override def toDrools(ctx : Context) : Unit = {
var vals : java.util.List[Object] = null
// a failed cast leaves vals null
try {
	// Because of erasure, this cast checks only that the value is a java.util.List. A null
	// component list passes through as null.
	vals = Scalacomponents.asInstanceOf[java.util.List[Object]]
} catch {
	case e:ClassCastException =>
}


// The string pair names the owner type and the element type of the Components feature.
ctx.generateSetMany(ScalanodeToSet,"Components",false,vals,true,"art.distrib.Node","art.instance.ComponentInstance")
}
	//@@@ USER_ASPECTMETHODS_START @@@//@@@ USER_ASPECTMETHODS_END @@@
	
//###>>@@@ ASPECT_ECORE_ASPECTMETHODS_IMPL_SCALA_START @@@<<###
	override def getMetaClass() : fr.irisa.triskell.kermeta.language.structure.Class = {
		// The lookup uses the fully qualified name of the interface. If nothing is registered
		// under that name, null is returned and no Class is built.
		var cd = ReflexivityLoader.getMetaClass("smartadapters4ART.adaptations.SetruntimeNode")
		if (cd == null) {
			return null
		} else {
			// The Class comes from the structure package's RichFactory, not the adaptations
			// RichFactory.
			var cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
			cl.setTypeDefinition(cd)
			return cl
		}
	}
//###>>@@@ ASPECT_ECORE_ASPECTMETHODS_IMPL_SCALA_END @@@<<###
	//@@@ USER_METHODS_START @@@//@@@ USER_METHODS_END @@@

//###>>@@@ ASPECT_SETTERS_START @@@<<###
//@@@ USER_SETTERS_START @@@//@@@ USER_SETTERS_END @@@
//###>>@@@ ASPECT_SETTERS_END @@@<<###

}

/*
 * Implementation descriptors for components and types: a Fractal component carries controller and
 * content description strings, an OSGi component its implementing class name, and an OSGi type a
 * generateInstanceBundle flag.
 */
package art_relaxed.implem_relaxed

import art_relaxed.AspectModelElement

trait ComponentImplementation extends AspectModelElement
trait FractalComponent extends ComponentImplementation {
	def getControllerDesc(): String
	def setControllerDesc(value: String): Unit
	def getContentDesc(): String
	def setContentDesc(value: String): Unit
}
trait OSGiComponent extends ComponentImplementation {
	def getImplementingClass(): String
	def setImplementingClass(value: String): Unit
}
trait TypeImplementation extends AspectModelElement
trait OSGiType extends TypeImplementation {
	def getGenerateInstanceBundle(): java.lang.Boolean
	def setGenerateInstanceBundle(value: java.lang.Boolean): Unit
}

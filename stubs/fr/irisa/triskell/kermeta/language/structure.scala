// Stand-in for the runtime library's language model fr.irisa.triskell.kermeta.language.structure
// (not served by any registry): the runtime Object that every model object is, and the metaclass
// types that getMetaClass builds, read off the registered EMF classes.
package fr.irisa.triskell.kermeta.language.structure

trait Object extends org.eclipse.emf.ecore.EObject {
	def getMetaClass(): Class
	/** The value of the property on this object. */
	def get(property: Property): java.lang.Object
}
trait ParameterizedType extends Object {
	def setTypeDefinition(value: ClassDefinition): Unit
}
trait Class extends ParameterizedType {
	def ScalaclassDefinition: ClassDefinition
}
trait ClassDefinition extends Object {
	/** Every property of the class, inherited ones included. */
	def ScalaallAttribute: java.util.List[Property]
}
trait Property extends Object {
	def Scalaname: java.lang.String
}
trait TypeVariable extends Object
trait Tag extends Object

package impl {

	import org.eclipse.emf.ecore.EClass
	import org.eclipse.emf.ecore.impl.{DynamicEObjectImpl, EFactoryImpl}
	import kermeta.utils.ReflexivityLoader

	/** A runtime object whose values EMF holds for the features of its class, eStaticClass(). */
	class ObjectImpl extends DynamicEObjectImpl with Object {
		eSetClass(eStaticClass())

		def getMetaClass(): Class = {
			val cd = ReflexivityLoader.getMetaClass(ReflexivityLoader.qualifiedName(eClass()))
			if (cd == null) return null
			val cl = new ClassImpl
			cl.setTypeDefinition(cd)
			cl
		}
		def get(property: Property): java.lang.Object = eGet(eClass().getEStructuralFeature(property.Scalaname))
	}

	class ParameterizedTypeImpl extends ObjectImpl with ParameterizedType {
		var typeDefinition: ClassDefinition = _
		def setTypeDefinition(value: ClassDefinition): Unit = typeDefinition = value
	}
	class ClassImpl extends ParameterizedTypeImpl with Class {
		def ScalaclassDefinition: ClassDefinition = typeDefinition
	}
	class ClassDefinitionImpl(definition: EClass) extends ObjectImpl with ClassDefinition {
		def ScalaallAttribute: java.util.List[Property] = {
			val all = new java.util.ArrayList[Property]
			definition.getEAllStructuralFeatures.forEach(f => all.add(new PropertyImpl(f.getName)))
			all
		}
	}
	class PropertyImpl(name: java.lang.String) extends ObjectImpl with Property {
		def Scalaname: java.lang.String = name
	}
	class TypeVariableImpl extends ObjectImpl with TypeVariable

	class StructureFactoryImpl extends EFactoryImpl {
		def createClass(): Class = new ClassImpl
	}
}

/*
 * Root interfaces of the model, declared as traits: naming, typing, lower and upper bounds, and a
 * System holding lists of nodes, services, component types, data types and groups from the sibling
 * packages. art_relaxed.impl backs each getter and setter with a model feature of the same name.
 */
package art_relaxed

import org.eclipse.emf.common.util.EList
import art_relaxed.distrib_relaxed.Node
import art_relaxed.group_relaxed.Group
import art_relaxed.type_relaxed.{ComponentType, Service}

trait AspectModelElement extends fr.irisa.triskell.kermeta.language.structure.Object
trait NamedElement extends AspectModelElement {
	def getName(): String
	def setName(value: String): Unit
}
trait ModelElement extends NamedElement
trait System extends ModelElement {
	def getNodes(): EList[Node]
	def getServices(): EList[Service]
	def getTypes(): EList[ComponentType]
	def getDataTypes(): EList[DataType]
	def getGroups(): EList[Group]
}
trait DataType extends ModelElement
trait TypedElement extends ModelElement {
	def getType(): DataType
	def setType(value: DataType): Unit
}
trait CardinalityElement extends fr.irisa.triskell.kermeta.language.structure.Object {
	def getLower(): java.lang.Integer
	def setLower(value: java.lang.Integer): Unit
	def getUpper(): java.lang.Integer
	def setUpper(value: java.lang.Integer): Unit
}

/*
 * Design-time side of the model: component types with ports, attributes, an implementation and
 * groups; services made of operations with input and output parameters; and ports, attributes and
 * dictionaries with their default keys.
 */
package art_relaxed.type_relaxed

import org.eclipse.emf.common.util.EList
import art_relaxed.{AspectModelElement, CardinalityElement, DataType, ModelElement, NamedElement, TypedElement}
import art_relaxed.group_relaxed.TypeGroup
import art_relaxed.implem_relaxed.TypeImplementation

trait ComponentType extends ModelElement {
	def getPort(): EList[AbstractPort]
	def getAttribute(): EList[Attribute]
	def getImplem(): TypeImplementation
	def setImplem(value: TypeImplementation): Unit
	def getGroups(): EList[TypeGroup]
}
trait PrimitiveType extends ComponentType
trait CompositeType extends ComponentType
trait Service extends ModelElement {
	def getOperation(): EList[Operation]
}
trait FunctionalService extends Service
trait ControlService extends Service
trait Operation extends ModelElement {
	def getInput(): EList[Parameter]
	def getOutput(): EList[Parameter]
}
trait Parameter extends TypedElement
trait AbstractPort extends NamedElement {
	def getProtocol(): String
	def setProtocol(value: String): Unit
	def getRole(): String
	def setRole(value: String): Unit
	def getUri(): String
	def setUri(value: String): Unit
	def getService(): Service
	def setService(value: Service): Unit
}
/**
 * Port is the only trait here that mixes in CardinalityElement, so among the ports only Port
 * carries lower and upper bounds.
 */
trait Port extends AbstractPort with CardinalityElement
trait PortCollection extends AbstractPort {
	def getIds(): EList[PortId]
}
trait PortId extends NamedElement
trait Attribute extends TypedElement
trait BasicAttribute extends Attribute {
	def getDefaultValue(): String
	def setDefaultValue(value: String): Unit
}
/**
 * A Dictionary lists its allowed default keys and has its own valueType besides the type it
 * inherits from TypedElement.
 */
trait Dictionary extends Attribute {
	def getKeys(): EList[DictionaryDefaultValue]
	def getValueType(): DataType
	def setValueType(value: DataType): Unit
}
trait DictionaryDefaultValue extends AspectModelElement {
	def getKey(): String
	def setKey(value: String): Unit
	def getValue(): String
	def setValue(value: String): Unit
}

/*
 * Runtime side of the model: component instances with a state string, their type and
 * implementation, a parent composite, attribute values and bindings between ports. An attribute
 * value is either a single string tied to a BasicAttribute or a set of dictionary entries keyed by
 * a declared default or by a free string.
 */
package art_relaxed.instance_relaxed

import org.eclipse.emf.common.util.EList
import art_relaxed.{AspectModelElement, ModelElement}
import art_relaxed.group_relaxed.InstanceGroup
import art_relaxed.implem_relaxed.ComponentImplementation
import art_relaxed.type_relaxed.{AbstractPort, BasicAttribute, ComponentType, Dictionary, DictionaryDefaultValue}

trait ComponentInstance extends ModelElement {
	def getState(): String
	def setState(value: String): Unit
	def getType(): ComponentType
	def setType(value: ComponentType): Unit
	/**
	 * The parent link is typed CompositeInstance, which in turn lists its subComponent instances
	 * and delegation bindings.
	 */
	def getSuperComponent(): CompositeInstance
	def setSuperComponent(value: CompositeInstance): Unit
	def getAttribute(): EList[AttributeInstance]
	def getBinding(): EList[TransmissionBinding]
	def getImplem(): ComponentImplementation
	def setImplem(value: ComponentImplementation): Unit
	def getGroups(): EList[InstanceGroup]
}
trait PrimitiveInstance extends ComponentInstance
trait CompositeInstance extends ComponentInstance {
	def getSubComponent(): EList[ComponentInstance]
	def getDelegation(): EList[DelegationBinding]
}
trait Binding extends AspectModelElement {
	def getId(): String
	def setId(value: String): Unit
	def getServerInstance(): ComponentInstance
	def setServerInstance(value: ComponentInstance): Unit
}
trait TransmissionBinding extends Binding {
	def getClient(): AbstractPort
	def setClient(value: AbstractPort): Unit
	def getServer(): AbstractPort
	def setServer(value: AbstractPort): Unit
}
trait DelegationBinding extends Binding
trait AttributeInstance extends AspectModelElement
trait ValuedAttribute extends AttributeInstance {
	def getValue(): String
	def setValue(value: String): Unit
	/**
	 * ValuedAttribute and DictionaryValuedAttribute both name their type-side declaration
	 * attribute, but with different types, so the two share no getter.
	 */
	def getAttribute(): BasicAttribute
	def setAttribute(value: BasicAttribute): Unit
}
trait DictionaryValuedAttribute extends AttributeInstance {
	def getAttribute(): Dictionary
	def setAttribute(value: Dictionary): Unit
	def getEntries(): EList[Entry]
}
trait Entry extends AspectModelElement {
	def getValue(): String
	def setValue(value: String): Unit
}
/**
 * A DefaultEntry key points at a DictionaryDefaultValue object, while an OtherEntry key is a plain
 * string.
 */
trait DefaultEntry extends Entry {
	def getKey(): DictionaryDefaultValue
	def setKey(value: DictionaryDefaultValue): Unit
}
trait OtherEntry extends Entry {
	def getKey(): String
	def setKey(value: String): Unit
}

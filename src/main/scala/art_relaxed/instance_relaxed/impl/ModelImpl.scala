/*
 * Implements the instance interfaces over the instance_relaxed schema package. Every accessor
 * names a feature, resolves it on the object's eClass() and either casts eGet's result or passes
 * the value to eSet. The EClass comes from Instance_relaxedPackageImpl, which loads the root
 * schema on first use. Four abstract bases hold the shared features, and the factory maps eight
 * concrete class names to new objects.
 */
package art_relaxed.instance_relaxed.impl

import org.eclipse.emf.common.util.EList
import org.eclipse.emf.ecore.{EClass, EObject, EPackage}
import org.eclipse.emf.ecore.impl.EFactoryImpl
import scala.collection.JavaConverters._
import art_relaxed.group_relaxed.InstanceGroup
import art_relaxed.implem_relaxed.ComponentImplementation
import art_relaxed.instance_relaxed.{AttributeInstance, Binding, ComponentInstance, CompositeInstance, DefaultEntry, DelegationBinding, DictionaryValuedAttribute, Entry, OtherEntry, PrimitiveInstance, TransmissionBinding, ValuedAttribute}
import art_relaxed.type_relaxed.{AbstractPort, BasicAttribute, ComponentType, Dictionary, DictionaryDefaultValue}

/**
 * This class is abstract: PrimitiveInstanceImpl and CompositeInstanceImpl inherit all of its
 * accessors, and the factory has no case for ComponentInstance itself.
 */
abstract class ComponentInstanceImpl extends art_relaxed.impl.ModelElementImpl with ComponentInstance {
	override protected def eStaticClass(): EClass = Instance_relaxedPackageImpl.eClassNamed("ComponentInstance")
	def getState(): String = eGet(eClass().getEStructuralFeature("state")).asInstanceOf[String]
	def setState(value: String): Unit = eSet(eClass().getEStructuralFeature("state"), value)
	/**
	 * getType returns a ComponentType from type_relaxed, not a DataType. ComponentInstance is a
	 * ModelElement rather than a TypedElement, so this does not clash with TypedElementImpl's
	 * getType.
	 */
	def getType(): ComponentType = eGet(eClass().getEStructuralFeature("type")).asInstanceOf[ComponentType]
	def setType(value: ComponentType): Unit = eSet(eClass().getEStructuralFeature("type"), value)
	def getSuperComponent(): CompositeInstance = eGet(eClass().getEStructuralFeature("superComponent")).asInstanceOf[CompositeInstance]
	def setSuperComponent(value: CompositeInstance): Unit = eSet(eClass().getEStructuralFeature("superComponent"), value)
	/**
	 * attribute holds AttributeInstance values, so one list may mix ValuedAttribute and
	 * DictionaryValuedAttribute objects. Because of erasure, the cast does not check the elements.
	 */
	def getAttribute(): EList[AttributeInstance] = eGet(eClass().getEStructuralFeature("attribute")).asInstanceOf[EList[AttributeInstance]]
	/**
	 * Only TransmissionBinding elements are declared here. Delegation bindings sit in a
	 * composite's delegation list instead.
	 */
	def getBinding(): EList[TransmissionBinding] = eGet(eClass().getEStructuralFeature("binding")).asInstanceOf[EList[TransmissionBinding]]
	def getImplem(): ComponentImplementation = eGet(eClass().getEStructuralFeature("implem")).asInstanceOf[ComponentImplementation]
	def setImplem(value: ComponentImplementation): Unit = eSet(eClass().getEStructuralFeature("implem"), value)
	def getGroups(): EList[InstanceGroup] = eGet(eClass().getEStructuralFeature("groups")).asInstanceOf[EList[InstanceGroup]]
}
class PrimitiveInstanceImpl extends ComponentInstanceImpl with PrimitiveInstance {
	override protected def eStaticClass(): EClass = Instance_relaxedPackageImpl.eClassNamed("PrimitiveInstance")
}
/**
 * Adds the subComponent and delegation lists. They have no setters, so children are added through
 * the returned lists.
 */
class CompositeInstanceImpl extends ComponentInstanceImpl with CompositeInstance {
	override protected def eStaticClass(): EClass = Instance_relaxedPackageImpl.eClassNamed("CompositeInstance")
	def getSubComponent(): EList[ComponentInstance] = eGet(eClass().getEStructuralFeature("subComponent")).asInstanceOf[EList[ComponentInstance]]
	def getDelegation(): EList[DelegationBinding] = eGet(eClass().getEStructuralFeature("delegation")).asInstanceOf[EList[DelegationBinding]]
}
/**
 * Both binding kinds share id and serverInstance. Only a transmission binding also names client
 * and server ports.
 */
abstract class BindingImpl extends art_relaxed.impl.AspectModelElementImpl with Binding {
	override protected def eStaticClass(): EClass = Instance_relaxedPackageImpl.eClassNamed("Binding")
	def getId(): String = eGet(eClass().getEStructuralFeature("id")).asInstanceOf[String]
	def setId(value: String): Unit = eSet(eClass().getEStructuralFeature("id"), value)
	def getServerInstance(): ComponentInstance = eGet(eClass().getEStructuralFeature("serverInstance")).asInstanceOf[ComponentInstance]
	def setServerInstance(value: ComponentInstance): Unit = eSet(eClass().getEStructuralFeature("serverInstance"), value)
}
class TransmissionBindingImpl extends BindingImpl with TransmissionBinding {
	override protected def eStaticClass(): EClass = Instance_relaxedPackageImpl.eClassNamed("TransmissionBinding")
	/**
	 * client and server are AbstractPort values, so either a Port or a PortCollection can be
	 * referenced.
	 */
	def getClient(): AbstractPort = eGet(eClass().getEStructuralFeature("client")).asInstanceOf[AbstractPort]
	def setClient(value: AbstractPort): Unit = eSet(eClass().getEStructuralFeature("client"), value)
	def getServer(): AbstractPort = eGet(eClass().getEStructuralFeature("server")).asInstanceOf[AbstractPort]
	def setServer(value: AbstractPort): Unit = eSet(eClass().getEStructuralFeature("server"), value)
}
class DelegationBindingImpl extends BindingImpl with DelegationBinding {
	override protected def eStaticClass(): EClass = Instance_relaxedPackageImpl.eClassNamed("DelegationBinding")
}
abstract class AttributeInstanceImpl extends art_relaxed.impl.AspectModelElementImpl with AttributeInstance {
	override protected def eStaticClass(): EClass = Instance_relaxedPackageImpl.eClassNamed("AttributeInstance")
}
/**
 * Its attribute feature shares a name with ComponentInstanceImpl's list but holds a single
 * BasicAttribute. Lookup through eClass() keeps the two apart.
 */
class ValuedAttributeImpl extends AttributeInstanceImpl with ValuedAttribute {
	override protected def eStaticClass(): EClass = Instance_relaxedPackageImpl.eClassNamed("ValuedAttribute")
	/**
	 * value is kept as a string whatever the declared attribute type, and any conversion is left
	 * to callers.
	 */
	def getValue(): String = eGet(eClass().getEStructuralFeature("value")).asInstanceOf[String]
	def setValue(value: String): Unit = eSet(eClass().getEStructuralFeature("value"), value)
	def getAttribute(): BasicAttribute = eGet(eClass().getEStructuralFeature("attribute")).asInstanceOf[BasicAttribute]
	def setAttribute(value: BasicAttribute): Unit = eSet(eClass().getEStructuralFeature("attribute"), value)
}
class DictionaryValuedAttributeImpl extends AttributeInstanceImpl with DictionaryValuedAttribute {
	override protected def eStaticClass(): EClass = Instance_relaxedPackageImpl.eClassNamed("DictionaryValuedAttribute")
	/**
	 * Here attribute is a Dictionary, and entries holds Entry values whose concrete class decides
	 * the key type.
	 */
	def getAttribute(): Dictionary = eGet(eClass().getEStructuralFeature("attribute")).asInstanceOf[Dictionary]
	def setAttribute(value: Dictionary): Unit = eSet(eClass().getEStructuralFeature("attribute"), value)
	def getEntries(): EList[Entry] = eGet(eClass().getEStructuralFeature("entries")).asInstanceOf[EList[Entry]]
}
abstract class EntryImpl extends art_relaxed.impl.AspectModelElementImpl with Entry {
	override protected def eStaticClass(): EClass = Instance_relaxedPackageImpl.eClassNamed("Entry")
	/**
	 * EntryImpl is abstract and only shares value. Each subclass declares its own key accessor
	 * because the key types differ.
	 */
	def getValue(): String = eGet(eClass().getEStructuralFeature("value")).asInstanceOf[String]
	def setValue(value: String): Unit = eSet(eClass().getEStructuralFeature("value"), value)
}
class DefaultEntryImpl extends EntryImpl with DefaultEntry {
	override protected def eStaticClass(): EClass = Instance_relaxedPackageImpl.eClassNamed("DefaultEntry")
	/**
	 * The key is a DictionaryDefaultValue object from the type side. OtherEntryImpl uses a string
	 * key under the same feature name.
	 */
	def getKey(): DictionaryDefaultValue = eGet(eClass().getEStructuralFeature("key")).asInstanceOf[DictionaryDefaultValue]
	def setKey(value: DictionaryDefaultValue): Unit = eSet(eClass().getEStructuralFeature("key"), value)
}
class OtherEntryImpl extends EntryImpl with OtherEntry {
	override protected def eStaticClass(): EClass = Instance_relaxedPackageImpl.eClassNamed("OtherEntry")
	def getKey(): String = eGet(eClass().getEStructuralFeature("key")).asInstanceOf[String]
	def setKey(value: String): Unit = eSet(eClass().getEStructuralFeature("key"), value)
}

class Instance_relaxedFactoryImpl extends EFactoryImpl {
	/** Loading reaches the create method of the class, which a Rich factory overrides. */
	override def create(eClass: EClass): EObject = eClass.getName match {
		// A class name must match exactly. For example, an EClass named PrimitiveInstance yields a
		// new PrimitiveInstanceImpl, while Binding, Entry or any other abstract or unknown name
		// goes to super.create.
		case "PrimitiveInstance" => createPrimitiveInstance()
		case "CompositeInstance" => createCompositeInstance()
		case "TransmissionBinding" => createTransmissionBinding()
		case "DelegationBinding" => createDelegationBinding()
		case "ValuedAttribute" => createValuedAttribute()
		case "DictionaryValuedAttribute" => createDictionaryValuedAttribute()
		case "DefaultEntry" => createDefaultEntry()
		case "OtherEntry" => createOtherEntry()
		case _ => super.create(eClass)
	}
	def createPrimitiveInstance(): PrimitiveInstance = new PrimitiveInstanceImpl
	def createCompositeInstance(): CompositeInstance = new CompositeInstanceImpl
	def createTransmissionBinding(): TransmissionBinding = new TransmissionBindingImpl
	def createDelegationBinding(): DelegationBinding = new DelegationBindingImpl
	def createValuedAttribute(): ValuedAttribute = new ValuedAttributeImpl
	def createDictionaryValuedAttribute(): DictionaryValuedAttribute = new DictionaryValuedAttributeImpl
	def createDefaultEntry(): DefaultEntry = new DefaultEntryImpl
	def createOtherEntry(): OtherEntry = new OtherEntryImpl
}

object Instance_relaxedPackageImpl {
	/**
	 * The subpackage is found by name on each call. If the loaded schema lacks instance_relaxed,
	 * .get throws NoSuchElementException.
	 */
	def init(): EPackage = art_relaxed.impl.Art_relaxedPackageImpl.init().getESubpackages.asScala.find(_.getName == "instance_relaxed").get
	def eClassNamed(name: String): EClass = init().getEClassifier(name).asInstanceOf[EClass]
}

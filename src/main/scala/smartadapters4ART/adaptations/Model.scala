/*
 * Declares one set adaptation per kind of runtime element: node, system, component instance,
 * primitive instance, composite instance and transmission binding. Each trait names its target
 * through a ...ToSet reference. Its ref-prefixed features hold values that pair with the target's
 * own features, so refname and refstate pair with a component instance's name and state. A single
 * value has a getter and a setter. A list feature has only a getter, and callers change the
 * returned EList in place. The classes in the impl subpackage read and write each feature by its
 * name.
 */
package smartadapters4ART.adaptations

import org.eclipse.emf.common.util.EList
import art_relaxed.{DataType, System}
import art_relaxed.distrib_relaxed.Node
import art_relaxed.instance_relaxed.{ComponentInstance, CompositeInstance, DelegationBinding, PrimitiveInstance, TransmissionBinding, ValuedAttribute}
import art_relaxed.type_relaxed.{AbstractPort, ComponentType, Service}
import smartadapters4ART.SetAdaptation

/**
 * Unlike the other traits, this one has no name or other ref-prefixed feature; its list is called
 * components, which pairs with a node's components.
 */
trait SetruntimeNode extends SetAdaptation {
	def getNodeToSet(): Node
	def setNodeToSet(value: Node): Unit
	def getComponents(): EList[ComponentInstance]
}
trait SetruntimeSystem extends SetAdaptation {
	def getSystemToSet(): System
	def setSystemToSet(value: System): Unit
	def getRefname(): String
	def setRefname(value: String): Unit
	def getRefroot(): CompositeInstance
	def setRefroot(value: CompositeInstance): Unit
	def getRefservices(): EList[Service]
	def getReftypes(): EList[ComponentType]
	def getRefdataTypes(): EList[DataType]
}
/**
 * The component, primitive and composite variants each declare the same ref features with no
 * shared parent trait, so the three member lists are separate copies.
 */
trait SetruntimeinstanceComponentInstance extends SetAdaptation {
	def getComponentInstanceToSet(): ComponentInstance
	def setComponentInstanceToSet(value: ComponentInstance): Unit
	def getRefname(): String
	def setRefname(value: String): Unit
	def getRefstate(): String
	def setRefstate(value: String): Unit
	def getReftype(): ComponentType
	def setReftype(value: ComponentType): Unit
	def getRefsuperComponent(): CompositeInstance
	def setRefsuperComponent(value: CompositeInstance): Unit
	def getRefattribute(): EList[ValuedAttribute]
	def getRefbinding(): EList[TransmissionBinding]
}
trait SetruntimeinstancePrimitiveInstance extends SetAdaptation {
	def getPrimitiveInstanceToSet(): PrimitiveInstance
	def setPrimitiveInstanceToSet(value: PrimitiveInstance): Unit
	def getRefname(): String
	def setRefname(value: String): Unit
	def getRefstate(): String
	def setRefstate(value: String): Unit
	def getReftype(): ComponentType
	def setReftype(value: ComponentType): Unit
	def getRefsuperComponent(): CompositeInstance
	def setRefsuperComponent(value: CompositeInstance): Unit
	def getRefattribute(): EList[ValuedAttribute]
	def getRefbinding(): EList[TransmissionBinding]
}
/**
 * Adds refsubComponent and refdelegation, the two lists that a composite has beyond a plain
 * instance.
 */
trait SetruntimeinstanceCompositeInstance extends SetAdaptation {
	def getCompositeInstanceToSet(): CompositeInstance
	def setCompositeInstanceToSet(value: CompositeInstance): Unit
	def getRefname(): String
	def setRefname(value: String): Unit
	def getRefstate(): String
	def setRefstate(value: String): Unit
	def getReftype(): ComponentType
	def setReftype(value: ComponentType): Unit
	def getRefsuperComponent(): CompositeInstance
	def setRefsuperComponent(value: CompositeInstance): Unit
	def getRefattribute(): EList[ValuedAttribute]
	def getRefbinding(): EList[TransmissionBinding]
	def getRefsubComponent(): EList[ComponentInstance]
	def getRefdelegation(): EList[DelegationBinding]
}
trait SetruntimeinstanceTransmissionBinding extends SetAdaptation {
	def getTransmissionBindingToSet(): TransmissionBinding
	def setTransmissionBindingToSet(value: TransmissionBinding): Unit
	def getRefId(): String
	def setRefId(value: String): Unit
	def getRefclient(): AbstractPort
	def setRefclient(value: AbstractPort): Unit
	def getRefserver(): AbstractPort
	def setRefserver(value: AbstractPort): Unit
	def getRefserverInstance(): ComponentInstance
	def setRefserverInstance(value: ComponentInstance): Unit
}

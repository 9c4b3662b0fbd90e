/*
 * Implements the set adaptations as EMF objects without generated feature constants. Each class
 * names its EClass through AdaptationsPackageImpl.eClassNamed. Every accessor asks eClass() for a
 * feature by its string name, calls eGet or eSet, and casts the result to the declared type. The
 * factory turns an EClass name into the matching class, so objects made while loading a model come
 * out typed. AdaptationsPackageImpl finds the adaptations subpackage inside the package that
 * Smartadapters4ARTPackageImpl loads, so nothing here works until that package can be loaded.
 */
package smartadapters4ART.adaptations.impl

import org.eclipse.emf.common.util.EList
import org.eclipse.emf.ecore.{EClass, EObject, EPackage}
import org.eclipse.emf.ecore.impl.EFactoryImpl
import scala.collection.JavaConverters._
import art_relaxed.{DataType, System}
import art_relaxed.distrib_relaxed.Node
import art_relaxed.instance_relaxed.{ComponentInstance, CompositeInstance, DelegationBinding, PrimitiveInstance, TransmissionBinding, ValuedAttribute}
import art_relaxed.type_relaxed.{AbstractPort, ComponentType, Service}
import smartadapters4ART.adaptations.{SetruntimeNode, SetruntimeSystem, SetruntimeinstanceComponentInstance, SetruntimeinstanceCompositeInstance, SetruntimeinstancePrimitiveInstance, SetruntimeinstanceTransmissionBinding}

/**
 * SetAdaptationImpl is abstract, so each concrete class here overrides eStaticClass. EMF's
 * eClass() falls back to that class when no other was set, and getEStructuralFeature on it also
 * finds features inherited from supertypes.
 */
class SetruntimeNodeImpl extends smartadapters4ART.impl.SetAdaptationImpl with SetruntimeNode {
	/**
	 * Each call runs init() and the subpackage search again, so this lookup is repeated on every
	 * call rather than kept in a field.
	 */
	override protected def eStaticClass(): EClass = AdaptationsPackageImpl.eClassNamed("SetruntimeNode")
	/**
	 * Trace: eClass() gives the SetruntimeNode class, getEStructuralFeature("nodeToSet") picks the
	 * reference, eGet returns it as an Object, and the cast makes it a Node. An unset single
	 * reference reads as null, which the cast passes through.
	 */
	def getNodeToSet(): Node = eGet(eClass().getEStructuralFeature("nodeToSet")).asInstanceOf[Node]
	def setNodeToSet(value: Node): Unit = eSet(eClass().getEStructuralFeature("nodeToSet"), value)
	/**
	 * A many-valued feature comes back from eGet as the object's own list, so there is no setter
	 * and callers add or remove in place. The cast to EList[ComponentInstance] is unchecked
	 * because of erasure, so a wrong element type shows up only when an element is used.
	 */
	def getComponents(): EList[ComponentInstance] = eGet(eClass().getEStructuralFeature("components")).asInstanceOf[EList[ComponentInstance]]
}
class SetruntimeSystemImpl extends smartadapters4ART.impl.SetAdaptationImpl with SetruntimeSystem {
	override protected def eStaticClass(): EClass = AdaptationsPackageImpl.eClassNamed("SetruntimeSystem")
	/**
	 * Feature names follow the schema's spelling, case included: SystemToSet starts with a capital
	 * letter while nodeToSet does not. A misspelt string is not caught at compile time, because
	 * the lookup happens by name at run time.
	 */
	def getSystemToSet(): System = eGet(eClass().getEStructuralFeature("SystemToSet")).asInstanceOf[System]
	def setSystemToSet(value: System): Unit = eSet(eClass().getEStructuralFeature("SystemToSet"), value)
	def getRefname(): String = eGet(eClass().getEStructuralFeature("refname")).asInstanceOf[String]
	def setRefname(value: String): Unit = eSet(eClass().getEStructuralFeature("refname"), value)
	def getRefroot(): CompositeInstance = eGet(eClass().getEStructuralFeature("refroot")).asInstanceOf[CompositeInstance]
	def setRefroot(value: CompositeInstance): Unit = eSet(eClass().getEStructuralFeature("refroot"), value)
	def getRefservices(): EList[Service] = eGet(eClass().getEStructuralFeature("refservices")).asInstanceOf[EList[Service]]
	def getReftypes(): EList[ComponentType] = eGet(eClass().getEStructuralFeature("reftypes")).asInstanceOf[EList[ComponentType]]
	def getRefdataTypes(): EList[DataType] = eGet(eClass().getEStructuralFeature("refdataTypes")).asInstanceOf[EList[DataType]]
}
/**
 * The three instance classes share the same ref accessors and differ only in their ...ToSet
 * feature. They have no common code, so each feature string is repeated in every class.
 */
class SetruntimeinstanceComponentInstanceImpl extends smartadapters4ART.impl.SetAdaptationImpl with SetruntimeinstanceComponentInstance {
	override protected def eStaticClass(): EClass = AdaptationsPackageImpl.eClassNamed("SetruntimeinstanceComponentInstance")
	def getComponentInstanceToSet(): ComponentInstance = eGet(eClass().getEStructuralFeature("ComponentInstanceToSet")).asInstanceOf[ComponentInstance]
	def setComponentInstanceToSet(value: ComponentInstance): Unit = eSet(eClass().getEStructuralFeature("ComponentInstanceToSet"), value)
	def getRefname(): String = eGet(eClass().getEStructuralFeature("refname")).asInstanceOf[String]
	def setRefname(value: String): Unit = eSet(eClass().getEStructuralFeature("refname"), value)
	def getRefstate(): String = eGet(eClass().getEStructuralFeature("refstate")).asInstanceOf[String]
	def setRefstate(value: String): Unit = eSet(eClass().getEStructuralFeature("refstate"), value)
	def getReftype(): ComponentType = eGet(eClass().getEStructuralFeature("reftype")).asInstanceOf[ComponentType]
	def setReftype(value: ComponentType): Unit = eSet(eClass().getEStructuralFeature("reftype"), value)
	def getRefsuperComponent(): CompositeInstance = eGet(eClass().getEStructuralFeature("refsuperComponent")).asInstanceOf[CompositeInstance]
	def setRefsuperComponent(value: CompositeInstance): Unit = eSet(eClass().getEStructuralFeature("refsuperComponent"), value)
	def getRefattribute(): EList[ValuedAttribute] = eGet(eClass().getEStructuralFeature("refattribute")).asInstanceOf[EList[ValuedAttribute]]
	def getRefbinding(): EList[TransmissionBinding] = eGet(eClass().getEStructuralFeature("refbinding")).asInstanceOf[EList[TransmissionBinding]]
}
class SetruntimeinstancePrimitiveInstanceImpl extends smartadapters4ART.impl.SetAdaptationImpl with SetruntimeinstancePrimitiveInstance {
	override protected def eStaticClass(): EClass = AdaptationsPackageImpl.eClassNamed("SetruntimeinstancePrimitiveInstance")
	def getPrimitiveInstanceToSet(): PrimitiveInstance = eGet(eClass().getEStructuralFeature("PrimitiveInstanceToSet")).asInstanceOf[PrimitiveInstance]
	def setPrimitiveInstanceToSet(value: PrimitiveInstance): Unit = eSet(eClass().getEStructuralFeature("PrimitiveInstanceToSet"), value)
	def getRefname(): String = eGet(eClass().getEStructuralFeature("refname")).asInstanceOf[String]
	def setRefname(value: String): Unit = eSet(eClass().getEStructuralFeature("refname"), value)
	def getRefstate(): String = eGet(eClass().getEStructuralFeature("refstate")).asInstanceOf[String]
	def setRefstate(value: String): Unit = eSet(eClass().getEStructuralFeature("refstate"), value)
	def getReftype(): ComponentType = eGet(eClass().getEStructuralFeature("reftype")).asInstanceOf[ComponentType]
	def setReftype(value: ComponentType): Unit = eSet(eClass().getEStructuralFeature("reftype"), value)
	def getRefsuperComponent(): CompositeInstance = eGet(eClass().getEStructuralFeature("refsuperComponent")).asInstanceOf[CompositeInstance]
	def setRefsuperComponent(value: CompositeInstance): Unit = eSet(eClass().getEStructuralFeature("refsuperComponent"), value)
	def getRefattribute(): EList[ValuedAttribute] = eGet(eClass().getEStructuralFeature("refattribute")).asInstanceOf[EList[ValuedAttribute]]
	def getRefbinding(): EList[TransmissionBinding] = eGet(eClass().getEStructuralFeature("refbinding")).asInstanceOf[EList[TransmissionBinding]]
}
class SetruntimeinstanceCompositeInstanceImpl extends smartadapters4ART.impl.SetAdaptationImpl with SetruntimeinstanceCompositeInstance {
	override protected def eStaticClass(): EClass = AdaptationsPackageImpl.eClassNamed("SetruntimeinstanceCompositeInstance")
	def getCompositeInstanceToSet(): CompositeInstance = eGet(eClass().getEStructuralFeature("CompositeInstanceToSet")).asInstanceOf[CompositeInstance]
	def setCompositeInstanceToSet(value: CompositeInstance): Unit = eSet(eClass().getEStructuralFeature("CompositeInstanceToSet"), value)
	def getRefname(): String = eGet(eClass().getEStructuralFeature("refname")).asInstanceOf[String]
	def setRefname(value: String): Unit = eSet(eClass().getEStructuralFeature("refname"), value)
	def getRefstate(): String = eGet(eClass().getEStructuralFeature("refstate")).asInstanceOf[String]
	def setRefstate(value: String): Unit = eSet(eClass().getEStructuralFeature("refstate"), value)
	def getReftype(): ComponentType = eGet(eClass().getEStructuralFeature("reftype")).asInstanceOf[ComponentType]
	def setReftype(value: ComponentType): Unit = eSet(eClass().getEStructuralFeature("reftype"), value)
	def getRefsuperComponent(): CompositeInstance = eGet(eClass().getEStructuralFeature("refsuperComponent")).asInstanceOf[CompositeInstance]
	def setRefsuperComponent(value: CompositeInstance): Unit = eSet(eClass().getEStructuralFeature("refsuperComponent"), value)
	def getRefattribute(): EList[ValuedAttribute] = eGet(eClass().getEStructuralFeature("refattribute")).asInstanceOf[EList[ValuedAttribute]]
	def getRefbinding(): EList[TransmissionBinding] = eGet(eClass().getEStructuralFeature("refbinding")).asInstanceOf[EList[TransmissionBinding]]
	/**
	 * Only the composite form reads refsubComponent and refdelegation; like the other many-valued
	 * features, both lists are returned live.
	 */
	def getRefsubComponent(): EList[ComponentInstance] = eGet(eClass().getEStructuralFeature("refsubComponent")).asInstanceOf[EList[ComponentInstance]]
	def getRefdelegation(): EList[DelegationBinding] = eGet(eClass().getEStructuralFeature("refdelegation")).asInstanceOf[EList[DelegationBinding]]
}
class SetruntimeinstanceTransmissionBindingImpl extends smartadapters4ART.impl.SetAdaptationImpl with SetruntimeinstanceTransmissionBinding {
	override protected def eStaticClass(): EClass = AdaptationsPackageImpl.eClassNamed("SetruntimeinstanceTransmissionBinding")
	def getTransmissionBindingToSet(): TransmissionBinding = eGet(eClass().getEStructuralFeature("TransmissionBindingToSet")).asInstanceOf[TransmissionBinding]
	def setTransmissionBindingToSet(value: TransmissionBinding): Unit = eSet(eClass().getEStructuralFeature("TransmissionBindingToSet"), value)
	/**
	 * The feature is refId with a capital I, unlike the lower-case ref names elsewhere.
	 */
	def getRefId(): String = eGet(eClass().getEStructuralFeature("refId")).asInstanceOf[String]
	def setRefId(value: String): Unit = eSet(eClass().getEStructuralFeature("refId"), value)
	def getRefclient(): AbstractPort = eGet(eClass().getEStructuralFeature("refclient")).asInstanceOf[AbstractPort]
	def setRefclient(value: AbstractPort): Unit = eSet(eClass().getEStructuralFeature("refclient"), value)
	def getRefserver(): AbstractPort = eGet(eClass().getEStructuralFeature("refserver")).asInstanceOf[AbstractPort]
	def setRefserver(value: AbstractPort): Unit = eSet(eClass().getEStructuralFeature("refserver"), value)
	def getRefserverInstance(): ComponentInstance = eGet(eClass().getEStructuralFeature("refserverInstance")).asInstanceOf[ComponentInstance]
	def setRefserverInstance(value: ComponentInstance): Unit = eSet(eClass().getEStructuralFeature("refserverInstance"), value)
}

class AdaptationsFactoryImpl extends EFactoryImpl {
	/** Loading reaches the create method of the class, which a Rich factory overrides. */
	override def create(eClass: EClass): EObject = eClass.getName match {
		// Dispatch is by class name alone. For example, an EClass named SetruntimeSystem yields a
		// SetruntimeSystemImpl, whose eStaticClass looks up the same name, so class and object
		// agree. Renaming a class in the schema requires the matching change both here and in the
		// eClassNamed call.
		case "SetruntimeNode" => createSetruntimeNode()
		case "SetruntimeSystem" => createSetruntimeSystem()
		case "SetruntimeinstanceComponentInstance" => createSetruntimeinstanceComponentInstance()
		case "SetruntimeinstancePrimitiveInstance" => createSetruntimeinstancePrimitiveInstance()
		case "SetruntimeinstanceCompositeInstance" => createSetruntimeinstanceCompositeInstance()
		case "SetruntimeinstanceTransmissionBinding" => createSetruntimeinstanceTransmissionBinding()
		// Every other name, including that of any abstract class, goes to the EFactoryImpl
		// default, so those objects are not instances of the classes in this file.
		case _ => super.create(eClass)
	}
	/**
	 * Each createX method is a plain constructor call; the new object takes its EClass from
	 * eStaticClass, not from the factory.
	 */
	def createSetruntimeNode(): SetruntimeNode = new SetruntimeNodeImpl
	def createSetruntimeSystem(): SetruntimeSystem = new SetruntimeSystemImpl
	def createSetruntimeinstanceComponentInstance(): SetruntimeinstanceComponentInstance = new SetruntimeinstanceComponentInstanceImpl
	def createSetruntimeinstancePrimitiveInstance(): SetruntimeinstancePrimitiveInstance = new SetruntimeinstancePrimitiveInstanceImpl
	def createSetruntimeinstanceCompositeInstance(): SetruntimeinstanceCompositeInstance = new SetruntimeinstanceCompositeInstanceImpl
	def createSetruntimeinstanceTransmissionBinding(): SetruntimeinstanceTransmissionBinding = new SetruntimeinstanceTransmissionBindingImpl
}

object AdaptationsPackageImpl {
	/**
	 * Calls the parent package's init(), which loads that package only the first time, then
	 * searches its subpackages by name. Option.get throws NoSuchElementException when no
	 * subpackage is named adaptations. The result is not kept, so each call searches again.
	 */
	def init(): EPackage = smartadapters4ART.impl.Smartadapters4ARTPackageImpl.init().getESubpackages.asScala.find(_.getName == "adaptations").get
	/**
	 * getEClassifier returns null for an unknown name, and the cast leaves it as null. A name that
	 * belongs to a data type rather than a class makes the cast throw ClassCastException.
	 */
	def eClassNamed(name: String): EClass = init().getEClassifier(name).asInstanceOf[EClass]
}

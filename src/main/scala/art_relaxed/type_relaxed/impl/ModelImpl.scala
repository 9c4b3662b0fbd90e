/*
 * Implements the type-side interfaces over the type_relaxed schema package. Each accessor resolves
 * its feature by name on eClass() and either casts the eGet result or hands the value to eSet.
 * Classes get their EClass through Type_relaxedPackageImpl, which goes through the root package.
 * Abstract bases carry the shared features of component types, services, ports and attributes, and
 * the factory maps twelve concrete class names to new objects.
 */
package art_relaxed.type_relaxed.impl

import org.eclipse.emf.common.util.EList
import org.eclipse.emf.ecore.{EClass, EObject, EPackage}
import org.eclipse.emf.ecore.impl.EFactoryImpl
import scala.collection.JavaConverters._
import art_relaxed.DataType
import art_relaxed.group_relaxed.TypeGroup
import art_relaxed.implem_relaxed.TypeImplementation
import art_relaxed.type_relaxed.{AbstractPort, Attribute, BasicAttribute, ComponentType, CompositeType, ControlService, Dictionary, DictionaryDefaultValue, FunctionalService, Operation, Parameter, Port, PortCollection, PortId, PrimitiveType, Service}

/**
 * This class is abstract. The two concrete kinds only change the class name, so both expose the
 * same ports, attributes, implementation and groups.
 */
abstract class ComponentTypeImpl extends art_relaxed.impl.ModelElementImpl with ComponentType {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("ComponentType")
	/**
	 * port holds AbstractPort values, so one list can mix Port and PortCollection objects. Because
	 * of erasure, the cast does not check the element type.
	 */
	def getPort(): EList[AbstractPort] = eGet(eClass().getEStructuralFeature("port")).asInstanceOf[EList[AbstractPort]]
	def getAttribute(): EList[Attribute] = eGet(eClass().getEStructuralFeature("attribute")).asInstanceOf[EList[Attribute]]
	/**
	 * The implementation reference is typed TypeImplementation, so it can hold the OSGiType built
	 * by the implem_relaxed factory.
	 */
	def getImplem(): TypeImplementation = eGet(eClass().getEStructuralFeature("implem")).asInstanceOf[TypeImplementation]
	def setImplem(value: TypeImplementation): Unit = eSet(eClass().getEStructuralFeature("implem"), value)
	def getGroups(): EList[TypeGroup] = eGet(eClass().getEStructuralFeature("groups")).asInstanceOf[EList[TypeGroup]]
}
class PrimitiveTypeImpl extends ComponentTypeImpl with PrimitiveType {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("PrimitiveType")
}
class CompositeTypeImpl extends ComponentTypeImpl with CompositeType {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("CompositeType")
}
/**
 * Functional and control services add no features; they differ only in the schema class they
 * report.
 */
abstract class ServiceImpl extends art_relaxed.impl.ModelElementImpl with Service {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("Service")
	def getOperation(): EList[Operation] = eGet(eClass().getEStructuralFeature("operation")).asInstanceOf[EList[Operation]]
}
class FunctionalServiceImpl extends ServiceImpl with FunctionalService {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("FunctionalService")
}
class ControlServiceImpl extends ServiceImpl with ControlService {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("ControlService")
}
class OperationImpl extends art_relaxed.impl.ModelElementImpl with Operation {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("Operation")
	/**
	 * input and output are separate Parameter lists with no setters, so callers add parameters
	 * through the returned list.
	 */
	def getInput(): EList[Parameter] = eGet(eClass().getEStructuralFeature("input")).asInstanceOf[EList[Parameter]]
	def getOutput(): EList[Parameter] = eGet(eClass().getEStructuralFeature("output")).asInstanceOf[EList[Parameter]]
}
/**
 * Parameter gets its name and type accessors from TypedElementImpl in the root package and adds
 * nothing.
 */
class ParameterImpl extends art_relaxed.impl.TypedElementImpl with Parameter {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("Parameter")
}
/**
 * protocol, role and uri are plain strings, and no check against a set of allowed values happens
 * here.
 */
abstract class AbstractPortImpl extends art_relaxed.impl.NamedElementImpl with AbstractPort {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("AbstractPort")
	def getProtocol(): String = eGet(eClass().getEStructuralFeature("protocol")).asInstanceOf[String]
	def setProtocol(value: String): Unit = eSet(eClass().getEStructuralFeature("protocol"), value)
	def getRole(): String = eGet(eClass().getEStructuralFeature("role")).asInstanceOf[String]
	def setRole(value: String): Unit = eSet(eClass().getEStructuralFeature("role"), value)
	def getUri(): String = eGet(eClass().getEStructuralFeature("uri")).asInstanceOf[String]
	def setUri(value: String): Unit = eSet(eClass().getEStructuralFeature("uri"), value)
	def getService(): Service = eGet(eClass().getEStructuralFeature("service")).asInstanceOf[Service]
	def setService(value: Service): Unit = eSet(eClass().getEStructuralFeature("service"), value)
}
/**
 * PortImpl cannot also extend CardinalityElementImpl because Scala allows one superclass, so it
 * repeats the lower and upper accessors over the same feature names.
 */
class PortImpl extends AbstractPortImpl with Port {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("Port")
	/**
	 * A null from eGet comes back as a null java.lang.Integer, and converting it to a Scala Int
	 * would throw.
	 */
	def getLower(): java.lang.Integer = eGet(eClass().getEStructuralFeature("lower")).asInstanceOf[java.lang.Integer]
	def setLower(value: java.lang.Integer): Unit = eSet(eClass().getEStructuralFeature("lower"), value)
	def getUpper(): java.lang.Integer = eGet(eClass().getEStructuralFeature("upper")).asInstanceOf[java.lang.Integer]
	def setUpper(value: java.lang.Integer): Unit = eSet(eClass().getEStructuralFeature("upper"), value)
}
class PortCollectionImpl extends AbstractPortImpl with PortCollection {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("PortCollection")
	/**
	 * A collection port lists PortId elements, each just a named element, instead of carrying
	 * bounds.
	 */
	def getIds(): EList[PortId] = eGet(eClass().getEStructuralFeature("ids")).asInstanceOf[EList[PortId]]
}
class PortIdImpl extends art_relaxed.impl.NamedElementImpl with PortId {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("PortId")
}
/**
 * This class is abstract. Attributes inherit name and type from TypedElementImpl and split into
 * basic ones with a string default and dictionaries.
 */
abstract class AttributeImpl extends art_relaxed.impl.TypedElementImpl with Attribute {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("Attribute")
}
class BasicAttributeImpl extends AttributeImpl with BasicAttribute {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("BasicAttribute")
	def getDefaultValue(): String = eGet(eClass().getEStructuralFeature("defaultValue")).asInstanceOf[String]
	def setDefaultValue(value: String): Unit = eSet(eClass().getEStructuralFeature("defaultValue"), value)
}
class DictionaryImpl extends AttributeImpl with Dictionary {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("Dictionary")
	/**
	 * keys lists DictionaryDefaultValue objects, which is the same type a DefaultEntry uses as its
	 * key.
	 */
	def getKeys(): EList[DictionaryDefaultValue] = eGet(eClass().getEStructuralFeature("keys")).asInstanceOf[EList[DictionaryDefaultValue]]
	/**
	 * valueType is a DataType feature separate from the type inherited through TypedElementImpl,
	 * and both are read by name.
	 */
	def getValueType(): DataType = eGet(eClass().getEStructuralFeature("valueType")).asInstanceOf[DataType]
	def setValueType(value: DataType): Unit = eSet(eClass().getEStructuralFeature("valueType"), value)
}
/**
 * Extends AspectModelElementImpl, not NamedElementImpl, so it has no name feature and carries only
 * a key string and a value string.
 */
class DictionaryDefaultValueImpl extends art_relaxed.impl.AspectModelElementImpl with DictionaryDefaultValue {
	override protected def eStaticClass(): EClass = Type_relaxedPackageImpl.eClassNamed("DictionaryDefaultValue")
	def getKey(): String = eGet(eClass().getEStructuralFeature("key")).asInstanceOf[String]
	def setKey(value: String): Unit = eSet(eClass().getEStructuralFeature("key"), value)
	def getValue(): String = eGet(eClass().getEStructuralFeature("value")).asInstanceOf[String]
	def setValue(value: String): Unit = eSet(eClass().getEStructuralFeature("value"), value)
}

class Type_relaxedFactoryImpl extends EFactoryImpl {
	/** Loading reaches the create method of the class, which a Rich factory overrides. */
	override def create(eClass: EClass): EObject = eClass.getName match {
		case "PrimitiveType" => createPrimitiveType()
		case "CompositeType" => createCompositeType()
		case "FunctionalService" => createFunctionalService()
		case "ControlService" => createControlService()
		case "Operation" => createOperation()
		case "Parameter" => createParameter()
		case "Port" => createPort()
		case "PortCollection" => createPortCollection()
		case "PortId" => createPortId()
		case "BasicAttribute" => createBasicAttribute()
		case "Dictionary" => createDictionary()
		case "DictionaryDefaultValue" => createDictionaryDefaultValue()
		// Matching is on the exact simple name. ComponentType, Service, AbstractPort and Attribute
		// are abstract here and fall through to super.create, as does any unknown name.
		case _ => super.create(eClass)
	}
	def createPrimitiveType(): PrimitiveType = new PrimitiveTypeImpl
	def createCompositeType(): CompositeType = new CompositeTypeImpl
	def createFunctionalService(): FunctionalService = new FunctionalServiceImpl
	def createControlService(): ControlService = new ControlServiceImpl
	def createOperation(): Operation = new OperationImpl
	def createParameter(): Parameter = new ParameterImpl
	def createPort(): Port = new PortImpl
	def createPortCollection(): PortCollection = new PortCollectionImpl
	def createPortId(): PortId = new PortIdImpl
	def createBasicAttribute(): BasicAttribute = new BasicAttributeImpl
	def createDictionary(): Dictionary = new DictionaryImpl
	def createDictionaryDefaultValue(): DictionaryDefaultValue = new DictionaryDefaultValueImpl
}

object Type_relaxedPackageImpl {
	/**
	 * Delegates to the root package's lazy load, so the first type-side call to eClassNamed loads
	 * the whole schema. The .get throws if type_relaxed is missing.
	 */
	def init(): EPackage = art_relaxed.impl.Art_relaxedPackageImpl.init().getESubpackages.asScala.find(_.getName == "type_relaxed").get
	def eClassNamed(name: String): EClass = init().getEClassifier(name).asInstanceOf[EClass]
}

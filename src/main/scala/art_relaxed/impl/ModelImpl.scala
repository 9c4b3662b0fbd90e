/*
 * Base implementation classes for the whole model, plus the entry point that loads the schema.
 * Art_relaxedPackageImpl loads /model/art_relaxed.ecore the first time init() is called, and every
 * subpackage object and every eStaticClass override reaches its EClass through it. Accessors find
 * their feature by name on eClass() and cast the eGet result, so a renamed feature in the schema
 * fails at run time, not at compile time.
 */
package art_relaxed.impl

import org.eclipse.emf.common.util.EList
import org.eclipse.emf.ecore.{EClass, EObject, EPackage}
import org.eclipse.emf.ecore.impl.EFactoryImpl
import art_relaxed.{AspectModelElement, CardinalityElement, DataType, ModelElement, NamedElement, System, TypedElement}
import art_relaxed.distrib_relaxed.Node
import art_relaxed.group_relaxed.Group
import art_relaxed.type_relaxed.{ComponentType, Service}

/**
 * The abstract bases each override eStaticClass, and a concrete subclass overrides it again. For
 * example, eStaticClass of a SystemImpl yields System rather than ModelElement.
 */
abstract class AspectModelElementImpl extends fr.irisa.triskell.kermeta.language.structure.impl.ObjectImpl with AspectModelElement {
	override protected def eStaticClass(): EClass = Art_relaxedPackageImpl.eClassNamed("AspectModelElement")
}
abstract class NamedElementImpl extends AspectModelElementImpl with NamedElement {
	override protected def eStaticClass(): EClass = Art_relaxedPackageImpl.eClassNamed("NamedElement")
	/**
	 * asInstanceOf on a null result yields null rather than throwing, since String is a reference
	 * type. A value of another type throws ClassCastException.
	 */
	def getName(): String = eGet(eClass().getEStructuralFeature("name")).asInstanceOf[String]
	def setName(value: String): Unit = eSet(eClass().getEStructuralFeature("name"), value)
}
abstract class ModelElementImpl extends NamedElementImpl with ModelElement {
	override protected def eStaticClass(): EClass = Art_relaxedPackageImpl.eClassNamed("ModelElement")
}
class SystemImpl extends ModelElementImpl with System {
	override protected def eStaticClass(): EClass = Art_relaxedPackageImpl.eClassNamed("System")
	/**
	 * These lists have no setters, so callers change them through the list eGet returns. The
	 * element type in the cast is erased and is not checked here.
	 */
	def getNodes(): EList[Node] = eGet(eClass().getEStructuralFeature("nodes")).asInstanceOf[EList[Node]]
	def getServices(): EList[Service] = eGet(eClass().getEStructuralFeature("services")).asInstanceOf[EList[Service]]
	def getTypes(): EList[ComponentType] = eGet(eClass().getEStructuralFeature("types")).asInstanceOf[EList[ComponentType]]
	def getDataTypes(): EList[DataType] = eGet(eClass().getEStructuralFeature("dataTypes")).asInstanceOf[EList[DataType]]
	def getGroups(): EList[Group] = eGet(eClass().getEStructuralFeature("groups")).asInstanceOf[EList[Group]]
}
class DataTypeImpl extends ModelElementImpl with DataType {
	override protected def eStaticClass(): EClass = Art_relaxedPackageImpl.eClassNamed("DataType")
}
abstract class TypedElementImpl extends ModelElementImpl with TypedElement {
	override protected def eStaticClass(): EClass = Art_relaxedPackageImpl.eClassNamed("TypedElement")
	def getType(): DataType = eGet(eClass().getEStructuralFeature("type")).asInstanceOf[DataType]
	def setType(value: DataType): Unit = eSet(eClass().getEStructuralFeature("type"), value)
}
abstract class CardinalityElementImpl extends fr.irisa.triskell.kermeta.language.structure.impl.ObjectImpl with CardinalityElement {
	override protected def eStaticClass(): EClass = Art_relaxedPackageImpl.eClassNamed("CardinalityElement")
	def getLower(): java.lang.Integer = eGet(eClass().getEStructuralFeature("lower")).asInstanceOf[java.lang.Integer]
	def setLower(value: java.lang.Integer): Unit = eSet(eClass().getEStructuralFeature("lower"), value)
	def getUpper(): java.lang.Integer = eGet(eClass().getEStructuralFeature("upper")).asInstanceOf[java.lang.Integer]
	def setUpper(value: java.lang.Integer): Unit = eSet(eClass().getEStructuralFeature("upper"), value)
}

class Art_relaxedFactoryImpl extends EFactoryImpl {
	/** Loading reaches the create method of the class, which a Rich factory overrides. */
	override def create(eClass: EClass): EObject = eClass.getName match {
		case "System" => createSystem()
		case "DataType" => createDataType()
		// Matching is on the simple name only. Abstract classes such as NamedElement are not
		// listed and fall through to the inherited create.
		case _ => super.create(eClass)
	}
	def createSystem(): System = new SystemImpl
	def createDataType(): DataType = new DataTypeImpl
}

object Art_relaxedPackageImpl {
	/**
	 * The lazy val runs the load once, on first use. Scala initialises it under a lock, so
	 * concurrent first calls share one load.
	 */
	private lazy val eINSTANCE = ModelSchema.load("/model/art_relaxed.ecore")
	/** The package, loaded once from its schema and registered under its namespace URI. */
	def init(): EPackage = eINSTANCE
	def eClassNamed(name: String): EClass = init().getEClassifier(name).asInstanceOf[EClass]
}

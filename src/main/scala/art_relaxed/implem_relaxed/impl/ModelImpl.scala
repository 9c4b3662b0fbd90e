/*
 * Backs the implementation descriptors with reflective access to the implem_relaxed schema
 * package: each getter or setter names a feature, looks it up on eClass() and calls eGet or eSet.
 * The two abstract bases only name their schema classes, and the three concrete classes add the
 * string and flag features. The factory turns a schema class name into one of the three concrete
 * classes.
 */
package art_relaxed.implem_relaxed.impl

import org.eclipse.emf.ecore.{EClass, EObject, EPackage}
import org.eclipse.emf.ecore.impl.EFactoryImpl
import scala.collection.JavaConverters._
import art_relaxed.implem_relaxed.{ComponentImplementation, FractalComponent, OSGiComponent, OSGiType, TypeImplementation}

/**
 * This class is abstract, so the factory never builds it directly. A ComponentImplementation
 * reference can hold either a FractalComponentImpl or an OSGiComponentImpl.
 */
abstract class ComponentImplementationImpl extends art_relaxed.impl.AspectModelElementImpl with ComponentImplementation {
	override protected def eStaticClass(): EClass = Implem_relaxedPackageImpl.eClassNamed("ComponentImplementation")
}
class FractalComponentImpl extends ComponentImplementationImpl with FractalComponent {
	override protected def eStaticClass(): EClass = Implem_relaxedPackageImpl.eClassNamed("FractalComponent")
	def getControllerDesc(): String = eGet(eClass().getEStructuralFeature("controllerDesc")).asInstanceOf[String]
	def setControllerDesc(value: String): Unit = eSet(eClass().getEStructuralFeature("controllerDesc"), value)
	def getContentDesc(): String = eGet(eClass().getEStructuralFeature("contentDesc")).asInstanceOf[String]
	def setContentDesc(value: String): Unit = eSet(eClass().getEStructuralFeature("contentDesc"), value)
}
class OSGiComponentImpl extends ComponentImplementationImpl with OSGiComponent {
	override protected def eStaticClass(): EClass = Implem_relaxedPackageImpl.eClassNamed("OSGiComponent")
	def getImplementingClass(): String = eGet(eClass().getEStructuralFeature("implementingClass")).asInstanceOf[String]
	def setImplementingClass(value: String): Unit = eSet(eClass().getEStructuralFeature("implementingClass"), value)
}
abstract class TypeImplementationImpl extends art_relaxed.impl.AspectModelElementImpl with TypeImplementation {
	override protected def eStaticClass(): EClass = Implem_relaxedPackageImpl.eClassNamed("TypeImplementation")
}
class OSGiTypeImpl extends TypeImplementationImpl with OSGiType {
	override protected def eStaticClass(): EClass = Implem_relaxedPackageImpl.eClassNamed("OSGiType")
	/**
	 * The flag is a boxed java.lang.Boolean, so a null from eGet stays null. Unboxing that null
	 * into a Scala Boolean would throw.
	 */
	def getGenerateInstanceBundle(): java.lang.Boolean = eGet(eClass().getEStructuralFeature("generateInstanceBundle")).asInstanceOf[java.lang.Boolean]
	def setGenerateInstanceBundle(value: java.lang.Boolean): Unit = eSet(eClass().getEStructuralFeature("generateInstanceBundle"), value)
}

class Implem_relaxedFactoryImpl extends EFactoryImpl {
	/** Loading reaches the create method of the class, which a Rich factory overrides. */
	override def create(eClass: EClass): EObject = eClass.getName match {
		case "FractalComponent" => createFractalComponent()
		case "OSGiComponent" => createOSGiComponent()
		// OSGiType is the only TypeImplementation kind listed. The abstract base and any other
		// class name fall back to the inherited create.
		case "OSGiType" => createOSGiType()
		case _ => super.create(eClass)
	}
	def createFractalComponent(): FractalComponent = new FractalComponentImpl
	def createOSGiComponent(): OSGiComponent = new OSGiComponentImpl
	def createOSGiType(): OSGiType = new OSGiTypeImpl
}

object Implem_relaxedPackageImpl {
	/**
	 * Every call searches the root package's subpackages again, so each eClassNamed call repeats a
	 * linear scan. The .get throws if implem_relaxed is absent.
	 */
	def init(): EPackage = art_relaxed.impl.Art_relaxedPackageImpl.init().getESubpackages.asScala.find(_.getName == "implem_relaxed").get
	def eClassNamed(name: String): EClass = init().getEClassifier(name).asInstanceOf[EClass]
}

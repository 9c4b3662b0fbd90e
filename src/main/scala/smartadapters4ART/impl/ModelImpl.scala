/*
 * Implements the core aspect model on Kermeta's ObjectImpl with the same reflective pattern as the
 * adaptations subpackage: each class names its EClass, and its accessors fetch features by name
 * through eGet and eSet. Abstract bases cover the instantiation strategies and the four adaptation
 * kinds. Only Aspect, the two models and the three strategy kinds are concrete, and those six are
 * the only names the factory builds. Smartadapters4ARTPackageImpl loads the schema on first use
 * and serves every class lookup, both here and in the subpackage.
 */
package smartadapters4ART.impl

import org.eclipse.emf.common.util.EList
import org.eclipse.emf.ecore.{EClass, EObject, EPackage}
import org.eclipse.emf.ecore.impl.EFactoryImpl
import art_relaxed.AspectModelElement
import smartadapters4ART.{Adaptation, AdviceModel, Aspect, CloneAdaptation, CreateAdaptation, GlobalInstantiation, InstantiationStrategy, PerElementMatch, PerRoleMatch, PointcutModel, ScopedInstantiation, SetAdaptation, UnsetAdaptation}

/**
 * pointcut and advice are single references with setters. strategies and adapt are lists returned
 * live from eGet, so an aspect gains strategies or adaptations by adding to those lists.
 */
class AspectImpl extends fr.irisa.triskell.kermeta.language.structure.impl.ObjectImpl with Aspect {
	override protected def eStaticClass(): EClass = Smartadapters4ARTPackageImpl.eClassNamed("Aspect")
	def getPointcut(): PointcutModel = eGet(eClass().getEStructuralFeature("pointcut")).asInstanceOf[PointcutModel]
	def setPointcut(value: PointcutModel): Unit = eSet(eClass().getEStructuralFeature("pointcut"), value)
	def getAdvice(): AdviceModel = eGet(eClass().getEStructuralFeature("advice")).asInstanceOf[AdviceModel]
	def setAdvice(value: AdviceModel): Unit = eSet(eClass().getEStructuralFeature("advice"), value)
	def getStrategies(): EList[InstantiationStrategy] = eGet(eClass().getEStructuralFeature("strategies")).asInstanceOf[EList[InstantiationStrategy]]
	def getAdapt(): EList[Adaptation] = eGet(eClass().getEStructuralFeature("adapt")).asInstanceOf[EList[Adaptation]]
}
class PointcutModelImpl extends fr.irisa.triskell.kermeta.language.structure.impl.ObjectImpl with PointcutModel {
	override protected def eStaticClass(): EClass = Smartadapters4ARTPackageImpl.eClassNamed("PointcutModel")
	def getContent(): EList[AspectModelElement] = eGet(eClass().getEStructuralFeature("content")).asInstanceOf[EList[AspectModelElement]]
}
class AdviceModelImpl extends fr.irisa.triskell.kermeta.language.structure.impl.ObjectImpl with AdviceModel {
	override protected def eStaticClass(): EClass = Smartadapters4ARTPackageImpl.eClassNamed("AdviceModel")
	def getContent(): EList[AspectModelElement] = eGet(eClass().getEStructuralFeature("content")).asInstanceOf[EList[AspectModelElement]]
}
/**
 * The abstract bases override eStaticClass too, but each concrete subclass overrides it again. At
 * run time, getAdviceElements therefore looks up adviceElements on the subclass's EClass, which
 * includes inherited features. The same holds for getPointcutElements in ScopedInstantiationImpl.
 */
abstract class InstantiationStrategyImpl extends fr.irisa.triskell.kermeta.language.structure.impl.ObjectImpl with InstantiationStrategy {
	override protected def eStaticClass(): EClass = Smartadapters4ARTPackageImpl.eClassNamed("InstantiationStrategy")
	def getAdviceElements(): EList[AspectModelElement] = eGet(eClass().getEStructuralFeature("adviceElements")).asInstanceOf[EList[AspectModelElement]]
}
abstract class ScopedInstantiationImpl extends InstantiationStrategyImpl with ScopedInstantiation {
	override protected def eStaticClass(): EClass = Smartadapters4ARTPackageImpl.eClassNamed("ScopedInstantiation")
	def getPointcutElements(): EList[AspectModelElement] = eGet(eClass().getEStructuralFeature("pointcutElements")).asInstanceOf[EList[AspectModelElement]]
}
class GlobalInstantiationImpl extends InstantiationStrategyImpl with GlobalInstantiation {
	override protected def eStaticClass(): EClass = Smartadapters4ARTPackageImpl.eClassNamed("GlobalInstantiation")
}
class PerRoleMatchImpl extends ScopedInstantiationImpl with PerRoleMatch {
	override protected def eStaticClass(): EClass = Smartadapters4ARTPackageImpl.eClassNamed("PerRoleMatch")
}
class PerElementMatchImpl extends ScopedInstantiationImpl with PerElementMatch {
	override protected def eStaticClass(): EClass = Smartadapters4ARTPackageImpl.eClassNamed("PerElementMatch")
}
abstract class AdaptationImpl extends fr.irisa.triskell.kermeta.language.structure.impl.ObjectImpl with Adaptation {
	override protected def eStaticClass(): EClass = Smartadapters4ARTPackageImpl.eClassNamed("Adaptation")
}
abstract class CloneAdaptationImpl extends AdaptationImpl with CloneAdaptation {
	override protected def eStaticClass(): EClass = Smartadapters4ARTPackageImpl.eClassNamed("CloneAdaptation")
}
abstract class CreateAdaptationImpl extends AdaptationImpl with CreateAdaptation {
	override protected def eStaticClass(): EClass = Smartadapters4ARTPackageImpl.eClassNamed("CreateAdaptation")
}
/**
 * Base of every class in the adaptations impl subpackage; being abstract, it is never built by a
 * factory.
 */
abstract class SetAdaptationImpl extends AdaptationImpl with SetAdaptation {
	override protected def eStaticClass(): EClass = Smartadapters4ARTPackageImpl.eClassNamed("SetAdaptation")
}
abstract class UnsetAdaptationImpl extends AdaptationImpl with UnsetAdaptation {
	override protected def eStaticClass(): EClass = Smartadapters4ARTPackageImpl.eClassNamed("UnsetAdaptation")
}

class Smartadapters4ARTFactoryImpl extends EFactoryImpl {
	/** Loading reaches the create method of the class, which a Rich factory overrides. */
	override def create(eClass: EClass): EObject = eClass.getName match {
		// For example, loading an element of class PerRoleMatch calls createPerRoleMatch. That
		// gives a PerRoleMatchImpl whose getPointcutElements and getAdviceElements work through
		// the inherited accessors.
		case "Aspect" => createAspect()
		case "PointcutModel" => createPointcutModel()
		case "AdviceModel" => createAdviceModel()
		case "GlobalInstantiation" => createGlobalInstantiation()
		case "PerRoleMatch" => createPerRoleMatch()
		case "PerElementMatch" => createPerElementMatch()
		// Abstract classes such as SetAdaptation and InstantiationStrategy fall through to the
		// EFactoryImpl default.
		case _ => super.create(eClass)
	}
	def createAspect(): Aspect = new AspectImpl
	def createPointcutModel(): PointcutModel = new PointcutModelImpl
	def createAdviceModel(): AdviceModel = new AdviceModelImpl
	def createGlobalInstantiation(): GlobalInstantiation = new GlobalInstantiationImpl
	def createPerRoleMatch(): PerRoleMatch = new PerRoleMatchImpl
	def createPerElementMatch(): PerElementMatch = new PerElementMatchImpl
}

object Smartadapters4ARTPackageImpl {
	/**
	 * As a lazy val, this runs once, on the first init() call from any class. The order is kept:
	 * the art_relaxed package is initialised first and the schema loads after it, because the
	 * accessors here return art_relaxed types such as AspectModelElement.
	 */
	private lazy val eINSTANCE = {
		art_relaxed.impl.Art_relaxedPackageImpl.init()
		art_relaxed.impl.ModelSchema.load("/model/smartadapters4ART.ecore")
	}
	/** The package, loaded once from its schema and registered under its namespace URI. */
	def init(): EPackage = eINSTANCE
	/**
	 * Every eStaticClass calls this, so the first class lookup triggers the schema load; an
	 * unknown name gives null from getEClassifier.
	 */
	def eClassNamed(name: String): EClass = init().getEClassifier(name).asInstanceOf[EClass]
}

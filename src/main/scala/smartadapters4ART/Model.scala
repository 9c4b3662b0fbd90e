/*
 * Declares the interfaces of the aspect model: an Aspect holds one pointcut and one advice, each a
 * list of AspectModelElement content, plus lists of instantiation strategies and adaptations. A
 * strategy either applies globally or is scoped, and a scoped one also lists pointcut elements;
 * the adaptation kinds add no members. The classes in smartadapters4ART.impl implement these
 * traits through EMF.
 */
package smartadapters4ART

import org.eclipse.emf.common.util.EList
import art_relaxed.AspectModelElement

trait Aspect extends fr.irisa.triskell.kermeta.language.structure.Object {
	def getPointcut(): PointcutModel
	def setPointcut(value: PointcutModel): Unit
	def getAdvice(): AdviceModel
	def setAdvice(value: AdviceModel): Unit
	/**
	 * List features have getters only, so callers change the returned EList in place.
	 */
	def getStrategies(): EList[InstantiationStrategy]
	def getAdapt(): EList[Adaptation]
}
trait PointcutModel extends fr.irisa.triskell.kermeta.language.structure.Object {
	def getContent(): EList[AspectModelElement]
}
trait AdviceModel extends fr.irisa.triskell.kermeta.language.structure.Object {
	def getContent(): EList[AspectModelElement]
}
trait InstantiationStrategy extends fr.irisa.triskell.kermeta.language.structure.Object {
	def getAdviceElements(): EList[AspectModelElement]
}
trait ScopedInstantiation extends InstantiationStrategy {
	def getPointcutElements(): EList[AspectModelElement]
}
trait GlobalInstantiation extends InstantiationStrategy
trait PerRoleMatch extends ScopedInstantiation
trait PerElementMatch extends ScopedInstantiation
trait Adaptation extends fr.irisa.triskell.kermeta.language.structure.Object
trait CloneAdaptation extends Adaptation
trait CreateAdaptation extends Adaptation
trait SetAdaptation extends Adaptation
trait UnsetAdaptation extends Adaptation

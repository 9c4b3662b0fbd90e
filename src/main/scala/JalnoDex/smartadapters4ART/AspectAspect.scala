/*
 * Exposes the four parts of an aspect model as Scala properties. Pointcut and advice pass to their
 * setters, while strategies and adapt replace the contents of the lists the model holds. It also
 * supplies the aspect's reflective metaclass.
 */
package JalnoDex.smartadapters4ART
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import kermeta.utils.ReflexivityLoader
import fr.{irisa => __irisa}
import __irisa.triskell.{kermeta => __kermeta}
import __kermeta.language.{structure => __structure}
import smartadapters4ART.Aspect
import smartadapters4ART.{PointcutModel, AdviceModel, InstantiationStrategy, Adaptation}
import java.util.List
/**
 * The root of an aspect model: its pointcut, advice, instantiation strategies and adaptations.
 */
trait AspectAspect extends ObjectAspect with Aspect {
	def Scalapointcut : PointcutModel = this.getPointcut
	def Scalapointcut_= (value : PointcutModel) : Unit = this.setPointcut(value)
	def Scalaadvice : AdviceModel = this.getAdvice
	def Scalaadvice_= (value : AdviceModel) : Unit = this.setAdvice(value)
	def Scalastrategies : List[InstantiationStrategy] = this.getStrategies
	/**
	 * Clears and refills the model's own list rather than setting a new one, and returns addAll's
	 * result, so it is false when value is empty.
	 */
	def Scalastrategies_= (value : List[InstantiationStrategy]) : Boolean = {
		this.getStrategies.clear
		this.getStrategies.addAll(value)
	}
	def Scalaadapt : List[Adaptation] = this.getAdapt
	/**
	 * Same in-place replacement as Scalastrategies_=.
	 */
	def Scalaadapt_= (value : List[Adaptation]) : Boolean = {
		this.getAdapt.clear
		this.getAdapt.addAll(value)
	}
	override def getMetaClass() : __structure.Class = {
		val cd = ReflexivityLoader.getMetaClass("smartadapters4ART.Aspect")
		if (cd == null) return null;
		val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
		cl.setTypeDefinition(cd)
		return cl
	}
}

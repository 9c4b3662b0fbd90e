/*
 * Holds the advice elements a strategy covers as a Scala property and declares generate, which
 * writes how the then-part obtains each of them; it also supplies the reflective metaclass.
 */
package JalnoDex.smartadapters4ART
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import kermeta.utils.ReflexivityLoader
import fr.{irisa => __irisa}
import __irisa.triskell.{kermeta => __kermeta}
import __kermeta.language.{structure => __structure}
import smartadapters4ART.InstantiationStrategy
import art_relaxed.AspectModelElement
import java.util.List
trait InstantiationStrategyAspect extends ObjectAspect with InstantiationStrategy {
	def ScalaadviceElements : List[AspectModelElement] = this.getAdviceElements
	/**
	 * Clears the live list, then adds all of value, and returns false when value is empty because
	 * nothing was added.
	 */
	def ScalaadviceElements_= ( value: List[AspectModelElement]) : Boolean = {
		this.getAdviceElements.clear
		this.getAdviceElements.addAll(value)
	}
	/**
	 * Writes how the then-part obtains each advice element.
	 */
	def generate (ctx : JalnoDex.art_relaxed.Context) : Unit
	override def getMetaClass() : __structure.Class = {
		val cd = ReflexivityLoader.getMetaClass("smartadapters4ART.InstantiationStrategy")
		if (cd == null) return null;
		val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
		cl.setTypeDefinition(cd)
		return cl
	}
}

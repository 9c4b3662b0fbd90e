/*
 * Exposes an advice model's content list as a Scala property and supplies its reflective
 * metaclass.
 */
package JalnoDex.smartadapters4ART
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import kermeta.utils.ReflexivityLoader
import fr.{irisa => __irisa}
import __irisa.triskell.{kermeta => __kermeta}
import __kermeta.language.{structure => __structure}
import smartadapters4ART.AdviceModel
import art_relaxed.AspectModelElement
import java.util.List
trait AdviceModelAspect extends ObjectAspect with AdviceModel {
	def Scalacontent : List[AspectModelElement] = this.getContent
	/**
	 * Replaces the content in place by clearing the live list and adding every element of value.
	 * The result is addAll's, so it is false when value is empty.
	 */
	def Scalacontent_= ( value: List[AspectModelElement]) : Boolean = {
		this.getContent.clear
		this.getContent.addAll(value)
	}
	override def getMetaClass() : __structure.Class = {
		val cd = ReflexivityLoader.getMetaClass("smartadapters4ART.AdviceModel")
		if (cd == null) return null;
		val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
		cl.setTypeDefinition(cd)
		return cl
	}
}

/*
 * Exposes a pointcut model's content as a Scala property and answers reflective metaclass queries.
 * The getter hands back the live content list, and the setter replaces that list's elements in
 * place.
 */
package JalnoDex.smartadapters4ART
import JalnoDex.fr.irisa.triskell.kermeta.language.structure.ObjectAspect
import art_relaxed.AspectModelElement
import java.util.List
import kermeta.standard.JavaConversions._
import kermeta.utils.ReflexivityLoader
import fr.{irisa => __irisa}
import __irisa.triskell.{kermeta => __kermeta}
import __kermeta.language.{structure => __structure}
import smartadapters4ART.PointcutModel
trait PointcutModelAspect extends ObjectAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with PointcutModel {
	def Scalacontent : List[AspectModelElement] = this.getContent
	/**
	 * Returns the result of addAll, so assigning an empty list leaves the content empty and yields
	 * false.
	 */
	def Scalacontent_= ( value: List[AspectModelElement]) : Boolean = { 
		this.getContent.clear
		this.getContent.addAll(value)
		
	}
	override def getMetaClass() : __structure.Class = {
		val cd = ReflexivityLoader.getMetaClass("smartadapters4ART.PointcutModel")
		if (cd == null) return null;
		val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
		cl.setTypeDefinition(cd)
		return cl
	}
}

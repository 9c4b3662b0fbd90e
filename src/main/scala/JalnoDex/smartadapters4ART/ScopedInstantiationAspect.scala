/*
 * Adds a Scala property over a scoped instantiation's pointcut elements, plus a reflective
 * metaclass lookup. Reading returns the live list; assigning clears it and copies in the new
 * elements.
 */
package JalnoDex.smartadapters4ART
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import art_relaxed.AspectModelElement
import java.util.List
import kermeta.standard.JavaConversions._
import kermeta.utils.ReflexivityLoader
import fr.{irisa => __irisa}
import __irisa.triskell.{kermeta => __kermeta}
import __kermeta.language.{structure => __structure}
import smartadapters4ART.ScopedInstantiation
trait ScopedInstantiationAspect extends InstantiationStrategyAspect with ObjectAspect with ScopedInstantiation {
	def ScalapointcutElements : List[AspectModelElement] = this.getPointcutElements
	def ScalapointcutElements_= ( value: List[AspectModelElement]) : Boolean = { 
		this.getPointcutElements.clear
		this.getPointcutElements.addAll(value)
		
	}
	/**
	 * Null when nothing is registered under this name; otherwise each call builds a new Class
	 * typed by the metaclass it found.
	 */
	override def getMetaClass() : __structure.Class = {
		val cd = ReflexivityLoader.getMetaClass("smartadapters4ART.ScopedInstantiation")
		if (cd == null) return null;
		val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
		cl.setTypeDefinition(cd)
		return cl
	}
}

/*
 * Gives unset adaptations the same reflective metaclass lookup as set adaptations, under the
 * UnsetAdaptation name.
 */
package JalnoDex.smartadapters4ART
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import kermeta.utils.ReflexivityLoader
import fr.{irisa => __irisa}
import __irisa.triskell.{kermeta => __kermeta}
import __kermeta.language.{structure => __structure}
import smartadapters4ART.UnsetAdaptation
trait UnsetAdaptationAspect extends AdaptationAspect with ObjectAspect with UnsetAdaptation {
	override def getMetaClass() : __structure.Class = {
		val cd = ReflexivityLoader.getMetaClass("smartadapters4ART.UnsetAdaptation")
		if (cd == null) return null;
		// A fresh Class is created on every call, so the results of separate calls are separate
		// objects.
		val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
		cl.setTypeDefinition(cd)
		return cl
	}
}

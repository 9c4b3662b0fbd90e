/*
 * Gives set adaptations a reflective metaclass lookup that resolves the registered metaclass by
 * its qualified name.
 */
package JalnoDex.smartadapters4ART
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import kermeta.utils.ReflexivityLoader
import fr.{irisa => __irisa}
import __irisa.triskell.{kermeta => __kermeta}
import __kermeta.language.{structure => __structure}
import smartadapters4ART.SetAdaptation
trait SetAdaptationAspect extends AdaptationAspect with ObjectAspect with SetAdaptation {
	override def getMetaClass() : __structure.Class = {
		val cd = ReflexivityLoader.getMetaClass("smartadapters4ART.SetAdaptation")
		// A missing registration comes back to the caller as null rather than as an exception.
		if (cd == null) return null;
		val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
		cl.setTypeDefinition(cd)
		return cl
	}
}

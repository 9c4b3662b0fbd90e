/*
 * Gives the create adaptation its reflective metaclass, while toDrools stays abstract here for a
 * concrete class to define.
 */
package JalnoDex.smartadapters4ART
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import kermeta.utils.ReflexivityLoader
import fr.{irisa => __irisa}
import __irisa.triskell.{kermeta => __kermeta}
import __kermeta.language.{structure => __structure}
import smartadapters4ART.CreateAdaptation
trait CreateAdaptationAspect extends AdaptationAspect with ObjectAspect with CreateAdaptation {
	/**
	 * Looks the CreateAdaptation definition up by name and returns null when it is absent.
	 */
	override def getMetaClass() : __structure.Class = {
		val cd = ReflexivityLoader.getMetaClass("smartadapters4ART.CreateAdaptation")
		if (cd == null) return null;
		val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
		cl.setTypeDefinition(cd)
		return cl
	}
}

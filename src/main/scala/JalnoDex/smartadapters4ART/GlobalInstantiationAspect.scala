/*
 * Writes the then-part for the global instantiation strategy by handing each advice element to its
 * generateGlobalStrategy, so every firing of the rule shares one object per name.
 */
package JalnoDex.smartadapters4ART
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import kermeta.utils.ReflexivityLoader
import fr.{irisa => __irisa}
import __irisa.triskell.{kermeta => __kermeta}
import __kermeta.language.{structure => __structure}
import smartadapters4ART.GlobalInstantiation
import JalnoDex.art_relaxed.Context
import kermeta.standard.JavaConversions._
import ScalaImplicit.generated.ImplicitConversion._
trait GlobalInstantiationAspect extends InstantiationStrategyAspect with ObjectAspect with GlobalInstantiation {
	/**
	 * One instance of each advice element for all join points, kept in uniqueobjects under its
	 * name, which generateDeclare cached.
	 */
	override def generate (ctx : Context) = {
		// Each element reaches its aspect through the implicit view. The order is that of the
		// advice element list, and an empty list writes nothing.
		ScalaadviceElements.each{ elt =>
			elt.generateGlobalStrategy (ctx)}
	}
	override def getMetaClass() : __structure.Class = {
		val cd = ReflexivityLoader.getMetaClass("smartadapters4ART.GlobalInstantiation")
		if (cd == null) return null;
		val cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass
		cl.setTypeDefinition(cd)
		return cl
	}
}

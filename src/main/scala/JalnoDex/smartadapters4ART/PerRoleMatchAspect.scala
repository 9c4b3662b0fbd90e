/*
 * Per-role instantiation strategy: generate names every pointcut element and caches each name
 * under its element. It then passes the set of all names to each advice element's
 * generatePerRoleStrategy.
 */
package JalnoDex.smartadapters4ART
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import smartadapters4ART.PerRoleMatch
import JalnoDex.art_relaxed.Context
import ScalaImplicit.generated.ImplicitConversion._
import kermeta.standard.JavaConversions._
trait PerRoleMatchAspect extends ScopedInstantiationAspect with ObjectAspect with PerRoleMatch {
override def generate (ctx : Context) = {
		var ids = kermeta.standard.RichFactory.createSet();
		ScalapointcutElements.each{elt =>  
			val id = ctx.getGenerateName(elt);
			// Storing the name here lets later generation steps, such as the adaptations, reuse
			// it.
			ctx.Scalacache.put(elt,id);
			// addUnique keeps a single entry when two elements get the same name.
			ids.addUnique(id);
			}
		ScalaadviceElements.each{ elt =>
			elt.generatePerRoleStrategy (ctx,ids)}
	}
override def getMetaClass () : fr.irisa.triskell.kermeta.language.structure.Class = {
	var cd = kermeta.utils.ReflexivityLoader.getMetaClass("smartadapters4ART.PerRoleMatch")
	if (cd == null) {
		return null
	}
	var cl= JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
	cl.setTypeDefinition(cd)
	return cl
}

}

/*
 * Per-element instantiation strategy: generate names every pointcut element through the context
 * and records each name in the shared cache under its element. It then hands the set of all names
 * to each advice element's generatePerElementStrategy.
 */
package JalnoDex.smartadapters4ART
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect
import smartadapters4ART.PerElementMatch
import JalnoDex.art_relaxed.Context
import kermeta.standard.JavaConversions._
import ScalaImplicit.generated.ImplicitConversion._
trait PerElementMatchAspect extends ScopedInstantiationAspect with ObjectAspect with PerElementMatch {
override def generate  ( ctx : Context )= {
var ids = kermeta.standard.RichFactory.createSet();
		ScalapointcutElements.each{elt =>  
			val id = ctx.getGenerateName(elt);
			// Storing the name here lets later generation steps, such as the adaptations, reuse
			// it.
			ctx.Scalacache.put(elt,id);
			// addUnique keeps a single entry when two elements get the same name.
			ids.addUnique(id)};
		ScalaadviceElements.each{ elt =>
			elt.generatePerElementStrategy (ctx,ids)}
}
override def getMetaClass () : fr.irisa.triskell.kermeta.language.structure.Class = {
	var cd = kermeta.utils.ReflexivityLoader.getMetaClass("smartadapters4ART.PerElementMatch")
	if (cd == null) {
		return null
	}
	var cl= JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
	cl.setTypeDefinition(cd)
	return cl
}

}

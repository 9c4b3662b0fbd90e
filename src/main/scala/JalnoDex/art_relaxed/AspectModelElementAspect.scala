/*
 * Declares the eight generation operations that pointcut and advice elements implement, all
 * writing into one shared Context. In the shown implementations, pass1 and generateDeclare cache
 * each element's name, which pass2, pass2set and the strategy methods read back, so those must run
 * first.
 */
package JalnoDex.art_relaxed

/**
 * The generation operations of every pointcut and advice element: the two pointcut passes write
 * the when-part, the others the then-part.
 */
trait AspectModelElementAspect extends fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with art_relaxed.AspectModelElement {
	def pointcut2droolsPass1 (ctx : Context) : Unit
	def pointcut2droolsPass2 (ctx : Context) : Unit
	def generateDeclare (ctx : Context) : Unit
	def generatePerJoinPointStrategy (ctx : Context) : Unit
	def pass2set (ctx : Context) : Unit
	def generateGlobalStrategy (ctx : Context) : Unit
	def generatePerElementStrategy (ctx : Context, baseIDs : java.util.List[java.lang.String]) : Unit
	def generatePerRoleStrategy (ctx : Context, baseIDs : java.util.List[java.lang.String]) : Unit

	/**
	 * Looks the metaclass definition up by qualified name and returns null when the loader has
	 * none; otherwise wraps it in a new Class on each call.
	 */
	override def getMetaClass () : fr.irisa.triskell.kermeta.language.structure.Class = {
		var cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.AspectModelElement")
		if (cd == null) return null
		var cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
		cl.setTypeDefinition(cd)
		return cl
	}
}

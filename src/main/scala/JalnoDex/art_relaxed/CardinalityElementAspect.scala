/*
 * Exposes an element's lower and upper bounds as Scala-style properties that pass straight to the
 * model's getters and setters, and supplies its reflective metaclass.
 */
package JalnoDex.art_relaxed

trait CardinalityElementAspect extends fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect with art_relaxed.CardinalityElement {
	def Scalalower : java.lang.Integer = this.getLower()
	def Scalalower_= (value : java.lang.Integer) : Unit = this.setLower(value)
	def Scalaupper : java.lang.Integer = this.getUpper()
	def Scalaupper_= (value : java.lang.Integer) : Unit = this.setUpper(value)

	/**
	 * Returns null when the loader knows no metaclass of this name.
	 */
	override def getMetaClass () : fr.irisa.triskell.kermeta.language.structure.Class = {
		var cd = kermeta.utils.ReflexivityLoader.getMetaClass("art_relaxed.CardinalityElement")
		if (cd == null) return null
		var cl = JalnoDex.fr.irisa.triskell.kermeta.language.structure.RichFactory.createClass()
		cl.setTypeDefinition(cd)
		return cl
	}
}

package JalnoDex.art_relaxed

/**
 * What every generation operation writes into: the Drools text in Scalares and the name cached for
 * each element in Scalacache.
 */
trait Context extends _root_.fr.irisa.triskell.kermeta.language.structure.Object {
	def Scalares() : StringBuilder
	def Scalares_= (value : StringBuilder) : Unit
	def Scalacache() : java.util.HashMap[Object, String]
	def Scalacache_= (value : java.util.HashMap[Object, String]) : Unit
	/**
	 * The cached name of obj, or a new one.
	 */
	def getGenerateName (obj : Object) : String
	/**
	 * The Drools constraint that matches the value.
	 */
	def convert (`val` : String) : String
}

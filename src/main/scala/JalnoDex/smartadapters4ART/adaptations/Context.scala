/*
 * Declares the contract for a generator that writes statement text into a shared string buffer,
 * keeps a map from model objects to their generated names, emits single-value setter and
 * multi-value adder statements, and hands out fresh names.
 */
package JalnoDex
package smartadapters4ART.adaptations

trait Context extends _root_.fr.irisa.triskell.kermeta.language.structure.Object{
	def Scalares : scala.collection.mutable.StringBuilder
	def Scalares_=(value: scala.collection.mutable.StringBuilder) : Unit
	def Scalacache : java.util.HashMap[Object, String]
	def Scalacache_=(value: java.util.HashMap[Object, String]) : Unit
	//Method declaration
	def generateSetMany(objecttoSet : Object, propertyName : String, str : java.lang.Boolean, vals : java.util.List[Object], ref : java.lang.Boolean, cast1 : String, cast2 : String) : Unit
	/**
	 * Emits one setter statement for a single value. The multi-value form above emits one adder
	 * statement per list element.
	 */
	def generateSetOne(objecttoSet : Object, propertyName : String, str : java.lang.Boolean, `val` : Object, ref : java.lang.Boolean, cast1 : String, cast2 : String) : Unit
	def getGenerateName() : String
}

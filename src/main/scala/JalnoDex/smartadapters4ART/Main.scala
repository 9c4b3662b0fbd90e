package JalnoDex.smartadapters4ART

/**
 * Compiles an aspect model file into a Drools rule file.
 */
trait Main extends _root_.fr.irisa.triskell.kermeta.language.structure.Object {
	/**
	 * Writes the rule of the model at file beside it.
	 */
	def main (file : String) : Unit
	def process (smarturl : String, drl : String) : Unit
}

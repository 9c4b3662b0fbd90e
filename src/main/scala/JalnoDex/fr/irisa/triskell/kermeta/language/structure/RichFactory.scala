package JalnoDex.fr.irisa.triskell.kermeta.language.structure
import fr.irisa.triskell.kermeta.language.structure.impl.StructureFactoryImpl

/**
 * The factory that the runner installs on the structure package. Every aspect's getMetaClass
 * builds its Class with createClass.
 */
object RichFactory extends StructureFactoryImpl

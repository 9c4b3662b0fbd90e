package JalnoDex.fr.irisa.triskell.kermeta
import fr.irisa.triskell.kermeta.impl.KmFactoryImpl

/**
 * The factory that the runner installs on the kermeta package.
 */
object RichFactory extends KmFactoryImpl

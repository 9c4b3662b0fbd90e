package JalnoDex.fr.irisa.triskell.kermeta.language.behavior
import fr.irisa.triskell.kermeta.language.behavior.impl.BehaviorFactoryImpl

/**
 * The factory that the runner installs on the behavior package.
 */
object RichFactory extends BehaviorFactoryImpl

package JalnoDex.fr.irisa.triskell.kermeta.language
import fr.irisa.triskell.kermeta.language.impl.LanguageFactoryImpl

/**
 * The factory that the runner installs on the language package.
 */
object RichFactory extends LanguageFactoryImpl

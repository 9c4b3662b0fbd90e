/*
 * Mixes TypeVariableAspect into TypeVariableImpl; the abstract class declares nothing further.
 */
package JalnoDex.fr.irisa.triskell.kermeta.language.structure
import fr.irisa.triskell.kermeta.language.structure.impl.TypeVariableImpl

abstract class RichTypeVariable extends TypeVariableImpl with TypeVariableAspect {

}

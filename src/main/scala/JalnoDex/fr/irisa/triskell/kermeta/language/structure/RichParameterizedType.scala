/*
 * Mixes ParameterizedTypeAspect into ParameterizedTypeImpl as an abstract class adding no members.
 */
package JalnoDex.fr.irisa.triskell.kermeta.language.structure
import fr.irisa.triskell.kermeta.language.structure.impl.ParameterizedTypeImpl

abstract class RichParameterizedType extends ParameterizedTypeImpl with ParameterizedTypeAspect {

}

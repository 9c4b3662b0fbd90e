/*
 * Joins the project's Object aspect to the kermeta parameterized type.
 */
package JalnoDex.fr.irisa.triskell.kermeta.language.structure

trait ParameterizedTypeAspect extends ObjectAspect with _root_.fr.irisa.triskell.kermeta.language.structure.ParameterizedType

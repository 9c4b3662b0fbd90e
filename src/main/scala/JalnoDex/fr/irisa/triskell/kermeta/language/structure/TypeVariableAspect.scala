/*
 * Joins the project's Object aspect to the kermeta type variable.
 */
package JalnoDex.fr.irisa.triskell.kermeta.language.structure

trait TypeVariableAspect extends ObjectAspect with _root_.fr.irisa.triskell.kermeta.language.structure.TypeVariable

package JalnoDex.fr.irisa.triskell.kermeta.language.structure

/**
 * The project's aspect of the runtime Object, mixed into the contexts, Main and the pointcut model.
 */
trait ObjectAspect extends _root_.fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect

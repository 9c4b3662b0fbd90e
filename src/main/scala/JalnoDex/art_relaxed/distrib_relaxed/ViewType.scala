/*
 * RichNode mixes NodeAspect and DefaultObjectImplementation behaviour into the generated NodeImpl
 * class.
 */
package JalnoDex.art_relaxed.distrib_relaxed
class RichNode extends art_relaxed.distrib_relaxed.impl.NodeImpl with NodeAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation

/*
 * Singleton factory that overrides node creation so each created Node is a new RichNode.
 */
package JalnoDex.art_relaxed.distrib_relaxed
import art_relaxed.distrib_relaxed.impl.Distrib_relaxedFactoryImpl
object RichFactory extends Distrib_relaxedFactoryImpl{
     override def createNode() : art_relaxed.distrib_relaxed.Node = new RichNode
}

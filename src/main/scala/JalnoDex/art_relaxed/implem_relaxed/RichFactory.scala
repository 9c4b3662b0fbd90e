/*
 * Makes the implementation package's factory build Rich subclasses for three kinds; every other
 * create method stays the inherited one.
 */
package JalnoDex.art_relaxed.implem_relaxed
import art_relaxed.implem_relaxed._
import art_relaxed.implem_relaxed.impl.Implem_relaxedFactoryImpl

/**
 * Makes the model factory return the Rich classes.
 */
object RichFactory extends Implem_relaxedFactoryImpl {
	override def createFractalComponent() : FractalComponent = new RichFractalComponent
	override def createOSGiComponent() : OSGiComponent = new RichOSGiComponent
	override def createOSGiType() : OSGiType = new RichOSGiType
}

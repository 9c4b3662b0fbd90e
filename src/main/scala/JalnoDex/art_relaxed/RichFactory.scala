package JalnoDex.art_relaxed
import art_relaxed.impl.Art_relaxedFactoryImpl

/**
 * Makes the model factory return the Rich classes, and builds the generation context.
 */
object RichFactory extends Art_relaxedFactoryImpl {
	override def createSystem() : art_relaxed.System = new RichSystem
	override def createDataType() : art_relaxed.DataType = new RichDataType
	def createContext() : Context = new RichContext
}

package JalnoDex.art_relaxed.group_relaxed
import art_relaxed.group_relaxed._
import art_relaxed.group_relaxed.impl.Group_relaxedFactoryImpl

/**
 * Makes the model factory return the Rich classes.
 */
object RichFactory extends Group_relaxedFactoryImpl {
	override def createTypeGroup() : TypeGroup = new RichTypeGroup
	override def createInstanceGroup() : InstanceGroup = new RichInstanceGroup
}

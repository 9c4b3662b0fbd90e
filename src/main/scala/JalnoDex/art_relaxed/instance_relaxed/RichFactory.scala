/*
 * A singleton factory that overrides eight creation methods of the inherited factory
 * implementation so that each returns a Rich class instead of the default object. Every Rich class
 * must conform to the declared return type for these overrides to compile.
 */
package JalnoDex.art_relaxed.instance_relaxed

import _root_.art_relaxed.instance_relaxed._

import impl.Instance_relaxedFactoryImpl

/**
 * Being an object, a single shared factory instance serves all callers.
 */
object RichFactory extends Instance_relaxedFactoryImpl with ScalaObject {

	override def createPrimitiveInstance() : PrimitiveInstance = new RichPrimitiveInstance

	override def createCompositeInstance() : CompositeInstance = new RichCompositeInstance

	override def createTransmissionBinding() : TransmissionBinding = new RichTransmissionBinding

	override def createDelegationBinding() : DelegationBinding = new RichDelegationBinding

	override def createValuedAttribute() : ValuedAttribute = new RichValuedAttribute

	override def createDictionaryValuedAttribute() : DictionaryValuedAttribute = new RichDictionaryValuedAttribute

	override def createDefaultEntry() : DefaultEntry = new RichDefaultEntry

	/**
	 * Creation methods not overridden here fall back to the inherited implementation.
	 */
	override def createOtherEntry() : OtherEntry = new RichOtherEntry
}

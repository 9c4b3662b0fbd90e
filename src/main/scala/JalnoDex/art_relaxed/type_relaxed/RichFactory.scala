/*
 * Supplies model elements through a factory: each of its twelve creation methods is overridden to
 * construct the matching Rich class, so elements made through it come out as Rich instances.
 */
package JalnoDex.art_relaxed.type_relaxed

import art_relaxed.type_relaxed._
import art_relaxed.type_relaxed.impl._

/**
 * As a singleton object, one factory is shared by every caller, yet each create call still
 * allocates a fresh element.
 */
object RichFactory extends Type_relaxedFactoryImpl {
  override def createPrimitiveType(): PrimitiveType = new RichPrimitiveType
  override def createCompositeType(): CompositeType = new RichCompositeType
  override def createOperation(): Operation = new RichOperation
  override def createParameter(): Parameter = new RichParameter
  override def createFunctionalService(): FunctionalService = new RichFunctionalService
  override def createControlService(): ControlService = new RichControlService
  override def createPort(): Port = new RichPort
  override def createPortCollection(): PortCollection = new RichPortCollection
  override def createPortId(): PortId = new RichPortId
  override def createBasicAttribute(): BasicAttribute = new RichBasicAttribute
  override def createDictionary(): Dictionary = new RichDictionary
  /**
   * Dictionary default values are created separately from Dictionary.
   */
  override def createDictionaryDefaultValue(): DictionaryDefaultValue = new RichDictionaryDefaultValue
}

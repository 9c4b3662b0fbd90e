/*
 * Declares one class per element kind of the instance_relaxed model, each joining the generated
 * implementation class with its matching aspect trait and a shared default-object trait. Each
 * class has a body-free declaration, so its behaviour comes wholly from those three parents. Where
 * they define the same member, Scala linearization lets the rightmost trait's definition win over
 * the aspect and then the implementation class.
 */
package JalnoDex.art_relaxed.instance_relaxed
/**
 * Abstract, so it serves only as a type and can't be instantiated. The concrete primitive and
 * composite classes below extend their own implementation classes, not this one.
 */
abstract class RichComponentInstance extends art_relaxed.instance_relaxed.impl.ComponentInstanceImpl with ComponentInstanceAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
/**
 * Concrete, so instances of this kind can be created directly, unlike the abstract declarations
 * here.
 */
class RichPrimitiveInstance extends art_relaxed.instance_relaxed.impl.PrimitiveInstanceImpl with PrimitiveInstanceAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
class RichCompositeInstance extends art_relaxed.instance_relaxed.impl.CompositeInstanceImpl with CompositeInstanceAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
/**
 * Abstract like the component one; the transmission and delegation classes below don't inherit
 * from it.
 */
abstract class RichBinding extends art_relaxed.instance_relaxed.impl.BindingImpl with BindingAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
class RichTransmissionBinding extends art_relaxed.instance_relaxed.impl.TransmissionBindingImpl with TransmissionBindingAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
class RichDelegationBinding extends art_relaxed.instance_relaxed.impl.DelegationBindingImpl with DelegationBindingAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
/**
 * Abstract, so only its valued and dictionary-valued classes below can be instantiated.
 */
abstract class RichAttributeInstance extends art_relaxed.instance_relaxed.impl.AttributeInstanceImpl with AttributeInstanceAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
class RichValuedAttribute extends art_relaxed.instance_relaxed.impl.ValuedAttributeImpl with ValuedAttributeAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
class RichDictionaryValuedAttribute extends art_relaxed.instance_relaxed.impl.DictionaryValuedAttributeImpl with DictionaryValuedAttributeAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
/**
 * Abstract; the default and other entry classes below are the concrete entry kinds.
 */
abstract class RichEntry extends art_relaxed.instance_relaxed.impl.EntryImpl with EntryAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
class RichDefaultEntry extends art_relaxed.instance_relaxed.impl.DefaultEntryImpl with DefaultEntryAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
class RichOtherEntry extends art_relaxed.instance_relaxed.impl.OtherEntryImpl with OtherEntryAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation

/*
 * Builds the concrete classes for the art_relaxed model by stacking an aspect trait onto each
 * implementation class, so an instance carries both the stored model state and the aspect's
 * behaviour. Every class except RichContext also mixes in DefaultObjectImplementation.
 */
package JalnoDex.art_relaxed
/**
 * RichContext starts from the Kermeta ObjectImpl and the Context trait, not an art_relaxed Impl
 * class, and omits DefaultObjectImplementation.
 */
class RichContext extends fr.irisa.triskell.kermeta.language.structure.impl.ObjectImpl with Context with ContextAspect
/**
 * DefaultObjectImplementation comes last in the mixin order, so Scala linearization lets its
 * members override same-named ones from the aspect trait.
 */
abstract class RichAspectModelElement extends art_relaxed.impl.AspectModelElementImpl with AspectModelElementAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
abstract class RichNamedElement extends art_relaxed.impl.NamedElementImpl with NamedElementAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
abstract class RichModelElement extends art_relaxed.impl.ModelElementImpl with ModelElementAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
/**
 * RichSystem and RichDataType are concrete and can be instantiated directly, unlike the abstract
 * classes here.
 */
class RichSystem extends art_relaxed.impl.SystemImpl with SystemAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
class RichDataType extends art_relaxed.impl.DataTypeImpl with DataTypeAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
abstract class RichTypedElement extends art_relaxed.impl.TypedElementImpl with TypedElementAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
abstract class RichCardinalityElement extends art_relaxed.impl.CardinalityElementImpl with CardinalityElementAspect with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation

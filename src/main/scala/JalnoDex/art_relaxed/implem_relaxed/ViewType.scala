/*
 * Each class stacks an implementation base class, its matching aspect trait and
 * DefaultObjectImplementation into one type with empty bodies.
 */
package JalnoDex.art_relaxed.implem_relaxed
import art_relaxed.implem_relaxed.impl._
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
/**
 * Abstract, like RichTypeImplementation, so it cannot be instantiated directly; by Scala
 * linearization, a member defined in both traits resolves to DefaultObjectImplementation's
 * version.
 */
abstract class RichComponentImplementation extends ComponentImplementationImpl with ComponentImplementationAspect with DefaultObjectImplementation{}
class RichFractalComponent extends FractalComponentImpl with FractalComponentAspect with DefaultObjectImplementation{}
class RichOSGiComponent extends OSGiComponentImpl with OSGiComponentAspect with DefaultObjectImplementation{}
abstract class RichTypeImplementation extends TypeImplementationImpl with TypeImplementationAspect with DefaultObjectImplementation{}
class RichOSGiType extends OSGiTypeImpl with OSGiTypeAspect with DefaultObjectImplementation{}

/*
 * Pairs each smartadapters4ART model implementation class with its aspect trait, giving types that
 * carry both the model data and the added behaviour. Each class but RichMain extends a generated
 * Impl class, then mixes in the matching Aspect trait and DefaultObjectImplementation. By Scala
 * linearization, a member of a later trait overrides a same-named member earlier in the list.
 */
package JalnoDex.smartadapters4ART

import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
import fr.irisa.triskell.kermeta.language.structure.impl.ObjectImpl

import smartadapters4ART.impl.AspectImpl
import smartadapters4ART.impl.AdaptationImpl
import smartadapters4ART.impl.CloneAdaptationImpl
import smartadapters4ART.impl.CreateAdaptationImpl
import smartadapters4ART.impl.SetAdaptationImpl
import smartadapters4ART.impl.UnsetAdaptationImpl
import smartadapters4ART.impl.AdviceModelImpl
import smartadapters4ART.impl.PointcutModelImpl
import smartadapters4ART.impl.InstantiationStrategyImpl
import smartadapters4ART.impl.GlobalInstantiationImpl
import smartadapters4ART.impl.ScopedInstantiationImpl
import smartadapters4ART.impl.PerRoleMatchImpl
import smartadapters4ART.impl.PerElementMatchImpl

class RichAspect extends AspectImpl with AspectAspect with DefaultObjectImplementation
/**
 * Kept abstract, so only concrete subclasses can be created; the four adaptation classes below are
 * abstract for the same reason.
 */
abstract class RichAdaptation extends AdaptationImpl with AdaptationAspect with DefaultObjectImplementation
abstract class RichCloneAdaptation extends CloneAdaptationImpl with CloneAdaptationAspect with DefaultObjectImplementation
abstract class RichCreateAdaptation extends CreateAdaptationImpl with CreateAdaptationAspect with DefaultObjectImplementation
abstract class RichSetAdaptation extends SetAdaptationImpl with SetAdaptationAspect with DefaultObjectImplementation
abstract class RichUnsetAdaptation extends UnsetAdaptationImpl with UnsetAdaptationAspect with DefaultObjectImplementation
class RichAdviceModel extends AdviceModelImpl with AdviceModelAspect with DefaultObjectImplementation
class RichPointcutModel extends PointcutModelImpl with PointcutModelAspect with DefaultObjectImplementation
/**
 * RichGlobalInstantiation and RichScopedInstantiation extend their own Impl classes directly, not
 * this class.
 */
abstract class RichInstantiationStrategy extends InstantiationStrategyImpl with InstantiationStrategyAspect with DefaultObjectImplementation
class RichGlobalInstantiation extends GlobalInstantiationImpl with GlobalInstantiationAspect with DefaultObjectImplementation
abstract class RichScopedInstantiation extends ScopedInstantiationImpl with ScopedInstantiationAspect with DefaultObjectImplementation
class RichPerRoleMatch extends PerRoleMatchImpl with PerRoleMatchAspect with DefaultObjectImplementation
class RichPerElementMatch extends PerElementMatchImpl with PerElementMatchAspect with DefaultObjectImplementation
/**
 * Unlike the rest, this class builds on ObjectImpl and mixes in Main and MainAspect without
 * DefaultObjectImplementation.
 */
class RichMain extends ObjectImpl with Main with MainAspect

/*
 * Combines three group implementation classes with their aspect traits and
 * DefaultObjectImplementation, and gives each the same three mutable fields for tags and a
 * constraint diagnostic.
 */
package JalnoDex.art_relaxed.group_relaxed
import art_relaxed.group_relaxed.impl.GroupImpl
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation
import fr.irisa.triskell.kermeta.language.structure.Tag
import art_relaxed.group_relaxed.impl.TypeGroupImpl
import art_relaxed.group_relaxed.impl.InstanceGroupImpl
import kermeta.exceptions.ConstraintsDiagnostic
import org.eclipse.emf.common.util.EList
/**
 * Abstract, so only concrete subclasses can be instantiated.
 */
abstract class RichGroup extends GroupImpl with GroupAspect with DefaultObjectImplementation{
	/**
	 * The `= _` initializer leaves this null until assigned, so callers must assign it before use.
	 */
	var ownedTags : EList[Tag] = _
	var tags : EList[Tag] = _//Handle _constraintDiagnostic Aspect EReference
	var constraintDiagnostic : ConstraintsDiagnostic =_
}

/**
 * Repeats RichGroup's fields, because it extends TypeGroupImpl rather than RichGroup.
 */
class RichTypeGroup extends TypeGroupImpl with TypeGroupAspect with DefaultObjectImplementation{
	var ownedTags : EList[Tag] = _
	var tags : EList[Tag] = _//Handle _constraintDiagnostic Aspect EReference
	var constraintDiagnostic : ConstraintsDiagnostic =_
}

/**
 * Also declares the three fields itself, since it does not extend RichGroup.
 */
class RichInstanceGroup extends InstanceGroupImpl with InstanceGroupAspect with DefaultObjectImplementation{
	var ownedTags : EList[Tag] = _
	var tags : EList[Tag] = _//Handle _constraintDiagnostic Aspect EReference
	var constraintDiagnostic : ConstraintsDiagnostic =_
}

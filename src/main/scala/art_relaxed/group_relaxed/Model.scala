/*
 * Grouping interfaces: a type group nests type groups and lists component types, and an instance
 * group nests instance groups and lists component instances.
 */
package art_relaxed.group_relaxed

import org.eclipse.emf.common.util.EList
import art_relaxed.NamedElement
import art_relaxed.instance_relaxed.ComponentInstance
import art_relaxed.type_relaxed.ComponentType

trait Group extends NamedElement
trait TypeGroup extends Group {
	def getSubGroups(): EList[TypeGroup]
	def getTypes(): EList[ComponentType]
}
trait InstanceGroup extends Group {
	def getSubGroups(): EList[InstanceGroup]
	def getInstances(): EList[ComponentInstance]
}

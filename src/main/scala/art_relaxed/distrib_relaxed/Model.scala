/*
 * Interface of a network node: a name, a uri string and a list of component instances.
 */
package art_relaxed.distrib_relaxed

import org.eclipse.emf.common.util.EList
import art_relaxed.NamedElement
import art_relaxed.instance_relaxed.ComponentInstance

trait Node extends NamedElement {
	def getUri(): String
	def setUri(value: String): Unit
	def getComponents(): EList[ComponentInstance]
}

// Stand-in for the runtime library's kermeta.utils (not served by any registry): buffers, tables
// and the reflexive lookup of a model class by its qualified name.
package kermeta.utils

import org.eclipse.emf.ecore.EClass
import fr.irisa.triskell.kermeta.language.structure.ClassDefinition
import fr.irisa.triskell.kermeta.language.structure.impl.ClassDefinitionImpl

object RichFactory {
	def createStringBuffer(): StringBuilder = new StringBuilder
	def createHashtable[K, V](): java.util.HashMap[K, V] = new java.util.HashMap[K, V]
}

object ReflexivityLoader {
	/** "pkg.sub.Class" for a class of subpackage sub of package pkg. */
	def qualifiedName(c: EClass): String = {
		var name = c.getName
		var p = c.getEPackage
		while (p != null) { name = p.getName + "." + name; p = p.getESuperPackage }
		name
	}

	/** The definition of the registered model class of that qualified name, or null when there is none. */
	def getMetaClass(qualifiedName: String): ClassDefinition = {
		val packs = kermeta.persistence.EcorePackages.getPacks().values().iterator()
		while (packs.hasNext) {
			val classes = packs.next().getEClassifiers.iterator()
			while (classes.hasNext) classes.next() match {
				case c: EClass if this.qualifiedName(c) == qualifiedName => return new ClassDefinitionImpl(c)
				case _ =>
			}
		}
		null
	}
}

// Stand-in for the runtime library's package classes of the language model (not served by any
// registry): each is registered by the runner and given the project's factory.
package fr.irisa.triskell.kermeta

import org.eclipse.emf.ecore.EPackage
import org.eclipse.emf.ecore.impl.EFactoryImpl
import org.eclipse.emf.ecore.EcoreFactory

/** The runtime's packages hold no classes that a model file uses: each is only registered. */
object KermetaPackages {
	def create(name: String, nsURI: String): EPackage = {
		val p = EcoreFactory.eINSTANCE.createEPackage()
		p.setName(name)
		p.setNsPrefix(name)
		p.setNsURI(nsURI)
		p
	}
}

package impl {
	class KmFactoryImpl extends EFactoryImpl
	object KmPackageImpl {
		private lazy val eINSTANCE = KermetaPackages.create("kermeta", "http://www.kermeta.org/kermeta/1_2_0//kermeta")
		def init(): EPackage = eINSTANCE
	}
}
package language.impl {
	class LanguageFactoryImpl extends EFactoryImpl
	object LanguagePackageImpl {
		private lazy val eINSTANCE = KermetaPackages.create("language", "http://www.kermeta.org/kermeta/1_2_0//kermeta/language")
		def init(): EPackage = eINSTANCE
	}
}
package language.structure.impl {
	object StructurePackageImpl {
		private lazy val eINSTANCE = KermetaPackages.create("structure", "http://www.kermeta.org/kermeta/1_2_0//kermeta/language/structure")
		def init(): EPackage = eINSTANCE
	}
}
package language.behavior.impl {
	class BehaviorFactoryImpl extends EFactoryImpl
	object BehaviorPackageImpl {
		private lazy val eINSTANCE = KermetaPackages.create("behavior", "http://www.kermeta.org/kermeta/1_2_0//kermeta/language/behavior")
		def init(): EPackage = eINSTANCE
	}
}
package language.structureJalnoDex.aspect {
	import fr.irisa.triskell.kermeta.language.structure.Object
	/** Mixed into every aspect: the aspect of the runtime Object. */
	trait ObjectAspect extends Object
	/** Mixed in last into every Rich class. */
	trait DefaultObjectImplementation extends ObjectAspect
}

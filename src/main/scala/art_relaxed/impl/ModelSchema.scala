package art_relaxed.impl

import org.eclipse.emf.common.util.URI
import org.eclipse.emf.ecore.EPackage
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl

/**
 * Reads a model schema (.ecore) shipped on the class path. Its classes reach the classes of other
 * schemas by their namespace URIs, so those schemas must be loaded first.
 */
object ModelSchema {
	def load(path: String): EPackage = {
		val resource = new XMIResourceImpl(URI.createURI(getClass.getResource(path).toString))
		new ResourceSetImpl().getResources.add(resource)
		resource.load(null)
		val root = resource.getContents.get(0).asInstanceOf[EPackage]
		register(root)
		root
	}

	private def register(p: EPackage): Unit = {
		EPackage.Registry.INSTANCE.put(p.getNsURI, p)
		p.getESubpackages.forEach(register(_))
	}
}

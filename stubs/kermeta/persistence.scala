// Stand-in for the runtime library's kermeta.persistence (not served by any registry): the
// registered packages and the loading of a model file with EMF's XMI loader.
package kermeta.persistence

import java.io.File
import org.eclipse.emf.common.util.URI
import org.eclipse.emf.ecore.EPackage
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl

object EcorePackages {
	var workspaceURI: String = _
	var pluginURI: String = _
	private val packs = new java.util.HashMap[String, EPackage]
	/** The packages by namespace URI; the model is read with the packages registered here. */
	def getPacks(): java.util.Map[String, EPackage] = packs
}

object RichFactory {
	def createEMFRepository(): EMFRepository = new EMFRepository
}

class EMFRepository {
	private val resourceSet = new ResourceSetImpl
	resourceSet.getPackageRegistry.putAll(EcorePackages.getPacks())

	/**
	 * The resource for the model file at uri, whatever its extension. The metamodel at
	 * metamodelUri is not read: its packages are those registered in EcorePackages.
	 */
	def createResource(uri: String, metamodelUri: String): EMFResource = {
		val resource = new EMFResource(URI.createFileURI(new File(uri).getAbsolutePath))
		resourceSet.getResources.add(resource)
		resource
	}
}

class EMFResource(uri: URI) extends XMIResourceImpl(uri) {
	def load(): Unit = load(null)
	/** The root object of the loaded file. */
	def one: AnyRef = getContents.get(0)
}

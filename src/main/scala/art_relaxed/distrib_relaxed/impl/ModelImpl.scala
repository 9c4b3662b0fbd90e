/*
 * Backs the Node interface by looking up the uri and components features by name on eClass() and
 * passing them to eGet or eSet. Both its EClass and the factory's choice of class go by the simple
 * name "Node" inside the distrib_relaxed subpackage of the root schema.
 */
package art_relaxed.distrib_relaxed.impl

import org.eclipse.emf.common.util.EList
import org.eclipse.emf.ecore.{EClass, EObject, EPackage}
import org.eclipse.emf.ecore.impl.EFactoryImpl
import scala.collection.JavaConverters._
import art_relaxed.distrib_relaxed.Node
import art_relaxed.instance_relaxed.ComponentInstance

class NodeImpl extends art_relaxed.impl.NamedElementImpl with Node {
	override protected def eStaticClass(): EClass = Distrib_relaxedPackageImpl.eClassNamed("Node")
	def getUri(): String = eGet(eClass().getEStructuralFeature("uri")).asInstanceOf[String]
	def setUri(value: String): Unit = eSet(eClass().getEStructuralFeature("uri"), value)
	def getComponents(): EList[ComponentInstance] = eGet(eClass().getEStructuralFeature("components")).asInstanceOf[EList[ComponentInstance]]
}

class Distrib_relaxedFactoryImpl extends EFactoryImpl {
	/** Loading reaches the create method of the class, which a Rich factory overrides. */
	override def create(eClass: EClass): EObject = eClass.getName match {
		case "Node" => createNode()
		case _ => super.create(eClass)
	}
	def createNode(): Node = new NodeImpl
}

object Distrib_relaxedPackageImpl {
	/**
	 * Each call goes through the root package's lazily loaded instance and then searches its
	 * subpackages by name. Option.get throws NoSuchElementException if the schema has no
	 * distrib_relaxed subpackage.
	 */
	def init(): EPackage = art_relaxed.impl.Art_relaxedPackageImpl.init().getESubpackages.asScala.find(_.getName == "distrib_relaxed").get
	def eClassNamed(name: String): EClass = init().getEClassifier(name).asInstanceOf[EClass]
}

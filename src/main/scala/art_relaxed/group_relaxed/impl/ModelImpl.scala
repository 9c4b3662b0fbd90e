/*
 * Implements type and instance groups over the group_relaxed schema package, reading each list
 * through eGet on the feature named after it. GroupImpl is abstract and only names the Group
 * class. Each concrete subclass overrides eStaticClass again, so the most derived class name wins.
 * The factory builds the two concrete kinds by matching the EClass simple name.
 */
package art_relaxed.group_relaxed.impl

import org.eclipse.emf.common.util.EList
import org.eclipse.emf.ecore.{EClass, EObject, EPackage}
import org.eclipse.emf.ecore.impl.EFactoryImpl
import scala.collection.JavaConverters._
import art_relaxed.group_relaxed.{Group, InstanceGroup, TypeGroup}
import art_relaxed.instance_relaxed.ComponentInstance
import art_relaxed.type_relaxed.ComponentType

abstract class GroupImpl extends art_relaxed.impl.NamedElementImpl with Group {
	override protected def eStaticClass(): EClass = Group_relaxedPackageImpl.eClassNamed("Group")
}
class TypeGroupImpl extends GroupImpl with TypeGroup {
	override protected def eStaticClass(): EClass = Group_relaxedPackageImpl.eClassNamed("TypeGroup")
	/**
	 * Both subclasses use the feature name subGroups. Because lookup goes through eClass(), each
	 * resolves it on its own class. The cast fixes the element type only at compile time.
	 */
	def getSubGroups(): EList[TypeGroup] = eGet(eClass().getEStructuralFeature("subGroups")).asInstanceOf[EList[TypeGroup]]
	def getTypes(): EList[ComponentType] = eGet(eClass().getEStructuralFeature("types")).asInstanceOf[EList[ComponentType]]
}
class InstanceGroupImpl extends GroupImpl with InstanceGroup {
	override protected def eStaticClass(): EClass = Group_relaxedPackageImpl.eClassNamed("InstanceGroup")
	def getSubGroups(): EList[InstanceGroup] = eGet(eClass().getEStructuralFeature("subGroups")).asInstanceOf[EList[InstanceGroup]]
	def getInstances(): EList[ComponentInstance] = eGet(eClass().getEStructuralFeature("instances")).asInstanceOf[EList[ComponentInstance]]
}

class Group_relaxedFactoryImpl extends EFactoryImpl {
	/** Loading reaches the create method of the class, which a Rich factory overrides. */
	override def create(eClass: EClass): EObject = eClass.getName match {
		case "TypeGroup" => createTypeGroup()
		case "InstanceGroup" => createInstanceGroup()
		// Names not listed here, including the abstract Group, fall back to the inherited
		// EFactoryImpl behaviour.
		case _ => super.create(eClass)
	}
	def createTypeGroup(): TypeGroup = new TypeGroupImpl
	def createInstanceGroup(): InstanceGroup = new InstanceGroupImpl
}

object Group_relaxedPackageImpl {
	def init(): EPackage = art_relaxed.impl.Art_relaxedPackageImpl.init().getESubpackages.asScala.find(_.getName == "group_relaxed").get
	def eClassNamed(name: String): EClass = init().getEClassifier(name).asInstanceOf[EClass]
}

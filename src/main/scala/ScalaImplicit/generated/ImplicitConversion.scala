/*
 * Lets code call aspect methods on plain model objects: each implicit view takes a model interface
 * and casts it to the matching aspect trait. The compiler picks the most specific overload, so the
 * Object view applies only where no narrower one fits. A cast succeeds only for objects whose
 * class mixes in the aspect; any other object raises ClassCastException at the call site.
 */
package ScalaImplicit.generated

/**
 * Views from each model type to its aspect. The factories that the runner installs make every
 * model object a Rich one, which carries its aspect, so each view is a cast.
 */
object ImplicitConversion {
	/**
	 * Because it takes any reference, it also applies to Java values such as String, which cannot
	 * be the aspect, so the cast would throw. The narrower views below win over it wherever they
	 * apply.
	 */
	implicit def richAspect(x : _root_.java.lang.Object) : _root_.fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect = x.asInstanceOf[_root_.fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect]
	/**
	 * Casts a Context to ContextAspect, and a Context of another class fails the cast.
	 */
	implicit def richAspect(x : _root_.JalnoDex.art_relaxed.Context) : _root_.JalnoDex.art_relaxed.ContextAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.ContextAspect]
	/**
	 * Lets code that holds only an AspectModelElement call the generation operations, as
	 * GlobalInstantiationAspect does for its advice elements. The more specific model types below
	 * take precedence where the static type matches them.
	 */
	implicit def richAspect(x : _root_.art_relaxed.AspectModelElement) : _root_.JalnoDex.art_relaxed.AspectModelElementAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.AspectModelElementAspect]
	implicit def richAspect(x : _root_.art_relaxed.DataType) : _root_.JalnoDex.art_relaxed.DataTypeAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.DataTypeAspect]
	implicit def richAspect(x : _root_.art_relaxed.distrib_relaxed.Node) : _root_.JalnoDex.art_relaxed.distrib_relaxed.NodeAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.distrib_relaxed.NodeAspect]
	implicit def richAspect(x : _root_.art_relaxed.group_relaxed.Group) : _root_.JalnoDex.art_relaxed.group_relaxed.GroupAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.group_relaxed.GroupAspect]
	implicit def richAspect(x : _root_.art_relaxed.group_relaxed.TypeGroup) : _root_.JalnoDex.art_relaxed.group_relaxed.TypeGroupAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.group_relaxed.TypeGroupAspect]
	implicit def richAspect(x : _root_.art_relaxed.group_relaxed.InstanceGroup) : _root_.JalnoDex.art_relaxed.group_relaxed.InstanceGroupAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.group_relaxed.InstanceGroupAspect]
	implicit def richAspect(x : _root_.art_relaxed.implem_relaxed.ComponentImplementation) : _root_.JalnoDex.art_relaxed.implem_relaxed.ComponentImplementationAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.implem_relaxed.ComponentImplementationAspect]
	implicit def richAspect(x : _root_.art_relaxed.implem_relaxed.TypeImplementation) : _root_.JalnoDex.art_relaxed.implem_relaxed.TypeImplementationAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.implem_relaxed.TypeImplementationAspect]
	implicit def richAspect(x : _root_.art_relaxed.instance_relaxed.ComponentInstance) : _root_.JalnoDex.art_relaxed.instance_relaxed.ComponentInstanceAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.instance_relaxed.ComponentInstanceAspect]
	implicit def richAspect(x : _root_.art_relaxed.instance_relaxed.AttributeInstance) : _root_.JalnoDex.art_relaxed.instance_relaxed.AttributeInstanceAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.instance_relaxed.AttributeInstanceAspect]
	implicit def richAspect(x : _root_.art_relaxed.instance_relaxed.TransmissionBinding) : _root_.JalnoDex.art_relaxed.instance_relaxed.TransmissionBindingAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.instance_relaxed.TransmissionBindingAspect]
	/**
	 * Through this view, a DelegationBinding held by its model interface gets the pointcut and
	 * strategy methods of DelegationBindingAspect.
	 */
	implicit def richAspect(x : _root_.art_relaxed.instance_relaxed.DelegationBinding) : _root_.JalnoDex.art_relaxed.instance_relaxed.DelegationBindingAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.instance_relaxed.DelegationBindingAspect]
	implicit def richAspect(x : _root_.art_relaxed.instance_relaxed.Entry) : _root_.JalnoDex.art_relaxed.instance_relaxed.EntryAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.instance_relaxed.EntryAspect]
	implicit def richAspect(x : _root_.art_relaxed.type_relaxed.ComponentType) : _root_.JalnoDex.art_relaxed.type_relaxed.ComponentTypeAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.type_relaxed.ComponentTypeAspect]
	implicit def richAspect(x : _root_.art_relaxed.type_relaxed.Service) : _root_.JalnoDex.art_relaxed.type_relaxed.ServiceAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.type_relaxed.ServiceAspect]
	implicit def richAspect(x : _root_.art_relaxed.type_relaxed.Operation) : _root_.JalnoDex.art_relaxed.type_relaxed.OperationAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.type_relaxed.OperationAspect]
	implicit def richAspect(x : _root_.art_relaxed.type_relaxed.Parameter) : _root_.JalnoDex.art_relaxed.type_relaxed.ParameterAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.type_relaxed.ParameterAspect]
	/**
	 * CompositeTypeAspect calls generation methods on each port through this view, so the port's
	 * class must mix in AbstractPortAspect.
	 */
	implicit def richAspect(x : _root_.art_relaxed.type_relaxed.AbstractPort) : _root_.JalnoDex.art_relaxed.type_relaxed.AbstractPortAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.type_relaxed.AbstractPortAspect]
	implicit def richAspect(x : _root_.art_relaxed.type_relaxed.PortId) : _root_.JalnoDex.art_relaxed.type_relaxed.PortIdAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.type_relaxed.PortIdAspect]
	/**
	 * The same applies to each attribute of a composite type.
	 */
	implicit def richAspect(x : _root_.art_relaxed.type_relaxed.Attribute) : _root_.JalnoDex.art_relaxed.type_relaxed.AttributeAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.type_relaxed.AttributeAspect]
	implicit def richAspect(x : _root_.art_relaxed.type_relaxed.DictionaryDefaultValue) : _root_.JalnoDex.art_relaxed.type_relaxed.DictionaryDefaultValueAspect = x.asInstanceOf[_root_.JalnoDex.art_relaxed.type_relaxed.DictionaryDefaultValueAspect]
	/**
	 * These views give the aspect model's root, pointcut, advice, strategies and adaptations their
	 * Scala properties, generate and toDrools.
	 */
	implicit def richAspect(x : _root_.smartadapters4ART.Aspect) : _root_.JalnoDex.smartadapters4ART.AspectAspect = x.asInstanceOf[_root_.JalnoDex.smartadapters4ART.AspectAspect]
	implicit def richAspect(x : _root_.smartadapters4ART.PointcutModel) : _root_.JalnoDex.smartadapters4ART.PointcutModelAspect = x.asInstanceOf[_root_.JalnoDex.smartadapters4ART.PointcutModelAspect]
	implicit def richAspect(x : _root_.smartadapters4ART.AdviceModel) : _root_.JalnoDex.smartadapters4ART.AdviceModelAspect = x.asInstanceOf[_root_.JalnoDex.smartadapters4ART.AdviceModelAspect]
	implicit def richAspect(x : _root_.smartadapters4ART.InstantiationStrategy) : _root_.JalnoDex.smartadapters4ART.InstantiationStrategyAspect = x.asInstanceOf[_root_.JalnoDex.smartadapters4ART.InstantiationStrategyAspect]
	implicit def richAspect(x : _root_.smartadapters4ART.Adaptation) : _root_.JalnoDex.smartadapters4ART.AdaptationAspect = x.asInstanceOf[_root_.JalnoDex.smartadapters4ART.AdaptationAspect]
}

/*
 * Builds the concrete classes of the type_relaxed model by mixing each generated Impl class with
 * its matching Aspect trait and DefaultObjectImplementation, so one object holds both the stored
 * model state and the aspect behaviour. No class adds members of its own. Scala linearization lets
 * each later trait override methods of the parts before it. Four classes are abstract and can't be
 * created with new.
 */
package JalnoDex.art_relaxed.type_relaxed
import art_relaxed.type_relaxed._
import impl._;
import fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.DefaultObjectImplementation

/**
 * Abstract, so it can't be created with new; RichPrimitiveType and RichCompositeType below extend
 * their own Impl classes, not this class.
 */
abstract class RichComponentType extends ComponentTypeImpl  with ComponentTypeAspect with DefaultObjectImplementation with ScalaObject
class RichPrimitiveType extends PrimitiveTypeImpl  with PrimitiveTypeAspect with DefaultObjectImplementation with ScalaObject
class RichCompositeType extends CompositeTypeImpl  with CompositeTypeAspect with DefaultObjectImplementation with ScalaObject
/**
 * Also abstract, while RichFunctionalService and RichControlService each extend their own Impl
 * class.
 */
abstract class RichService extends ServiceImpl  with ServiceAspect with DefaultObjectImplementation with ScalaObject
class RichOperation extends OperationImpl  with OperationAspect with DefaultObjectImplementation with ScalaObject
class RichParameter extends ParameterImpl  with ParameterAspect with DefaultObjectImplementation with ScalaObject
class RichFunctionalService extends FunctionalServiceImpl  with FunctionalServiceAspect with DefaultObjectImplementation with ScalaObject
class RichControlService extends ControlServiceImpl  with ControlServiceAspect with DefaultObjectImplementation with ScalaObject
abstract class RichAbstractPort extends AbstractPortImpl  with AbstractPortAspect with DefaultObjectImplementation with ScalaObject
class RichPort extends PortImpl  with PortAspect with DefaultObjectImplementation with ScalaObject
class RichPortCollection extends PortCollectionImpl  with PortCollectionAspect with DefaultObjectImplementation with ScalaObject
class RichPortId extends PortIdImpl  with PortIdAspect with DefaultObjectImplementation with ScalaObject
/**
 * Abstract like RichAbstractPort, so only subclasses such as RichBasicAttribute, built on their
 * own Impl, can be created.
 */
abstract class RichAttribute extends AttributeImpl  with AttributeAspect with DefaultObjectImplementation with ScalaObject
class RichBasicAttribute extends BasicAttributeImpl  with BasicAttributeAspect with DefaultObjectImplementation with ScalaObject
class RichDictionary extends DictionaryImpl  with DictionaryAspect with DefaultObjectImplementation with ScalaObject
class RichDictionaryDefaultValue extends DictionaryDefaultValueImpl  with DictionaryDefaultValueAspect with DefaultObjectImplementation with ScalaObject

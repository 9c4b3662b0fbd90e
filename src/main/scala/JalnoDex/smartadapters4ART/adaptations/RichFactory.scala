/*
 * Supplies the factory object that builds the Rich implementation of each adaptation type. It
 * extends AdaptationsFactoryImpl and overrides six creation methods, each returning a new Rich
 * instance where the base type is expected. A createContext method builds a RichContext in the
 * same way. No state is shared between calls, so each call returns a separate object.
 */
package JalnoDex.smartadapters4ART.adaptations

//###>>@@@ IMPORTS_START @@@<<###
//###>>@@@ IMPORT line="6" @@@<<###
import smartadapters4ART.adaptations.SetruntimeNode
//###>>@@@ IMPORT line="7" @@@<<###
import smartadapters4ART.adaptations.SetruntimeSystem
//###>>@@@ IMPORT line="8" @@@<<###
import smartadapters4ART.adaptations.SetruntimeinstanceComponentInstance
//###>>@@@ IMPORT line="9" @@@<<###
import smartadapters4ART.adaptations.SetruntimeinstancePrimitiveInstance
//###>>@@@ IMPORT line="10" @@@<<###
import smartadapters4ART.adaptations.SetruntimeinstanceCompositeInstance
//###>>@@@ IMPORT line="11" @@@<<###
import smartadapters4ART.adaptations.SetruntimeinstanceTransmissionBinding
//###>>@@@ IMPORTS_END @@@<<###

//###>>@@@ IMPORTS_START @@@<<###
//###>>@@@ IMPORT line="6" @@@<<###
import smartadapters4ART.adaptations.impl._
//###>>@@@ IMPORTS_END @@@<<###

//###>>@@@ ASPECT_CLASS_IMPORTS_START @@@<<###
//###>>@@@ ASPECT_CLASS_IMPORTS_END @@@<<###

//@@@ USER_IMPORTS_START @@@//@@@ USER_IMPORTS_END @@@
object RichFactory extends  AdaptationsFactoryImpl  {

	
	//@@@ USER_FACTORY_METHODS_START @@@//@@@ USER_FACTORY_METHODS_END @@@
	
	override def createSetruntimeNode () : SetruntimeNode = { 
		// The declared return type stays SetruntimeNode, so callers depend only on the interface
		// while getting the Rich implementation.
		return  new RichSetruntimeNode()
	}
	override def createSetruntimeSystem () : SetruntimeSystem = { 
		return  new RichSetruntimeSystem()
	}
	override def createSetruntimeinstanceComponentInstance () : SetruntimeinstanceComponentInstance = { 
		return  new RichSetruntimeinstanceComponentInstance()
	}
	override def createSetruntimeinstancePrimitiveInstance () : SetruntimeinstancePrimitiveInstance = { 
		return  new RichSetruntimeinstancePrimitiveInstance()
	}
	override def createSetruntimeinstanceCompositeInstance () : SetruntimeinstanceCompositeInstance = { 
		return  new RichSetruntimeinstanceCompositeInstance()
	}
	override def createSetruntimeinstanceTransmissionBinding () : SetruntimeinstanceTransmissionBinding = { 
		return  new RichSetruntimeinstanceTransmissionBinding()
	}
	/**
	 * Returns a fresh RichContext on each call, as a Context.
	 */
	def createContext() : Context = { 
		return  new RichContext()
	}
	
}

/*
 * Overrides the model factory so that each kind of object it creates is the Rich variant, which
 * carries the aspect traits, rather than the plain implementation.
 */
package JalnoDex.smartadapters4ART
import smartadapters4ART.impl.Smartadapters4ARTFactoryImpl
object RichFactory extends Smartadapters4ARTFactoryImpl { 
	override def createAspect() : smartadapters4ART.Aspect = new RichAspect
	override def createAdviceModel() : smartadapters4ART.AdviceModel = new RichAdviceModel 
	override def createPointcutModel() : smartadapters4ART.PointcutModel = new RichPointcutModel
	override def createGlobalInstantiation() : smartadapters4ART.GlobalInstantiation  = new RichGlobalInstantiation
	override def createPerRoleMatch() : smartadapters4ART.PerRoleMatch = new RichPerRoleMatch
	override def createPerElementMatch() : smartadapters4ART.PerElementMatch = new RichPerElementMatch
	/**
	 * Added without override; it returns this package's own Main type rather than a model type.
	 */
	def createMain : JalnoDex.smartadapters4ART.Main = new RichMain
}

/*
 * Tests the names that a context's getGenerateName hands out. Plain elements get s followed by a
 * counter starting at 0. An element already in Scalacache gets its stored name. An element whose
 * class has a pid attribute is named from that value.
 */
package JalnoDex.art_relaxed

import org.eclipse.emf.ecore.{EClass, EcoreFactory, EcorePackage}
import org.junit.Assert._
import org.junit.Test

class ContextAspectTest {
	runner.MainRunner.init()
	val ctx = RichFactory.createContext()
	ctx.Scalacache_=(new java.util.HashMap[Object, String])

	@Test def namesCountUpAndCachedNamesAreReused(): Unit = {
		val first = RichFactory.createDataType()
		assertEquals("s0", ctx.getGenerateName(first))
		assertEquals("s1", ctx.getGenerateName(RichFactory.createDataType()))
		ctx.Scalacache.put(first, "$s0")
		assertEquals("$s0", ctx.getGenerateName(first))
	}

	@Test def aPidNamesTheElementWithUnderscoresDoubledAndDotsMadeUnderscores(): Unit = {
		val withPid = EcoreFactory.eINSTANCE.createEClass()
		withPid.setName("WithPid")
		val pid = EcoreFactory.eINSTANCE.createEAttribute()
		pid.setName("pid")
		pid.setEType(EcorePackage.Literals.ESTRING)
		withPid.getEStructuralFeatures.add(pid)
		val pack = EcoreFactory.eINSTANCE.createEPackage()
		pack.setName("pidtest")
		pack.getEClassifiers.add(withPid)
		kermeta.persistence.EcorePackages.getPacks().put("pidtest", pack)
		val element = new fr.irisa.triskell.kermeta.language.structure.impl.ObjectImpl with fr.irisa.triskell.kermeta.language.structureJalnoDex.aspect.ObjectAspect {
			override protected def eStaticClass(): EClass = withPid
		}
		// The single underscore is doubled and the dot becomes one underscore. A dot turned into
		// an underscore is not then doubled, or the result would be a__b__c.
		element.eSet(pid, "a_b.c")
		assertEquals("a__b_c", ctx.getGenerateName(element))
	}
}

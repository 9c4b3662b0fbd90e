/*
 * Runs the program's entry point on model files and checks where the rule file lands, its header
 * and footer, and how it fails. The model files are written through Models.
 */
package runner

import java.io.FileNotFoundException
import java.nio.file.Files
import org.junit.Assert._
import org.junit.Test

class MainRunnerTest {
	val contents = """<pointcut><content xsi:type="art_relaxed:DataType" name="int"/></pointcut><advice/>"""

	@Test def modelFileBecomesRuleFileBesideIt(): Unit = {
		// .smART and .xmi are replaced by .drl, while another extension such as .model keeps it
		// and gets .drl appended.
		for ((extension, ruleFile) <- Seq(".smART" -> "x.drl", ".xmi" -> "x.drl", ".model" -> "x.model.drl")) {
			val model = Models.write("x" + extension, contents)
			MainRunner.main(Array(model.toString))
			// The run must leave the model file unchanged.
			assertEquals(Models.aspect(contents), Models.read(model))
			val rule = Models.read(model.resolveSibling(ruleFile))
			// The three globals back the GlobalInstantiation, PerRoleMatch and PerElementMatch
			// caches.
			assertTrue(rule, rule.startsWith("global java.util.Map uniqueobjects;\nglobal java.util.Map perRole;\nglobal java.util.Map perElem;\nrule \"Aspect\"\nwhen\n"))
			assertTrue(rule, rule.contains("\nthen\n"))
			assertTrue(rule, rule.endsWith("\nend"))
		}
	}

	@Test(expected = classOf[ArrayIndexOutOfBoundsException]) def noArgument(): Unit = MainRunner.main(Array())

	@Test def missingModelFileWritesNoRule(): Unit = {
		val model = Files.createTempDirectory("model").resolve("none.smART")
		// fail() is reached only if no exception is thrown. The test then checks that no rule file
		// was created.
		try { MainRunner.main(Array(model.toString)); fail() }
		catch { case _: FileNotFoundException => }
		assertFalse(Files.exists(model.resolveSibling("none.drl")))
	}
}

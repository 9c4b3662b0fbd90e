package runner

import java.nio.charset.StandardCharsets.UTF_8
import java.nio.file.{Files, Path}

/**
 * Writes an aspect model file with the given contents, runs the program on it and reads the rule
 * file that it writes beside the model.
 */
object Models {
	def aspect(contents: String): String =
		"""<?xml version="1.0" encoding="UTF-8"?>
		|<smartadapters4ART:Aspect xmi:version="2.0" xmlns:xmi="http://www.omg.org/XMI" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
		|    xmlns:smartadapters4ART="http://SmartAdapters4ART" xmlns:adaptations="http://SmartAdapters4ART/adaptations"
		|    xmlns:art_relaxed="http://art_relaxed" xmlns:distrib_relaxed="http://art/distrib_relaxed"
		|    xmlns:instance_relaxed="http://art/instance_relaxed" xmlns:type_relaxed="http://art/type_relaxed"
		|    xmlns:implem_relaxed="http://art/implem_relaxed" xmlns:group_relaxed="http://art/group_relaxed">
		|""".stripMargin + contents + "\n</smartadapters4ART:Aspect>\n"

	def write(fileName: String, contents: String): Path = {
		val model = Files.createTempDirectory("model").resolve(fileName)
		Files.write(model, aspect(contents).getBytes(UTF_8))
		model
	}

	def read(file: Path): String = new String(Files.readAllBytes(file), UTF_8)

	/** The rule that the program writes for a model with these contents. */
	def compile(contents: String): String = {
		val model = write("model.smART", contents)
		MainRunner.main(Array(model.toString))
		read(model.resolveSibling("model.drl"))
	}

	/** The when-part of the rule. */
	def whenPart(rule: String): String = rule.substring(rule.indexOf("when\n") + 5, rule.indexOf("\nthen\n"))

	/** The then-part of the rule, its adaptations and the closing end included. */
	def thenPart(rule: String): String = rule.substring(rule.indexOf("\nthen\n") + 6)
}

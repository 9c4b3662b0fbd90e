// Stand-in for the runtime library's kermeta.io (not served by any registry): console output and
// text files.
package kermeta.io

import java.nio.charset.StandardCharsets
import java.nio.file.{Files, Paths}

object stdio {
	def writeln(s: String): Unit = println(s)
}

object RichFactory {
	def createFileIO(): FileIO = new FileIO
}

class FileIO {
	def writeTextFile(path: String, text: String): Unit = Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8))
}

// Stand-in: Scala 2.7's marker trait scala.ScalaObject, gone from later Scala libraries, which
// the generated code still mixes in, imports and casts to.
package scala

trait ScalaObject

// Stand-in for the runtime library's kermeta.standard (not served by any registry): the
// primitive type names, the list views and the conversions that the generated code calls.
package kermeta

package object standard {
	type String = java.lang.String
	type Integer = java.lang.Integer
}

package standard {

	object JavaConversions {
		type JavaUtilList[A] = java.util.List[A]

		/** A live view of a Java list: reads and writes go to the wrapped list. */
		class RichKermetaList[A](l: java.util.List[A]) extends java.util.AbstractList[A] {
			def get(index: Int): A = l.get(index)
			def size(): Int = l.size()
			override def set(index: Int, a: A): A = l.set(index, a)
			override def add(index: Int, a: A): Unit = l.add(index, a)
			override def remove(index: Int): A = l.remove(index)

			def each[B >: A](f: B => Unit): Unit = { val it = l.iterator(); while (it.hasNext) f(it.next()) }
			/** The elements that satisfy f, in order, as a new list. */
			def select(f: A => Boolean): RichKermetaList[A] = {
				val result = new java.util.ArrayList[A]
				each { (a: A) => if (f(a)) result.add(a) }
				new RichKermetaList(result)
			}
			/** The first element, or null when the list is empty. */
			def one(): A = if (l.isEmpty) null.asInstanceOf[A] else l.get(0)
			/** Adds a only when it is not already there. */
			def addUnique(a: A): Unit = if (!l.contains(a)) l.add(a)
		}

		implicit def asBuffer[A](l: java.util.List[A]): RichKermetaList[A] = new RichKermetaList(l)

		class RichKermetaCollection[A](c: java.util.Collection[A]) {
			def each[B >: A](f: B => Unit): Unit = { val it = c.iterator(); while (it.hasNext) f(it.next()) }
		}

		implicit def asCollection[A](c: java.util.Collection[A]): RichKermetaCollection[A] = new RichKermetaCollection(c)
	}

	object PrimitiveConversion {
		class RichString(s: String) { def plus(other: String): String = s + other }
		implicit def richString(s: String): RichString = new RichString(s)

		class RichInt(i: Int) {
			def plus(other: Int): Int = i + other
			def isGreater(other: Int): Boolean = i > other
		}
		implicit def richInt(i: Int): RichInt = new RichInt(i)

		class RichInteger(i: Integer) {
			def plus(other: Int): Integer = i.intValue + other
			def isGreater(other: Int): Boolean = i.intValue > other
		}
		implicit def richInteger(i: Integer): RichInteger = new RichInteger(i)

		class RichBoolean(b: Boolean) { def not(): Boolean = !b }
		implicit def richBoolean(b: Boolean): RichBoolean = new RichBoolean(b)

		def toInt(i: Integer): Int = i.intValue
		def toInt2(i: Integer): Int = i.intValue
	}

	object RichFactory {
		def isVoid(x: Any): Boolean = x == null
		/** An ordered set of names: a list that addUnique keeps free of duplicates. */
		def createSet(): java.util.List[String] = new java.util.ArrayList[String]
	}
}

/*
 * Compares two object arrays by value at any depth. Nested object arrays are compared recursively,
 * and primitive and unsigned arrays are compared by content. Any other element falls back to its
 * own equals.
 */
package unnamed

import java.util.Arrays

open class ArrayComparisons : RangeChecks() {
  companion object {
    /**
     * Same reference counts as equal, and different lengths count as unequal. Otherwise every
     * index must match. For example, arrayOf(intArrayOf(1)) equals another arrayOf(intArrayOf(1))
     * through the IntArray branch.
     */
    fun deepEquals(a: Array<*>, b: Array<*>): Boolean {
      if (a === b) return true
      if (a.size != b.size) return false

      for (i in a.indices) {
        val elementA = a[i]
        val elementB = b[i]

        // Identical references, including two nulls, skip the deeper checks. A single null makes
        // the arrays unequal.
        if (elementA !== elementB) {
          if (elementA == null || elementB == null) return false

          if (!elementsEqual(elementA, elementB)) return false
        }
      }
      return true
    }

    private fun elementsEqual(o1: Any, o2: Any): Boolean {
      return when {
        // Branches need both elements to have the same array type. An IntArray against a LongArray
        // falls to the else branch and uses plain equals.
        o1 is Array<*> && o2 is Array<*> -> deepEquals(o1, o2)
        o1 is ByteArray && o2 is ByteArray -> Arrays.equals(o1, o2)
        o1 is ShortArray && o2 is ShortArray -> Arrays.equals(o1, o2)
        o1 is IntArray && o2 is IntArray -> Arrays.equals(o1, o2)
        o1 is LongArray && o2 is LongArray -> Arrays.equals(o1, o2)
        o1 is FloatArray && o2 is FloatArray -> Arrays.equals(o1, o2)
        o1 is DoubleArray && o2 is DoubleArray -> Arrays.equals(o1, o2)
        o1 is CharArray && o2 is CharArray -> Arrays.equals(o1, o2)
        o1 is BooleanArray && o2 is BooleanArray -> Arrays.equals(o1, o2)
        // Unsigned arrays are converted to their signed arrays so that Arrays.equals can compare
        // the same bits.
        o1 is UByteArray && o2 is UByteArray -> Arrays.equals(o1.toByteArray(), o2.toByteArray())
        o1 is UShortArray && o2 is UShortArray -> Arrays.equals(o1.toShortArray(), o2.toShortArray())
        o1 is UIntArray && o2 is UIntArray -> Arrays.equals(o1.toIntArray(), o2.toIntArray())
        o1 is ULongArray && o2 is ULongArray -> Arrays.equals(o1.toLongArray(), o2.toLongArray())
        else -> o1 == o2
      }
    }
  }
}

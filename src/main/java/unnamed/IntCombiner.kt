/*
 * Functional interface that merges two Ints into one Int.
 */
package unnamed

fun interface IntCombiner {
    fun combine(a: Int, b: Int): Int
}

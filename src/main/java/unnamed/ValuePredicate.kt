/*
 * Functional interface that tests a single value, so a lambda can implement it.
 */
package unnamed

fun interface ValuePredicate<T> {
    fun test(value: T): Boolean
}

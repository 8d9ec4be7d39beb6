/*
 * A single-method functional interface that returns an integer index on request.
 */
package unnamed

fun interface IndexProvider {
    fun currentIndex(): Int
}

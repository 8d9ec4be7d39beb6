/*
 * Function object whose invoke returns false on each call.
 */
package unnamed

/**
 * Always false.
 */
object FalseProvider2 : () -> Boolean {
    override fun invoke(): Boolean = false
}

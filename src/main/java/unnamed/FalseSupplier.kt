/*
 * A stateless function object whose every invocation returns false.
 */
package unnamed

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}

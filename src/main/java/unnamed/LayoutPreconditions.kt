/*
 * Each method always throws with the given message: checkArgument throws an
 * IllegalArgumentException, checkState an IllegalStateException.
 */
package unnamed

object LayoutPreconditions {
    @JvmStatic
    fun checkArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun checkState(message: String) {
        throw IllegalStateException(message)
    }
}

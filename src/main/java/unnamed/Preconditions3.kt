package unnamed

object Preconditions3 {
    @JvmStatic
    fun checkArgument(message: String) {
        // Never returns normally; it always throws.
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun checkState(message: String) {
        // Never returns normally; it always throws.
        throw IllegalStateException(message)
    }
}

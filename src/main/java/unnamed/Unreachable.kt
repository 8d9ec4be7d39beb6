package unnamed

/** Marks code paths that should never run. */
object Unreachable {
    /** Reports that an impossible branch was reached, without stopping the caller. */
    fun fail() {
        ErrorLogger.e(IllegalStateException("Reached a branch that should be unreachable"))
    }
}

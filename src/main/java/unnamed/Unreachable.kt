package unnamed

import timber.log.Timber

/** Marks code paths that should never run. */
object Unreachable {
    /** Reports that an impossible branch was reached, without stopping the caller. */
    fun fail() {
        Timber.e(IllegalStateException("Reached a branch that should be unreachable"))
    }
}

package unnamed

import timber.log.Timber

/** Marks a branch that no input should reach; reaching it is logged as an error, not thrown. */
fun shouldNotBeCalled() {
    Timber.e(NonFatalException("A branch that should not be reached was called"))
}

package unnamed

import timber.log.Timber

/**
 * Reports a broken expectation without failing the caller: it is logged as an error (with the
 * stack where it was found), and the caller goes on.
 */
fun invariant(message: String) {
    Timber.e(IllegalStateException(message))
}

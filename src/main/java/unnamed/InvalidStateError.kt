/*
 * An exception tagged with the androidx.credentials invalid-state error type string.
 */
package unnamed

class InvalidStateError : BaseException("androidx.credentials.TYPE_INVALID_STATE_ERROR")

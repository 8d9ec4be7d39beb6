/*
 * Exception that passes the fixed credentials unknown-error type string to its base.
 */
package unnamed

class UnknownErrorException :
    BaseException("androidx.credentials.TYPE_UNKNOWN_ERROR") {
}

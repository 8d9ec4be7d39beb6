/*
 * Exception that carries only the fixed timeout type string given to BaseException.
 */
package unnamed

class CredentialTimeoutError : BaseException("androidx.credentials.TYPE_TIMEOUT_ERROR")

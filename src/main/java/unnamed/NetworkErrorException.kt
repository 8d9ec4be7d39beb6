package unnamed

/**
 * Exception of the credential network error type.
 */
class NetworkErrorException : BaseException("androidx.credentials.TYPE_NETWORK_ERROR")

package unnamed

/**
 * An exception with type "androidx.credentials.TYPE_NOT_SUPPORTED_ERROR".
 */
class CredentialTypeNotSupportedException :
    BaseException("androidx.credentials.TYPE_NOT_SUPPORTED_ERROR")

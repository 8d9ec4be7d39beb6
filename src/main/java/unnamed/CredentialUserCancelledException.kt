package unnamed

/**
 * Raised when the user cancels the creation of a credential.
 */
class CredentialUserCancelledException(message: String?) : MessageException(message, "android.credentials.CreateCredentialException.TYPE_USER_CANCELED")

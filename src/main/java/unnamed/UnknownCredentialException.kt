/*
 * Exception carrying a message and the unknown-credential type string.
 */
package unnamed

class UnknownCredentialException(
    errorMessage: CharSequence,
) : BaseMessageException(
        errorMessage,
        "android.credentials.GetCredentialException.TYPE_UNKNOWN",
    )

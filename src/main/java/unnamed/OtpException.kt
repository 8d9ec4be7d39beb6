package unnamed

/**
 * Why a one-time code could not be sent or checked, as the one-time code screen tells the user:
 * too many tries (HTTP 429) or a wrong code (the server refuses it, 401). The server answers a
 * wrong and an expired code alike, so an expired code comes back as InvalidCode too.
 */
sealed class OtpException(cause: Throwable?) : Exception(cause) {
    class TooManyAttempts(cause: Throwable?) : OtpException(cause)

    class InvalidCode(cause: Throwable?) : OtpException(cause)

    class Expired(cause: Throwable?) : OtpException(cause)
}

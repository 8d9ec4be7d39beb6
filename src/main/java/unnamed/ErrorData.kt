package unnamed

/**
 * An error to show the user: a title, a message, and for a failed API call the HTTP code and URL.
 */
data class ErrorData(
    val title: String,
    val message: String,
    val meta: Meta? = null,
) {
    data class Meta(
        val httpCode: Int,
        val url: String,
    )
}

package unnamed

/**
 * Null- and blank-checks for text from the API.
 */
object NonBlankStrings {
    @JvmStatic
    fun isNotBlank(text: String?): Boolean = text != null && text.isNotBlank()

    @JvmStatic
    fun isNotNullOrBlank(text: String?): Boolean = !text.isNullOrBlank()
}

package unnamed

/**
 * Null- and blank-checks for text from the API, and the split of a full name as typed.
 */
object NonBlankStrings {
    @JvmStatic
    fun isNotBlank(text: String?): Boolean = text != null && text.isNotBlank()

    @JvmStatic
    fun isNotNullOrBlank(text: String?): Boolean = !text.isNullOrBlank()

    /** The first word of a full name as typed: "Ada Lovelace King" gives "Ada". */
    @JvmStatic
    fun extractFirstName(fullName: String): String = fullName.trim().split(WHITESPACE).first()

    /** Every word after the first of a full name as typed, or empty for a single word. */
    @JvmStatic
    fun extractLastName(fullName: String): String = fullName.trim().split(WHITESPACE).drop(1).joinToString(" ")

    private val WHITESPACE = Regex("\\s+")
}

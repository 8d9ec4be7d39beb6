package unnamed

/**
 * Date input format.
 *
 * [patternWithDelimiters] should include delimiters.
 * [pattern] is [patternWithDelimiters] without the delimiters.
 */
data class DateInputFormat(val patternWithDelimiters: String, val delimiter: Char) {
    val pattern: String

    init {
        // Every delimiter is removed, e.g. "yyyy/MM/dd" with '/' gives "yyyyMMdd".
        pattern = patternWithDelimiters.replace(delimiter.toString(), "")
    }
}

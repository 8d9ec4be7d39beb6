package unnamed

/**
 * True when the text is present and holds something other than whitespace.
 */
fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

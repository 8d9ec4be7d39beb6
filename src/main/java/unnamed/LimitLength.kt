package unnamed

/** [text] cut to at most [maxLength] characters. */
fun limitLength(maxLength: Int, text: String): String = text.take(maxLength)

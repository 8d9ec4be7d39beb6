package unnamed

/**
 * Like parse, for text that may not be a date: a string that is not in ISO form (YYYY-MM-DD)
 * gives null instead of throwing.
 */
fun SimpleDate.Companion.parseDateOrNull(str: String): SimpleDate? =
    try {
        parse(str)
    } catch (e: DateTimeFormatException) {
        null
    }

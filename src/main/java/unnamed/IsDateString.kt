package unnamed

private val DATE_START = Regex("^\\d{4}-\\d{2}-\\d{2}")

/** Whether [value] begins with a calendar date written yyyy-MM-dd, as the API writes its dates and times. */
fun isDateString(value: String?): Boolean = value != null && DATE_START.containsMatchIn(value)

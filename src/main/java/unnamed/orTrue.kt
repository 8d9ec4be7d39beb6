package unnamed

/**
 * A missing flag counts as true.
 */
fun Boolean?.orTrue(): Boolean = this ?: true

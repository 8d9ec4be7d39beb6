package unnamed

/**
 * A missing flag counts as false.
 */
fun Boolean?.orFalse(): Boolean = this ?: false

package unnamed

/**
 * A missing number counts as zero; a fractional one is truncated.
 */
fun Number?.toIntOrZero(): Int = this?.toInt() ?: 0

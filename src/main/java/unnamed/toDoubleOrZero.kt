package unnamed

/** A missing number reads as zero, as a Double. */
fun Number?.toDoubleOrZero(): Double = this?.toDouble() ?: 0.0

package unnamed

/**
 * A missing count reads as zero (the same as [orZero]).
 */
fun Int?.intOrZero(): Int = orZero()

/**
 * A missing amount reads as zero (the same as [orZero]).
 */
fun Double?.doubleOrZero(): Double = orZero()

package unnamed

/**
 * The Int nearest to this Long: values beyond the Int range become Int.MAX_VALUE or Int.MIN_VALUE.
 */
fun Long.toIntClamped(): Int = coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()

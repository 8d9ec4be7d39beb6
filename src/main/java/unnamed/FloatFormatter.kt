package unnamed

/** Formats a filter bound: whole numbers without a fraction (25.0 as "25"), others as they are. */
object FloatFormatter {
    fun format(value: Float): String =
        if (value % 1f == 0f) value.toLong().toString() else value.toString()
}

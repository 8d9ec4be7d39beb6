package unnamed

/**
 * Reads prices written for display ("$1,299.99") back into numbers, and writes them.
 */
object PriceFormatter {
    /**
     * Drops everything but digits, the decimal point and a leading minus; null when no number is
     * left.
     */
    @JvmStatic
    fun parse(price: String): Double? = price.filter { it.isDigit() || it == '.' || it == '-' }.toDoubleOrNull()

    /** A price for display ("$1,299.99"). */
    @JvmStatic
    fun format(price: Double): String = formatPrice(price)
}

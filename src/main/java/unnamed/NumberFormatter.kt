package unnamed

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

/** How the catalog rows write a product's average rating and review count. */
object NumberFormatter {
    /** One decimal at most, without a trailing zero: 4.0 gives "4", 4.5 gives "4.5". */
    @JvmField
    val compactFormat: NumberFormat = DecimalFormat("0.#")

    /** Rounded to one decimal, halves up: 4.25 gives 4.3, 4.24 gives 4.2. */
    @JvmStatic
    fun roundHalfUp(value: Double): Double = BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).toDouble()

    /** A count in the user's locale, grouped: 1234 gives "1,234" in English. */
    @JvmStatic
    fun formatCount(count: Int): String = NumberFormat.getNumberInstance().format(count)
}

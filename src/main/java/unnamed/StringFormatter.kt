package unnamed

import st.babyli.babylist.data.CurrencyFormatter

/**
 * Formats the price text of a price field ("1200", "$12.50") for display: whole amounts without
 * cents ("$1,200.00" shows as "$1,200"), others with them ("$12.50"); null when the text holds no
 * number.
 */
class StringFormatter {
    fun formatPrice(text: String): String? =
        PriceFormatter.parse(text)?.let { CurrencyFormatter.format(it, true) }

    /** Whether the price text holds a number. */
    fun isValid(text: String): Boolean = PriceFormatter.parse(text) != null
}

package unnamed

import java.text.NumberFormat

/**
 * The default locale's number format, for counts shown to the user (1,234).
 */
val numberFormat: NumberFormat = NumberFormat.getInstance()

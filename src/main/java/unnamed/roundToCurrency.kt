package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds to whole cents, halves up (12.345 gives 12.35).
 */
fun Double.roundToCurrency(): Double =
    BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toDouble()

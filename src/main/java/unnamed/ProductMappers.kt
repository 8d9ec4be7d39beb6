/*
 * Conversion helpers: saturating Long-to-Int narrowing, dividing a seconds-plus-nanoseconds
 * duration by a divisor without losing precision, and mapping an API assortment product into the
 * catalog model. The division normalizes signs, splits the seconds into a quotient and remainder,
 * then folds the nanoseconds in with exact addition.
 */
package unnamed

import st.babyli.babylist.api.model.ApiProductAssortmentProduct
import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.catalog.ExtraProductRequirements
import st.babyli.babylist.model.catalog.ProductAssortmentProduct

/**
 * Saturates instead of wrapping: 3_000_000_000L becomes Int.MAX_VALUE, where a plain toInt() would
 * go negative.
 */
fun Long.toIntClamped(): Int = when {
    this > Int.MAX_VALUE -> Int.MAX_VALUE
    this < Int.MIN_VALUE -> Int.MIN_VALUE
    else -> toInt()
}

/**
 * Divides a duration of [this] seconds and [nanos] nanoseconds by [divisor]. When the seconds in
 * nanoseconds do not fit in a long, the division is done on a 128-bit value.
 */
fun Long.multiplyDivideDuration(nanos: Long, divisor: Long): Long {
    var seconds = this
    var nanoAdjustment = nanos
    // Gives seconds and nanos the same sign so they can be divided separately and summed; e.g. 2 s
    // and -300_000_000 ns become 1 s and 700_000_000 ns.
    if (seconds > 0L && nanoAdjustment < 0L) {
        seconds += -1L
        nanoAdjustment += 1000000000L
    } else if (seconds < 0L && nanoAdjustment > 0L) {
        seconds += 1L
        nanoAdjustment -= 1000000000L
    }
    if (seconds == 0L) {
        // A zero divisor throws ArithmeticException on every path, here from the Long division.
        return nanoAdjustment / divisor
    }
    val secondsPart: LongPair
    if (seconds != 0L) {
        var secondsInNanos = seconds * 1000000000L
        // Dividing back detects overflow; a zeroed product sends the work to the branches below.
        if (secondsInNanos / 1000000000L != seconds) {
            // The multiplication overflowed
            secondsInNanos = 0L
        }
        if (secondsInNanos != 0L) {
            secondsPart = LongPair(secondsInNanos / divisor, secondsInNanos % divisor)
        } else if (1000000000L == divisor) {
            secondsPart = LongPair(seconds, 0L)
        } else if (seconds == divisor) {
            secondsPart = LongPair(1000000000L, 0L)
        } else {
            // 128-bit product of seconds and 1000000000, as high and low words
            val signExtension = (if (seconds >= 0L) 0L else -1L) * 1000000000L
            val highProduct = (seconds shr 32 and 0xffffffffL) * 1000000000L
            val lowProduct = (seconds and 0xffffffffL) * 1000000000L
            val middle = (highProduct and 0xffffffffL) + (lowProduct shr 32 and 0xffffffffL)
            val upperMiddle = (middle shr 32 and 0xffffffffL) + (signExtension and 0xffffffffL) +
                (highProduct shr 32 and 0xffffffffL)
            var low = (lowProduct and 0xffffffffL) or ((middle and 0xffffffffL) shl 32)
            var high = (((upperMiddle shr 32 and 0xffffffffL) + (signExtension shr 32 and 0xffffffffL)) shl 32) or
                (upperMiddle and 0xffffffffL)
            // Division runs on the magnitude; this two's-complement negation is undone by
            // multiplying quotient and remainder by sign afterwards.
            val sign: Long = if ((high shr 63 and 1L) == 1L) -1L else 1L
            if (sign == -1L) {
                low = low.inv() + 1L
                high = high xor -1L
                if (low == 0L) {
                    high += 1L
                }
            }
            // Bitwise long division of the 128-bit magnitude
            var quotient = 0L
            var remainder = 0L
            for (bit in 127 downTo 0) {
                remainder = (remainder shl 1) or
                    ((if (bit < 64) low shr bit else high shr (bit - 64)) and 1L)
                // A negative remainder means the shift carried into the sign bit, treated here as
                // exceeding the divisor.
                if (remainder >= divisor || remainder < 0L) {
                    remainder -= divisor
                    // A quotient bit at 63 or above cannot fit in a signed long.
                    if (bit >= 63) {
                        throw ArithmeticException("The result of a multiplication followed by division overflows a long")
                    }
                    quotient = quotient or (1L shl bit)
                }
            }
            secondsPart = LongPair(sign * quotient, sign * remainder)
        }
    } else {
        secondsPart = LongPair(0L, 0L)
    }
    // Example: 1 s, 500_000_000 ns, divisor 3 gives seconds part (333_333_333, 1), then
    // 166_666_666 + (2 + 1) / 3 = 166_666_667, total 500_000_000; addExact throws on overflow.
    val addExact = Math.addExact(
        nanoAdjustment / divisor,
        Math.addExact(nanoAdjustment % divisor, secondsPart.second) / divisor,
    )
    return Math.addExact(secondsPart.first, addExact)
}

fun ApiProductAssortmentProduct.toProductAssortmentProduct(): ProductAssortmentProduct {
    // Missing text fields become empty strings rather than null.
    val shortTitle = shortTitle ?: ""
    val brand = brand ?: ""
    val image = image
    val large = image?.large
    val thumb = image?.thumb
    val imageUrls = ImageUrls(thumb, large)
    val reviewCount = reviewCount.orZero()
    val url = url ?: ""
    // Copied into locals so the null checks smart-cast these properties.
    val priceDetails = priceDetails
    val priceDisplay = if (priceDetails != null) createPriceDisplay(priceDetails) else PriceDisplay()
    val extraProductRequirements = extraProductRequirements
    val requirements = if (extraProductRequirements != null) {
        // Nested products are mapped recursively through this function and a missing list yields
        // none; without requirements the field is null.
        ExtraProductRequirements(
            extraProductRequirements.hintText ?: "",
            extraProductRequirements.ctaTitle ?: "",
            (extraProductRequirements.products ?: emptyList()).map { it.toProductAssortmentProduct() },
        )
    } else {
        null
    }
    return ProductAssortmentProduct(
        id,
        shortTitle,
        brand,
        imageUrls,
        rating,
        reviewCount,
        url,
        priceDisplay,
        requirements,
    )
}

package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import java.util.Locale

/** The sizes a rating tag is drawn in. */
enum class PriceTagSize { SMALL }

/** A product's star rating and review count, as "★ 4.5 (120)". */
@Composable
fun PriceTag(rating: Double, reviewCount: Int, size: PriceTagSize) {
    Row {
        Text(
            text = "\u2605 " + String.format(Locale.US, "%.1f", rating) + " ($reviewCount)",
            color = AppColors.text.secondary,
            style = if (size == PriceTagSize.SMALL) AppTypography.bodySmall else AppTypography.body,
        )
    }
}

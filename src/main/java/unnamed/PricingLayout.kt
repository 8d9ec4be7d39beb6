package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration

/** How a product's price is laid out: its text size and whether the parts stack or line up. */
object PricingLayout {
    enum class Size { Small }
    enum class Orientation { VERTICAL, HORIZONTAL }
}

/**
 * A product's price from its [ItemGroup]: the price, the compare-at price struck through while on
 * sale, and, with [showPromo], the promotion text.
 */
@Composable
fun MultiStorePricing(
    modifier: Modifier,
    price: ItemGroup,
    size: PricingLayout.Size,
    orientation: PricingLayout.Orientation,
    showPromo: Boolean,
) {
    val parts: @Composable () -> Unit = {
        Text(
            text = price.price ?: "",
            color = if (price.isSale) AppColors.text.error else AppColors.text.primary,
            style = AppTypography.bodyBold,
        )
        if (price.isSale && price.compareAt != null) {
            Text(
                text = price.compareAt,
                color = AppColors.text.secondary,
                style = AppTypography.bodySmall.copy(textDecoration = TextDecoration.LineThrough),
            )
        }
        if (showPromo && price.promoText != null) {
            Text(text = price.promoText, color = AppColors.text.secondary, style = AppTypography.bodySmall)
        }
    }
    if (orientation == PricingLayout.Orientation.VERTICAL) Column(modifier) { parts() } else Row(modifier) { parts() }
}

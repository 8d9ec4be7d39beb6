package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/** An offer's current price; a sale price shows in the sale colour. */
@Composable
fun OfferPrice(
    price: String,
    size: TextStyle,
    isSale: Boolean,
    modifier: Modifier = Modifier,
) {
    Text(
        text = price,
        modifier = modifier,
        style = size,
        color = if (isSale) BadgeStyle.PromoDiscount.textColor else AppColors.text.primary,
    )
}

/** The price an offer is compared at, struck through; nothing when there is none. */
@Composable
fun CompareAtPrice(
    price: String?,
    size: TextStyle,
    modifier: Modifier = Modifier,
) {
    if (price == null) return
    Text(
        text = price,
        modifier = modifier,
        style = size.copy(textDecoration = TextDecoration.LineThrough),
        color = AppColors.text.secondary,
    )
}

/** A callout on an offer (e.g. a discount), as a promotion badge. */
@Composable
fun CalloutBadge(text: String, modifier: Modifier = Modifier) =
    BLBadge(text = text, modifier = modifier, style = BadgeStyle.PromoDiscount)

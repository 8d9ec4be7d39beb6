package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppTypography as ColorTokens2
import unnamed.AppShapes as ShapeTokens

/**
 * A small badge showing a text label with an optional leading icon.
 *
 * @param text The label displayed in the badge.
 * @param modifier Optional modifier.
 * @param style Predefined badge colors ([BadgeStyle]).
 * @param size [BadgeSize.Small] uses the compact padding, icon and text; other sizes use the larger ones.
 * @param iconRes Optional leading icon drawable resource.
 */
@Composable
fun BLBadge(
    text: String,
    modifier: Modifier = Modifier,
    style: BadgeStyle = BadgeStyle.GeneralGrey,
    size: BadgeSize = BadgeSize.Small,
    @DrawableRes iconRes: Int? = null,
) {
    // Any size other than Small gets the larger padding, text style, icon size and shape below.
    val isSmall = size == BadgeSize.Small
    val horizontalPadding = if (isSmall) 6f else 8f
    val baseTextStyle = if (isSmall) ColorTokens2.bodySmall else ColorTokens2.bodyMedium
    val iconSize = if (isSmall) 14f else 16f
    val shape = if (isSmall) ShapeTokens.small else ShapeTokens.large

    Row(
        modifier = modifier
            .background(color = style.backgroundColor, shape = shape)
            .padding(horizontal = horizontalPadding.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, the Row holds only the label. The icon tint falls back to the text colour
        // when the style has no iconTint.
        if (iconRes != null) {
            androidx.compose.material3.Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(iconSize.dp),
                tint = style.iconTint ?: style.textColor,
            )
        }
        // Modifier for the label, updated from the text layout result.
        var textModifier by remember { mutableStateOf<Modifier>(Modifier) }
        // The label starts with a plain modifier. The first layout that reports visual overflow
        // switches it to a scrolling marquee. Nothing here switches it back, so the marquee stays
        // even if the text later fits.
        Text(
            text = text,
            modifier = textModifier,
            color = style.textColor,
            onTextLayout = { layoutResult ->
                if (layoutResult.hasVisualOverflow) {
                    // Writing this state triggers recomposition, so the label scrolls instead of
                    // being clipped.
                    textModifier = Modifier.basicMarquee()
                }
            },
            style = baseTextStyle.emphasized(),
        )
    }
}

/**
 * A convenience "Private" badge with a status icon.
 */
@Composable
fun PrivateBadge(modifier: Modifier = Modifier) {
    // Uses the default Small size and always shows the private status icon.
    BLBadge(
        text = stringResource(R.string.private_text),
        modifier = modifier,
        style = BadgeStyle.GeneralSand,
        iconRes = R.drawable.ic_status_private,
    )
}

/**
 * A convenience badge for sale or discount labels.
 *
 * @param text Discount amount or label (e.g. "20%").
 * @param size Badge size, [BadgeSize.Small] by default.
 */
@Composable
fun SaleBadge(
    text: String,
    size: BadgeSize = BadgeSize.Small,
) {
    // Always uses the PromoDiscount colours, with no icon and no caller-supplied modifier.
    BLBadge(
        text = text,
        style = BadgeStyle.PromoDiscount,
        size = size,
    )
}

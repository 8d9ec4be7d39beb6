/*
 * Draws a shipment's state as a pill-shaped caption: the state picks a badge style and a label,
 * and the text is tinted with the style's colours, padded, and kept at least as tall as the badge
 * size's diameter.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.model.registry.gifttracker.ShipmentState

/** A shipment's state as a pill: preparing (sand), shipped (blue), delivered (green). Unknown shows nothing. */
@Composable
fun ShipmentStateBadge(state: ShipmentState, size: BadgeSize, modifier: Modifier = Modifier) {
    // This when is used as a value, so it covers every ShipmentState; past it, the pair always
    // holds a style and a label.
    val (style, label) = when (state) {
        ShipmentState.Preparing -> BadgeStyle.StatusSand to R.string.gift_details_shipment_preparing
        ShipmentState.Shipped -> BadgeStyle.StatusBlue to R.string.gift_details_shipment_shipped
        ShipmentState.Delivered -> BadgeStyle.StatusGreen to R.string.gift_details_shipment_delivered
        // Returning here emits nothing, so an Unknown shipment takes no space in the caller's
        // layout.
        ShipmentState.Unknown -> return
    }
    // Background comes before padding, so the pill colour spans the padded area; defaultMinSize
    // lets taller text grow but never lets the pill be shorter than the diameter.
    Text(
        text = stringResource(label),
        style = AppTypography.caption.withColor(style.textColor),
        modifier = modifier
            .defaultMinSize(minHeight = size.diameter)
            .background(style.backgroundColor, AppShapes.pill)
            .padding(horizontal = 8.dp, vertical = 2.dp),
    )
}

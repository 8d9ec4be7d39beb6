/*
 * Renders a shipment status badge: the state picks a label resource and a tone, the presence of a
 * courier name picks the formatted label variant, and a null state or any state other than
 * Preparing, Shipped and Delivered renders nothing.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.model.registry.gifttracker.ShipmentState

object GiftShipmentBadge {
    @Composable
    fun ShipmentBadge(
        state: ShipmentState?,
        courierName: String? = null,
        badgeSize: BadgeSize,
    ) {
        if (state == null) return

        val labelResId = when (state) {
            ShipmentState.Preparing -> if (courierName != null) R.string.gift_shipment_badge_preparing_format else R.string.gift_shipment_badge_preparing
            ShipmentState.Shipped -> if (courierName != null) R.string.gift_shipment_badge_shipped_format else R.string.gift_shipment_badge_shipped
            ShipmentState.Delivered -> if (courierName != null) R.string.gift_shipment_badge_delivered_format else R.string.gift_shipment_badge_delivered
            else -> null
        }

        // Preparing is the only state whose tone depends on the courier: eggplant without one,
        // grey with one.
        val tone = when (state) {
            ShipmentState.Preparing -> if (courierName == null) BadgeType.StatusEggplant else BadgeType.StatusGrey
            ShipmentState.Shipped -> BadgeType.StatusBlue
            ShipmentState.Delivered -> BadgeType.StatusGreen
            else -> null
        }

        // Both whens map the same three states, so both values are null together only for
        // unhandled states, and returning here emits no badge.
        if (labelResId == null || tone == null) return

        // The courier name, when known, is formatted into the label.
        val label = if (courierName != null) {
            stringResource(labelResId, courierName)
        } else {
            stringResource(labelResId)
        }

        BadgeComponents.Badge(
            label = label,
            tone = tone,
            size = badgeSize,
        )
    }
}

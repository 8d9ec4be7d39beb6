/*
 * Renders the details panel for a gift as one vertical stack: optional header and subtitle rows, a
 * title/value row, one section per shipment, a closing divider, then the action buttons. User
 * actions become GiftDetailsScreen events sent through the gift's eventSink. Shipment URLs map to
 * OnClickTracking and tracking numbers to CopyToClipboard. Which buttons appear depends on the
 * gift's capability flags, its type and whether it is delivered.
 */
package st.babyli.babylist.feature.gifttracker.giftdetails

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppButton as ActionButton
import unnamed.AppColors
import unnamed.AppIcons
import unnamed.BadgeSize
import unnamed.renderBannerCompact as Banner
import unnamed.BannerColors
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.ShipmentStateBadge
import st.babyli.babylist.model.registry.gifttracker.ShipmentState

@Composable
fun BabylistGiftDetails(gift: GiftDetailsScreen.State.GiftContent.BabylistGift) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // The header row appears only when a header exists, and it carries an accessibility click
        // label.
        gift.common.header?.let { header ->
            GiftDetailsRow(
                labelRes = R.string.gift_details_header,
                value = header,
                onClick = { },
                onClickLabel = stringResource(R.string.gift_details_header_action),
            )
        }
        // The subtitle is held as a string resource id and is resolved here.
        gift.subtitle?.let { subtitle ->
            GiftDetailsRow(
                labelRes = R.string.gift_details_subtitle,
                value = stringResource(subtitle),
            )
        }
        // Always rendered, unlike the optional header and subtitle rows above.
        GiftDetailsRow(gift.common.title, gift.common.value)
        // Each shipment section opens with its own divider. With no shipments, only the closing
        // divider below separates the details from the buttons.
        gift.shipments.forEach { shipment ->
            ShipmentSection(
                shipment = shipment,
                onShipmentClick = { gift.eventSink(GiftDetailsScreen.Event.OnClickTracking(it)) },
                onTrackingClick = { gift.eventSink(GiftDetailsScreen.Event.CopyToClipboard(it)) },
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            color = AppColors.border.divider,
        )
        GiftDetailButtons(gift)
    }
}

@Composable
private fun GiftDetailButtons(gift: GiftDetailsScreen.State.GiftContent.BabylistGift) {
    val deleteType = gift.type

    // Buttons stack in a fixed order: gift card, review, return, then delete.
    if (gift.canGiftCard) {
        GiftCardButton { }
    }

    if (gift.canReview) {
        ReviewButton { }
    }

    if (gift.canReturn) {
        ReturnButton(returnLabel = gift.common.returnLabel) { gift.eventSink(GiftDetailsScreen.Event.OnClickReturn) }
    }

    when {
        // A non-null type takes precedence and supplies the delete label. Only when the type is
        // null does delivery matter: an undelivered gift gets the generic remove label, and a
        // delivered gift with no type shows no delete button. Both branches send the same
        // OnClickDeleteGift event.
        deleteType != null -> {
            DeleteButton(titleResId = deleteType.titleResId) { gift.eventSink(GiftDetailsScreen.Event.OnClickDeleteGift) }
        }

        !gift.isDelivered -> {
            DeleteButton(titleResId = R.string.compound_gift_actions_remove_gift) { gift.eventSink(GiftDetailsScreen.Event.OnClickDeleteGift) }
        }
    }

    // Each button already adds a 12dp spacer, so this leaves 24dp below the last button, or 12dp
    // when no button is shown.
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
private fun DeleteButton(
    @StringRes titleResId: Int,
    onClick: () -> Unit,
) {
    ActionButton(
        text = stringResource(titleResId),
        style = ButtonStyle.Secondary,
        size = ButtonSize.Large,
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    )
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
fun ShipmentSection(
    shipment: GiftDetailsScreen.State.GiftContent.BabylistGift.Shipment,
    onShipmentClick: (String) -> Unit,
    onTrackingClick: (String) -> Unit,
) {
    // The ETA row at the end is always shown, while the banner and the status and tracking rows
    // depend on the shipment's fields.
    Column {
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
            color = AppColors.border.divider,
        )
        // The banner is placed above the rows, so a bundled shipment is flagged before its status.
        if (shipment.bundled) {
            BundledShippingBanner()
        }
        ShipmentRow(shipment, onShipmentClick)
        TrackingRow(shipment, onTrackingClick)
        GiftDetailsRow(R.string.gift_details_eta, shipment.eta)
    }
}

@Composable
private fun BundledShippingBanner() {
    val label = stringResource(R.string.compound_shipment_bundled_label)
    val message = stringResource(R.string.gift_details_bundled_message)
    Banner(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
        sequence = message,
        label = label,
        leadingIcon = { },
        backgroundColor = BannerColors.Info.background,
    )
}

@Composable
private fun ShipmentRow(
    shipment: GiftDetailsScreen.State.GiftContent.BabylistGift.Shipment,
    onCopy: (String) -> Unit,
) {
    // Nothing is drawn when the state is null or is not one of the three listed states. The else
    // branch returns from the whole composable. The row is clickable only when a shipment URL
    // exists, and the URL is what gets passed to the callback.
    shipment.state?.let { state ->
        val stateLabelResId = when (state) {
            ShipmentState.Preparing -> R.string.gift_details_shipment_preparing
            ShipmentState.Shipped -> R.string.gift_details_shipment_shipped
            ShipmentState.Delivered -> R.string.gift_details_shipment_delivered
            else -> return
        }
        GiftDetailsRow(
            labelRes = stateLabelResId,
            value = shipment.date,
            content = { ShipmentTrailingBadge(shipment.trackingNumber, state) },
            onClick = shipment.shipmentUrl?.let { url -> { onCopy(url) } },
        )
    }
}

@Composable
private fun TrackingRow(
    shipment: GiftDetailsScreen.State.GiftContent.BabylistGift.Shipment,
    onCopy: (String) -> Unit,
) {
    // The tracking row needs a carrier to appear at all. It is enabled only when a tracking number
    // exists, and clicking passes that number to the callback.
    val trackingNumber = shipment.trackingNumber
    val onClick = trackingNumber?.let { number -> { onCopy(number) } }
    shipment.carrier?.let { carrier ->
        GiftDetailsRow(
            labelRes = R.string.shipment_tracking_header,
            value = carrier,
            enabled = onClick != null,
            onClick = onClick,
        )
    }
}

@Composable
private fun GiftCardButton(onClick: () -> Unit) {
    ActionButton(
        text = stringResource(R.string.gift_details_gift_card),
        style = ButtonStyle.Secondary,
        size = ButtonSize.Large,
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    )
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
private fun ReviewButton(onClick: () -> Unit) {
    // This is the only primary-style button in the panel; the others use the secondary style.
    ActionButton(
        text = stringResource(R.string.gift_details_review),
        style = ButtonStyle.Primary,
        size = ButtonSize.Large,
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    )
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
private fun ReturnButton(@StringRes returnLabel: Int, onClick: () -> Unit) {
    ActionButton(
        text = stringResource(returnLabel),
        style = ButtonStyle.Secondary,
        size = ButtonSize.Large,
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    )
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
private fun ShipmentTrailingBadge(trackingNumber: String?, state: ShipmentState) {
    // The badge and chevron are pushed to the row's end with an 8dp gap. The chevron depends on a
    // tracking number being present, not on the shipment URL that makes the row clickable.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
        ShipmentStateBadge(state = state, size = BadgeSize.Medium)
        if (trackingNumber != null) {
            AppIcons.ChevronRight(tint = AppColors.icon.secondary)
        }
    }
}

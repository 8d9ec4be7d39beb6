/*
 * Renders the shipment part of an order's details: a shipment card with a date row and tracking
 * rows, a banner stating whether shipping is bundled, and a column of item rows. None of these
 * composables hold state. Every tap becomes an OrderDetailsEvent passed to the caller's onEvent,
 * which decides where to navigate. Shipment taps carry the shipment id and tracking taps carry the
 * tracking URL. Item, review and purchased-for-you taps all carry the item's product URL.
 */
package st.babyli.babylist.feature.orders.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.orders.OrderItemThumbnail
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.OrderDetailsEvent
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.OrderDetailsItemUiModel
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.ShipmentUiModel
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppTypography as AppTextStyles
import unnamed.BadgeSize
import unnamed.BannerColors
import unnamed.ButtonSize
import unnamed.ButtonStyle as ButtonVariant
import unnamed.VerticalSpacer
import unnamed.rippleClickable as clickableWithRipple
import unnamed.emphasized
import unnamed.renderBannerCompact

/**
 * The card is always emitted, even when CardShipmentInfo draws nothing because the date label or
 * the date is missing.
 */
@Composable
fun OrderShipmentCard(
    shipment: ShipmentUiModel,
    onEvent: (OrderDetailsEvent) -> Unit
) {
    ElevatedCard(
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 2.dp),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        CardShipmentInfo(shipment, onEvent)
    }
}

/**
 * Only the banner text depends on the flag; the label, style and info background are the same in
 * both cases.
 */
@Composable
fun BundledShippingBanner(bundled: Boolean) {
    renderBannerCompact(
        modifier = Modifier.padding(horizontal = 16.dp),
        sequence = if (bundled) {
            stringResource(id = st.babyli.babylist.R.string.bundled_shipment_banner)
        } else {
            stringResource(id = st.babyli.babylist.R.string.unbundled_shipment_banner)
        },
        label = stringResource(id = st.babyli.babylist.R.string.order_shipment_title),
        labelStyle = AppTextStyles.caption.emphasized(),
        backgroundColor = BannerColors.Info.background
    )
}

@Composable
private fun CardShipmentInfo(
    shipment: ShipmentUiModel,
    onEvent: (OrderDetailsEvent) -> Unit
) {
    // Copying both values into locals lets the null check below smart-cast them to non-null for
    // OrderDetailRow.
    val labelRes = shipment.shippingDateInfoLabelRes
    val displayDate = shipment.shippingDisplayDate
    // Nothing is shown until both the label and the date are known
    if (labelRes != null && displayDate != null) {
        // The column's clickable and the date row's singleRowClickAction both send
        // GoToShipmentDetails with the same id. Tracking rows add their own clickable, which
        // handles taps on those rows.
        val clickModifier = Modifier
            .clickableWithRipple { onEvent(OrderDetailsEvent.GoToShipmentDetails(shipment.id)) }

        Column(
            modifier = clickModifier
        ) {
            VerticalSpacer(8.dp)

            // The padding is 16dp horizontal and 8dp vertical, matching TrackingDetailsRow, so the
            // date row and the tracking rows line up.
            OrderDetailRow(
                label = labelRes,
                value = displayDate,
                singleRowClickAction = { onEvent(OrderDetailsEvent.GoToShipmentDetails(shipment.id)) },
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)
            ) {
                ShipmentCardDetails(shipment)
            }

            // One row per tracking entry of the shipment
            shipment.tracking.forEach { tracking ->
                TrackingDetailsRow(tracking.trackingNumber) {
                    // An empty tracking list adds no rows, which leaves only the date row between
                    // the two 8dp spacers.
                    onEvent(OrderDetailsEvent.GoToShipmentTracking(tracking.trackingUrl))
                }
            }

            VerticalSpacer(8.dp)
        }
    }
}

/**
 * Lists the order items on a full-width background.
 */
@Composable
fun OrderDetailsCardItemsColumn(
    items: Collection<OrderDetailsItemUiModel>,
    purchasedForRequestingUser: Boolean,
    onEvent: (OrderDetailsEvent) -> Unit
) {
    // RectangleShape fills the secondary surface edge to edge with square corners. Rows appear in
    // the collection's iteration order; an empty collection leaves only the two 8dp spacers.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppColors.surface.secondary,
                shape = RectangleShape
            )
    ) {
        VerticalSpacer(8.dp)

        // The single purchasedForRequestingUser flag applies to every item, so either all rows
        // show the purchased-for-you button or none do.
        items.forEach { item ->
            ItemRow(
                item = item,
                purchasedForRequestingUser = purchasedForRequestingUser,
                onEvent = onEvent
            )
        }

        VerticalSpacer(8.dp)
    }
}

/**
 * Shows a secondary caption from the track_package string above the tracking number in emphasized
 * primary body text. The weighted column fills the row's width.
 */
@Composable
private fun TrackingDetailsRow(
    text: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickableWithRipple(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(id = st.babyli.babylist.R.string.track_package),
                modifier = Modifier
                    .padding(bottom = 4.dp),
                color = AppColors.text.secondary,
                style = AppTextStyles.caption
            )

            Text(
                text = text,
                style = AppTextStyles.body.emphasized().copy(
                    color = AppColors.text.primary
                )
            )
        }
    }
}

@Composable
private fun ItemRow(
    item: OrderDetailsItemUiModel,
    purchasedForRequestingUser: Boolean,
    onEvent: (OrderDetailsEvent) -> Unit
) {
    val clickModifier = Modifier
        .clickableWithRipple {
            onEvent(
                OrderDetailsEvent.GoToPdp(
                    item.productUrl
                )
            )
        }
    // The clickable is applied before the padding, so the ripple and the touch area include the
    // 16dp and 8dp padding. A row tap sends GoToPdp with the item's product URL.
    Row(
        modifier = clickModifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Item image
        OrderItemThumbnail(
            imageUrl = item.imageUrl,
            title = item.name,
            quantity = item.quantity,
            size = 80f,
            badgeSize = BadgeSize.Medium
        )

        // Item details (using weight to take remaining space)
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = item.name,
                color = AppColors.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTextStyles.body
            )

            Row(
                modifier = Modifier.padding(top = 4.dp)
            ) {
                // Both optional buttons send the same GoToPdp event as a row tap. When neither is
                // shown, this row has no content but still adds its 4dp top padding.
                if (item.showWriteReviewButton) {
                    // The 8dp end padding keeps this button apart from the purchased-for-you
                    // button, and it is applied even when this is the only button.
                    AppButton(
                        text = stringResource(id = st.babyli.babylist.R.string.leave_review),
                        style = ButtonVariant.Secondary,
                        size = ButtonSize.Small,
                        onClick = {
                            onEvent(
                                OrderDetailsEvent.GoToPdp(item.productUrl)
                            )
                        },
                        modifier = Modifier
                            .padding(end = 8.dp)
                    )
                }

                if (purchasedForRequestingUser) {
                    AppButton(
                        text = stringResource(id = st.babyli.babylist.R.string.purchased_for_you),
                        style = ButtonVariant.Tertiary,
                        size = ButtonSize.Small,
                        onClick = {
                            onEvent(
                                OrderDetailsEvent.GoToPdp(item.productUrl)
                            )
                        },
                    )
                }
            }
        }
    }
}

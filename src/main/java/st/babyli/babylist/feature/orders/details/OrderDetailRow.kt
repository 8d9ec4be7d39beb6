/*
 * Draws two parts of the order details. OrderDetailRow puts a caption label over a body value,
 * gives that column the leftover width, places trailing content after it, and makes the whole
 * padded row clickable. ShipmentCardDetails draws a shipment's status badge as coloured caption
 * text, and draws nothing when the shipment has no badge.
 */
package st.babyli.babylist.feature.orders.details

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.ShipmentUiModel
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.rippleClickable

/**
 * A row of the order's details: the label over its value, with [content] at its end; the whole
 * row runs [singleRowClickAction].
 */
@Composable
fun OrderDetailRow(
    @StringRes label: Int,
    value: String,
    singleRowClickAction: () -> Unit,
    contentPadding: PaddingValues,
    content: @Composable () -> Unit,
) {
    // The click modifier comes before fillMaxWidth and padding, so the ripple and the tap area
    // cover the full width, padding included.
    Row(
        modifier = Modifier.rippleClickable(onClick = singleRowClickAction).fillMaxWidth().padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label and value whatever width content() leaves, so a long value
        // wraps instead of pushing content() off the row.
        Column(Modifier.weight(1f)) {
            Text(stringResource(label), color = AppColors.text.secondary, style = AppTypography.caption)
            Text(value, color = AppColors.text.primary, style = AppTypography.body)
        }
        content()
    }
}

/** The shipment's status badge, where the shipment has one. */
@Composable
fun ShipmentCardDetails(shipment: ShipmentUiModel) {
    // A null badge renders nothing, leaving no empty slot.
    shipment.statusBadge?.let { badge ->
        Text(
            stringResource(badge.labelRes),
            Modifier.background(badge.statusColor.backgroundColor, AppShapes.small).padding(horizontal = 6.dp),
            color = badge.statusColor.textColor,
            style = AppTypography.caption,
        )
    }
}

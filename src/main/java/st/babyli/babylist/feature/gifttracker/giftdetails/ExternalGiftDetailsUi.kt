/*
 * Renders the content of the details screen for an external gift as a full-width column: a warning
 * banner, three label/value rows, a divider and two large buttons. Which banner appears depends on
 * whether the retailer is connected, and only the connected variant names the retailer. Taps on
 * the order-details row and on both buttons call lambdas carried on the gift state, so these
 * functions keep no state of their own and only read the gift passed in.
 */
package st.babyli.babylist.feature.gifttracker.giftdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import androidx.compose.material3.HorizontalDivider as BabyliDivider
import unnamed.BannerStyle
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.AppButton as TwoLineBabyliButton
import unnamed.renderBannerCompact as Banner
import unnamed.VerticalSpacer

@Composable
fun ExternalGiftDetails(gift: GiftDetailsScreen.State.GiftContent.ExternalGift) {
    VerticalSpacer(24f.dp)

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Exactly one banner is shown: a connected retailer gets the no-order-details warning with
        // its name, and any other gift gets the no-tracking warning.
        if (gift.isRetailerConnected) {
            NoOrderDetailsBanner(retailerName = gift.retailerDetails.retailerName)
        } else {
            NoTrackingBanner()
        }

        GiftDetailsRow(
            labelRes = R.string.link_title,
            value = gift.displayLink,
        )

        // The action label is only shown when there is an order number
        GiftDetailsRow(
            labelRes = R.string.order_details_title,
            value = gift.retailerDetails.orderNumber,
            onClick = { gift.orderDetailsOnTap() },
            onClickLabel = if (gift.retailerDetails.orderNumber != null) stringResource(R.string.order_details_action) else null
        )

        GiftDetailsRow(
            labelRes = R.string.order_status_title,
            value = gift.retailerDetails.status
        )

        // The 24dp bottom padding separates the rows from the buttons, and the colour is taken
        // from the neutral banner style instead of the divider's default.
        BabyliDivider(
            modifier = Modifier.padding(start = 16f.dp, end = 16f.dp, bottom = 24f.dp),
            color = BannerStyle.NEUTRAL.color
        )

        // The label is a string resource id supplied by the retailer details and is resolved
        // during composition.
        TwoLineBabyliButton(
            text = stringResource(gift.retailerDetails.retailerButtonText),
            style = ButtonStyle.Secondary,
            size = ButtonSize.Large,
            onClick = { gift.retailerButtonOnTap() },
            modifier = Modifier.fillMaxWidth(fraction = 1f).padding(horizontal = 16f.dp)
        )

        // This 12dp gap separates the secondary button from the primary one.
        VerticalSpacer(12f.dp)

        TwoLineBabyliButton(
            text = stringResource(R.string.mark_as__action),
            style = ButtonStyle.Primary,
            size = ButtonSize.Large,
            onClick = { gift.markAsOnTap() },
            modifier = Modifier.fillMaxWidth(fraction = 1f).padding(horizontal = 16f.dp)
        )

        VerticalSpacer(24f.dp)
    }
}

@Composable
fun NoOrderDetailsBanner(retailerName: String) {
    // The retailer name is the format argument for the description string.
    Banner(
        modifier = Modifier.padding(start = 16f.dp, end = 16f.dp, bottom = 20f.dp),
        backgroundColor = BannerStyle.WARNING.color,
        sequence = stringResource(R.string.no_order_details_retailer_description, retailerName),
        label = stringResource(R.string.no_order_details_retailer_title)
    )
}

@Composable
fun NoTrackingBanner() {
    // This uses the same padding and warning colour as the other banner, but its description takes
    // no format arguments.
    Banner(
        modifier = Modifier.padding(start = 16f.dp, end = 16f.dp, bottom = 20f.dp),
        backgroundColor = BannerStyle.WARNING.color,
        sequence = stringResource(R.string.no_tracking_retailer_description),
        label = stringResource(R.string.no_tracking_retailer_title)
    )
}

/*
 * Draws the cart summary from a CartSummaryState that its presenter builds; the composables keep
 * no state of their own beyond scroll position. CartSummary picks the empty or non-empty layout.
 * NonEmptySummary lays the sections out in a fixed top-to-bottom order and draws each optional one
 * only when its part of the state is present. Every tap becomes a CartSummaryEvent sent to the
 * state's eventSink, except the shipping banner and the footnote, which call the lambdas carried
 * in the state.
 */
package st.babyli.babylist.feature.shop.cart.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.shop.cart.cartScreenProvider
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.CartSummaryEvent
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.CartSummaryState
import unnamed.AppTypography
import unnamed.BLBadge
import unnamed.RemoteImage
import unnamed.VerticalSpacer

/**
 * The cart's summary: its empty state with the way to the shop, or the items' images (to the
 * cart's details), the out-of-stock note, the offers row, the registry discount toggle, the price
 * lines and total, the shipping and discount banners and the shipping footnote.
 */
@Composable
fun CartSummary(modifier: Modifier, state: CartSummaryState) {
    when (state) {
        is CartSummaryState.Empty -> Column(
            modifier = modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(R.drawable.cart_summary_composable), null, Modifier.size(64.dp))
            Text(stringResource(R.string.cart_summary_ui_title), style = AppTypography.title)
            VerticalSpacer(8.dp)
            Text(stringResource(R.string.cart_summary_ui_body), style = AppTypography.body)
            // This is the only action in the empty state; it sends OpenShop and leaves the
            // navigation to whoever handles the event.
            TextButton(onClick = { state.eventSink(CartSummaryEvent.OpenShop) }) {
                Text(stringResource(R.string.cart_summary_ui_cta))
            }
        }
        is CartSummaryState.NonEmpty -> NonEmptySummary(modifier, state)
    }
}

@Composable
private fun NonEmptySummary(modifier: Modifier, state: CartSummaryState.NonEmpty) {
    // Read from the composition local and passed inside the offers event, so the handler gets the
    // navigator this summary is composed under.
    val parentNavigator = cartScreenProvider.current
    // Scrolling is applied before padding, so the 16dp padding scrolls with the content instead of
    // staying fixed at the edges.
    Column(modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // The count serves as both the plural quantity and the format argument: 1 selects the
        // singular form, and 3 selects the plural form showing 3.
        if (state.outOfStockProductCount > 0) {
            Text(
                pluralStringResource(R.plurals.cart_summary_ui, state.outOfStockProductCount, state.outOfStockProductCount),
                style = AppTypography.body,
            )
            TextButton(onClick = { state.eventSink(CartSummaryEvent.ReviewOutOfStockClicked) }) {
                Text(stringResource(R.string.cart_summary_ui_text))
            }
        }
        // The whole strip of thumbnails is one tap target to the cart details, and each image
        // carries its product's own alpha.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { state.eventSink(CartSummaryEvent.GoToCartDetails) },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            state.products.forEach { product ->
                RemoteImage(
                    model = product.imageUrl,
                    contentDescription = product.contentDescription,
                    modifier = Modifier.size(48.dp).alpha(product.alpha),
                )
            }
        }
        // With no offers row, neither divider is drawn, so no empty bordered band appears.
        state.offersRow?.let { offers ->
            HorizontalDivider()
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable { state.eventSink(CartSummaryEvent.GoToOfferDetails(parentNavigator)) }
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(R.string.cart_summary_ui_0639), style = AppTypography.body)
                // Copied into locals so the null check below can smart-cast both; the badge
                // appears only when text and type are both present.
                val badgeText = offers.badgeText
                val badgeType = offers.badgeType
                if (badgeText != null && badgeType != null) {
                    BLBadge(text = badgeText, modifier = Modifier.padding(start = 4.dp), style = badgeType)
                }
            }
            HorizontalDivider()
        }
        // Always composed, with or without offers or out-of-stock items above it.
        RegistryDiscountToggle(state.registryDiscountToggleState)
        state.lineItems.forEach { line ->
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                // The weighted name takes the free width, which pushes each value to the row's
                // end.
                Text(line.name, style = AppTypography.body, modifier = Modifier.weight(1f))
                Text(line.value, style = AppTypography.body)
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Text(stringResource(R.string.cart_summary_ui_s), style = AppTypography.bodyBold, modifier = Modifier.weight(1f))
            Text(state.total, style = AppTypography.bodyBold)
        }
        // The banner is clickable only when it carries an onClick; otherwise the empty Modifier
        // adds nothing.
        state.shippingBanner?.let { banner ->
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                .then(banner.onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier)) {
                Text(banner.headline, style = AppTypography.bodyBold)
                Text(banner.text, style = AppTypography.bodySmall)
            }
        }
        // Unlike the shipping banner, this one never takes taps.
        state.discountBanner?.let { banner ->
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(banner.headline, style = AppTypography.bodyBold)
                Text(banner.text, style = AppTypography.bodySmall)
            }
        }
        // Always shown; clickable comes before padding, so the padding is part of the tap area.
        Text(
            state.footnote.text,
            style = AppTypography.caption,
            modifier = Modifier.clickable(onClick = state.footnote.onClick).padding(vertical = 8.dp),
        )
    }
}

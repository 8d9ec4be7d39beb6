/*
 * Draws an order's details from OrderDetailsState and turns every tap into an OrderDetailsEvent
 * sent through the state's eventSink; the screen keeps no state of its own. While isLoading is
 * set, only a spinner shows. Otherwise one LazyColumn lays out a summary block, then one entry per
 * shipment, then one per group of items that do not ship. OrderItemRow draws a single item and
 * sends its taps through whatever sink it is handed.
 */
package st.babyli.babylist.feature.orders.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.OrderDetailsEvent
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.OrderDetailsItemUiModel
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.OrderDetailsState
import unnamed.VerticalSpacer
import unnamed.scaffold

/**
 * The order details screen: the order's summary (number, date, total, address), then each
 * shipment with its tracking and items, then the items that do not ship. The top bar's overflow
 * opens the order's options.
 */
@Composable
fun OrderDetailsUi(state: OrderDetailsState, modifier: Modifier) {
    // Read once, so the back handler, the overflow button and every click lambda below capture the
    // same sink of this state.
    val eventSink = state.eventSink
    // Back is reported as an event rather than handled here, so whoever consumes BackClicked
    // decides where it goes.
    scaffold(
        title = stringResource(R.string.order_details_title),
        modifier = modifier,
        onNavigate = { eventSink(OrderDetailsEvent.BackClicked) },
        topBar = {
            IconButton(onClick = { eventSink(OrderDetailsEvent.OverflowOptionsClicked) }) {
                // The overflow icon's description uses the same order_details_action string as the
                // subscription line in OrderItemRow.
                Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.order_details_action))
            }
        },
    ) { padding: PaddingValues ->
        if (state.isLoading) {
            // The scaffold's padding comes first, so the spinner sits below the top bar, and then
            // 24 dp more is added.
            CircularProgressIndicator(Modifier.padding(padding).padding(24.dp))
            // This returns from the scaffold's content lambda only, so while loading nothing of
            // the list is composed and orderDetails is not read.
            return@scaffold
        }
        // orderDetails is read only after the loading check has passed.
        val details = state.orderDetails
        LazyColumn(Modifier.padding(padding).fillMaxWidth()) {
            // The summary and its divider are one lazy item, so they scroll as a single block.
            item {
                Column(Modifier.padding(16.dp)) {
                    // A tap on the number copies it.
                    Text(details.reference, Modifier.clickable { eventSink(OrderDetailsEvent.CopyOrderNumber) })
                    Text(details.orderedOnDisplayDate)
                    // The cancellation date and the address are left out entirely when null, so an
                    // order without them shows no blank line.
                    details.cancelledOnDisplayDate?.let { Text(it) }
                    Text(details.formattedTotal)
                    details.shippingAddress?.let { Text(it) }
                }
                HorizontalDivider()
            }
            // Each shipment: its card (date, status, tracking), the bundled-shipping banner where
            // it applies, then its items.
            items(state.shipments, key = { it.id }) { shipment ->
                Column(Modifier.padding(vertical = 16.dp)) {
                    // Every shipment gets the same title string; shipments are told apart by their
                    // cards, and their lazy keys come from each shipment's id.
                    Text(stringResource(R.string.order_shipment_title), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
                    OrderShipmentCard(shipment, eventSink)
                    if (shipment.showBundledShippingBanner) {
                        VerticalSpacer(8.dp)
                        // The banner is only composed when the shipment's flag is set, so bundled
                        // is always passed as true here.
                        BundledShippingBanner(bundled = true)
                    }
                    VerticalSpacer(8.dp)
                    // The shipment's purchasedForRequestingUser flag is handed to
                    // OrderDetailsCardItemsColumn together with its items and the event sink.
                    OrderDetailsCardItemsColumn(shipment.items, shipment.purchasedForRequestingUser, eventSink)
                }
            }
            // These groups have no key, so Compose keys them by position, unlike the shipments
            // above.
            items(state.nonShippableItemGroups) { group ->
                Column(Modifier.padding(vertical = 16.dp)) {
                    OrderNonShippableItemsSection(group, eventSink)
                }
            }
        }
    }
}

/** One item of the order; a tap opens its product page, a subscription item also its activation. */
@Composable
internal fun OrderItemRow(item: OrderDetailsItemUiModel, eventSink: (OrderDetailsEvent) -> Unit) {
    // The clickable comes before the padding, so the 8 dp above and below the text is part of the
    // tap area that sends GoToPdp.
    Column(Modifier.fillMaxWidth().clickable { eventSink(OrderDetailsEvent.GoToPdp(item.productUrl)) }.padding(vertical = 8.dp)) {
        // A quantity of 3 of "Bottle" shows "3 × Bottle"; a quantity of 1 or less shows only the
        // name.
        Text(if (item.quantity > 1) "${item.quantity} × ${item.name}" else item.name)
        // Only items with a subscriptionUrl get this second line. A tap on it is taken by its own
        // clickable and sends ActivateSubscription with that url instead of the row's GoToPdp.
        item.subscriptionUrl?.let { url ->
            Text(stringResource(R.string.order_details_action), Modifier.clickable { eventSink(OrderDetailsEvent.ActivateSubscription(url)) })
        }
    }
}

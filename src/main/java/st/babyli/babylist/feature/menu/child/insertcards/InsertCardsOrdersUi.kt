/*
 * Draws the registry's insert-card orders. A scaffold holds a centred spinner while loading, then
 * a scrolling column of order rows with dividers and, below them, a new-order button. Every tap or
 * back press becomes an event on the state's eventSink, and the presenter decides what follows.
 * InsertCardsOrdersContent holds everything below the title bar and has no back handling of its
 * own.
 */
package st.babyli.babylist.feature.menu.child.insertcards

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersScreen.Event
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLButton
import unnamed.BlScaffold
import unnamed.CardsItem
import unnamed.ProgressIndicator
import unnamed.RemoteImage
import unnamed.VerticalSpacer
import unnamed.rippleClickable

/** The registry's insert-card orders as a screen of its own: back leaves it. */
@Composable
internal fun InsertCardsOrdersUi(
    modifier: Modifier,
    state: InsertCardsOrdersScreen.State,
) {
    // System back and the toolbar's navigation icon send the same event, so both leave the screen
    // the same way.
    BackHandler { state.eventSink(Event.OnBackPressed) }
    BlScaffold(
        title = stringResource(R.string.insert_cards_orders_title),
        modifier = modifier,
        onNavigationClick = { state.eventSink(Event.OnBackPressed) },
    ) { padding ->
        Box(Modifier.padding(padding)) { InsertCardsOrdersContent(state) }
    }
}

/**
 * The orders, newest as the presenter lists them; a tap opens the order. Another order can be
 * started until the registry's order limit is reached.
 */
@Composable
internal fun InsertCardsOrdersContent(state: InsertCardsOrdersScreen.State) {
    // While loading, only the spinner is drawn; the early return skips both the rows and the
    // button.
    if (state.loading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { ProgressIndicator() }
        return
    }
    // One vertical scroll covers the rows and the button together. The rows are composed all at
    // once inside a Column, not lazily.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // Rows follow the order of state.orders, and each tap sends that row's uuid.
        state.orders.forEach { order ->
            OrderRow(order) { state.eventSink(Event.OnViewOrderPressed(order.uuid)) }
            // A divider follows every row, including the last one.
            HorizontalDivider(Modifier.padding(horizontal = 16.dp), color = AppColors.border.divider)
        }
        // The button is hidden once orderLimitReached is true. An empty orders list with the limit
        // reached therefore leaves the column empty.
        if (!state.orderLimitReached) {
            VerticalSpacer(24.dp)
            BLButton(
                text = stringResource(R.string.insert_cards_orders_new_order),
                onClick = { state.eventSink(Event.OnNewOrderPressed) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
        }
    }
}

@Composable
private fun OrderRow(order: CardsItem, onClick: () -> Unit) {
    // The click modifier comes before the padding, so the padded area also responds to taps.
    Row(
        modifier = Modifier.fillMaxWidth().rippleClickable(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail is a fixed 48dp square, cropped to fill. Its content description is null,
        // so accessibility services skip it and rely on the title text.
        RemoteImage(
            model = order.itemImageUrl,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives the text column all the width left after the image and the 12dp
        // spacing.
        Column(Modifier.weight(1f)) {
            Text(order.title, style = AppTypography.body, color = AppColors.text.primary)
            // The order's reference number is inserted into a formatted string resource.
            Text(
                stringResource(R.string.insert_cards_orders_reference, order.referenceNumber),
                style = AppTypography.bodySmall,
                color = AppColors.text.secondary,
            )
        }
    }
}

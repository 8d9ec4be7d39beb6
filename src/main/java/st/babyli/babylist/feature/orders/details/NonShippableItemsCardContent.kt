package st.babyli.babylist.feature.orders.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.NonShippableItemGroupUiModel
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.OrderDetailsEvent

/** The card's content of a group of items that do not ship: each item as the shipments show theirs. */
@Composable
fun NonShippableItemsCardContent(
    group: NonShippableItemGroupUiModel,
    onEvent: (OrderDetailsEvent) -> Unit
) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        group.items.forEach { OrderItemRow(it, onEvent) }
    }
}

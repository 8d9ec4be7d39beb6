/*
 * Lays out one non-shippable item group as a title inset 16dp from each side, a 16dp gap, then an
 * elevated, full-width card with the same inset. The card body comes from
 * NonShippableItemsCardContent, which receives the same group and the caller's onEvent callback.
 */
package st.babyli.babylist.feature.orders.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.NonShippableItemGroupUiModel
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.OrderDetailsEvent
import unnamed.BaseCard as AppCard
import unnamed.AppTypography as AppTextStyles
import unnamed.VerticalSpacer

/**
 * Displays the group title followed by a card with the group's items.
 */
@Composable
fun OrderNonShippableItemsSection(
    group: NonShippableItemGroupUiModel,
    onEvent: (OrderDetailsEvent) -> Unit
) {
    // All three pieces are emitted straight into the caller's layout with no wrapping container,
    // so their top-to-bottom stacking depends on the caller using a column-like parent.
    Text(
        text = group.title,
        style = AppTextStyles.title,
        modifier = Modifier.padding(horizontal = 16.dp)
    )

    VerticalSpacer(16.dp)

    AppCard(
        elevation = 2.dp,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        NonShippableItemsCardContent(group, onEvent)
    }
}

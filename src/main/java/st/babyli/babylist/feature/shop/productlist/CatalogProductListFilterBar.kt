/*
 * Draws a horizontally scrolling row of selector buttons, then the chips for applied filters, and
 * turns every tap into a ProductListEvent sent through onEvent. The buttons come from
 * filterButtonStates, and the chips come from appliedFilters. A chip's remove action and the
 * clear-all action each produce their own FilterEvent.
 */
package st.babyli.babylist.feature.shop.productlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen.ProductListEvent
import unnamed.AppliedFilterChips
import unnamed.PlpSize
import unnamed.SelectorButton
import unnamed.SelectorButtonStyle

@Composable
fun CatalogProductListFilterBar(
    state: CatalogProductListFilterBarState,
    onEvent: (ProductListEvent) -> Unit,
) {
    // The horizontal content padding insets the first and last buttons by 16dp while still letting
    // the row scroll through that inset space.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The style depends only on isSelected, and the badge count is always zero here.
        items(state.filterButtonStates) { button ->
            SelectorButton(
                text = button.text,
                size = PlpSize.Size,
                style = if (button.isSelected) SelectorButtonStyle.Selected else SelectorButtonStyle.Unselected,
                badgeCount = 0,
                onClick = {
                    if (button.opensFilterDrawer) {
                        onEvent(ProductListEvent.FilterEvent.OpenFilterDrawer(button.filterKey))
                    } else {
                        onEvent(ProductListEvent.FilterEvent.FilterSelected(button.filterKey))
                    }
                },
            )
        }
    }
    // Chips for the filters that are already applied, below the selector buttons.
    AppliedFilterChips(
        state.appliedFilters,
        PaddingValues(horizontal = 16.dp),
        { onEvent(ProductListEvent.FilterEvent.ClearAllFilters) },
    ) { filter -> onEvent(ProductListEvent.FilterEvent.RemoveFilter(filter)) }
}

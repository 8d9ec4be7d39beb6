/*
 * Shows applied filters as a horizontally scrolling row of selected input chips, each with an
 * optional leading drawable icon and a close icon. Tapping a chip passes its filter to the removal
 * callback. The row only reports the tap, so the chips change only when the caller passes a new
 * list.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Written from its caller (the registry's applied filters): the applied filters as a row of
 * chips, each with its icon if it has one; tapping a chip removes its filter.
 */
@Composable
fun <T : FilterChipState> AppliedFiltersHeader(
    appliedFilters: List<T>,
    contentPadding: PaddingValues,
    onRemoveFilter: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no filters nothing is drawn, so the padding and scroll state take no space.
    if (appliedFilters.isEmpty()) return
    // Padding follows the scroll modifier, so it sits inside the scrolled content and moves with
    // the chips.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()).padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Chips keep list order, 8 dp apart; a filter without an icon gets a null slot and no
        // leading icon.
        appliedFilters.forEach { filter ->
            InputChip(
                selected = true,
                onClick = { onRemoveFilter(filter) },
                label = { Text(filter.text) },
                leadingIcon = filter.icon?.let { icon -> { Icon(painterResource(icon), contentDescription = null) } },
                trailingIcon = { Icon(Icons.Filled.Close, contentDescription = null) },
            )
        }
    }
}

/*
 * Draws one environment row with a radio button and the option's name. A click anywhere on the row
 * runs an ItemClickAction that reports the option to the state.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ItemContent(
    items: List<ApiOption>,
    index: Int,
    state: ApiSwitcherState,
) {
    val q = items[index]
    // The click handler is remembered per state and option, so recomposition reuses one
    // ItemClickAction until either changes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(state, q) { ItemClickAction(state, q) })
            .padding(horizontal = 6.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val name = q.name
        // Selection is matched by name, so two options with the same name both show as selected;
        // onClick is null so the row's click handles taps.
        RadioButton(selected = state.selectedEnvironment.name == name, onClick = null)
        Text(q.name, style = AppTypography.caption)
    }
}

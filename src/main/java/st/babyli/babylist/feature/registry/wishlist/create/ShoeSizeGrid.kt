/*
 * Draws the shoe size step: a tab for each ShoeSizeGroup above a two-column grid of the selected
 * group's sizes. The grid's contents are filled by shoeSizeItems from the current state.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import unnamed.Argument.ShoeSize

/** The shoe size step's body: the size groups as tabs over the chosen group's sizes, two a row. */
@Composable
fun ShoeSizeContent(state: ShoeSizeScreen.State, modifier: Modifier) {
    val groups = ShoeSize.ShoeSizeGroup.entries
    Column(modifier) {
        // The selected index is the group's ordinal. This matches its position in groups because
        // both follow the enum's entries order.
        TabRow(selectedTabIndex = state.sizeType.ordinal) {
            groups.forEach { group ->
                Tab(
                    selected = group == state.sizeType,
                    onClick = { state.eventSink(ShoeSizeScreen.Event.SizeTypeSelected(group)) },
                    text = { Text(stringResource(group.nameResId)) },
                )
            }
        }
        // Fixed(2) gives two columns at any width. Switching tabs only sends SizeTypeSelected, and
        // the grid changes once state.sizeType does.
        LazyVerticalGrid(columns = GridCells.Fixed(2)) {
            shoeSizeItems(state.sizeType.sizes(), state)
        }
    }
}

/*
 * Renders the registry item tile for one lazy grid cell, looking up the item by index and passing
 * along the shared modifier and click callback.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.home.HomeScreen

class GridItemContent(
    private val items: List<HomeScreen.RegItemsState.RegItemsContent>,
    private val itemContent: TileModifier,
    private val onItemClick: (HomeScreen.RegItemsState.RegItemsContent) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must lie within items, or this throws IndexOutOfBoundsException.
        val currentItem = items[index]
        regItemTile(
            item = currentItem,
            modifier = itemContent,
            onItemClick = onItemClick
        )
    }
}

/*
 * Draws the list item at a given index, choosing between two layouts by an integer mode: mode 0
 * treats the items and the CircuitUiState as menu data, any other value as registry data. The
 * caller supplies the shared list and state once at construction, then invokes the object for each
 * index inside a lazy list. Each call casts both values to the types its branch expects, so they
 * must match the mode or the cast throws.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.healthbanner.HealthBannerUi
import st.babyli.babylist.feature.menu.MenuActionLambda
import st.babyli.babylist.feature.menu.MenuItem
import st.babyli.babylist.feature.menu.MenuRow
import st.babyli.babylist.feature.menu.MenuScreen
import st.babyli.babylist.feature.menu.MenuSectionHeader
import st.babyli.babylist.feature.menu.MenuSpacer
import st.babyli.babylist.feature.registry.main.ItemClickForwarder
import st.babyli.babylist.feature.registry.main.PageIndexHandler
import st.babyli.babylist.feature.registry.main.RegistryScreen
import st.babyli.babylist.feature.registry.main.ResultHandler
import st.babyli.babylist.feature.registry.main.ScreenEventAction
import st.babyli.babylist.feature.registry.main.ScreenEventCallback
import st.babyli.babylist.feature.registry.main.SelectFirstTabAction
import st.babyli.babylist.feature.registry.main.SelectSecondTabAction
import st.babyli.babylist.feature.registry.main.StateEventForwarder
import com.slack.circuit.runtime.CircuitUiState

/**
 * Content of one lazy list item: a menu entry when [state] is 0, a registry entry otherwise.
 */
@Suppress("NAME_SHADOWING")
class LazyItemContent(val items: List<*>, val id: CircuitUiState, val state: Int)
{
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope, index: Int)
    {
        // Only 0 selects the menu branch; negative and all other values fall through to the
        // registry branch.
        when(state)
        {
            0 -> {
                val id = id as MenuScreen.MenuState
                // index must lie within items, and an element that is not a MenuItem throws
                // ClassCastException here.
                val item = items[index] as MenuItem
                // Each MenuItem subtype maps to its own composable; only actions receive a
                // callback, built from the menu state.
                when (item) {
                    is MenuItem.MenuHeader -> MenuSectionHeader(item)
                    is MenuItem.MenuAction -> MenuRow(item, remember(id) { MenuActionLambda(id) })
                    is MenuItem.MenuBanner -> HealthBannerUi(state = item.setState)
                    is MenuItem.MenuDivider -> MenuSpacer()
                }
            }
            else -> {
                val id = id as RegistryScreen.RegistryScreenParams
                val item = items[index] as RegistryScreen.RegistryListEntry

                // Each handler is remembered with id as its key, so recompositions reuse the same
                // instances until a different params object arrives; then all eight are rebuilt
                // together.
                val pageIndexCallback = remember(id) { PageIndexHandler(id) }
                val itemClickCallback = remember(id) { ResultHandler(id) }
                val stateEventCallback = remember(id) { StateEventForwarder(id) }
                val registryEventCallback = remember(id) { ScreenEventAction(id) }
                val selectPageCallback1 = remember(id) { SelectFirstTabAction(id) }
                val selectPageCallback2 = remember(id) { SelectSecondTabAction(id) }
                val onItemClick = remember(id) { ScreenEventCallback(id) }
                val forwardItemClick = remember(id) { ItemClickForwarder(id) }

                registryListItem(
                    item,
                    pageIndexCallback,
                    itemClickCallback,
                    stateEventCallback,
                    registryEventCallback,
                    selectPageCallback1,
                    selectPageCallback2,
                    onItemClick,
                    forwardItemClick
                )
                // extra space below the last entry
                if (index == lastItemIndex(id.entries))
                    // If lastItemIndex(id.entries) yields 9, only the entry at index 9 gets this
                    // 12 dp gap.
                    Spacer(Modifier.height(12.dp))
            }
        }


    }
}

/*
 * Renders one checklist category as a scaffold with the category name in the top bar and a lazy
 * list of its rows. Header rows become section titles, and item rows become registry item cards.
 * Each card's actions are small callback objects that turn a tap into a screen event on the
 * state's eventSink. The screen only reads state and emits events, so the presenter owns every
 * change.
 */
package st.babyli.babylist.feature.registry.checklist.regitem

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AppColors as ColorPalette
import unnamed.AppTypography
import unnamed.baseScaffold
import unnamed.registryItemCard

/**
 * Draws a header row's title in the section-title style, with 8dp of padding above and below.
 */
@Composable
fun HeaderRow(row: RegistryChecklistCategoryRegItemsScreen.State.Row.HeaderRow) {
    Text(
        modifier = Modifier.padding(vertical = 8.dp),
        text = row.title,
        style = AppTypography.sectionTitle,
    )
}

@Composable
fun RegistryChecklistCategoryRegItemsUi(
    modifier: Modifier = Modifier,
    state: RegistryChecklistCategoryRegItemsScreen.State,
) {
    // System back is sent to the presenter as BackPressed instead of popping directly, so the
    // presenter decides what back does.
    BackHandler { state.eventSink(RegistryChecklistCategoryRegItemsScreen.RegItemEvent.BackPressed) }
    baseScaffold(
        modifier = modifier,
        containerColor = ColorPalette.background.primary,
        topBar = { Text(text = state.categoryName, style = AppTypography.sectionTitle) },
        bottomBar = {},
        content = {
            LazyColumn {
                // Rows render in the order of state.rows, and each row is dispatched on its type.
                items(state.rows) { row ->
                    when (row) {
                        is RegistryChecklistCategoryRegItemsScreen.State.Row.HeaderRow -> HeaderRow(row)
                        is RegistryChecklistCategoryRegItemsScreen.State.Row.RegItemRow -> {
                            // Keyed on both state and row, the callback is rebuilt whenever either
                            // changes, so a tap always goes through the eventSink of the state it
                            // was drawn from.
                            val toggleItemCallback: () -> Unit = remember(state, row) { ToggleItemCallback(state, row) }
                            // This card action sends EditClicked for the item's id (see
                            // RemoveItemCallback), not a separate remove event.
                            val removeItemCallback: () -> Unit = remember(state, row) { RemoveItemCallback(state, row) }
                            // The fourth card action gets NoOpCallback, so tapping it on this
                            // screen has no effect.
                            row.regItemState.registryItemCard(
                                Modifier,
                                toggleItemCallback,
                                removeItemCallback,
                                NoOpCallback,
                            )
                        }
                    }
                }
            }
        },
    )
}

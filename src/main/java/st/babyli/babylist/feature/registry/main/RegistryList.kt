package st.babyli.babylist.feature.registry.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.slack.circuit.overlay.LocalOverlayHost
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderUi
import unnamed.AppTypography
import unnamed.ChecklistTab
import unnamed.NavBar
import unnamed.UnredeemedGroupGiftFundsOverlay
import unnamed.registryItemCard

/**
 * The registry's list, written from its one caller (RegistryContentRenderer): the header, the item
 * count row with the filter and organise buttons (RegItemListHeader), the applied filters' chips and the category tab row (search icon, a tab a category), then each category's header and its items' cards, above the app's nav bar. The screen's effects
 * (snackbars, scrolls to an item or a category) are taken from the state's effect flow.
 */
@Composable
fun RegistryList(
    state: RegistryScreen.RegistryState,
    hostState: SnackbarHostState,
    listState: LazyListState,
    navBar: NavBar,
) {
    val overlayHost = LocalOverlayHost.current
    val currentState by rememberUpdatedState(state)
    LaunchedEffect(state.effectFlow) {
        state.effectFlow.collect { effect ->
            // The header row comes first in the list, so an entry's row is its index plus one.
            val entries = currentState.listItems
            when (effect) {
                is RegistryScreen.RegistryEffect.ShowSnackbar -> launch { hostState.showSnackbar(effect.visuals) }
                is RegistryScreen.RegistryEffect.ScrollToItemById -> {
                    val index = entries.indexOfFirst { (it as? RegistryScreen.RegistryListEntry.Row)?.regItemState?.id == effect.itemId }
                    if (index >= 0) listState.scrollToItem(index + 1)
                }
                is RegistryScreen.RegistryEffect.ScrollToItem -> {
                    val index = entries.indexOfFirst { (it as? RegistryScreen.RegistryListEntry.Row)?.regItemState?.id == effect.item.id }
                    if (index >= 0) listState.scrollToItem(index + 1)
                }
                is RegistryScreen.RegistryEffect.ScrollToHeader -> {
                    val index = entries.indexOfFirst { (it as? RegistryScreen.RegistryListEntry.Header)?.category?.id == effect.categoryId }
                    if (index >= 0) listState.scrollToItem(index + 1)
                }
                // An item added to the cart with unredeemed group gift funds: the funds sheet, which
                // carries the added-to-cart snackbar; its redeem action goes to the screen.
                is RegistryScreen.RegistryEffect.ShowRedeemGroupGiftFundsOverlay -> launch {
                    if (overlayHost.show(effect.overlay) == UnredeemedGroupGiftFundsOverlay.Action.RedeemFunds) {
                        state.eventSink(RegistryScreen.RegistryEvent.RedeemEvent.RedeemGroupGiftFunds)
                    }
                }
                else -> Unit
            }
        }
    }

    Column(Modifier.fillMaxSize()) {
        LazyColumn(state = listState, modifier = Modifier.weight(1f).fillMaxWidth()) {
            item {
                Column {
                    RegistryHeaderUi(state.headerState)
                    RegItemListHeader(state)
                    state.RegistryAppliedFiltersHeader()
                    RegistryCategoryTabHeader(state)
                }
            }
            items(state.listItems) { entry ->
                when (entry) {
                    is RegistryScreen.RegistryListEntry.Header -> Text(
                        text = entry.category.title,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        style = AppTypography.sectionTitle,
                    )
                    is RegistryScreen.RegistryListEntry.Row -> entry.regItemState.registryItemCard(
                        Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                        { state.eventSink(RegistryScreen.RegistryEvent.ItemEvent.RegItemCardClicked(entry.regItemState)) },
                        { state.eventSink(RegistryScreen.RegistryEvent.ItemEvent.EditItemClicked(entry.regItemState.id)) },
                        { state.eventSink(RegistryScreen.RegistryEvent.ItemEvent.TopBannerClicked(entry.regItemState)) },
                    )
                    else -> Unit
                }
            }
        }
        navBar.Content(selectedTab = ChecklistTab.Registry)
    }
}

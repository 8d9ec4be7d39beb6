/*
 * Carries out one registry effect against the list's UI state. The snackbar, overlay, id and
 * confetti effects each act and return at once. The header and item effects search the current
 * entries for a match and scroll there. Only the item scroll then goes on to report the new top
 * index, and whether the list is at its end, through the state's event sink.
 */
package st.babyli.babylist.feature.registry.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEffect
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent.ListEvent
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryListEntry
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryState
import unnamed.n2c

class RegistryEffectHandler(
    private val effect: RegistryEffect,
    private val hostState: SnackbarHostState,
    private val itemsState: MutableState<List<RegistryListEntry>>,
    private val listState: LazyListState,
    private val screenParams: RegistryState,
    private val coroutineScope: n2c,
    private val loadPendingItem: suspend () -> Unit,
    private val registryLoading: MutableState<Boolean>,
    private val maxId: MutableState<Int>,
) {

    suspend operator fun invoke() {
        // Stays -1 unless a scroll effect finds its entry; only the scrollToItem branch passes it
        // on in the event at the end.
        var topIndex = -1

        when (effect) {
            is RegistryEffect.showSnackbar -> {
                hostState.showSnackbar(effect.snackbar)
                return
            }

            is RegistryEffect.showRedeemGroupGiftFundsOverlay -> {
                coroutineScope.handleNavigationResult(
                    event = effect.event,
                    sink = screenParams.eventSink,
                )
                return
            }

            is RegistryEffect.scrollToHeader -> {
                val items = itemsState.value

                // Matches a header entry by id. A found index is shifted by three, so a match at 5
                // gives 8; a miss keeps -1 unchanged.
                topIndex = items.indexOfFirst { item ->
                    item is RegistryListEntry.HeaderItem && item.header.id == effect.id
                }.let { index ->
                    if (index == -1) {
                        return@let index
                    }

                    index + 3
                }

                // A miss passes -1 through as it is, together with the loading flag.
                listState.scrollToStickyHeader(
                    registryLoading = registryLoading,
                    index = topIndex,
                )
                return
            }

            is RegistryEffect.scrollToItemById -> {
                // Only records the id; no scroll is made here and no event is sent.
                maxId.value = effect.id
                return
            }

            is RegistryEffect.scrollToItem -> {
                val items = itemsState.value

                // Same search and three-step shift as for headers, but over row entries matched by
                // the registry item's id.
                topIndex = items.indexOfFirst { item ->
                    item is RegistryListEntry.RowItem && item.row.itemId == effect.registryItem.id
                }.let { index ->
                    if (index == -1) {
                        return@let index
                    }

                    index + 3
                }

                listState.scrollToStickyHeader(
                    registryLoading = registryLoading,
                    index = topIndex,
                )
            }

            RegistryEffect.showConfettiAnimation -> {
                // Runs the pending-item loader rather than drawing anything itself.
                loadPendingItem()
                return
            }
        }

        // Reached only from scrollToItem, because every other branch returns. The end check reads
        // the entries as they are after the scroll.
        val isAtEnd = listState.isScrolledToEnd(itemsState.value)

        screenParams.eventSink(
            ListEvent.TopItemIndexChanged(
                topId = topIndex,
                isAtEnd = isAtEnd,
            )
        )
    }
}

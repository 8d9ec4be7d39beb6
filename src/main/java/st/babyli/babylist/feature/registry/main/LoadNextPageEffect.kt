/*
 * Scrolls to a pending item once paging has finished and the item is present, then clears the
 * pending request. pageState holds the id of the item waited for, and nothing happens while it is
 * null or a load runs. When the scroll is emitted and pendingFlag is set, offers for that item are
 * also loaded. Both states are reset afterwards, so each request scrolls once.
 */
package st.babyli.babylist.feature.registry.main

import androidx.compose.runtime.MutableState
import st.babyli.babylist.feature.registry.main.RegistryPresenter.RegistryStateHolder
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEffect.ScrollToItemById
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryItem
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.registry.RegItem
import unnamed.ContextProvider
import androidx.compose.runtime.State

class LoadNextPageEffect(
    private val pageState: MutableState<Int?>,
    private val loading: Boolean,
    private val lastPage: PagingDataResult.Success<List<RegItem>>?,
    private val registryState: RegistryStateHolder,
    private val itemsFlow: State<List<RegistryItem>>,
    private val pendingFlag: MutableState<Boolean>,
    private val viewModel: RegistryPresenter,
    private val scope: ContextProvider,
) {
    suspend operator fun invoke() {
        val itemId = pageState.value
        if (itemId == null || loading) return

        // Wait until all pages are loaded and the item is both in the registry and in the shown list.
        if (
            (lastPage == null || lastPage.hasMorePages) ||
            (registryState.registryState.value?.items?.firstOrNull { it.id == itemId } == null ||
                    itemsFlow.value.none { it is RegistryItem.RegItemRow && it.item.id == itemId })
        ) return

        registryState.emitEffect(ScrollToItemById(itemId))

        if (pendingFlag.value) {
            viewModel.offersHandler.loadOffers(itemId, scope)
        }

        // Resetting only after the scroll keeps the request alive across invocations until every
        // condition holds.
        pageState.value = null
        pendingFlag.value = false
    }
}

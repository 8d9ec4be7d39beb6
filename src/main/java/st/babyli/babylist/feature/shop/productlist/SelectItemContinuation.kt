/*
 * Turns a selected item index into a ScrollToIndex effect and sends it on the state's effect
 * channel, where send suspends while the channel has no room.
 */
package st.babyli.babylist.feature.shop.productlist

import kotlinx.coroutines.CoroutineScope

class SelectItemContinuation(
    private val uiState: CatalogProductListPresenter.CatalogProductListState,
    private val itemIndex: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) = invoke1()

    suspend fun invoke1() {
        val effect = CatalogProductListScreen.Effect.ScrollToIndex(itemIndex)
        uiState.effectChannel.send(effect)
    }
}

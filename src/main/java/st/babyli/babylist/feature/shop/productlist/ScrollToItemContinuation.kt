/*
 * Carries out a ScrollToIndex effect on the list's scroll state. A target far below the first
 * visible item is reached by an instant jump followed by a short animation.
 */
package st.babyli.babylist.feature.shop.productlist

import kotlinx.coroutines.CoroutineScope
import unnamed.ViewModelScope

class ScrollToItemContinuation(
    private val event: CatalogProductListScreen.Effect,
    private val lazyListState: ViewModelScope
) {
    suspend operator fun invoke(scope: CoroutineScope) = invoke1()

    suspend fun invoke1() {
        when (event) {
            is CatalogProductListScreen.Effect.ScrollToIndex -> {
                val i = event.index
                val lazy0 = lazyListState.firstVisibleIndex()
                // Jump close to the target first so the animated scroll stays short
                if (i > lazy0 + 4) {
                    lazyListState.scrollTo(i - 4)
                }
                lazyListState.animateTo(event.index)
            }
        }

    }
}

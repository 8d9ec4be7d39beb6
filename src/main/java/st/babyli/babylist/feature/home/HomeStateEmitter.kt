/*
 * Applies scroll-to-top actions to a lazy grid state, moving it to item 0 either animated or at
 * once. Both calls suspend, so the flow collector waits for each scroll before it takes the next
 * action.
 */
package st.babyli.babylist.feature.home

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.foundation.lazy.grid.LazyGridState as ViewModelScope

internal class HomeStateEmitter(
    private val viewModel: ViewModelScope
) : FlowCollector<HomeScreen.ScrollToTopAction> {
    override suspend fun emit(value: HomeScreen.ScrollToTopAction) {
        when (value) {
            HomeScreen.ScrollToTopAction.ScrollToTopWithAnimation -> {
                viewModel.animateScrollToItem(index = 0)
            }
            HomeScreen.ScrollToTopAction.ScrollToTopWithNoAnimation -> {
                viewModel.scrollToItem(index = 0)
            }
        }
    }
}

package st.babyli.babylist.feature.home

import unnamed.FlowCollector
import unnamed.ViewModelScope

internal class HomeStateEmitter(
    private val viewModel: ViewModelScope
) : FlowCollector<HomeScreen.ScrollToTopAction> {
    override suspend fun emit(value: HomeScreen.ScrollToTopAction) {
        // Both actions scroll to item 0. They differ only in whether the scroll animates.
        when (value) {
            HomeScreen.ScrollToTopAction.ScrollToTopWithAnimation -> {
                viewModel.scrollToTopAnimated(item = 0)
            }
            HomeScreen.ScrollToTopAction.ScrollToTopWithNoAnimation -> {
                viewModel.scrollToTop(item = 0)
            }
        }
    }
}

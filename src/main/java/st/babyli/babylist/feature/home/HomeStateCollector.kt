/*
 * Suspends collecting effectFlow, scrolling the given grid state to the top for each action.
 */
package st.babyli.babylist.feature.home

import androidx.compose.foundation.lazy.grid.LazyGridState as ViewModelScope

internal suspend fun HomeScreen.State.collectHomeScreenEffect(viewModel: ViewModelScope) {
    effectFlow.collect(HomeStateEmitter(viewModel))
}

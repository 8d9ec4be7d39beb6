package st.babyli.babylist.feature.home

import unnamed.ViewModelScope

private suspend fun HomeScreen.HomeState.collectHomeScreenEffect(viewModel: ViewModelScope) {
    // Suspends while effectFlow is collected and forwards each scroll action to the emitter.
    effectFlow.collect(HomeStateEmitter(viewModel))
}

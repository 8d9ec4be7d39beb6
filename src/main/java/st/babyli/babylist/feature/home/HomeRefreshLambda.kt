package st.babyli.babylist.feature.home

/**
 * Reselecting the bottom nav tab jumps to the top without animation.
 */
private suspend fun HomePresenter.emitBottomNavReclickLambda() {
    eventSink.send(
        HomeScreen.ScrollToTopAction.ScrollToTopWithNoAnimation,
    )
}

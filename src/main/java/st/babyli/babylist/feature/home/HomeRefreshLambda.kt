/*
 * Emits a no-animation scroll-to-top action into the presenter's homeActions.
 */
package st.babyli.babylist.feature.home

internal suspend fun HomePresenter.emitBottomNavReclickLambda() {
    homeActions.emit(
        HomeScreen.ScrollToTopAction.ScrollToTopWithNoAnimation,
    )
}

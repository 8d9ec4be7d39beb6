package st.babyli.babylist.feature.menu.child.debug

class AwaitSignalEffect(
    val presenter: DebugPresenter,
) {

    /**
     * Suspends until cacheStore.refresh() returns. Nothing else happens here.
     */
    suspend fun awaitSignal() {
        presenter.cacheStore.refresh()
    }
}

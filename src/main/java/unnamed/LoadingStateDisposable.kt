package unnamed

class LoadingStateDisposable(
    val state: LoadingState2,
    val id: Long,
) : DisposableAction {
    /**
     * Drops only the entry registered under id.
     */
    override fun dispose() {
        state.entries.remove(id)
    }
}

/*
 * Disposing removes this id's entry from the shared loading state.
 */
package unnamed

class LoadingStateDisposable(
    val state: SharedLoadingState,
    val id: Long,
) : DisposableAction {
    override fun dispose() {
        state.entries.remove(id)
    }
}

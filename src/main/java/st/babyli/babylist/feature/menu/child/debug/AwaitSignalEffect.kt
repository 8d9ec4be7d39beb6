/*
 * A suspend effect that ignores the scope it is given and awaits a refresh of the presenter's
 * cacheStore.
 */
package st.babyli.babylist.feature.menu.child.debug

import kotlinx.coroutines.CoroutineScope

class AwaitSignalEffect(
    val presenter: DebugPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = awaitSignal()

    suspend fun awaitSignal() {
        presenter.cacheStore.refresh()
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import st.babyli.babylist.feature.menu.child.debug.DebugPresenter

/** Empties the app's HTTP cache off the main thread, showing the menu as loading meanwhile. */
class HttpCacheClearCoroutine(private val presenter: DebugPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.debugToggleState.value = true
        runCatching { withContext(presenter.sessionState) { presenter.httpCache.evictAll() } }
            .onFailure { presenter.logger.showThrowable(it) }
        presenter.debugToggleState.value = false
    }
}

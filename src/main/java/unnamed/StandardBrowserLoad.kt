package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.browser.standard.StandardBrowserPresenter

class StandardBrowserLoad(
    private val owner: StandardBrowserPresenter,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Navigates only when the load succeeds; a failure goes to the screen's error reporter instead.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.toolbarState.load(url)
            .onSuccess {
                owner.webViewPresenter.navigate(it)
            }.onFailure {
                owner.analytics.showThrowable(it)
            }
    }
}

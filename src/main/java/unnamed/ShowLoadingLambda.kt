/*
 * A suspending block that sets the presenter's wasLinkRecentlyCopied flag, then suspends for 5000
 * ms and never clears the flag itself.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkPresenter

class ShowLoadingLambda(private val presenter: EditRegistryLinkPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.wasLinkRecentlyCopied = true
        delay(5000)
    }
}

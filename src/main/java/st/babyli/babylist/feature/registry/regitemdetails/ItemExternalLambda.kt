/*
 * Sets the presenter's loading flag to the captured item's external-registry flag each time it
 * runs.
 */
package st.babyli.babylist.feature.registry.regitemdetails

import st.babyli.babylist.model.registry.RegItem
import kotlinx.coroutines.CoroutineScope

internal class ItemExternalLambda(
    private val stage: RegItemDetailsPresenter,
    private val item: RegItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isExternal = item.isExternalRegistry
        stage.setLoading(isExternal)
    }
}

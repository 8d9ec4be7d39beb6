package st.babyli.babylist.feature.registry.regitemdetails

import st.babyli.babylist.model.registry.RegItem
import unnamed.hd4

internal class ItemExternalLambda(
    private val stage: RegItemDetailsPresenter,
    private val item: RegItem
) : suspend (hd4) -> Unit {
    override suspend fun invoke(scope: hd4) {
        val isExternal = item.isExternalRegistry
        // Loading is true only for external-registry items, false otherwise.
        stage.setLoading(isExternal)
    }
}

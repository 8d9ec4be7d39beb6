package unnamed

import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryPresenter
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.registry.Registry

class RegistryFlow(
    private val source: CollectableFlow<DataResult<List<Registry>>>,
    private val params: CopyToListChooseCategoryPresenter,
) : CollectableFlow<Registry?> {
    /**
     * Each upstream result becomes the registry whose id matches the screen's registryId, or null.
     */
    override suspend fun collect(collector: ne7<Registry?>) {
        source.collect(RegistryIdFilter(collector, params))
    }
}

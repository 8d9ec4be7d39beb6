/*
 * Flow that, each time it is collected, collects the registry result flow and passes every
 * emission through RegistryIdFilter. The result is the registry whose id matches the presenter's
 * screen.
 */
package unnamed

import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryPresenter
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.registry.Registry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistryFlow(
    private val source: Flow<DataResult<List<Registry>>>,
    private val params: CopyToListChooseCategoryPresenter,
) : Flow<Registry?> {
    override suspend fun collect(collector: FlowCollector<Registry?>) {
        source.collect(RegistryIdFilter(collector, params))
    }
}

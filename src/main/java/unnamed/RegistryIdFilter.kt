/*
 * Turns each registry-list result into the one registry whose id equals the presenter screen's
 * registryId. It emits null when valueOrNull gives null or no id matches, and it emits the first
 * match when several match.
 */
package unnamed

import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryPresenter
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.valueOrNull
import kotlinx.coroutines.flow.FlowCollector

class RegistryIdFilter(
    private val collector: FlowCollector<Registry?>,
    private val params: CopyToListChooseCategoryPresenter
) : FlowCollector<DataResult<List<Registry>>> {
    override suspend fun emit(value: DataResult<List<Registry>>) {
        collector.emit(value.valueOrNull?.find { registry -> registry.id == params.screen.registryId })
    }

}

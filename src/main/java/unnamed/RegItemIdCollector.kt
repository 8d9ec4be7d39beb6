/*
 * Forwards the item with a matching id from each paging result. It emits null when the result
 * holds no value or no item matches, and the first match when ids repeat.
 */
package unnamed

import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegItem
import kotlinx.coroutines.flow.FlowCollector

class RegItemIdCollector<T>(
    private val collector: FlowCollector<RegItem?>,
    private val itemId: Int,
) : FlowCollector<PagingDataResult> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: PagingDataResult) {
        collector.emit(
            (value.getValueOrNull() as List<RegItem>?)
                ?.find { it.id == itemId }
        )
    }
}

/*
 * Emits, for each paging result from the delegate, the registry item whose id is itemId, or null.
 * Each value goes through RegItemIdCollector, which does the lookup.
 */
package unnamed

import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.registry.RegItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class RegItemFlow(
    delegate: PagingStateFlow<PagingDataResult>,
    private val itemId: Int,
) : Flow<RegItem?> {
    private val delegate: Flow<
            PagingDataResult,
            > = delegate

    override suspend fun collect(
        collector: FlowCollector<RegItem?>,
    ) {
        delegate.collect(
            RegItemIdCollector<PagingDataResult>(
                collector,
                itemId,
            ),
        )
    }
}

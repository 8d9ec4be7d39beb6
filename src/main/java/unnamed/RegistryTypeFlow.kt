/*
 * Maps a flow of registry data results to a flow of RegistryType values. It emits exactly one
 * value for each upstream result, in the same order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Registry

class RegistryTypeFlow(
    private val upstream: DataFlow,
) : Flow<RegistryType> {

    override suspend fun collect(collector: FlowCollector<RegistryType>) {
        upstream.collect(
            RegistryTypeCollector<RegistryType>(collector)
        )
    }

    class RegistryTypeCollector<T>(
        val collector: FlowCollector<RegistryType>
    ) : FlowCollector<DataResult<Registry?>> {


        override suspend fun emit(value: DataResult<Registry?>) {
            collector.emit(
                if (value.getValueOrNull()?.isWishlist == true) {
                    RegistryType.Wishlist
                } else {
                    RegistryType.Registry
                }
            )
        }
    }
}

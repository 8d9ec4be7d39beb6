/*
 * Wraps an upstream flow of DataResult values and re-emits, for each one, the Brand entries found
 * in the AddItemFrom model's brands result.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import st.babyli.babylist.model.AddItemFrom
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.model.getValueOrNull

class BrandListFlow(private val source: Flow<*>) : Flow<List<StoreOrBrand.Brand>> {
    override suspend fun collect(collector: FlowCollector<List<StoreOrBrand.Brand>>) {
        source.collect(BrandFilterCollector(collector))
    }

    class BrandFilterCollector(private val collector: FlowCollector<List<StoreOrBrand.Brand>>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The value must be a DataResult holding an AddItemFrom or null, otherwise the cast
            // throws. A missing model or missing brands gives an empty list, so every upstream
            // value produces exactly one emission.
            val model = (value as DataResult<*>).getValueOrNull() as AddItemFrom?
            val brands = model?.brands?.getValueOrNull().orEmpty().filterIsInstance<StoreOrBrand.Brand>()
            collector.emit(brands)
        }
    }
}

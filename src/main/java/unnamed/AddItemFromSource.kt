/*
 * Loads brands and stores from StoresApi, converts each entry through BrandConverter, and combines
 * both lists into the one AddItemFrom that CachedRepository obtains from fetch. Brands are
 * requested first, and stores only after brands succeed. Each failed request is logged through
 * Timber.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.model.ApiAddItemBrand
import st.babyli.babylist.api.model.ApiStore
import st.babyli.babylist.api.response.AddItemsBrandResponse
import st.babyli.babylist.api.response.StoresResponse
import st.babyli.babylist.model.AddItemFrom
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.StoreOrBrand
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher

class AddItemFromSource(
    val api: StoresApi,
    coroutineExceptionStrategy: CoroutineDispatcher,
    val addItemFrom: DeepLinkParser,
) : CachedRepository<AddItemFrom>(coroutineExceptionStrategy) {

    val flow = state

    suspend fun fetchBrands(): Result<List<StoreOrBrand.Brand>> =
        api.addItemsToBrands().mapCatching { response: AddItemsBrandResponse ->
            // Number of brands with tracking data seen so far
            var trackedCount = 0

            // The counter rises before conversion, so each tracked brand gets its 1-based rank
            // among tracked brands: for tracked, untracked, tracked the counts passed are 1, 1, 2.
            // Entries converted to null are dropped.
            response.brands
                .mapNotNull { apiAddItemBrand: ApiAddItemBrand ->
                    if (apiAddItemBrand.koddiTracking != null) {
                        trackedCount++
                    }

                    BrandConverter.toBrand(apiAddItemBrand, addItemFrom, trackedCount)
                }
        }.onFailure { Timber.d(it) }

    suspend fun fetchStores(): Result<List<StoreOrBrand.Store>> =
        api.getStores().mapCatching { response: StoresResponse ->
            response.stores
                .mapNotNull { store: ApiStore -> BrandConverter.toStore(store, addItemFrom, null) }
        }.onFailure { Timber.d(it) }

    override suspend fun fetch(): Result<AddItemFrom> = withContext(Dispatchers.IO) {
        // getOrThrow rethrows a stores failure, which mapCatching turns into a failed Result, so a
        // successful result always holds two Success lists.
        fetchBrands().mapCatching { brands ->
            AddItemFrom(brands = DataResult.Success(brands), stores = DataResult.Success(fetchStores().getOrThrow()))
        }
    }
}

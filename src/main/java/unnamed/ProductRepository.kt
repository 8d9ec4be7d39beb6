/*
 * Loads product data through ProductApi and returns each outcome as a Result, logging failures
 * with Timber. Only the two generic-product loaders publish to the shared state flow, replacing
 * its value with Success. The recommendation, guide and similar-item loaders map and return their
 * results without touching state. Mapping errors, such as a missing generic product, come back as
 * failed Results.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.catalog.CatalogGenericItem
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.catalog.ProductRecommendation
import st.babyli.babylist.model.catalog.RelatedGuide
import timber.log.Timber

class ProductRepository(
    private val api: ProductApi
) {
    /**
     * Starts as Inactive and is written only by successful generic-product loads, so no loader
     * here sets a loading or error value.
     */
    private val _state = MutableStateFlow<DataResult<CatalogGenericItem>>(DataResult.Inactive)
    val state = _state.asStateFlow()

    suspend fun loadGenericProduct(productId: Int): Result<CatalogGenericItem> {
        // A response with no generic product is turned into a failure by error(), which
        // mapCatching captures.
        return api.fetchProduct(productId)
            .mapCatching { it.genericProduct?.toCatalogItem() ?: error("genericProduct was null") }
            .onSuccess { product ->
                while (true) {
                    // Retries compareAndSet until it succeeds, so the loaded product replaces
                    // whatever value is current even under concurrent writes.
                    val value = _state.value
                    if (_state.compareAndSet(value, DataResult.Success(product))) break
                }
            }
            .onFailure { error ->
                Timber.d(error)
            }
    }

    suspend fun loadHeroProduct(productId: Int): Result<CatalogGenericItem> {
        // Same flow as loadGenericProduct but reads through fetchGenericProduct, and both write
        // the same state.
        return api.fetchGenericProduct(productId)
            .mapCatching { it.genericProduct?.toCatalogItem() ?: error("genericProduct was null") }
            .onSuccess { product ->
                while (true) {
                    val value = _state.value
                    if (_state.compareAndSet(value, DataResult.Success(product))) break
                }
            }
            .onFailure { error ->
                Timber.d(error)
            }
    }

    suspend fun loadRecommendedProducts(productId: Int): Result<List<ProductRecommendation>> {
        return api.fetchRecommendations(productId)
            .mapCatching { toRecommendations(it) }
            .onFailure { error ->
                Timber.d(error)
            }
    }

    suspend fun loadCatalogItems(productId: Int): Result<List<RelatedGuide>> {
        return api.fetchGenericProductGuides(productId)
            .mapCatching { RelatedGuideMapper.toRelatedGuides(it) }
            .onFailure { error ->
                Timber.d(error)
            }
    }

    suspend fun loadSimilarItems(productId: Int): Result<List<CatalogItem>> {
        // A null item list yields an empty list, and each item is mapped with 0 as the second
        // argument.
        return api.fetchSimilarItems(productId)
            .mapCatching { it.items?.map { HeroProductMapper.toCatalogItem(it, 0) }.orEmpty() }
            .onFailure { error ->
                Timber.d(error)
            }
    }
}

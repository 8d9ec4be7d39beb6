/*
 * Loads product details, then publishes them and the selected variation in one mutable snapshot.
 * The item request, the recently viewed record and the recommendations fetch run as separate
 * coroutines in the given scope. The last two start only when both the product and its selected
 * variation are non-null.
 */
package st.babyli.babylist.feature.shop.productdetails

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.model.RecentlyViewedItem

internal object ProductDetailsLoadItem {
    @JvmStatic
    suspend fun selectedVariation(presenter: ProductDetailsPresenter, scoped: CoroutineScope) {
        // Suspends until the details arrive; the snapshot below waits on this result.
        val product = presenter.requestProductDetails()
        // Launched rather than awaited, so the item request runs alongside the snapshot work
        // instead of delaying it.
        scoped.launch {
            presenter.fetchProductItemRequest.value = presenter.requestProductItem()
        }
        // Apply the item state changes together in one snapshot
        Snapshot.withMutableSnapshot {
            presenter.productDetails.value = product
            // A null product is still written; the variation state then keeps its earlier values.
            if (product != null) {
                val variation = product.selectedVariation
                if (variation != null) {
                    presenter.selectedVariation.value = variation
                    presenter.variationSelection.attributes = variation.attributes
                    // Coroutines launched here do their writes outside this snapshot.
                    scoped.launch {
                        val dataSource = presenter.dataSource
                        // Brand falls back to an empty string. Price is null when priceDisplay is
                        // null, and imageUrl is null when the variation has no images.
                        dataSource.recentlyViewedItemsDao.upsert(
                            RecentlyViewedItem(
                                id = product.id,
                                timestamp = dataSource.clock.now().instant.epochSecond,
                                productUrl = dataSource.productUrlBuilder.build(product, variation),
                                brand = product.brand ?: "",
                                productName = product.name,
                                price = variation.priceDisplay?.priceDouble,
                                imageUrl = variation.images.firstOrNull()?.thumb
                            )
                        )
                    }
                    // Recommendations are keyed by product id only, not by the selected variation.
                    scoped.launch {
                        presenter.requestProductRecommendations.value =
                            presenter.fetchProductRecommendations(product.id)
                    }
                }
            }
        }
    }
}

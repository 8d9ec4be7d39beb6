/*
 * Adds a product to the active registry through the item list model. It then calls a callback with
 * the new item and the registry, sends any failure to ErrorReporter and returns the added item or
 * null. The item-added controller is built once from the factory with the same event location, and
 * showResult forwards an added item to it.
 */
package unnamed

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.product.ProductTileModel
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.utility.EventTracker

class DirectAddToRegistryHandler(
    val scope: AnalyticsEvents.EventLocation,
    val registryRepository: ActiveRegistryRepository,
    val itemRepository: RegItemListViewModel,
    val utilities: EventTracker,
    val errorHandler: ErrorReporter,
    factory: ItemAddedController.Factory
) {

    val itemAddedController: ItemAddedController = factory.create(scope)

    interface Factory {
        fun create(scope: AnalyticsEvents.EventLocation): DirectAddToRegistryHandler
    }

    /**
     * Puts the item-added controller's result launcher in the composition; callers compose it once
     * before they add.
     */
    @Composable
    fun Init() {
        itemAddedController.Content()
    }

    suspend fun addItemToRegistry(
        source: AddItemSource,
        url: String,
        productId: Int,
        imageUrl: String?,
        activeScans: Boolean,
        onAdded: Function2<RegItem, Registry, Any?>
    ): RegistryChange.ItemAdded? {
        // Exceptions thrown inside this map block reach the caller instead of becoming a failed
        // Result, because map does not catch them.
        val result = itemRepository.addItem(source, url, productId, 1, activeScans, imageUrl)
            .map { item ->
                val registry = registryRepository.getRegistry2()
                // onAdded runs only when getRegistry2 returns a registry; the ItemAdded result is
                // produced either way.
                if (registry != null) {
                    onAdded(item, registry)
                }
                RegistryChange.ItemAdded(item)
            }

        // A failure is passed to showThrowable and then yields null.
        result.exceptionOrNull()?.let { ex ->
            errorHandler.showThrowable(ex)
        }

        return result.getOrNull()
    }

    suspend fun addFromProductTile(model: ProductTileModel): RegistryChange.ItemAdded? {
        // Prefers the large image URL, falls back to the thumbnail, and tags the source as FEED.
        return addItemInternal(
            this,
            model.id,
            model.primaryOfferUrl,
            model.imageUrls.large ?: model.imageUrls.thumb,
            AddItemSource.FEED,
            model.brand
        )
    }

    companion object {
        @JvmStatic
        suspend fun addItemInternal(
            handler: DirectAddToRegistryHandler,
            productId: Int,
            url: String,
            imageUrl: String?,
            source: AddItemSource,
            brand: String?
        ): RegistryChange.ItemAdded? {
            // On this path active scans are always off, and the callback is a QuickAddLambda that
            // carries the brand.
            return handler.addItemToRegistry(
                source,
                url,
                productId,
                imageUrl,
                false,
                QuickAddLambda(handler, brand, null, null)
            )
        }

        @JvmStatic
        fun showResult(handler: DirectAddToRegistryHandler, item: RegistryChange.ItemAdded, scope: CoroutineScope) {
            handler.itemAddedController
                .onItemAdded(item, scope, false)
        }
    }
}

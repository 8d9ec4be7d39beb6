package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.product.ProductTileModel
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.utility.EventTracker

class DirectAddToRegistryHandler(
    val scope: AnalyticsEvents.EventLocation,
    val registryRepository: RegistryRepository2,
    val itemRepository: RegItemListViewModel,
    val utilities: EventTracker,
    val errorHandler: ErrorReporter,
    factory: ItemAddedController.Factory
) {

    /**
     * Created once per handler, using the same event location as the handler.
     */
    val itemAddedController: ItemAddedController = factory.create(scope)

    interface Factory {
        fun create(scope: AnalyticsEvents.EventLocation): DirectAddToRegistryHandler
    }

    fun Init(changed: Int, composer: Composer) {
        val restartComposer = composer.startRestartGroup(1089458287)
        // Marks 4 when this handler instance changed and 2 otherwise, then merges in the caller's
        // bits.
        val dirty = (if (restartComposer.changedInstance(this)) 4 else 2) or changed
        if (restartComposer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            if (isTraceInProgress()) {
                traceEventStart(1089458287, dirty, -1, "st.babyli.babylist.feature.registry.DirectAddToRegistryHandler.Init (DirectAddToRegistryHandler.kt:39)")
            }
            itemAddedController.Content(0, restartComposer)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            restartComposer.skipToGroupEnd()
        }
        val recomposeScope = restartComposer.endRestartGroup()
        if (recomposeScope != null) {
            // Registers a restarter so Init can be recomposed on its own with this handler.
            recomposeScope.block = GroupRestarter(changed, 1, this)
        }
    }

    suspend fun addItemToRegistry(
        source: AddItemSource,
        url: String,
        productId: Int,
        imageUrl: String?,
        activeScans: Boolean,
        onAdded: Function2<RegItem, Registry, Any?>
    ): RegistryChange.ItemAdded? {
        // onAdded runs only when a registry is available, but the item is reported as added either
        // way.
        val result = itemRepository.addItem(source, url, productId, 1, activeScans, imageUrl)
            .map { item ->
                val registry = registryRepository.getRegistry2()
                if (registry != null) {
                    onAdded(item, registry)
                }
                RegistryChange.ItemAdded(item)
            }

        // Only failures from addItem reach here; exceptions thrown inside map propagate to the
        // caller. Each failure is shown once, and null is returned.
        result.exceptionOrNull()?.let { ex ->
            errorHandler.showThrowable(ex)
        }

        return result.getOrNull()
    }

    suspend fun addFromProductTile(model: ProductTileModel): RegistryChange.ItemAdded? {
        // Prefers the large image and falls back to the thumbnail, so it is null only when both
        // are missing.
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
            // activeScans is always false on this path, and the brand is passed on to
            // QuickAddLambda.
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
        fun showResult(handler: DirectAddToRegistryHandler, item: RegistryChange.ItemAdded?, scope: CoroutineScope) {
            // item may be null after a failed add; it is forwarded unchanged.
            handler.itemAddedController
                .onItemAdded(item, scope, false)
        }
    }
}

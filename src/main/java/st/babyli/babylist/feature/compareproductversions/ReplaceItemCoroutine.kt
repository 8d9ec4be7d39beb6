/*
 * Performs a registry item replacement on behalf of the presenter. It replaces the screen's
 * product with the screen's count, using the reason ProductTransition. On success it clears
 * loading and finishes the overlay with ItemReplaced, carrying the new item's title and image. It
 * then records a REPLACE event only when a registry is available. On failure it clears loading and
 * passes the error to the presenter's errorReporter.
 */
package st.babyli.babylist.feature.compareproductversions

import st.babyli.babylist.api.model.ReplaceRegItemReason
import st.babyli.babylist.model.registry.ReplacedRegItem
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AnalyticsEvents.EventType
import timber.log.Timber
/**
 * productId reaches only the tracking call, as secondLabel. The replacement request itself uses
 * screen.productId.
 */
class ReplaceItemCoroutine(
    private val presenter: CompareProductVersionsPresenter,
    private val productId: String,
) {
    suspend fun run() {
        val screen = presenter.screen
        val result = presenter.itemRepository.replaceRegItem(
            screen.productId,
            screen.count,
            ReplaceRegItemReason.ProductTransition
        )

        result.onSuccess { item ->
            presenter.loading.value = false
            presenter.onEvent.finish(
                CompareProductVersionsOverlay.Action.ItemReplaced(
                    ReplacedRegItem(
                        title = item.title,
                        image = item.getImageUrl()
                    )
                )
            )

            // When getRegistry2 returns null, tracking is skipped and only a debug log is written.
            presenter.registryProvider.getRegistry2()?.also { registry ->
                EventTracker.trackRegistryItemEvent(
                    tracker = presenter.analytics,
                    item = item,
                    location = EventLocation.PRODUCT_TRANSITION_REPLACEMENT_MODAL,
                    registry = registry,
                    flag = false,
                    firstLabel = presenter.rightItem.value?.brand,
                    eventType = EventType.REPLACE,
                    firstIndex = screen.index,
                    amount = screen.price,
                    flags = screen.transition,
                    secondLabel = productId
                )
            } ?: Timber.d(IllegalArgumentException("Registry is null"))
        }

        // loading is also cleared on failure, so the progress state cannot stay stuck after an
        // error.
        result.onFailure { error ->
            presenter.loading.value = false
            presenter.errorReporter.showThrowable(error)
        }
    }
}

/*
 * Sends the replace request for the screen's reg item and handles both outcomes of the returned
 * result. On success it tracks a REPLACE analytics event only when the active registry is
 * available. It then pops the navigator with an ItemReplaced change built from the new item's
 * title and image. On failure it clears the loading flag and shows the error.
 */
package st.babyli.babylist.feature.registry.similaritems

import st.babyli.babylist.api.model.ReplaceRegItemReason
import st.babyli.babylist.model.StockStatus
import st.babyli.babylist.model.registry.ReplacedRegItem
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import timber.log.Timber
import unnamed.RegistryChange

// Replaces the screen's reg item with the selected catalog item; on failure stops loading and reports the error.
suspend fun replaceItem(
    presenter: RegItemSimilarItemsDetailsPresenter,
    selectedItemId: Int?,
    state: RegItemSimilarItemsDetailsPresenter.PresenterState,
) {
    val registryScreen = presenter.screen

    presenter.replacementRepository.replaceRegItem(
        regItemId = registryScreen.regItemId,
        newGroupId = selectedItemId!!,
        reason = ReplaceRegItemReason.OutOfStock,
    ).onSuccess { result ->
        presenter.registryStore.getRegistry2().let {
            // A missing registry is only logged, and tracking is skipped. The pop below still
            // runs.
            if (it == null) {
                Timber.e(IllegalArgumentException("Registry is null"))
            } else {
                EventTracker.trackRegistryItemEvent(
                    tracker = presenter.tracker,
                    item = result,
                    location = AnalyticsEvents.EventLocation.PRODUCT_TRANSITION_REPLACEMENT_MODAL,
                    registry = it,
                    flag = false,
                    firstLabel = result.productBrand,
                    eventType = AnalyticsEvents.EventType.REPLACE,
                    flags =
                        if (registryScreen.stockStatus?.availability == StockStatus.Availability.Discontinued ||
                            registryScreen.stockStatus?.availability == StockStatus.Availability.OutOfStock
                        ) {
                            AnalyticsEvents.ProductTransition.DISCONTINUED
                        } else {
                            null
                        },
                )
            }
        }

        // Sits outside the registry check, so navigation back happens whether or not tracking ran.
        presenter.eventLog.pop(RegistryChange.ItemReplaced(ReplacedRegItem(result.title, result.getImageUrl())))
    }.onFailure {
        // Clearing the flag lets the screen leave its loading display before the error is shown.
        state.isLoading.value = false
        presenter.errorReporter.showThrowable(it)
    }
}

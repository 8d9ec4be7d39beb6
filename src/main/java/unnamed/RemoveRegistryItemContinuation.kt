/*
 * Removes a registry item for the organize-items presenter by calling the session store with the
 * item id. On success it clears the loading flag and dispatches an ItemRemoved request. On failure
 * it clears the flag and reports the error. In both cases it then records a swiped analytics
 * event.
 */
package unnamed

import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsPresenter
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.utility.AnalyticsUtils

internal suspend fun removeRegistryItem(host: OrganizeItemsPresenter, item: RegItem) {
    // The category state is read here but its value only after the suspending call, so tracking
    // uses the category selected at that time.
    val category = host.selectedCategory
    val isLoading = host.isLoading
    val result = host.sessionStore.loadItemPage(item.id)
    if (result.isSuccess) {
        isLoading.value = false
        val request = host.tracker.createRequest(RegistryChange.ItemRemoved(item.id), null)
        host.actionDispatcher.dispatcher.send(request)
    }
    result.exceptionOrNull()?.let {
        isLoading.value = false
        host.errorReporter.report(it)
    }
    val utils = host.utils
    AnalyticsUtils.runTracking(
        TrackingEventAction(
            utils,
            category.value.id,
            AnalyticsEvents.EventLocation.REGISTRY_MINUS_ORGANIZE_ITEM_SCREEN,
            AnalyticsEvents.EventType.SWIPED,
            category.value.title,
            listOf(item.id),
            item.priceAsDouble,
            item.totalQuantity
        )
    )
}

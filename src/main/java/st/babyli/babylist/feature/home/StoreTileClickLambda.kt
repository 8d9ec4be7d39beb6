package st.babyli.babylist.feature.home

import st.babyli.babylist.model.StoreOrBrand
import unnamed.AnalyticsEvents
import unnamed.HomeItemEventProperties
import unnamed.NavigationOutcome
import unnamed.asCount

private suspend fun HomePresenter.handleStoreTileClick(
    event: HomeScreen.HomeScreenEvent.StoreOrBrandClicked,
    eventLocation: AnalyticsEvents.EventLocation,
) {
    val url = event.storeOrBrand.url
    // Navigation happens before any tracking, and returnTo points back at the same URL.
    deeplinkNavigator.navigateWithDefaults(
        deeplink = url,
        eventLocation = eventLocation,
        analyticsProperties = NavigationOutcome.NavigationRequest(
            flowOrigin = eventLocation,
            returnTo = event.storeOrBrand.url,
        ),
    )
    val homeItem = event.homeItem
    val storeOrBrand = event.storeOrBrand
    val itemType = homeItem.type
    // The guide event is sent only for store tiles clicked on the home page.
    if (eventLocation == AnalyticsEvents.EventLocation.HOME_PAGE && storeOrBrand is StoreOrBrand.Store) {
        eventTracker.trackGuideEvent(
            action = "Store Tile",
            name = storeOrBrand.name,
        )
    }
    val itemQuantityUpdated = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED
    // The quantity event is sent on every click. brandName is set only when the tile is a brand.
    eventTracker.trackQuantityUpdate(
        HomeItemEventProperties(
            action = quantity().asCount(),
            itemId = homeItem.id,
            itemName = homeItem.title,
            itemType = itemType.serializedName,
            brandName = (storeOrBrand as? StoreOrBrand.Brand)?.name,
        ),
        eventLocation = eventLocation,
    )
    if (storeOrBrand is StoreOrBrand.Store) {
        eventTracker.trackBrandClick(storeOrBrand, eventLocation)
    }
}

/*
 * Handles a tap on a store or brand tile by first opening the tile's URL through the deeplink
 * navigator and then logging analytics. A guide event is logged only for a store tapped on the
 * home page, while a quantity-update event and a brand click are logged on every tap.
 */
package st.babyli.babylist.feature.home

import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ItemQuantity as HomeItemEventProperties

internal suspend fun HomePresenter.handleStoreTileClick(
    event: HomeScreen.HomeScreenEvent.StoreOrBrandClicked,
    eventLocation: AnalyticsEvents.EventLocation,
) {
    val url = event.storeOrBrand.url
    // Navigation happens before any tracking.
    deeplinkNavigator.navigate(
        url = url,
        from = eventLocation,
    )
    val homeItem = event.homeItem
    val storeOrBrand = event.storeOrBrand
    val itemType = homeItem.type
    // Only the HOME_PAGE location with a Store passes, so a Brand, or any other location, skips
    // this guide event.
    if (eventLocation == AnalyticsEvents.EventLocation.HOME_PAGE && storeOrBrand is StoreOrBrand.Store) {
        EventTracker.trackGuideEvent(
            eventTracker,
            label = "Store Tile",
            firstDetail = storeOrBrand.name,
        )
    }
    val itemQuantityUpdated = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED
    eventTracker.trackQuantityUpdate(
        HomeItemEventProperties(
            action = itemQuantityUpdated.name,
            itemId = homeItem.id,
            itemName = homeItem.title,
            itemType = itemType.serializedName,
            brandName = (storeOrBrand as? StoreOrBrand.Brand)?.name,
        ),
        location = eventLocation,
    )
    eventTracker.trackBrandClick(storeOrBrand, eventLocation)
}

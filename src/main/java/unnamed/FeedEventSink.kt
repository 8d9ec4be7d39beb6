package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.feed.items.FeedItemsPresenter
import st.babyli.babylist.feature.feed.items.FeedItemsScreen.FeedItemsEvent
import st.babyli.babylist.feature.feed.items.FeedItemsScreen.ItemModel
import st.babyli.babylist.feature.feed.items.ProductActionHandler
import st.babyli.babylist.model.product.ProductClickedDestination
import st.babyli.babylist.utility.EventTracker

/**
 * The feed items' event sink: tracks the items seen and clicked, opens what a tile links to and
 * adds a product tile's product to the registry.
 */
class FeedEventSink(
    private val presenter: FeedItemsPresenter,
    private val scope: CoroutineScope,
    items: State<List<ItemModel>>,
) : (FeedItemsEvent) -> Unit {
    override fun invoke(event: FeedItemsEvent) {
        val location = presenter.screen.location
        when (event) {
            is FeedItemsEvent.ItemViewed ->
                EventTracker.runTracking(FeedItemTrackingAction(presenter.session, event.item, location))
            is FeedItemsEvent.GoToAddItems -> presenter.navigator.startActivity(AddItemsNavKey(location, null))
            is FeedItemsEvent.ProductCardClicked ->
                when (val destination = event.product.clickedDestination) {
                    is ProductClickedDestination.Url -> presenter.navigator.navigate(destination.url, location)
                    is ProductClickedDestination.BottomSheet -> presenter.scope.navigate(destination.destination)
                }
            is FeedItemsEvent.AddProductClicked -> scope.launch { ProductActionHandler(presenter, event, scope).handle() }
            // Tracked as a clicked item; the standalone video player is not opened from here yet.
            is FeedItemsEvent.VideoClickAction ->
                EventTracker.runTracking(FeedItemTrackingAction(presenter.session, event.itemModel.item, location))
            is FeedItemsEvent.ItemClicked -> {
                EventTracker.runTracking(FeedItemTrackingAction(presenter.session, event.item, location))
                when (event) {
                    is FeedItemsEvent.ItemClicked.LinkClicked -> presenter.navigator.navigate(event.item.linkUrl, location)
                    is FeedItemsEvent.ItemClicked.UrlClicked -> presenter.navigator.navigate(event.url, location)
                    is FeedItemsEvent.ItemClicked.ChecklistClicked ->
                        presenter.navigator.startActivity(RegistryChecklistDestination(location))
                    is FeedItemsEvent.ItemClicked.HbbClicked -> presenter.navigator.startActivity(HelloBabyBoxLaunch)
                }
            }
        }
    }
}

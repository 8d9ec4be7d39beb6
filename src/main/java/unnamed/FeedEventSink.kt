/*
 * Turns each feed item event into tracking, navigation or a launched product action. invoke reads
 * the screen's location once and passes it to every tracked or navigated call. Clicked items,
 * videos included, are tracked before navigation begins. Viewed items are only tracked.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.feed.items.FeedItemsPresenter
import st.babyli.babylist.feature.feed.items.FeedItemsScreen.FeedItemsEvent
import st.babyli.babylist.feature.feed.items.FeedItemsScreen.ItemModel
import st.babyli.babylist.feature.feed.items.ProductActionHandler
import st.babyli.babylist.model.product.ProductClickedDestination
import st.babyli.babylist.ui.activity.StandaloneVideoActivity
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
    /**
     * AddProductClicked is handled in a coroutine on the sink's scope; the other branches run in
     * the call.
     */
    override fun invoke(event: FeedItemsEvent) {
        // Read once per event, so tracking and navigation report the same location.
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
            // Tracked as a clicked item, then the video opens in the standalone player, as the feed's
            // older copy opened it.
            is FeedItemsEvent.VideoClickAction -> {
                // The video click is tracked exactly like an item click, with the item taken from
                // its model.
                EventTracker.runTracking(FeedItemTrackingAction(presenter.session, event.itemModel.item, location))
                // The navigator calls createIntent with its own context; the player receives the
                // item's videoId under the key "videoId".
                presenter.navigator.startActivity(object : IntentFactory {
                    override fun createIntent(context: Context): Intent =
                        Intent(context, StandaloneVideoActivity::class.java).putExtra("videoId", event.itemModel.item.videoId)
                })
            }
            is FeedItemsEvent.ItemClicked -> {
                // Each ItemClicked subtype shares this one tracking call before its own
                // navigation.
                EventTracker.runTracking(FeedItemTrackingAction(presenter.session, event.item, location))
                // LinkClicked opens the item's own linkUrl, while UrlClicked opens the url carried
                // by the event.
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

/*
 * Turns home-screen events into navigation, analytics and coroutine work. It uses the presenter's
 * navigator, tracker and navigation targets, together with the event source, the current content,
 * the prompt flag and the loaded feed result captured at construction. Store clicks, refreshes and
 * home-tab re-clicks launch coroutines in the given scope; the other branches navigate and track
 * directly.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.home.HomePresenter
import st.babyli.babylist.feature.home.emitBottomNavReclickLambda
import st.babyli.babylist.feature.home.handleStoreTileClick
import st.babyli.babylist.feature.home.HomeScreen.HomeContent
import st.babyli.babylist.feature.home.HomeScreen.HomeScreenEvent
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.utility.EventTracker

class HomeScreenActionHandler(
  val presenter: HomePresenter,
  val source: AnalyticsEvents.EventLocation,
  val items: List<HomeContent>,
  val skipPrompt: Boolean,
  val scope: CoroutineScope,
  val offersNavigator: RegistryOffersOverlayHandler,
  val dataResult: DataResult<*>
) : Function1<HomeScreenEvent, Unit> {
  public override fun invoke(event: HomeScreenEvent) {
    val navigation = presenter.deeplinkNavigator
    val eventTracker = presenter.eventTracker
    val navController = presenter.targets
    when (event) {
      is HomeScreenEvent.StoreOrBrandClicked -> {
        // Runs in the scope rather than inline, so invoke returns before the store-tile handling
        // completes.
        scope.launch { presenter.handleStoreTileClick(event, source) }
      }
      is HomeScreenEvent.GoToTransferRegistry -> {
        // This branch matches DayZeroTransferRegistryClicked: it opens the transfer screen,
        // records a brand click for the item and runs a location tracking task with the same
        // arguments.
        navigation.launchDestination(TransferScreenIntent(), null)
        presenter.trackBrandClick(event.item, source)
        EventTracker.runTracking(LocationTrackingTask(1, eventTracker, source))
      }
      HomeScreenEvent.GoToAddItems -> {
        // The add-items screen is always given the home page as its source here, not the captured
        // source.
        EventTracker.trackGuideEvent(eventTracker, "Add Items")
        navigation.launchDestination(AddItemsNavKey(AnalyticsEvents.EventLocation.HOME_PAGE, null), null)
      }
      is HomeScreenEvent.GuideClicked -> {
        val title = event.title
        EventTracker.trackGuideEvent(eventTracker, "Guide", firstDetail = title)
        val url = event.url
        // Without a URL the guide click is still tracked, but no page opens.
        if (url != null) {
          navigation.launchDestination(
              BrowserDestination.Standard(EventPayload.WebPage(url, title)), null
          )
        }
      }
      is HomeScreenEvent.ViewAllGuidesClicked -> {
        navigation.launchDestination(
            SearchDestinations.SearchNavKey(AnalyticsEvents.EventLocation.HOME_PAGE), null
        )
      }
      is HomeScreenEvent.ShareTutorialClicked -> {
        navigation.launchDestination(ShareTutorialDestination, null)
        presenter.trackBrandClick(event.item, source)
      }
      is HomeScreenEvent.DayZeroTransferRegistryClicked -> {
        navigation.launchDestination(TransferScreenIntent(), null)
        presenter.trackBrandClick(event.item, source)
        EventTracker.runTracking(LocationTrackingTask(1, eventTracker, source))
      }
      is HomeScreenEvent.HomeFeedItemViewed -> {
        val item = event.item
        // Position of the item in the loaded feed, -1 when absent, null while nothing is loaded
        val index = (dataResult.valueOrNull as List<HomeItem>?)?.indexOf(item)
        val itemId = item.id
        // Tracking runs only when the item id is not among the tracker's pending tasks, so another
        // view of an item already pending is not sent again.
        if (!eventTracker.pendingTasks.contains(itemId)) {
          val registryId = eventTracker.avoHelper.getRegistryId()
          val details = FeedItemDetails(
              registryId,
              item.id,
              item.title,
              item.type.serializedName,
              item.cta
          )
          // The index is passed through unchanged, including null or -1.
          EventTracker.runTracking(FeedItemViewTrackingTask(eventTracker, details, index, source))
        }
      }
      HomeScreenEvent.PulledToRefresh -> {
        scope.launch { presenter.homeItemsLoader.refresh() }
        // The prompt coroutine is launched alongside the refresh rather than after it. It runs
        // only when the current content includes a feed and skipPrompt is false.
        if (items.any { it is HomeContent.Feed } && !skipPrompt) {
          scope.launch { HomeLoadLambda(presenter)(this) }
        }
      }
      is HomeScreenEvent.RegistryAction -> {
        when (event) {
          is HomeScreenEvent.RegistryAction.ItemClicked -> {
            // The same registry item id is used both to open the item and in its tracking task.
            offersNavigator.openItemById(event.regItemId, scope)
            EventTracker.runTracking(
                RegistryItemTrackingTask(eventTracker, source, null, false, event.regItemId)
            )
          }
          HomeScreenEvent.RegistryAction.AddClicked -> {
            // Unlike GoToAddItems, this passes the captured source to the add-items screen.
            navigation.launchDestination(AddItemsNavKey(source, null), null)
          }
          HomeScreenEvent.RegistryAction.MoreClicked -> {
            navigation.launchDestination(RegistryRoute.HomeScreen(false), null)
          }
        }
      }
      HomeScreenEvent.ShareRegistryClicked -> {
        // The link tab is tab 0 (ShareRegistryScreen's initialTab), as the registry menu opens it.
        navController.goTo(
            ShareRegistryScreen(
                0,
                source
            )
        )
      }
      HomeScreenEvent.HomeTabClicked -> {
        // A home-tab re-click is emitted through the presenter in a coroutine.
        scope.launch { presenter.emitBottomNavReclickLambda() }
      }
    }
  }
}

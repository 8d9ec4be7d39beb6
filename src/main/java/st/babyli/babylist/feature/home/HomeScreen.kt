/*
 * Defines the Circuit screen key for home and the types that its UI and presenter exchange. State
 * holds everything needed to render: flags, the nested states of the banner, notices and products
 * sections, and the ordered HomeContent list. It also carries a flow of one-off scroll-to-top
 * effects and an eventSink through which the UI reports HomeScreenEvent values back.
 */
package st.babyli.babylist.feature.home

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.feed.items.FeedItemsScreen
import st.babyli.babylist.feature.home.notices.NoticesScreen
import st.babyli.babylist.feature.home.products.HomeProductsScreen
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.model.home.HomeItem
import unnamed.AnalyticsEvents
import unnamed.BrandTilesState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import unnamed.HomeHeaderState
import unnamed.ImportState
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data object HomeScreen : Screen {
  /**
   * effectFlow carries actions that should happen once rather than be re-read on every
   * recomposition. eventSink is the only path from the UI back to the presenter.
   */
  data class State(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val bannerState: BannerScreen.State,
    val noticesState: NoticesScreen.State,
    val productsState: HomeProductsScreen.ProductsState,
    val homeItems: ImmutableList<HomeContent>,
    val headerState: HomeHeaderState,
    val location: AnalyticsEvents.EventLocation,
    val shouldShowEdgeToEdgeGradient: Boolean,
    val showLoadingDialog: Boolean,
    val showPausedState: Boolean,
    val brandTilesState: BrandTilesState,
    val effectFlow: Flow<ScrollToTopAction>,
    val eventSink: (HomeScreenEvent) -> Unit,
  ) : CircuitUiState

  /**
   * Each subtype is one kind of row in the home list. Only Item wraps a HomeItem, while the others
   * wrap the state of an embedded section.
   */
  sealed interface HomeContent {
    data object Header : HomeContent
    data class Item(val item: HomeItem) : HomeContent
    data class Feed(val state: FeedItemsScreen.State) : HomeContent
    data class RegItems(val state: RegItemsState) : HomeContent
    data class ExternalRegistries(val state: ImportState) : HomeContent
  }

  data class RegItemsState(
    val regItems: ImmutableList<RegItemsContent>,
  ) {
    /**
     * A list can mix a SeeAll entry with registry items. Each item wraps the registry entry taken
     * from the choose-your-adventure feed model.
     */
    interface RegItemsContent {
      data object SeeAll : RegItemsContent
      data class Item(
        val regItem: HomeItem.HomeFeedItem.ChooseYourAdventureItem.RegItems.RegItem,
      ) : RegItemsContent
    }
  }

  /**
   * Every event is also a CircuitUiEvent, so it can be passed wherever a navigation target is
   * accepted.
   */
  sealed interface HomeScreenEvent : CircuitUiEvent {
    data class HomeFeedItemViewed(val item: HomeItem.HomeFeedItem) : HomeScreenEvent
    /**
     * Grouping the registry actions under one interface lets a handler match all of them in a
     * single branch. ItemClicked identifies the item only by its integer id.
     */
    sealed interface RegistryAction : HomeScreenEvent {
      data object AddClicked : RegistryAction
      data object MoreClicked : RegistryAction
      data class ItemClicked(val regItemId: Int) : RegistryAction
    }
    data object GoToAddItems : HomeScreenEvent
    data object HomeTabClicked : HomeScreenEvent
    data object PulledToRefresh : HomeScreenEvent
    /**
     * Both values are nullable, so handlers must cope with a guide that has no url or title.
     */
    data class GuideClicked(val url: String?, val title: String?) : HomeScreenEvent
    data class ShareTutorialClicked(val item: HomeItem.HomeFeedItem.ShareExtension) : HomeScreenEvent
    data class GoToTransferRegistry(val item: HomeItem.HomeFeedItem.TransferRegistry) : HomeScreenEvent
    data class DayZeroTransferRegistryClicked(val item: HomeItem.HomeFeedItem.LinkAndTransferRegistryDayZero) : HomeScreenEvent
    data object ViewAllGuidesClicked : HomeScreenEvent
    data class StoreOrBrandClicked(val homeItem: HomeItem.HomeFeedItem.AddItems, val storeOrBrand: StoreOrBrand) : HomeScreenEvent
    data object ShareRegistryClicked : HomeScreenEvent
  }

  /**
   * The two actions differ only in whether the list animates back to the top.
   */
  sealed interface ScrollToTopAction {
    data object ScrollToTopWithAnimation : ScrollToTopAction
    data object ScrollToTopWithNoAnimation : ScrollToTopAction
  }
}

/*
 * Builds the feed items screen state from the feed, the active registry, home items and health
 * banner data. Two flows built from home items check whether home already has a Brands section.
 * hasBrandsFlow feeds the hasBrands value that makes buildItems drop the feed's brands tile.
 * brandsListFlow empties the brand list handed to the brand tiles presenter. present() creates
 * child presenters for the health validator sheet and the brand tiles, then combines feed and
 * registry state through buildItems into item models, seeding the first frame from current
 * snapshots. The dismissed flag is shared with ProductActionHandler, which resets it through
 * setDismissed.
 */
package st.babyli.babylist.feature.feed.items

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.combine
import st.babyli.babylist.api.model.BrandsPlacement
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenter
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen
import st.babyli.babylist.feature.healthbanner.HomeNoticesMapper
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.model.feed.BrandsFeedItem
import st.babyli.babylist.model.feed.FeedItem
import st.babyli.babylist.model.feed.HbbFeedItem
import st.babyli.babylist.model.feed.HealthValidatorFeedItem
import st.babyli.babylist.model.feed.InstagramFeedItem
import st.babyli.babylist.model.feed.LinkFeedItem
import st.babyli.babylist.model.feed.ProductsFeedItem
import st.babyli.babylist.model.feed.RegistryChecklistFeedItem
import st.babyli.babylist.model.feed.VideoFeedItem
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.product.toProductTileModels
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.utility.EventTracker
import unnamed.BrandClickHandler
import unnamed.BrandTilesPresenter
import unnamed.Closer
import unnamed.DeeplinkNavigator
import unnamed.DirectAddToRegistryHandler
import unnamed.FeedController
import unnamed.FeedEventSink
import unnamed.HomeItemsLoader
import unnamed.InsuranceFlow
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.StringResolver
import unnamed.getBooleanAsState

class FeedItemsPresenter
@AssistedInject
constructor(
  @Assisted val screen: FeedItemsScreen,
  val feedStore: FeedController,
  private val registryStore: ActiveRegistryRepository,
  val session: EventTracker,
  val scope: Closer,
  val navigator: DeeplinkNavigator,
  private val brandsBannerFactory: BrandTilesPresenter.Factory,
  private val healthValidatorSheetFactory: HealthValidatorSheetPresenter.Factory,
  private val preferences: SharedPreferences,
  private val healthBannerStore: HomeNoticesMapper,
  private val productTileMapper: StringResolver,
  homeItemsLoader: HomeItemsLoader,
  productActionsFactory: DirectAddToRegistryHandler.Factory,
) : Presenter<FeedItemsScreen.State> {
  val productActions = productActionsFactory.create(screen.location)
  // Read in present(), so a change made through setDismissed recomposes and emits a new State.
  private val dismissed = mutableStateOf(false)
  // True when the home items already contain a brands section.
  private val hasBrandsFlow =
    homeItemsLoader.itemsState.combine(feedStore.state) { itemResult, _ ->
      itemResult.getValueOrNull()?.any { it is HomeItem.HomeFeedItem.AddItems.Brands } ?: false
    }
  // Brands of the feed's first brands item, empty when the home items already show brands.
  private val brandsListFlow =
    feedStore.state.combine(homeItemsLoader.itemsState) { feedResult, itemsResult ->
      val items = itemsResult.getValueOrNull() ?: return@combine emptyList()
      // The return above also yields an empty list while home items have no value, so brand tiles
      // stay empty until home items load.
      if (items.any { it is HomeItem.HomeFeedItem.AddItems.Brands }) return@combine emptyList()
      val feed = feedResult.getValueOrNull()?.feedItems ?: emptyList<FeedItem>()
      // Only the first BrandsFeedItem supplies brands; any later brands items in the feed are
      // ignored here.
      val brandsItem =
        feed.filterIsInstance<BrandsFeedItem>().firstOrNull()
      brandsItem?.brands ?: emptyList<StoreOrBrand.Brand>()
    }

  @AssistedFactory
  interface Factory {
    fun create(screen: FeedItemsScreen): FeedItemsPresenter
  }

  // ProductActionHandler calls this with false after adding a product.
  fun setDismissed(value: Boolean) {
    dismissed.value = value
  }

  // Passed to the sheet as onClose; it persists the flag read by hasDismissedHealthValidatorTile
  // in present(). Once that flag reads true, no sheet presenter is created and health validator
  // tiles are left out.
  private fun closeValidatorSheetItem() {
    preferences.edit().putBoolean("has_dismissed_health_validator_feed_tile", true).apply()
  }

  @Composable
  override fun present(): FeedItemsScreen.State {
    productActions.Init()
    val coroutineScope = rememberCoroutineScope()

    val hasDismissedHealthValidatorTile =
      preferences.getBooleanAsState("has_dismissed_health_validator_feed_tile")

    // The flow is remembered so it is built once, not on every recomposition. Until it emits,
    // insuranceData is null and the sheet screen gets null stateId and insuranceId.
    val insuranceFlow = remember { InsuranceFlow(healthBannerStore.source.itemsState, healthBannerStore) }
    val insuranceData = insuranceFlow.collectAsState(null).value

    // Re-created whenever the dismissal flag or the insurance data changes, so the sheet screen
    // carries the latest ids. It is null once the tile is dismissed.
    val healthValidatorSheetPresenter =
      remember(coroutineScope, hasDismissedHealthValidatorTile.value, insuranceData) {
        if (hasDismissedHealthValidatorTile.value) {
          null
        } else {
          healthValidatorSheetFactory
            .create(
              screen = HealthValidatorSheetScreen(
                stateId = insuranceData?.stateId,
                insuranceId = insuranceData?.insuranceId
              ),
              onClose = ::closeValidatorSheetItem,
            )
        }
      }
    // Null when the tile is dismissed, which makes buildItems skip every HealthValidatorFeedItem.
    val healthValidatorInitialScreenState = healthValidatorSheetPresenter?.present()

    val hasBrands = hasBrandsFlow.collectAsState(initial = false)
    // Keyed only on location, so the brands flow and the click handler are bound once per
    // location.
    val brandsTilesPresenter = remember(screen.location) {
      brandsBannerFactory.create(
        brands = brandsListFlow,
        trackingEvents = screen.location,
        placement = BrandsPlacement.HomeFeed,
        onBrandClick = BrandClickHandler(this)::invoke,
      )
    }
    val brandTilesState = brandsTilesPresenter.present()

    // Rebuilt when hasBrands or the sheet state changes, because buildItems receives both as fixed
    // values captured here rather than observing them.
    val combinedFlow =
      remember(hasBrands.value, healthValidatorInitialScreenState) {
        feedStore.state.combine(registryStore.state) { result, registry ->
          buildItems(
            result.getValueOrNull()?.feedItems ?: emptyList(),
            registry.getValueOrNull(),
            healthValidatorInitialScreenState,
            hasBrands.value,
          )
        }
      }
    // The initial value is built from synchronous snapshots of the feed and registry, so the first
    // frame already shows items before combinedFlow emits.
    val fetchedItems =
      combinedFlow
        .collectAsState(
          initial = buildItems(
            feedStore.currentFeed()?.feedItems ?: emptyList(),
            registryStore.getRegistry2(),
            healthValidatorInitialScreenState,
            hasBrands.value,
          )
        )

    // Runs once when present() enters composition and refreshes only while the feed state is
    // Inactive. A feed already holding another result is not reloaded.
    LaunchedEffect(Unit) {
      if (feedStore.state.value is DataResult.Inactive) {
        feedStore.refresh()
      }
    }
    // Recreated when the fetchedItems state object, this presenter or the scope changes. The sink
    // gets the State object rather than a copied list, so it reads the current items when it
    // handles an event.
    val eventSink =
      remember(fetchedItems, this, coroutineScope) { FeedEventSink(this, coroutineScope, fetchedItems) }

    return FeedItemsScreen.State(fetchedItems.value, dismissed.value, brandTilesState, eventSink)
  }

  // Maps each feed item to its model in feed order, then keeps only the first model for each item
  // id. Example: a feed of Hbb id 1, Video id 2 and Link id 1 yields Hbb 1 and Video 2.
  private fun buildItems(
    feedItems: List<FeedItem>,
    registry: Registry?,
    healthValidatorInitialScreenState: HealthValidatorSheetScreen.ScreenState?,
    hasBrands: Boolean,
  ): List<FeedItemsScreen.ItemModel> {
    return buildList {
        feedItems.forEach { feedItem ->
          val item =
            when (feedItem) {
              is HbbFeedItem -> FeedItemsScreen.ItemModel.HbbItemModel(feedItem)
              is ProductsFeedItem -> {
                // The registry may be null here when the registry state has no value; the tiles
                // are still built from it.
                val productTileModels =
                  feedItem.universalProductList.toProductTileModels(
                    registry,
                    screen.location,
                    productTileMapper,
                  )
                FeedItemsScreen.ItemModel.UniversalProductsModel(feedItem, productTileModels)
              }
              is LinkFeedItem -> FeedItemsScreen.ItemModel.LinkItemModel(feedItem)
              is RegistryChecklistFeedItem -> FeedItemsScreen.ItemModel.RegistryChecklistItemModel(feedItem)
              is HealthValidatorFeedItem -> {
                // The state is null once the tile has been dismissed, since no sheet presenter
                // exists then.
                if (healthValidatorInitialScreenState == null) {
                  return@forEach // Skip item if screen state is null
                } else {
                  FeedItemsScreen.ItemModel.HealthValidatorModel(
                    feedItem,
                    healthValidatorInitialScreenState,
                  )
                }
              }
              is InstagramFeedItem -> {
                FeedItemsScreen.ItemModel.InstagramItemModel(feedItem)
              }
              is VideoFeedItem -> FeedItemsScreen.ItemModel.VideoItemModel(feedItem)
              is BrandsFeedItem -> {
                // Skipped when home items already have a Brands section, so the brands are not
                // shown twice.
                if (!hasBrands) {
                  FeedItemsScreen.ItemModel.BrandsItemModel(feedItem)
                } else {
                  return@forEach
                }
              }
              // A kind of feed item that has no tile here is left out.
              else -> return@forEach
            }
          // Every skipping branch returns from the forEach lambda before this line, so only mapped
          // items are added.
          add(item)
        }
      }
      .distinctBy { it.item.id }
  }
}

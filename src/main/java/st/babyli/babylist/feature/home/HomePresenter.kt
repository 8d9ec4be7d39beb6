/*
 * Builds the home screen state on every composition from the loaded home items, the active
 * registry, two feature flags and several child presenters. The registry type and the flags choose
 * one event location. Most child presenters are remembered against that location, so they are
 * created again when it changes. The items become a list of UI entries whose shape depends on the
 * location, and this list is returned with a handler for screen events. Side effects run
 * alongside: a push permission check, error reporting on failure, a scroll-to-top request when the
 * registry is switched, and a screen view impression.
 */
package st.babyli.babylist.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import st.babyli.babylist.api.model.BrandsPlacement
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.feed.items.FeedItemsPresenter
import st.babyli.babylist.feature.feed.items.FeedItemsScreen
import st.babyli.babylist.feature.home.HomeScreen.RegItemsState.RegItemsContent
import st.babyli.babylist.feature.home.notices.NoticesPresenter
import st.babyli.babylist.feature.home.products.HomeProductsPresenter
import st.babyli.babylist.feature.placements.BannerAdPresenter
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.registry.RegistryChangedData
import st.babyli.babylist.model.registry.RegistryType
import st.babyli.babylist.model.registry.toRegistryChangedFlow
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AnalyticsEvents.EventType
import unnamed.BrandTilesPresenter
import unnamed.Closer
import unnamed.DeeplinkNavigator
import unnamed.ErrorReporter
import unnamed.ExternalRegistriesPresenter
import unnamed.ImportState
import unnamed.FeedController
import unnamed.HomeHeaderPresenter
import unnamed.HomeItemsLoader
import unnamed.HomeScreenActionHandler
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuitx.effects.ImpressionEffect
import unnamed.ItemQuantity
import kotlinx.collections.immutable.PersistentList as PersistentItemList
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.PushPrompt
import unnamed.PushPromptChecker
import unnamed.ActiveRegistryRepository
import com.slack.circuit.runtime.Navigator
import unnamed.orFalse
import unnamed.orZero
import kotlinx.collections.immutable.toPersistentList

class HomePresenter @AssistedInject constructor(
    @Assisted
    internal val targets: Navigator,
    internal val homeItemsLoader: HomeItemsLoader,
    private val notices: NoticesPresenter.Factory,
    private val bannerAds: BannerAdPresenter.BannerAdPresenterFactory,
    private val headerFactory: HomeHeaderPresenter.Factory,
    private val products: HomeProductsPresenter.PresenterProvider,
    private val feed: FeedItemsPresenter.Factory,
    private val externalRegistries: ExternalRegistriesPresenter.Factory,
    internal val feedRepository: FeedController,
    private val brandTiles: BrandTilesPresenter.Factory,
    private val featureFlags: FeatureFlagsRepo,
    private val registryRepository: ActiveRegistryRepository,
    private val pushPromptChecker: PushPromptChecker,
    internal val eventTracker: EventTracker,
    internal val deeplinkNavigator: DeeplinkNavigator,
    private val navigator: Closer,
    private val offersOverlay: RegistryOffersOverlayHandler.Factory,
    private val errorReporter: ErrorReporter,
) : Presenter<HomeScreen.State> {

    /**
     * Scroll-to-top requests. With default settings this flow keeps no replay, so a request
     * emitted while nothing collects is dropped.
     */
    internal val homeActions = MutableSharedFlow<HomeScreen.ScrollToTopAction>()
    /**
     * A read-only view is put into the state, so the UI can collect requests but cannot emit them.
     */
    private val homeActionsFlow = homeActions.asSharedFlow()

    /**
     * Dagger assisted factory: the caller supplies the Navigator, and all other constructor
     * arguments are injected.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(targets: Navigator): HomePresenter
    }

    @Composable
    override fun present(): HomeScreen.State {
        val items = homeItemsLoader.itemsState.collectAsState().value
        // && binds tighter than ||, so a full-screen load is shown only when nothing has started
        // or when loading has no cached value. Loading with a cached list gives isLoading false
        // and isRefreshing true.
        val isLoading = items is DataResult.Inactive || items is DataResult.Loading && items.cached == null

        val isRefreshing = items is DataResult.Loading && items.cached != null

        // Both flags are read as Compose state, so a flag change recomposes and can move the
        // location.
        val isPioneerFeedEnabled by featureFlags.isFeatureEnabledState(FeatureFlag.ProjectPioneerFeed)
        val isPioneerEnabled by featureFlags.isFeatureEnabledState(FeatureFlag.ProjectPioneer)

        val registry = registryRepository.state.collectAsState().value.valueOrNull
        // a missing registry counts as a baby registry
        val isBabyRegistry = remember(registry?.id) {
            (registry?.registryType ?: RegistryType.Baby) == RegistryType.Baby
        }

        // A non-baby registry is never pioneer, whatever the flags, so it always lands on FEED.
        val isPioneer = isBabyRegistry && (isPioneerEnabled || isPioneerFeedEnabled)
        val location = remember(isPioneer) { if (isPioneer) EventLocation.HOME_PAGE else EventLocation.FEED }

        val noticesPresenter = remember(location) { notices.create(location, targets) }

        val coroutineScope = rememberCoroutineScope()
        // Created again for each location so its events carry the right source. The content is
        // initialised on every composition with the current navigator and scope.
        val buyingOptionsOverlayHandler = remember(location) {
            offersOverlay.create(location, EventLocation.BUYING_OPTIONS_MODAL)
        }
        with(buyingOptionsOverlayHandler) { initContent(targets, coroutineScope) }

        runLaunchedAndImpressionEffects(items, location)

        // Rebuilt only when the result object changes. A result with no value gives an empty list.
        val homeItems = remember(items) {
            items.valueOrNull.orEmpty().toPersistentList()
        }

        val feedPresenter = remember(location) {
            feed.create(FeedItemsScreen(location))
        }
        val externalRegistriesPresenter = remember(location) {
            externalRegistries.create(location, targets)
        }
        // Child states are read on every composition and flow into the input below.
        val externalRegistriesState = externalRegistriesPresenter.present()
        val feedState = feedPresenter.present()

        val input = HomeUiItemsInput(
            location = location,
            isPioneerEnabled = isPioneerEnabled,
            isPioneerFeedEnabled = isPioneerFeedEnabled,
            homeItems = homeItems,
            feedState = feedState,
            externalRegistriesState = externalRegistriesState,
        )

        // HomeUiItemsInput is a data class, so the UI list is rebuilt only when one of its fields
        // differs by equality.
        val homeUiItems = remember(input) {
            input.toHomeUiItems()
        }

        // Keyed on isPioneer, which selects the same page as the location: Home for pioneer, Feed
        // otherwise.
        val bannerAdPresenter = remember(isPioneer) {
            val page = if (isPioneer) BannerScreen.Placement.Home else BannerScreen.Placement.Feed
            bannerAds.create(BannerScreen(page))
        }

        val bannerState = bannerAdPresenter.present()

        // Not keyed, so one products presenter lives for the whole time this composition stays.
        val productPresenter = remember {
            products.createPresenter()
        }

        val productsState = productPresenter.present()

        // Remembered once, so the flow handed to brand tiles is not recreated on recomposition.
        val itemsListFlow = remember {
            homeItemsLoader.itemsState.map { it.valueOrNull.orEmpty() }
        }

        // Tiles receive the brands of all Brands items flattened together. On a click, the current
        // loader value is read directly, and the click is tracked against the first Brands item
        // containing that brand. If no item holds it, nothing is tracked.
        val tilesState = remember(location) {
            brandTiles.create(itemsListFlow.map { it.filterIsInstance<HomeItem.HomeFeedItem.AddItems.Brands>().flatMap { item -> item.storesOrBrands } }, location, BrandsPlacement.DayZero) { brand ->
                homeItemsLoader.itemsState.value.valueOrNull.orEmpty().filterIsInstance<HomeItem.HomeFeedItem.AddItems.Brands>()
                    .firstOrNull { brand in it.storesOrBrands }?.let { trackBrandClick(it, location) }
            }
        }.present()

        val headerPresenter = remember(location) { headerFactory.create(location, targets) }

        // A missing registry, or one with no paused value, counts as not paused.
        val isPaused = remember(registry?.isPaused) { registry?.isPaused.orFalse() }

        val noticesState = noticesPresenter.present()
        val headerState = headerPresenter.present()
        // Example: a loaded, unpaused list starting with Header shows the gradient. A list
        // starting with any other entry, or any loading or paused state, does not.
        val shouldShowEdgeToEdgeGradient = !isLoading && !isPaused &&
            homeUiItems.firstOrNull() is HomeScreen.HomeContent.Header

        // The built list holds at most one Feed entry, so this checks the products state plus that
        // single feed.
        val isContentLoading = productsState.isLoading ||
            homeUiItems.filterIsInstance<HomeScreen.HomeContent.Feed>().any { it.state.isLoading }

        // The arguments after shouldShowEdgeToEdgeGradient are positional, so they must stay in
        // the order the State constructor declares.
        return HomeScreen.State(
            isLoading = isLoading,
            isRefreshing = isRefreshing,
            bannerState = bannerState,
            noticesState = noticesState,
            productsState = productsState,
            homeItems = homeUiItems,
            headerState = headerState,
            location = location,
            shouldShowEdgeToEdgeGradient = shouldShowEdgeToEdgeGradient,
            isContentLoading,
            isPaused,
            tilesState,
            homeActionsFlow,
            // Every event goes to the handler; its pull-to-refresh also loads the feed again when
            // the feed is shown and not already loading.
            HomeScreenActionHandler(
                this,
                location,
                homeUiItems,
                feedState.isLoading,
                coroutineScope,
                buyingOptionsOverlayHandler,
                items,
            ),
        )
    }

    @Composable
    fun runLaunchedAndImpressionEffects(result: DataResult<List<HomeItem>>, location: EventLocation) {
        // A Unit key runs this once each time the presenter enters composition, not on
        // recomposition.
        LaunchedEffect(Unit) {
            launch {
                if (pushPromptChecker.shouldRequestNotificationPermission()) {
                    navigator.navigate(PushPrompt)
                }
            }
        }

        // Keyed on whether the result is a failure, so an error is reported once on entering
        // failure. A second failure with a different error, without a non-failure result in
        // between, is not reported again.
        LaunchedEffect(result is DataResult.Failure) {
            if (result is DataResult.Failure) {
                errorReporter.showThrowable(result.error)
            }
        }

        // Collects for as long as this stays in composition. Only a registry switch triggers the
        // scroll, and without animation.
        LaunchedEffect(Unit) {
            registryRepository.state.toRegistryChangedFlow().collect { registryChanged ->
                if (registryChanged is RegistryChangedData.Switched) {
                    homeActions.emit(HomeScreen.ScrollToTopAction.ScrollToTopWithNoAnimation)
                }
            }
        }

        // Keyed on location, so a new screen view is tracked when the location changes.
        ImpressionEffect(location) {
            eventTracker.trackScreenView(location)
        }
    }

    /**
     * Holds everything toHomeUiItems reads, so it can serve as the single remember key.
     */
    data class HomeUiItemsInput(
        val location: EventLocation,
        val isPioneerEnabled: Boolean,
        val isPioneerFeedEnabled: Boolean,
        val homeItems: ImmutableList<HomeItem>,
        val feedState: FeedItemsScreen.State,
        val externalRegistriesState: ImportState,
    )

    private fun HomeUiItemsInput.toHomeUiItems(): PersistentItemList<HomeScreen.HomeContent> {
        val uiItems = buildList<HomeScreen.HomeContent> {
            // The location decides the layout. Any location other than FEED and HOME_PAGE yields
            // an empty list.
            when (location) {
                EventLocation.FEED -> {
                    // Items keep their order. Header, external registries and reg items get
                    // dedicated entries, and every other item is wrapped as a plain Item.
                    homeItems.forEach { homeItem ->
                        when (homeItem) {
                            is HomeItem.HomeHeader -> add(HomeScreen.HomeContent.Header)
                            is HomeItem.HomeFeedItem.ChooseYourAdventureItem.ExternalRegistries -> {
                                add(HomeScreen.HomeContent.ExternalRegistries(externalRegistriesState))
                            }

                            is HomeItem.HomeFeedItem.ChooseYourAdventureItem.RegItems -> {
                                // every reg item, then a see-all entry when there are any
                                val regItemsState = homeItem.regItems
                                    .map { RegItemsContent.Item(it) }
                                    .plus(listOfNotNull(RegItemsContent.SeeAll.takeIf { homeItem.regItems.isNotEmpty() }))
                                    .let { HomeScreen.RegItemsState(it.toPersistentList()) }

                                // A RegItems entry is added even when there are no reg items; its
                                // state is then an empty list with no see-all entry.
                                add(HomeScreen.HomeContent.RegItems(regItemsState))
                            }

                            else -> add(HomeScreen.HomeContent.Item(homeItem))
                        }
                    }

                    // On FEED, the feed entry is always appended last, after all home items.
                    add(HomeScreen.HomeContent.Feed(feedState))
                }
                // Example: with the pioneer feed off, guides and products stay as Items and no
                // Feed entry is added. With it on, both are dropped and the feed is appended.
                EventLocation.HOME_PAGE -> {
                    homeItems.forEach { homeItem ->
                        when {
                            homeItem is HomeItem.HomeHeader -> add(HomeScreen.HomeContent.Header)
                            // guides and products are left out when the pioneer feed is shown
                            homeItem is HomeItem.HomeGuides && isPioneerFeedEnabled ||
                                homeItem is HomeItem.HomeProducts && isPioneerFeedEnabled -> Unit
                            else -> add(HomeScreen.HomeContent.Item(homeItem))
                        }
                    }

                    if (isPioneerFeedEnabled) {
                        add(HomeScreen.HomeContent.Feed(feedState))
                    }
                }
                else -> Unit
            }
        }

        return uiItems.toPersistentList()
    }

    /**
     * Returns null when there is no current feed.
     */
    fun feedIdOrNull() = feedRepository.currentFeed()?.sessionId

    /**
     * A brand click is reported as a quantity-update event, carrying the event name, the item's
     * id, title and serialized type, and the location.
     */
    fun trackBrandClick(item: HomeItem.HomeFeedItem, location: EventLocation) {
        val eventName = EventType.ITEM_QUANTITY_UPDATED
        eventTracker.trackQuantityUpdate(
            ItemQuantity(
                eventName.name,
                item.id,
                item.title,
                item.type.serializedName,
            ),
            location,
        )
    }
}

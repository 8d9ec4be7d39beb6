/*
 * Builds the state of the registry screen by collecting the active registry, its paged items, the
 * selected filters, the cart, the checklist, kept items and eligibility into one RegistryState on
 * each composition. The registry, narrowed by the filters, becomes categories and then list
 * entries of an out-of-stock banner, external registries, an adventure start, category headers and
 * item rows. Every UI event, every event from the event bus and every result popped back from item
 * screens goes to one event sink, together with a RegistryStateHolder that shares the loading
 * flag, the selected tab, the derived states and an effect channel. A deeplink URL can reset and
 * set deal filters, and it can name an item that is scrolled to once the pages loaded so far
 * contain it.
 */
package st.babyli.babylist.feature.registry.main

import unnamed.AnalyticsEvents

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.placements.BannerAdPresenter
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.feature.registry.filter.FilterPreferences
import st.babyli.babylist.feature.registry.filter.RegistryFilter
import st.babyli.babylist.feature.registry.filter.RegistryFilters
import st.babyli.babylist.feature.registry.filter.FilterState
import st.babyli.babylist.R
import st.babyli.babylist.feature.featureflags.Experiment
import st.babyli.babylist.feature.registry.filter.PurchaseFilter
import st.babyli.babylist.feature.registry.filter.StockFilter
import st.babyli.babylist.feature.registry.filter.ItemSettingPreferences.ItemSettingKey
import st.babyli.babylist.model.cart.BabylistCart
import st.babyli.babylist.model.registry.RegItem
import unnamed.ImportState
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderPresenter
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.StockStatus
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.model.registry.RegistrySimilarItem
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.repository.KeptVersionRegItemRepository
import st.babyli.babylist.utility.EventTracker
import unnamed.AdventureEligibility
import unnamed.CartManager
import com.slack.circuit.runtime.Navigator
import unnamed.DeepLinkParser
import unnamed.ExternalRegistriesPresenter
import com.slack.circuitx.effects.ImpressionEffect
import com.slack.circuitx.effects.LaunchedImpressionEffect
import timber.log.Timber
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegItemListViewModel
import unnamed.RegistryChange as RegItemResult
import unnamed.RegistryChecklistViewModel
import unnamed.ActiveRegistryRepository
import unnamed.ResultNavigator
import unnamed.PriceTextFormatter
import unnamed.StringResolver
import unnamed.orFalse
import unnamed.orZero
import com.slack.circuit.foundation.rememberAnsweringNavigator
import unnamed.rememberBooleanPreference
import unnamed.rememberResultNavigator

/**
 * Presenter for RegistryScreen; only the Navigator and the screen are passed by hand through
 * Factory, and the other dependencies are injected.
 */
class RegistryPresenter @AssistedInject constructor(
    @Assisted private val context: Navigator,
    @Assisted val screen: RegistryScreen,
    private val viewModel: ActiveRegistryRepository,
    private val pagingViewModel: RegItemListViewModel,
    val filterState: RegistryFilters,
    private val urlParser: DeepLinkParser,
    private val tracker: PriceTextFormatter,
    private val navigator: StringResolver,
    private val featureFlags: FeatureFlagsRepo,
    private val eventLogger: ActiveRegistryRepository,
    private val dataSource: RegistryEventBus,
    private val headerFactory: RegistryHeaderPresenter.Factory,
    private val bannerPlacements: BannerAdPresenter.Factory,
    private val flagsRepo: CartManager,
    private val connectivity: AdventureEligibility,
    private val cacheRepo: RegistryChecklistViewModel,
    private val itemsFactory: ExternalRegistriesPresenter.Factory,
    private val utils: EventTracker,
    private val prefs: SharedPreferences,
    private val keptRegItems: KeptVersionRegItemRepository,
    offersHandlerFactory: RegistryOffersOverlayHandler.Factory,
    eventSinkFactory: RegistryEventSink.Factory,
) : Presenter<RegistryScreen.RegistryState> {

    /**
     * The offers overlay handler is created once per presenter with two event locations, and the
     * same instance is handed to the event sink so both act on the same overlay.
     */
    private val offersHandler = offersHandlerFactory.create(
        AnalyticsEvents.EventLocation.REGISTRY,
        AnalyticsEvents.EventLocation.REGISTRY_MINUS_BUYING_OPTIONS_MODAL,
    )

    /**
     * The event sink that handles every RegistryEvent; it receives the navigator and the shared
     * offers handler.
     */
    private val loader = eventSinkFactory.create(context, offersHandler)

    /**
     * Assisted factory that supplies the per-screen Navigator and RegistryScreen.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            context: Navigator,
            screen: RegistryScreen
        ): RegistryPresenter
    }

    @Composable
    override fun present(): RegistryScreen.RegistryState {
        // Called on every composition, before any state is collected.
        loader.InitOverlayUtil()
        // Tracks the screen view once per impression, not on each recomposition.
        ImpressionEffect { utils.trackScreenView(AnalyticsEvents.EventLocation.REGISTRY) }

        val activeFilters = filterState.combinedFlow.collectAsState(emptyList())
        val activeFiltersCount = filterState.activeCountFlow.collectAsState(0)
        // Null unless the paging state is Success; it is used only to read hasMorePages for the
        // deeplink search.
        val success = pagingViewModel.state.collectAsState().value as? PagingDataResult.Success
        // Remembered once; derivedStateOf rebuilds the chips whenever the collected filter list
        // changes.
        val filterChips = remember { derivedStateOf { appliedFilterChips(activeFilters.value) } }

        val isAdventureEligible = connectivity.getEligibilityFlow().collectAsState()
        // The external registries presenter exists only while the registry is adventure eligible,
        // and it is recreated when eligibility flips, so its state is null otherwise.
        val externalRegistriesPresenter = remember(isAdventureEligible.value) {
            if (isAdventureEligible.value) {
                itemsFactory.create(AnalyticsEvents.EventLocation.REGISTRY, context)
            } else {
                null
            }
        }
        val externalRegistriesState = externalRegistriesPresenter?.present()

        // The registry as currently narrowed down by the selected filters
        val registryState = combine(filterState.combinedFlow, viewModel.state) { filters, result ->
            FilterRegistryItems(this@RegistryPresenter)(filters, result)
        }.collectAsState(viewModel.getRegistry2())

        // Keyed by registry id, but derivedStateOf also reads registryState, so item changes
        // within the same registry still update the categories.
        val categories = remember(registryState.value?.id) {
            derivedStateOf { categoriesFor(registryState.value) }
        }
        val cartState = flagsRepo.state.collectAsState()
        val checklistResult = cacheRepo.checklistState.collectAsState()
        val keptItemIds = keptRegItems.keptItems.collectAsState()
        // Persisted flag; once the banner is dismissed it stays hidden across sessions.
        val hasDismissedOosBanner = rememberBooleanPreference(prefs, "has_dismissed_oos_banner", false)
        val registryResult = viewModel.state.collectAsState()

        // Built from the unfiltered registry, so the banner lists every out-of-stock item that is
        // not purchased, whatever the filters are; an item without an image URL gets an empty one.
        val outOfStockItems = remember(registryResult.value) {
            (registryResult.value.valueOrNull?.items ?: emptyList())
                .filter { it.stockStatus?.availability == StockStatus.Availability.OutOfStock && !it.isPurchased }
                .map { RegistrySimilarItem(it.id, it.productId, it.getImageUrl() ?: "", it.title) }
        }

        // The banner shows only with no active filters and no prior dismissal; for example, with
        // two filters applied it is hidden even if it was never dismissed.
        val showOosBanner = remember(activeFiltersCount.value, hasDismissedOosBanner.value) {
            !hasDismissedOosBanner.value && activeFiltersCount.value == 0
        }

        // Plain values are keys so the derived state is rebuilt when they change, while the state
        // reads inside it (cart, registry, categories, eligibility) re-derive on their own.
        val listEntries = remember(
            registryState.value?.id,
            externalRegistriesState,
            showOosBanner,
            outOfStockItems,
            keptItemIds.value,
        ) {
            derivedStateOf {
                buildListEntries(
                    cartState.value,
                    registryState.value,
                    showOosBanner,
                    outOfStockItems,
                    categories.value,
                    externalRegistriesState,
                    keptItemIds.value,
                    isAdventureEligible.value,
                )
            }
        }

        // With filters active the count is the size of the built entry list; with none it is the
        // registry's raw item count, or 0 when no registry is loaded.
        val itemCount = remember(activeFiltersCount, listEntries) {
            derivedStateOf {
                if (activeFiltersCount.value > 0) {
                    listEntries.value.size
                } else {
                    registryState.value?.items?.size ?: 0
                }
            }
        }

        // True when no category holds an item.
        val isCategoriesEmpty = remember(registryState.value?.id) {
            derivedStateOf { categories.value.isEmpty() }
        }

        // The header presenter and the banner presenter are created once and presented on every
        // composition further down.
        val headerPresenter = remember { headerFactory.create(context) }
        val bannerPresenter = remember {
            bannerPlacements.create(BannerScreen(BannerScreen.Placement.Registry))
        }

        val pagingResult = pagingViewModel.state.collectAsState().value
        // Loading covers the registry load, a first-page load and a load of more pages.
        val isLoading = viewModel.state.collectAsState().value is DataResult.Loading<*> ||
            pagingResult is PagingDataResult.FullLoading ||
            pagingResult is PagingDataResult.LoadingMore

        val scope = rememberCoroutineScope()
        // Called on every composition with the current scope.
        offersHandler.initContent(context, scope)

        // Set by the deeplink handler; a non-null id starts the search for that item.
        val deeplinkItemId = remember { mutableStateOf<Int?>(null) }
        val deeplinkShowBuyingOptions = remember { mutableStateOf(false) }

        // The state holder is remembered once, while listEntries is recreated when its keys
        // change; reading through rememberUpdatedState keeps listItemsState on the newest derived
        // list.
        val latestListEntries = rememberUpdatedState(listEntries)
        // Created once, so the event sink sees the same loading flag, tab index and effect channel
        // across recompositions.
        val stateHolder = remember {
            RegistryStateHolder(
                registryState = registryState,
                categoriesState = categories,
                listItemsState = derivedStateOf { latestListEntries.value.value },
            )
        }

        // A change popped back from an item's details or its similar items goes to the sink as an
        // edited item, which reloads the list and shows its snackbar.
        stateHolder.detailsNavigator = rememberResultNavigator(
            rememberAnsweringNavigator(context, RegItemResult::class) { result ->
                loader.handleEvent(RegistryScreen.RegistryEvent.ItemEvent.ItemEdited(result), stateHolder, scope)
            }
        )
        // Same as the details navigator: a popped result is handled as an edited item.
        stateHolder.similarItemsNavigator = rememberResultNavigator(
            rememberAnsweringNavigator(context, RegItemResult::class) { result ->
                loader.handleEvent(RegistryScreen.RegistryEvent.ItemEvent.ItemEdited(result), stateHolder, scope)
            }
        )

        // Every event, whether from the UI, the event bus or the confetti effect, is handled by
        // the loader with the shared state holder and scope.
        val eventSink: (RegistryScreen.RegistryEvent) -> Unit = { event ->
            loader.handleEvent(event, stateHolder, scope)
        }

        // Parses the deeplink once, when the screen is first shown.
        LaunchedImpressionEffect(Unit) {
            handleDeeplink(deeplinkItemId, deeplinkShowBuyingOptions)
        }
        LaunchedEffect(Unit) {
            // Loads the registry, then its items' first page, which the repository puts on the
            // registry.
            viewModel.awaitRegistryLoad()
            // Runs only after the registry load has finished.
            pagingViewModel.loadFirstPage()
        }
        LaunchedEffect(Unit) {
            // Events posted to the bus while the screen is composed are forwarded to the same
            // sink.
            dataSource.events.collect { eventSink(it) }
        }
        // A screen opened after a registry switch asks for the confetti.
        LaunchedEffect(Unit) { RegistryFlagEffect(this@RegistryPresenter, eventSink)() }

        // Opens the deeplinked item once it shows up, loading further pages until it does
        LaunchedEffect(listEntries.value, deeplinkItemId.value, isLoading, success?.hasMorePages) {
            // With no deeplinked item pending, nothing happens.
            val itemId = deeplinkItemId.value ?: return@LaunchedEffect
            // Waits out any load; the effect restarts once isLoading changes.
            if (isLoading) return@LaunchedEffect
            // Example: with id 42 not yet in the list and more pages left, the next page is
            // fetched; the new list restarts this effect until a row with id 42 appears.
            if (listEntries.value.any { (it as? RegistryScreen.RegistryListEntry.Row)?.regItemState?.id == itemId }) {
                // Clearing the id first stops later restarts from scrolling or opening the item
                // again.
                deeplinkItemId.value = null
                stateHolder.emitEffect(RegistryScreen.RegistryEffect.ScrollToItemById(itemId))
                // Buying options open only when the deeplink asked for them.
                if (deeplinkShowBuyingOptions.value) offersHandler.openItemById(itemId, scope)
            } else if (success?.hasMorePages == true) {
                scope.launch {
                    // Marks loading more first, so isLoading turns true and the restarted effect
                    // waits instead of fetching a second page.
                    pagingViewModel.markLoadingMore()
                    pagingViewModel.fetchNextPage()
                }
            }
        }

        val isWishlist = registryState.value?.isWishlist().orFalse()
        val bannerState = bannerPresenter.present()
        val categoryList = stateHolder.categoriesState.value
        val entries = listEntries.value
        val visibleItemCount = itemCount.value
        val isRefreshing = stateHolder.isLoading.value
        // The empty state shows only when no category has items and no filters are applied, so a
        // filter that hides everything does not show it.
        val isEmpty = isCategoriesEmpty.value && activeFiltersCount.value == 0
        val headerState = headerPresenter.present()
        val isBabyRegistry = registryState.value?.isBabyRegistry().orFalse()
        val filterCount = activeFiltersCount.value
        val chips = filterChips.value
        val selectedTabIndex = stateHolder.selectedTabIndex.value
        // The checklist is used only for adventure-eligible registries that are not wishlists, and
        // only once it has a value.
        val checklist = if (isAdventureEligible.value && !isWishlist) {
            checklistResult.value.valueOrNull
        } else {
            null
        }
        // The header state pairs the checklist completion percentage with the gifts purchased,
        // counted as 0 when there is no registry.
        val checklistProgress = checklist?.let {
            RegistryScreen.ChooseAdventureHeaderState(
                it.totalCompletedPercentage,
                registryState.value?.giftsPurchasedCount.orZero(),
            )
        }

        return RegistryScreen.RegistryState(
            bannerState = bannerState,
            headerState = headerState,
            isLoading = isLoading,
            isRefreshing = isRefreshing,
            selectedTabIndex = selectedTabIndex,
            categories = categoryList,
            isBabyRegistry = isBabyRegistry,
            showEmptyState = isEmpty,
            listItems = entries,
            itemCount = visibleItemCount,
            appliedFilterCount = filterCount,
            isWishlist = isWishlist,
            appliedFilters = chips,
            chooseAdventureHeaderState = checklistProgress,
            outOfStockProducts = outOfStockItems,
            showOosBanner = showOosBanner,
            effectFlow = stateHolder.effects,
            eventSink = eventSink,
        )
    }

    /** The chips of the filters that narrow the list, each removable by its RegistryFilter. */
    private fun appliedFilterChips(filters: List<FilterState>): List<RegistryScreen.AppliedFilterState> = buildList {
        // Filters that narrow nothing (status ALL, the full price range, all stores selected) add
        // no chip.
        for (filter in filters) {
            when (filter) {
                is FilterState.TypeSelected -> when (filter.option) {
                    PurchaseFilter.Status.ALL -> Unit
                    PurchaseFilter.Status.NOT_PURCHASED -> add(RegistryScreen.AppliedFilterState(navigator.getString(R.string.registry_filter_chips_builder_string_0724), null, RegistryScreen.RegistryFilter.PurchasedFilter))
                    PurchaseFilter.Status.PURCHASED -> add(RegistryScreen.AppliedFilterState(navigator.getString(R.string.registry_filter_chips_builder_string_0728), null, RegistryScreen.RegistryFilter.PurchasedFilter))
                }
                is FilterState.SourceSelected -> when (filter.option) {
                    StockFilter.Status.ALL -> Unit
                    StockFilter.Status.IN_STOCK -> add(RegistryScreen.AppliedFilterState(navigator.getString(R.string.registry_filter_chips_builder_string_071f), null, RegistryScreen.RegistryFilter.StockStatusFilter))
                    StockFilter.Status.OUT_OF_STOCK -> add(RegistryScreen.AppliedFilterState(navigator.getString(R.string.registry_filter_chips_builder_string_0725), null, RegistryScreen.RegistryFilter.StockStatusFilter))
                }
                is FilterState.Price -> if (filter.range != 0f..2000f) {
                    add(RegistryScreen.AppliedFilterState("$${filter.range.start.toInt()} - $${filter.range.endInclusive.toInt()}", null, RegistryScreen.RegistryFilter.PriceFilter))
                }
                is FilterState.Stores -> if (!filter.allSelected) {
                    // One chip per selected store, labelled by the store URL and removable by that
                    // URL.
                    filter.stores.filter { it.selected }.forEach {
                        add(RegistryScreen.AppliedFilterState(it.storeUrl, null, RegistryScreen.RegistryFilter.StoresFilter(it.storeUrl)))
                    }
                }
                is FilterState.Categories -> filter.categories.filter { it.selected }.forEach {
                    val label = when (it.category) {
                        ItemSettingKey.MUST_HAVE -> R.string.registry_filter_chips_builder_string_0721
                        ItemSettingKey.GROUP_GIFT -> R.string.registry_filter_chips_builder_string_071e
                        ItemSettingKey.OPEN_TO_SECONDHAND -> R.string.registry_filter_chips_builder_string_0727
                        ItemSettingKey.PRIVATE -> R.string.registry_filter_chips_builder_string_072a
                    }
                    add(RegistryScreen.AppliedFilterState(navigator.getString(label), null, RegistryScreen.RegistryFilter.ItemSettingsFilter(it.category)))
                }
                is FilterState.Savings -> filter.selected.forEach {
                    val label = when (it) {
                        FilterPreferences.FilterPreferenceKey.DEALS_AND_PRICE_DROPS -> R.string.registry_filter_chips_builder_string_0729
                        FilterPreferences.FilterPreferenceKey.REGISTRY_DISCOUNT_ELIGIBLE -> R.string.registry_filter_chips_builder_string_071d
                    }
                    add(RegistryScreen.AppliedFilterState(navigator.getString(label), null, RegistryScreen.RegistryFilter.SavingsFilter(it)))
                }
            }
        }
    }

    /** The registry's categories that hold items, in the registry's order. */
    private fun categoriesFor(registry: Registry?): List<RegistryCategory> {
        // Example: categories A, B and C with items only in A and C give [A, C].
        val items = registry?.items.orEmpty()
        return registry?.categories.orEmpty().filter { category -> items.any { it.categoryId == category.id } }
    }

    /**
     * The list as shown: the out-of-stock banner, the external registries, then each category's
     * header and its items' cards; an adventure-eligible registry with no items shows its start.
     */
    private fun buildListEntries(
        cart: DataResult<BabylistCart>,
        registry: Registry?,
        showOosBanner: Boolean,
        outOfStockItems: List<RegistrySimilarItem>,
        categories: List<RegistryCategory>,
        externalRegistriesState: ImportState?,
        keptItemIds: Set<Int>,
        isAdventureEligible: Boolean,
    ): List<RegistryScreen.RegistryListEntry> = buildList {
        // The banner needs both permission to show and at least one out-of-stock item.
        if (showOosBanner && outOfStockItems.isNotEmpty()) {
            add(RegistryScreen.RegistryListEntry.OosBanner(outOfStockItems))
        }
        if (externalRegistriesState != null) {
            add(RegistryScreen.RegistryListEntry.ExternalRegistries(externalRegistriesState))
        }
        val items = registry?.items.orEmpty()
        // No registry counts as not a wishlist only when loaded, so a null registry adds no
        // adventure start.
        if (isAdventureEligible && items.isEmpty() && registry?.isWishlist() == false) {
            add(RegistryScreen.RegistryListEntry.ChooseAdventureNoItems)
        }
        // The experiment flag is read once per build and passed to every row.
        val isCartPromoVariation2 = Experiment.CartPromoInput.isCartPromoInVariation2(featureFlags)
        for (category in categories) {
            val categoryItems = items.filter { it.categoryId == category.id }
            // Categories without items get neither a header nor rows.
            if (categoryItems.isEmpty()) continue
            add(RegistryScreen.RegistryListEntry.Header(category))
            // Each row carries the item's cart quantity, which is 0 when the cart has no value or
            // the item is not in it.
            categoryItems.forEach { item ->
                add(
                    RegistryScreen.RegistryListEntry.Row(
                        item.toItemState(
                            navigator,
                            category,
                            cart.valueOrNull?.findItemInCart(item)?.quantity.orZero(),
                            tracker,
                            isCartPromoVariation2,
                            false,
                            keptItemIds,
                        )
                    )
                )
            }
        }
    }

    /**
     * Reads the screen's deeplink, applies any deal filters to the filter preferences and reports
     * a requested item id and buying-options flag through the two states.
     */
    private fun handleDeeplink(
        navigationSource: MutableState<Int?>,
        navigationTarget: MutableState<Boolean>,
    ) {
        // No deeplink or no query parameters means filters and navigation stay untouched.
        val uri = screen.deeplinkUrl ?: return

        val params = urlParser.parseQueryParameters(uri)
        if (params.isEmpty()) return

        // Query parameters of the form filters[name]=true|false select deal filters
        val filters: List<RegistryFilter> = params.entries.mapNotNull { entry ->
            val filterName = Regex("filters\\[(\\w+)]").find(entry.key)?.groups?.get(1)?.value
                ?: return@mapNotNull null

            // The name is compared with the enum names ignoring case.
            val filter = RegistryFilter.DealFilter.entries.find { it.name.equals(filterName, ignoreCase = true) }
                ?: return@mapNotNull null

            val enabled = when (entry.value) {
                "true" -> true
                "false" -> false
                else -> return@mapNotNull null
            }

            RegistryFilter.DealFilterSelection(filter, enabled)
        }

        val filterPreferences = filterState.preferences

        // Any deeplink with parameters clears every filter first, even when it names no filter, so
        // only the deeplink's selections remain.
        filterState.resetAll()

        filters.forEach { filter ->
            when ((filter as? RegistryFilter.DealFilterSelection)?.filter) {
                RegistryFilter.DealFilter.DEALS_AND_PRICE_DROPS -> {
                    // Only true sets a preference; false leaves the filter cleared after the
                    // reset.
                    if ((filter as RegistryFilter.DealFilterSelection).selected) {
                        filterPreferences[FilterPreferences.FilterPreferenceKey.DEALS_AND_PRICE_DROPS] = true
                    }
                }
                RegistryFilter.DealFilter.REGISTRY_DISCOUNT_ELIGIBLE -> {
                    if ((filter as RegistryFilter.DealFilterSelection).selected) {
                        filterPreferences[FilterPreferences.FilterPreferenceKey.REGISTRY_DISCOUNT_ELIGIBLE] = true
                    }
                }
                null -> {
                    Timber.i("Registry deeplink with unknown filter: $filter")
                }
            }
        }

        // A non-numeric itemId is ignored.
        val itemId = params["itemId"]?.toIntOrNull()
        // toBoolean accepts "true" in any case; any other value, or a missing one, gives false.
        val showBuyingOptions = params["show_buying_options"]?.toBoolean() ?: false

        // The buying-options flag is stored only together with an item id.
        if (itemId != null) {
            navigationSource.value = itemId
            navigationTarget.value = showBuyingOptions
        }
    }

    /**
     * Shared between the presenter and the event sink: the mutable loading and tab states,
     * read-only views of the registry, categories and list, the effect channel and the result
     * navigators.
     */
    data class RegistryStateHolder(
        val isLoading: MutableState<Boolean> = mutableStateOf(false),
        val selectedTabIndex: MutableState<Int> = mutableIntStateOf(0),
        val registryState: State<Registry?>,
        val categoriesState: State<List<RegistryCategory>>,
        val listItemsState: State<List<RegistryScreen.RegistryListEntry>>,
        val effectChannel: Channel<RegistryScreen.RegistryEffect> = Channel(),
        var detailsNavigator: ResultNavigator? = null,
        var similarItemsNavigator: ResultNavigator? = null,
    ) {
        /**
         * receiveAsFlow delivers each effect to just one collector.
         */
        val effects: Flow<RegistryScreen.RegistryEffect> = effectChannel.receiveAsFlow()

        /**
         * The default channel is a rendezvous channel, so send suspends until a collector takes
         * the effect.
         */
        suspend fun emitEffect(effect: RegistryScreen.RegistryEffect) {
            effectChannel.send(effect)
        }
    }
}

/*
 * Turns each event from the registry screen into navigation, filter changes, analytics tracking, a
 * preference write or a coroutine launched on the caller's scope. handleEvent dispatches first on
 * the event family and then on the single event, reading the presenter's RegistryStateHolder and
 * writing back into its mutable values such as selectedTabIndex and isLoading. It must therefore
 * be called with the state of the screen that raised the event. Item events look the item up by id
 * in the registry loaded right now, and log and drop the event when it is absent. The only state
 * the sink keeps itself is compareItemIds, which stops repeat tracking of banner views.
 */
package st.babyli.babylist.feature.registry.main

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsNavigator as CompareVersionsController
import st.babyli.babylist.feature.registry.filter.RegistryFilters
import st.babyli.babylist.feature.registry.filter.PurchaseFilter
import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen
import st.babyli.babylist.feature.registry.filter.StockFilter
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.model.BannerCallout
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.toProductTransitionType
import st.babyli.babylist.utility.EventTracker
import unnamed.AddItemsNavKey
import unnamed.AnalyticsEvents.EventLocation
import unnamed.BannerDismissedTracking
import unnamed.BannerViewedTracking
import unnamed.BrowserDestination
import unnamed.ReservationDataSource
import unnamed.DeeplinkNavigator
import unnamed.DispatchCallable
import unnamed.EmailSenderClickListener
import timber.log.Timber
import unnamed.EventPayload
import unnamed.FiltersClickedTracking
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.LoadStateFlow
import unnamed.OutOfStockClickedTracking
import unnamed.PreferencesStore
import unnamed.ProductDetailsIntentFactory
import unnamed.RateAppClickListener
import unnamed.RatingSuppressClickListener
import unnamed.RegItemClickedTracking
import unnamed.RegItemListViewModel
import unnamed.RegistryCartAdder
import unnamed.RegistryChecklistDestination
import com.slack.circuit.runtime.Navigator
import unnamed.ActiveRegistryRepository
import unnamed.SearchClickedTracking
import unnamed.SettingsLoader
import unnamed.putBoolean
import st.babyli.babylist.R

/**
 * Several effects launched below are given the sink itself through this@RegistryEventSink, so its
 * public properties are reachable from them; note that the property named scope is a
 * RegistryCartAdder, not a CoroutineScope.
 */
class RegistryEventSink(
    val context: Context,
    val navigator: Navigator,
    val offersHelper: RegistryOffersOverlayHandler,
    val registryStore: ActiveRegistryRepository,
    val screenTracker: RegItemListViewModel,
    val productRepository: ReservationDataSource,
    val navigationDispatcher: DeeplinkNavigator,
    val analytics: EventTracker,
    val filterController: RegistryFilters,
    val settingsLoader: SettingsLoader,
    val appRaterStore: PreferencesStore,
    val scope: RegistryCartAdder,
    val preferences: SharedPreferences,
    val overlayUtil: LoadStateFlow,
    val compareVersionsController: CompareVersionsController,
) {

    /**
     * Ids of items whose product transition banner view has already been tracked; each add builds
     * a new set, and nothing clears it, so it lasts as long as the sink.
     */
    private var compareItemIds = emptySet<Int>()

    /**
     * Composable, so it runs as part of composition rather than from an event, and only forwards
     * to overlayUtil.init().
     */
    @Composable
    fun InitOverlayUtil() {
        overlayUtil.init()
    }

    /**
     * The scope parameter shadows the scope property, so every scope.launch in this method uses
     * the caller's CoroutineScope; branches without a launch finish synchronously before this
     * returns.
     */
    fun handleEvent(
        event: RegistryScreen.RegistryEvent,
        state: RegistryPresenter.RegistryStateHolder,
        scope: CoroutineScope,
    ) {
        // Both holders are read once here, but their .value is read inside each branch, so a
        // branch sees the values current when it runs.
        val selectedTabIndex = state.selectedTabIndex
        val regitryState = state.registryState
        when (event) {
            is RegistryScreen.RegistryEvent.FilterEvent -> {
                when (event) {
                    RegistryScreen.RegistryEvent.FilterEvent.FiltersClicked -> {
                        EventTracker.runTracking(FiltersClickedTracking(analytics, 1))
                        navigator.goTo(RegistryFilterScreen())
                    }
                    RegistryScreen.RegistryEvent.FilterEvent.OrganizeClicked -> {
                        EventTracker.runTracking(DispatchCallable(analytics, 1))
                        navigator.goTo(OrganizeCategoryScreen)
                    }
                    is RegistryScreen.RegistryEvent.FilterEvent.RemoveFilter -> {
                        val filter = event.filterType
                        // Removing a chip resets only that one filter; the other active filters
                        // stay as they are.
                        when (filter) {
                            is RegistryScreen.RegistryFilter.ItemSettingsFilter -> {
                                filterController.setCategorySelected(filter.itemSetting, false)
                            }
                            RegistryScreen.RegistryFilter.PriceFilter -> {
                                // The price chip is cleared by setting the range back to
                                // 0f..2000f, not by deselecting a value.
                                filterController.setPriceRange(0f..2000f)
                            }
                            is RegistryScreen.RegistryFilter.PurchasedFilter -> {
                                // Purchase status and stock status are single statuses, so
                                // removing either chip sets it to ALL.
                                filterController.applyTypeFilter(PurchaseFilter.Status.ALL)
                            }
                            is RegistryScreen.RegistryFilter.SavingsFilter -> {
                                filterController.ratingFilter.setSelected(filter.filterSetting, false)
                            }
                            is RegistryScreen.RegistryFilter.StockStatusFilter -> {
                                filterController.applySourceFilter(StockFilter.Status.ALL)
                            }
                            is RegistryScreen.RegistryFilter.StoresFilter -> {
                                val stores = filterController.storeFilter.mutableState.value.stores
                                // Example: with three stores and two selected the count is 2, so
                                // only the chip's store is deselected; with one selected the else
                                // branch runs; with none selected the count is 0 and the chip's
                                // store is deselected.
                                val storeSelectedCount = stores.count { it.selected }
                                if (storeSelectedCount != 1) {
                                    filterController.setStoreSelected(filter.storeUrl, false)
                                } else {
                                    // Removing the last selected store selects all stores again
                                    stores.forEach { filterController.setStoreSelected(it.storeUrl, true) }
                                }
                            }
                        }
                    }
                }
            }
            is RegistryScreen.RegistryEvent.ItemEvent -> {
                when (event) {
                    is RegistryScreen.RegistryEvent.ItemEvent.EditItemClicked -> {
                        val id = event.itemId
                        // requireNotNull throws IllegalArgumentException when detailsNavigator is
                        // null; the catch logs it, so the tap then opens nothing.
                        try {
                            val nonNullEditor = requireNotNull(state.detailsNavigator)
                            val screenKey = RegItemDetailsScreen.Edit(id, EventLocation.REGISTRY)
                            nonNullEditor.launch(screenKey)
                        } catch (e: IllegalArgumentException) {
                            Timber.e(e)
                        }
                    }
                    is RegistryScreen.RegistryEvent.ItemEvent.RegItemCardClicked -> {
                        // Card taps go to that(), given the registry snapshot and the caller's
                        // scope, not the fields of the same names.
                        that(
                            eclickEvent = event,
                            value = regitryState.value,
                            navigationDispatcher = navigationDispatcher,
                            scope = scope,
                            offersHelper = offersHelper,
                            analytics = analytics,
                        )
                    }
                    is RegistryScreen.RegistryEvent.ItemEvent.TopBannerClicked -> {
                        val registry = regitryState.value
                        // A null registry and an unknown id both give null here; the
                        // NullPointerException is only created for logging, never thrown, and the
                        // return leaves handleEvent.
                        val item = registry?.items?.firstOrNull { it.id == event.itemState.id }
                        if (item == null) {
                            val exception = NullPointerException("Item with id: ${event.itemState.id} was null")
                            Timber.e(exception)
                            return
                        }
                        val bannerState = event.itemState.bannerState
                        // A null ctaAction covers both a missing banner state and a banner with no
                        // action; only a LimitedAvailability banner for an item not in the cart
                        // then acts.
                        when (bannerState?.ctaAction) {
                            null -> {
                                if (bannerState is RegistryScreen.EditBannerInfo.LimitedAvailability && !bannerState.inCart) {
                                    // isLoading is set before the launch, so the loading state
                                    // shows at once, while LoadRegItemEffect runs later.
                                    state.isLoading.value = true
                                    scope.launch { LoadRegItemEffect(viewModel = this@RegistryEventSink, item = item, emitter = state)() }
                                }
                            }
                            BannerCallout.CTAAction.CTA_URL -> {
                                // A CTA_URL banner without a ctaUrl makes the tap do nothing.
                                val url = bannerState.ctaUrl
                                if (url != null) {
                                    navigationDispatcher.navigate(url, EventLocation.REGISTRY_MINUS_BUYING_OPTIONS_ITEM_CARD)
                                }
                            }
                            BannerCallout.CTAAction.COMPARE_VERSIONS -> {
                                // LookupItemEffect is given the scope as well as the sink, item
                                // and state.
                                scope.launch { LookupItemEffect(this@RegistryEventSink, item, state, scope)() }
                            }
                            BannerCallout.CTAAction.REPLACE_ITEM -> {
                                // With no similarItemsNavigator the safe call skips the launch
                                // and, unlike the edit branch, logs nothing; the screen gets the
                                // item's primary stock status taken from its productOffers.
                                state.similarItemsNavigator?.launch(
                                    RegItemSimilarItemsDetailsScreen(
                                        item.id,
                                        item.productId,
                                        item.title,
                                        item.getImageUrl(),
                                        item.productOffers.findPrimaryStockStatus(),
                                        item.purchasedQuantity,
                                        item.isBabylistProductDiscontinued,
                                    )
                                )
                            }
                        }
                    }
                    is RegistryScreen.RegistryEvent.ItemEvent.ItemEdited -> {
                        // The edit outcome is handled by HandleOutcomeEffect in its own coroutine,
                        // with the event and state.
                        scope.launch { HandleOutcomeEffect(event, this@RegistryEventSink, state)() }
                    }
                    is RegistryScreen.RegistryEvent.ItemEvent.ProductTransitionBannerViewed -> {
                        val registry = regitryState.value
                        val item = registry?.items?.firstOrNull { it.id == event.itemState.id }
                        // Example: the banner of item 42 coming into view twice tracks once,
                        // because the first pass adds 42 to compareItemIds and the second fails
                        // the !in check.
                        if (item != null && item.id !in compareItemIds) {
                            compareItemIds = compareItemIds + item.id
                            // The label falls back to "Compare" when there is no banner callout or
                            // it has no ctaText, and the product id goes in as a list of one.
                            analytics.trackBulkAdd(
                                item.bannerCallout?.ctaText ?: "Compare",
                                EventLocation.REGISTRY_MINUS_BUYING_OPTIONS_ITEM_CARD,
                                listOf(item.productId),
                                item.priceDisplay.priceDouble,
                                item.title,
                                item.totalQuantity,
                                item.bannerCallout?.eventProductTransitionType.toProductTransitionType(),
                            )
                        }
                    }
                }
            }
            is RegistryScreen.RegistryEvent.ListEvent -> {
                when (event) {
                    RegistryScreen.RegistryEvent.ListEvent.PulledToRefresh -> {
                        // Refresh hands only the sink to ResetAndAwaitEffect; state is not passed.
                        scope.launch { ResetAndAwaitEffect(this@RegistryEventSink)() }
                    }
                    is RegistryScreen.RegistryEvent.ListEvent.CategoryTabClicked -> {
                        val index = event.index
                        val categoryId = event.category.id
                        // A tap on the tab already selected does nothing and is not tracked;
                        // otherwise the tab changes synchronously, before the tracking coroutine
                        // starts.
                        if (index != selectedTabIndex.value) {
                            selectedTabIndex.value = index
                            scope.launch { TrackCategoryEffect(state, index, this@RegistryEventSink, categoryId)() }
                        }
                    }
                    is RegistryScreen.RegistryEvent.ListEvent.TopItemIndexChanged -> {
                        val index = event.index
                        val isAtEnd = event.isLastItemVisible
                        val listItems = state.listItemsState.value
                        val categories = state.categoriesState.value
                        // getOrNull keeps an index past the end of the list from throwing; the
                        // entry is then null, so categoryId is null too.
                        val listItem = listItems.getOrNull(index)
                        val categoryId = when (listItem) {
                            is RegistryScreen.RegistryListEntry.Row -> listItem.regItemState.categoryId
                            is RegistryScreen.RegistryListEntry.Header -> listItem.category.id
                            else -> null
                        }
                        // Past the first rows, reaching the end of the list selects the last category tab
                        val tabIndex = if (!isAtEnd || index <= 3) {
                            // Example: index 2 is a Row whose categoryId is found at position 3 of
                            // categories, so tab 3 is selected; a null or unknown categoryId gives
                            // -1 here and falls back to tab 0.
                            val categoryIndex = categories.indexOfFirst { it.id == categoryId }
                            if (categoryIndex >= 0) categoryIndex else 0
                        } else {
                            categories.lastIndex
                        }
                        selectedTabIndex.value = tabIndex
                    }
                    RegistryScreen.RegistryEvent.ListEvent.SearchClicked -> {
                        EventTracker.runTracking(SearchClickedTracking(analytics, 2))
                        navigator.goTo(RegistrySearchScreen)
                    }
                    RegistryScreen.RegistryEvent.ListEvent.AddItemsClicked -> {
                        navigationDispatcher.launchDestination(AddItemsNavKey(EventLocation.REGISTRY, null), null)
                    }
                    is RegistryScreen.RegistryEvent.ListEvent.ScrollToItem -> {
                        scope.launch { EmitRetryEffect(state, event)() }
                    }
                    RegistryScreen.RegistryEvent.ListEvent.MaybeShowRatingDialog -> {
                        // Missing keys read as false, 0 and 0L, so with no stored data the launch
                        // count check fails and no dialog shows; a true suppress flag skips every
                        // check.
                        val appRaterPreferences = appRaterStore.preferences
                        if (!appRaterPreferences.getBoolean("app_rater_should_suppress", false)) {
                            val launchCount = appRaterPreferences.getInt("app_rater_launch_count", 0)
                            val firstLaunchDate = appRaterPreferences.getLong("app_rater_first_launch_date", 0L)
                            val positiveEventCount = appRaterPreferences.getInt("app_rater_positive_event_count", 0)
                            // Ask for a rating after 10 launches, 3 days after the first launch and 3 positive events
                            if (launchCount >= 10 &&
                                System.currentTimeMillis() > firstLaunchDate + 259200000L &&
                                positiveEventCount >= 3
                            ) {
                                // The dialog cannot be cancelled, so it closes only through one of
                                // its three buttons; every listener gets appRaterStore, and the
                                // positive and neutral ones also get context.
                                val builder = MaterialAlertDialogBuilder(context)
                                val message = context.getString(R.string.registry_event_sink_message)
                                val title = context.getString(R.string.registry_event_sink_title)
                                val negativeText = context.getString(R.string.negative_text)
                                val positiveText = context.getString(R.string.positive_text)
                                val neutralText = context.getString(R.string.neutral_text)
                                builder.setTitle(title)
                                builder.setMessage(message)
                                builder.setCancelable(false)
                                builder.setPositiveButton(positiveText, RateAppClickListener(appRaterStore, context))
                                builder.setNegativeButton(negativeText, RatingSuppressClickListener(appRaterStore))
                                builder.setNeutralButton(neutralText, EmailSenderClickListener(appRaterStore, context))
                                builder.create().show()
                            }
                        }
                    }
                    is RegistryScreen.RegistryEvent.ListEvent.DeeplinkRegistrySwitchFailed -> {
                        // When the switch of registry from a deep link fails, event.url opens in a
                        // standard browser destination.
                        navigationDispatcher.launchDestination(
                            BrowserDestination.Standard(EventPayload.Web(event.url, null)),
                            null,
                        )
                    }
                    RegistryScreen.RegistryEvent.ListEvent.ShowConfettiAnimation -> {
                        // The confetti event is handled by EmitDismissEffect in a coroutine, with
                        // state only.
                        scope.launch { EmitDismissEffect(state)() }
                    }
                }
            }
            is RegistryScreen.RegistryEvent.RedeemEvent -> {
                when (event) {
                    RegistryScreen.RegistryEvent.RedeemEvent.RedeemGroupGiftFunds -> {
                        // The gift tracker (its group gift funds section) is in no source of the
                        // build yet: nothing opens.
                        Timber.i("Gift tracker not available: group gift funds")
                    }
                }
            }
            is RegistryScreen.RegistryEvent.HeaderEvent -> {
                when (event) {
                    is RegistryScreen.RegistryEvent.HeaderEvent.RegistryItemsClicked -> {
                        // The header's registry items tap is handled by EmitSelectionEffect, with
                        // state and event.
                        scope.launch { EmitSelectionEffect(state, event)() }
                    }
                    is RegistryScreen.RegistryEvent.HeaderEvent.ChecklistClicked -> {
                        navigationDispatcher.launchDestination(RegistryChecklistDestination(EventLocation.REGISTRY), null)
                    }
                    RegistryScreen.RegistryEvent.HeaderEvent.GiftsPurchasedClicked -> {
                        // Gifts purchased opens the gift tracker, which is in no source of the
                        // build yet: nothing opens.
                        Timber.i("Gift tracker not available: gifts purchased")
                    }
                }
            }
            is RegistryScreen.RegistryEvent.BannerEvent -> {
                when (event) {
                    RegistryScreen.RegistryEvent.BannerEvent.BannerViewed -> {
                        EventTracker.runTracking(BannerViewedTracking(analytics, 1))
                    }
                    RegistryScreen.RegistryEvent.BannerEvent.ViewOutOfStockItemsClicked -> {
                        EventTracker.runTracking(OutOfStockClickedTracking(analytics, 1))
                        // resetAll runs before the out-of-stock and not-purchased filters are
                        // applied, so these two are set last.
                        filterController.resetAll()
                        filterController.applySourceFilter(StockFilter.Status.OUT_OF_STOCK)
                        filterController.applyTypeFilter(PurchaseFilter.Status.NOT_PURCHASED)
                    }
                    RegistryScreen.RegistryEvent.BannerEvent.DismissBanner -> {
                        EventTracker.runTracking(BannerDismissedTracking(analytics, 2))
                        // This flag goes to the injected preferences, not to the app rater store
                        // used by the rating dialog.
                        preferences.putBoolean("has_dismissed_oos_banner", true)
                    }
                }
            }
        }
    }

    /**
     * Resolves the tapped item and picks one destination in order: a savingsFundUrl opens in the
     * browser, a cash fund, gift card or favor opens product details, and any other item goes to
     * offersHelper.openItem. Tracking runs after whichever branch ran, but not when the item is
     * missing, since the early return skips it. The parameters shadow the fields of the same
     * names.
     */
    private fun that(
        eclickEvent: RegistryScreen.RegistryEvent.ItemEvent.RegItemCardClicked,
        value: Registry?,
        navigationDispatcher: DeeplinkNavigator,
        scope: CoroutineScope,
        offersHelper: RegistryOffersOverlayHandler,
        analytics: EventTracker,
    ) {
        val item = value?.items?.firstOrNull { it.id == eclickEvent.itemState.id }
        if (item == null) {
            val exception = NullPointerException("Item with id: ${eclickEvent.itemState.id} was null")
            Timber.e(exception)
            return
        }
        val linkUrl = eclickEvent.itemState.savingsFundUrl
        if (linkUrl != null) {
            navigationDispatcher.launchDestination(BrowserDestination.Standard(EventPayload.Web(linkUrl, null)), null)
        } else if (item.isCashFund || item.isGiftCard || item.isFavor) {
            val productScreen = ProductDetailsIntentFactory(
                item.productId,
                ProductDetailsScreen.SourceTrackingInfo(EventLocation.REGISTRY),
            )
            navigationDispatcher.launchDestination(productScreen, null)
        } else {
            offersHelper.openItem(item, scope)
        }
        val eventLocationHint = EventLocation.REGISTRY
        EventTracker.runTracking(
            RegItemClickedTracking(
                analytics,
                eventLocationHint,
                null,
                item.isExternalRegistry,
                item.id,
            )
        )
    }

    /**
     * Builds a sink from a navigator and an offers handler; the implementation must supply the
     * other constructor arguments.
     */
    interface Factory {
        fun create(navigator: Navigator, offersHelper: RegistryOffersOverlayHandler): RegistryEventSink
    }

}

/*
 * Turns catalog product-list screen events into presenter work. Filter events edit the
 * selected-filter map of the uiState snapshot in place, then assign a copy of presenter.state's
 * current value and usually refetch products. Navigation events go to the presenter's navigator or
 * to the action channel. Item events toggle expansion, page in more results, follow category or
 * promo links, and record impressions. Action events go straight to the tracker. Every branch
 * reads presenter.state.value through a cast to CatalogProductListPresenter.State.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.feature.shop.productlist.CatalogProductListPresenter
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen
import st.babyli.babylist.feature.shop.productlist.ClearFiltersEvent
import st.babyli.babylist.feature.shop.productlist.RemoveFilterEvent
import st.babyli.babylist.utility.EventTracker

class ProductListEventHandler(
    val presenter: CatalogProductListPresenter,
    val scope: CoroutineScope,
    actionChannel: ActionDispatcher,
    val uiState: UiStateHolder,
) : Function1<CatalogProductListScreen.Event, Unit> {
    /**
     * Stored under the ActionChannel type; only Open events send through it.
     */
    val actionChannel: ActionChannel = actionChannel

    override fun invoke(event: CatalogProductListScreen.Event) {
        val navigator = presenter.navigator
        // Read once per event; the filter branches below mutate this snapshot's selectedFilters
        // map directly.
        val value = uiState.value as CatalogProductListPresenter.State
        val queryParser = presenter.queryParser
        val eventTracker = presenter.eventTracker
        val state = presenter.state
        val scope = this.scope
        when (event) {
            is CatalogProductListScreen.Event.Filter -> when (event) {
                // Reset and Deselect both reload with no filter, while Selected reloads with the
                // chosen one.
                CatalogProductListScreen.Event.Filter.Reset,
                CatalogProductListScreen.Event.Filter.Deselect -> presenter.trackAndLoadProducts(value, scope, null)
                is CatalogProductListScreen.Event.Filter.Selected -> presenter.trackAndLoadProducts(value, scope, event.filter)
                is CatalogProductListScreen.Event.Filter.Toggle -> {
                    // Toggle removes a present key whatever kind of selection it held, and adds an
                    // absent key as a true flag.
                    val key = event.key
                    if (value.selectedFilters.containsKey(key)) {
                        value.selectedFilters.remove(key)
                    } else {
                        value.selectedFilters[key] = FilterSelection.Flag(true)
                    }
                    // The state is reassigned as a copy after the in-place map edit, and then
                    // products are refetched with no explicit filter.
                    state.value = (state.value as CatalogProductListPresenter.State).copy()
                    presenter.fetchProducts(scope, null)
                }
            }
            is CatalogProductListScreen.Event.Navigation -> when (event) {
                is CatalogProductListScreen.Event.Navigation.Retry -> {
                    // Retry navigates to the catalog listing again for the same path and title.
                    navigator.navigate(Destination.Catalog(CatalogRoute.Listing(event.path, event.title)), null)
                }
                is CatalogProductListScreen.Event.Navigation.Open -> {
                    // Pairs the event's item id with the current screen id.
                    val addItem = ListAction.AddItem(event.itemId, presenter.screen.id)
                    actionChannel.send(addItem)
                }
                is CatalogProductListScreen.Event.Navigation.Product -> {
                    // A product found in placements opens with that placement and the top-category
                    // source; for example, an id missing from the map gives null for both.
                    val placements = (state.value as CatalogProductListPresenter.State).placements
                    val productId = event.productId
                    val placement = placements[productId]
                    val source = AnalyticsEvents.EventLocation.PLP
                    val topCategory = AnalyticsEvents.AdPlacement.TOP_CATEGORY
                    val placementSource = if (placement != null) topCategory else null
                    val options = ProductDetailsScreen.Options(
                        source = source,
                        placement = placement,
                        placementSource = placementSource,
                    )
                    navigator.navigate(ProductDetailsDestination(productId, options), null)
                }
                is CatalogProductListScreen.Event.Navigation.Link -> {
                    val url = event.url
                    val tracking = event.tracking
                    if (tracking != null) {
                        // Promotional banners are tracked directly, other promotions through a tracking task
                        if (listOf(
                                AnalyticsEvents.InteractionTarget.PLP_PROMOTIONAL_BANNER,
                                AnalyticsEvents.InteractionTarget.STORE_PROMOTIONAL_BANNER
                            ).contains(tracking.promotionType)
                        ) {
                            eventTracker.trackPromotion(tracking)
                        } else {
                            EventTracker.runTracking(TrackPromotionTask(eventTracker, tracking))
                        }
                    }
                    // A URL the query parser accepts reloads this list in place; any other URL is
                    // opened through the navigator with PLP as the location.
                    val path = queryParser.parseUrlPath(url)
                    if (path != null) {
                        presenter.onQueryUrlChanged(path, scope, url)
                    } else {
                        navigator.openUrl(url, AnalyticsEvents.EventLocation.PLP)
                    }
                }
            }
            is RemoveFilterEvent -> {
                val filters = value.selectedFilters
                val key = event.key
                // Flag, Range and Text selections drop the whole key. Values selections drop every
                // entry equal to event.value and drop the key once none remain; for example, [a,
                // b] minus a leaves [b], and then minus b removes the key.
                when (filters[key]) {
                    is FilterSelection.Flag, is FilterSelection.Range, is FilterSelection.Text -> {
                        filters.remove(key)
                        state.value = (state.value as CatalogProductListPresenter.State).copy()
                    }
                    is FilterSelection.Values -> {
                        val selection = filters[key] as? FilterSelection.Values
                        if (selection != null) {
                            val remaining = selection.values.filter { it != event.value }
                            if (remaining.isEmpty()) {
                                filters.remove(key)
                            } else {
                                filters[key] = FilterSelection.Values(remaining)
                            }
                            state.value = (state.value as CatalogProductListPresenter.State).copy()
                        }
                    }
                    // A key that is not present changes nothing here, but products are still
                    // refetched below.
                    null -> {}
                }
                presenter.fetchProducts(scope, null)
            }
            is ClearFiltersEvent -> {
                // Clearing empties the map in place, then republishes the state and refetches.
                value.selectedFilters.clear()
                state.value = (state.value as CatalogProductListPresenter.State).copy()
                presenter.fetchProducts(scope, null)
            }
            is CatalogProductListScreen.Event.Item -> when (event) {
                is CatalogProductListScreen.Event.Item.Expand -> {
                    val expandedIds = (state.value as CatalogProductListPresenter.State).expandedIds
                    val id = event.id
                    // Toggles the id in the expanded set; for example, {1, 2} with id 2 becomes
                    // {1}, and with id 3 becomes {1, 2, 3}.
                    val set = if (expandedIds.contains(id)) {
                        (state.value as CatalogProductListPresenter.State).expandedIds - id
                    } else {
                        (state.value as CatalogProductListPresenter.State).expandedIds + id
                    }
                    state.value = (state.value as CatalogProductListPresenter.State).copy(expandedIds = set)
                }
                is CatalogProductListScreen.Event.Item.Load -> {
                    // Load events are ignored when there are no more pages or the current load
                    // state is not LOADED; otherwise the next page loads in a new coroutine.
                    if ((state.value as CatalogProductListPresenter.State).hasMore &&
                        (state.value as CatalogProductListPresenter.State).loadState == CatalogProductListScreen.LoadState.LOADED
                    ) {
                        scope.launch { presenter.loadNextPage() }
                    }
                }
                is CatalogProductListScreen.Event.Item.Tile -> {
                    val tile = event.tile
                    // Tiles that are not category tiles do nothing. A category tile's tracking
                    // always goes through a tracking task, and its URL reloads the list only if
                    // the parser accepts it, with no fallback to openUrl as in Link.
                    val categoryTile = if (tile is CatalogCategoryTileModel) tile else null
                    if (categoryTile != null) {
                        val url = categoryTile.url
                        val tracking = categoryTile.tracking
                        if (tracking != null) {
                            EventTracker.runTracking(TrackPromotionTask(eventTracker, tracking))
                        }
                        val path = queryParser.parseUrlPath(url)
                        if (path != null) {
                            presenter.onQueryUrlChanged(path, scope, url)
                        }
                    }
                }
                is CatalogProductListScreen.Event.Item.Promo -> {
                    val interaction = event.interaction
                    val url = event.url
                    // The interaction is tracked when present, and a URL the parser rejects is
                    // ignored.
                    if (interaction != null) {
                        EventTracker.runTracking(TrackPageInteractionTask(eventTracker, interaction))
                    }
                    val path = queryParser.parseUrlPath(url)
                    if (path != null) {
                        presenter.onQueryUrlChanged(path, scope, url)
                    }
                }
                is CatalogProductListScreen.Event.Item.Impression -> {
                    val product = event.product
                    val position = event.position
                    val seenProductIds = presenter.seenProductIds
                    val trackedProductIds = presenter.trackedProductIds
                    val sponsored = product.sponsored
                    val id = product.id
                    // Sponsored products send at most one product-impression task per id, with a
                    // fixed brand list; seenProductIds records the id afterwards.
                    if (sponsored && !seenProductIds.contains(id)) {
                        val location = AnalyticsEvents.EventLocation.PLP
                        val productId = product.id
                        val brands = listOf("Cradlemart")
                        val fromBrand = true
                        EventTracker.runTracking(
                            TrackProductImpressionTask(position, eventTracker, productId, null, location, null, fromBrand, brands)
                        )
                        seenProductIds.add(id)
                    }
                    val placement = product.placement
                    // A product with a placement records one promotion impression per id, guarded
                    // by trackedProductIds.
                    if (placement != null && !trackedProductIds.contains(id)) {
                        presenter.eventTracker.trackPromotionImpression(
                            placement.itemId,
                            placement.itemName,
                            AnalyticsEvents.AdPlacement.TOP_CATEGORY,
                            AnalyticsEvents.EventLocation.PLP,
                            placement.position,
                            placement.creativeName,
                            placement.creativeSlot,
                            promotionId = placement.promotionId,
                        )
                        trackedProductIds.add(id)
                    } else if (placement == null && product.sponsored && !trackedProductIds.contains(id)) {
                        val visibleSet = presenter.visibleSet
                        // The set is replaced with a new one that includes the id rather than
                        // being mutated, so a repeat impression leaves it the same.
                        visibleSet.value = (visibleSet.value as Set<Int>) + id
                    }
                }
            }
            is CatalogProductListScreen.Event.Action -> {
                // Other actions are handed to the tracker unchanged.
                eventTracker.trackAction(event.action)
            }
        }
    }
}

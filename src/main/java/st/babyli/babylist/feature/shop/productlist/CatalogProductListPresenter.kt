/*
 * Presents a shop product listing for one category or query URL as a Circuit UI model. All screen
 * data lives in one CatalogProductListState held in Compose state; event handlers, coroutines,
 * filter overlay results and the pager's emissions each replace it through copy, and present()
 * reads it back on recomposition. The category and promotional content come from loaders created
 * from the screen's slug. Once the category succeeds, createSuccessState writes the pager's latest
 * result into state, builds header sections, filter bar state and product tiles, and sends
 * sponsored placement served and viewed events. Every product load goes through fetchProducts,
 * which restarts the pager at its first page with the current sort and non-empty filters.
 */
package st.babyli.babylist.feature.shop.productlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuitx.effects.LaunchedImpressionEffect
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.net.URLDecoder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

import st.babyli.babylist.feature.placements.BannerAdPresenter
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.catalog.CatalogFacetFilterType
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.catalog.CatalogProductListSortType
import st.babyli.babylist.model.catalog.CatalogPromotionalContent
import st.babyli.babylist.model.catalog.CatalogPromotionalContentSection
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker

import unnamed.AnalyticsEvents
import unnamed.ErrorReporter
import unnamed.AppConfigFlow
import unnamed.DeeplinkNavigator
import unnamed.EventPayload
import unnamed.BrowserDestination
import unnamed.CarouselTile
import unnamed.CatalogPager
import unnamed.CatalogProductListAppliedFilterData
import unnamed.CatalogProductListFacetFilters
import unnamed.CategoryTile
import unnamed.CategoryFetcherFactory
import unnamed.EditItemContract
import unnamed.EditItemLauncherFactory
import unnamed.FiltersOverlay
import unnamed.FiltersOverlayLauncher
import unnamed.FiltersOverlayResult
import unnamed.FilterSelection
import unnamed.Preferences
import unnamed.ProductTileGrid
import unnamed.ProductDetailsIntentFactory
import unnamed.PromoBannerTile
import unnamed.PromotionalContentItem
import unnamed.PromotionalContentLoader
import unnamed.QueryParser
import unnamed.RequestBuilderFactory
import unnamed.TrackingItem

/**
 * Only the screen is supplied by the caller through Factory; every other parameter comes from the
 * dependency graph.
 */
internal class CatalogProductListPresenter @AssistedInject constructor(
  @Assisted private val screen: CatalogProductListScreen,
  private val navigator: DeeplinkNavigator,
  private val errorHandler: ErrorReporter,
  private val catalogPager: CatalogPager,
  private val configRepository: AppConfigFlow,
  private val categoryFetcherFactory: CategoryFetcherFactory,
  private val promotionalContentLoaderFactory: PromotionalContentLoader.PromotionalContentFactory,
  private val queryParser: QueryParser,
  private val editItemLauncherFactory: EditItemLauncherFactory,
  private val requestBuilderFactory: RequestBuilderFactory,
  private val preferences: Preferences,
  private val eventTracker: EventTracker,
  private val bannerFactory: BannerAdPresenter.BannerAdPresenterFactory,
  private val filtersOverlayFactory: FiltersOverlay.Factory,
  private val filtersOverlayLauncher: FiltersOverlayLauncher,
) : Presenter<CatalogProductListScreen.ProductListUiModel> {

  /**
   * Dagger assisted factory: create takes the screen and builds a presenter with the remaining
   * constructor parameters injected.
   */
  @AssistedFactory
  fun interface Factory {
    fun create(screen: CatalogProductListScreen): CatalogProductListPresenter
  }

  /**
   * Compose state, so writes from the event sink, launched coroutines and createSuccessState
   * trigger recomposition; each change replaces the whole data class rather than mutating it.
   */
  private val state = mutableStateOf(CatalogProductListState())
  /**
   * Read once from screen.slug and fixed for the presenter's life; an empty query makes the
   * category come straight from the screen, with no promotional content (see
   * collectCategoryAsState).
   */
  private val query by getSearchQuery()
  /** The category's slug (else the one in the query URL): the pager and the category fetcher take it. */
  private val storeSlug by lazy { screen.category?.slugWithRedirection(queryParser) ?: queryParser.extractStoreSlug(query) ?: query }
  /**
   * Created on first use from storeSlug, so this one instance serves the whole presenter; it is
   * also the key of the impression effect that applies the query string.
   */
  private val categoryFetcher by lazy { categoryFetcherFactory.create(storeSlug) }
  /**
   * Keyed by the raw query, not by storeSlug as the category fetcher and pager are.
   */
  private val promotionalContentLoader by lazy { promotionalContentLoaderFactory.create(query) }
  /**
   * Also feeds the row and column numbers computed for sponsored placements.
   */
  private val columnCount = if (screen.isTablet) 3 else 2

  /**
   * Product ids whose ad impression event has already arrived; only the first impression of each
   * id is queued.
   */
  private val seenProductIds = mutableSetOf<Int>()
  /**
   * Product ids whose viewed event has actually been sent, so a product is reported at most once
   * even when the flush effect reruns.
   */
  private val trackedProductIds = mutableSetOf<Int>()
  /**
   * Compose state so that adding or removing an id restarts FlushPendingAdPlacementViewedEvents;
   * an id waits here until the placement map contains it.
   */
  private val pendingAdPlacementIds = mutableStateOf<Set<Int>>(emptySet())

  /**
   * Returns a loading-shaped Content while the category is inactive or loading, FailureState when
   * it failed, and the full content from createSuccessState once it succeeded.
   */
  @Composable
  override fun present(): CatalogProductListScreen.ProductListUiModel {
    // Runs on every composition, ahead of any openFilters call that dispatches through this
    // launcher.
    filtersOverlayLauncher.init()
    // Remembers the same object as state, so writes through state and through uiState are one and
    // the same.
    val uiState = remember { state }
    val scope = rememberCoroutineScope()
    // Created once per composition for the shop placement; its present() is called while building
    // the category header.
    val bannerPresenter = remember { bannerFactory.create(BannerScreen(BannerScreen.Placement.Shop)) }
    val editItemLauncher = rememberEditItemLauncher(scope)
    val (categoryResult, promotionalContentResult) = collectCategoryAsState()

    // The query never changes for this presenter, so this runs once on entering composition; only
    // sources still Inactive are refreshed, so a load already started is not restarted.
    LaunchedEffect(query) {
      if (categoryResult is DataResult.Inactive) categoryFetcher.refresh()
      if (promotionalContentResult is DataResult.Inactive) promotionalContentLoader.refresh()
    }

    val eventSink: (CatalogProductListScreen.Event) -> Unit = { event ->
      when (event) {
        is CatalogProductListScreen.Event.SearchQueryChanged ->
          onQueryUrlChanged(event.collectionKey, scope, event.searchQuery)

        is CatalogProductListScreen.Event.FiltersClicked ->
          openFilters(uiState.value, scope, event.filterKey)

        // Reloads from the first page with the current sort and selected filters.
        CatalogProductListScreen.Event.PullToRefresh -> fetchProducts(scope, null)

        is CatalogProductListScreen.Event.ExpandSectionClicked -> {
          // Toggles the section's membership, e.g. {"a"} with event "a" gives {}, with event "b"
          // gives {"a", "b"}; expansion also changes the filter bar scroll index.
          val expandedSectionIds = uiState.value.expandedSectionIds
          uiState.value = uiState.value.copy(
            expandedSectionIds = if (event.sectionId in expandedSectionIds) {
              expandedSectionIds - event.sectionId
            } else {
              expandedSectionIds + event.sectionId
            },
          )
        }

        is CatalogProductListScreen.Event.EditItemClicked -> editItemLauncher.launch(event.item)

        is CatalogProductListScreen.Event.AdPlacementImpressionTracked -> {
          // Set.add returns false for an id seen before, so repeated impressions of one product
          // queue nothing.
          if (seenProductIds.add(event.productId)) {
            // Assigning a new set changes the state value, which restarts the flush effect with
            // the new id.
            pendingAdPlacementIds.value += event.productId
          }
        }

        // As ProductListEventHandler opens a product: a product with a placement is opened as a
        // top category placement.
        is CatalogProductListScreen.Event.Products.ItemClicked -> {
          // Looked up in the sponsored data of the latest Success page; a non-null placement marks
          // the opened details screen as coming from a sponsored tile.
          val placement = uiState.value.pendingSponsoredTrackingData[event.item.productId]
          val options = ProductDetailsScreen.SourceTrackingInfo(
            fromLocation = AnalyticsEvents.EventLocation.PLP,
            positionInList = event.clickPosition,
            sponsoredItemTracking = placement,
            adServerPlacementType = if (placement != null) AnalyticsEvents.AdPlacement.TOP_CATEGORY else null,
          )
          navigator.launchDestination(ProductDetailsIntentFactory(event.item.productId, options), null)
        }

        // A next page is requested only when more exist and the current load has finished.
        CatalogProductListScreen.Event.Products.LoadMore ->
          if (uiState.value.hasMorePages && uiState.value.productsLoadingState == CatalogProductListScreen.LoadState.LOADED) {
            // The pager then emits LoadingMore and later Success or Failure, which
            // createSuccessState folds into state.
            scope.launch { catalogPager.loadNextPage() }
          }

        CatalogProductListScreen.Event.ClearFilters -> {
          // Only filters are cleared; the sort type is kept.
          state.value = state.value.copy(selectedFilters = mutableMapOf())
          fetchProducts(scope, null)
        }

        // A guide of the category opens in the in-app browser, as the shop category's guides do.
        is CatalogProductListScreen.Event.OpenGuide ->
          navigator.launchDestination(BrowserDestination.Standard(EventPayload.WebPage(event.url, event.title)))

        else -> Unit
      }
    }

    return when (categoryResult) {
      is DataResult.Inactive,
      is DataResult.Loading,
      -> {
        // Same rule as in createSuccessState: e.g. facets LOADED and products NO_RESULTS gives
        // NO_RESULTS, while facets LOADING gives LOADING whatever the products state.
        val currentState = uiState.value
        val fetchFacetsLoadingState = currentState.fetchFacetsLoadingState
        val loadState =
          if (
            fetchFacetsLoadingState != CatalogProductListScreen.LoadState.LOADING &&
            fetchFacetsLoadingState != CatalogProductListScreen.LoadState.LOADING_MORE
          ) {
            currentState.productsLoadingState
          } else {
            fetchFacetsLoadingState
          }
        // Placeholder while the category loads: title from the screen's category or empty, no
        // header sections, no products, a count of 0, no guides and an empty effects flow, so no
        // effects reach the UI through this model.
        CatalogProductListScreen.ProductListUiModel.Content(
          screen.category?.title.orEmpty(),
          persistentListOf(),
          false,
          false,
          "",
          persistentListOf(),
          0,
          buildFilterState(screen.category?.isFsaHsa == true),
          persistentListOf(),
          columnCount,
          loadState,
          emptySet(),
          emptyFlow(),
          eventSink,
        )
      }

      is DataResult.Failure ->
        CatalogProductListScreen.ProductListUiModel.FailureState(uiState.value.effects, eventSink)

      is DataResult.Success -> createSuccessState(
        categoryResult.value,
        promotionalContentResult.getValueOrNull(),
        uiState.value,
        scope,
        bannerPresenter,
        eventSink,
      )
    }
  }

  /**
   * Any result from the edit screen, whatever it holds, reloads the first page.
   */
  @Composable
  private fun rememberEditItemLauncher(scope: CoroutineScope) =
    editItemLauncherFactory.rememberLauncher(EditItemContract()) { _ -> fetchProducts(scope, null) }

  // Without a query the category comes from the screen and there is no promotional content
  @Composable
  private fun collectCategoryAsState(): Pair<DataResult<CatalogCategory>, DataResult<CatalogPromotionalContent>> {
    val category: DataResult<CatalogCategory> =
      if (query.isNotEmpty()) {
        // Subscribes to the fetcher's flow only when there is a query, so with no query the
        // fetcher's flow is never collected.
        categoryFetcher.category.collectAsState().value
      } else {
        // No query and no screen category yields Inactive, which keeps present() in its loading
        // branch.
        screen.category?.let { DataResult.Success(it) } ?: DataResult.Inactive
      }
    val promotionalContent: DataResult<CatalogPromotionalContent> =
      if (query.isNotEmpty()) {
        promotionalContentLoader.content.collectAsState().value
      } else {
        // An empty content with no sections means only the category header is shown.
        DataResult.Success(CatalogPromotionalContent(null, emptyList()))
      }
    return category to promotionalContent
  }

  /**
   * Reruns whenever the placement map or the pending ids change; sends a viewed event for each
   * pending id that has a placement and was not yet tracked, then drops it from the pending set.
   * Ids without a placement stay pending until a later map contains them.
   */
  @Composable
  private fun FlushPendingAdPlacementViewedEvents(placements: Map<Int, TrackingItem>) {
    LaunchedEffect(placements, pendingAdPlacementIds.value) {
      // Iterates a snapshot because the loop removes ids from the state it reads.
      for (productId in pendingAdPlacementIds.value.toList()) {
        val placement = placements[productId]
        if (placement != null && !trackedProductIds.contains(productId)) {
          eventTracker.trackItemEvent(
            placement.koddiTracking,
            placement.positionInFullList,
            AnalyticsEvents.AdPlacement.TOP_CATEGORY,
            AnalyticsEvents.EventLocation.PLP,
            placement.row,
            placement.column,
            placement.columnCount,
            productId = placement.productId,
          )
          trackedProductIds.add(productId)
          // Reassigning changes an effect key, which cancels and restarts this effect; the
          // restarted pass skips ids already in trackedProductIds.
          pendingAdPlacementIds.value -= productId
        }
      }
    }
  }

  /**
   * Writes the paging result into state but builds the model from currentState, the snapshot read
   * in present(); values written here show up once that state write causes the next recomposition.
   */
  @Composable
  private fun createSuccessState(
    category: CatalogCategory,
    promotionalContent: CatalogPromotionalContent?,
    currentState: CatalogProductListState,
    scope: CoroutineScope,
    bannerPresenter: BannerAdPresenter,
    eventSink: (CatalogProductListScreen.Event) -> Unit,
  ): CatalogProductListScreen.ProductListUiModel.Content {
    // Starts at Inactive until the pager emits, which the Inactive branch below maps to LOADING.
    val pagingResult = catalogPager.pagingResults.asSharedFlow()
      .collectAsState(PagingDataResult.Inactive).value
    when (pagingResult) {
      is PagingDataResult.Success -> {
        // positionInFullList is 1-based; with 2 columns position 5 gives row (4 / 2) + 1 = 3 and
        // column (4 % 2) + 1 = 1, and with 3 columns row 2, column 2.
        val sponsoredTrackingData = pagingResult.value.newSponsoredItemTrackingData.map { data ->
          TrackingItem(
            data.productId,
            data.positionInFullList,
            data.koddiTracking,
            (data.positionInFullList - 1) / columnCount + 1,
            (data.positionInFullList - 1) % columnCount + 1,
            columnCount,
          )
        }.associateBy { it.productId }
        // The sponsored map is replaced by this result's new tracking data, so placements from an
        // earlier result are no longer in it; an empty item list maps to NO_RESULTS.
        state.value = state.value.copy(
          totalProductsCount = pagingResult.value.totalCount,
          items = pagingResult.value.items.toImmutableList(),
          filters = pagingResult.value.filters.toImmutableList(),
          hasMorePages = pagingResult.hasMorePages,
          productsLoadingState = if (pagingResult.value.items.isEmpty()) {
            CatalogProductListScreen.LoadState.NO_RESULTS
          } else {
            CatalogProductListScreen.LoadState.LOADED
          },
          pendingSponsoredTrackingData = sponsoredTrackingData,
        )
      }

      is PagingDataResult.Failure -> {
        // Keeps the items already shown: LOADED if there are any, else NO_RESULTS; the load error
        // itself is sent as an effect further down.
        state.value = state.value.copy(
          productsLoadingState = if (state.value.items.isEmpty()) {
            CatalogProductListScreen.LoadState.NO_RESULTS
          } else {
            CatalogProductListScreen.LoadState.LOADED
          },
        )
      }

      is PagingDataResult.LoadingMore -> {
        // Takes the pager's items and counts but keeps the sponsored data from the previous
        // Success.
        state.value = state.value.copy(
          totalProductsCount = pagingResult.value.totalCount,
          items = pagingResult.value.items.toImmutableList(),
          filters = pagingResult.value.filters.toImmutableList(),
          hasMorePages = pagingResult.hasMorePages,
          productsLoadingState = CatalogProductListScreen.LoadState.LOADING_MORE,
        )
      }

      is PagingDataResult.FullLoading -> {
        state.value = state.value.copy(productsLoadingState = CatalogProductListScreen.LoadState.LOADING)
      }

      PagingDataResult.Inactive -> {
        state.value = state.value.copy(productsLoadingState = CatalogProductListScreen.LoadState.LOADING)
      }
    }

    // Read from the snapshot, not from the state just written above.
    val pendingPlacements = currentState.pendingSponsoredTrackingData
    val productsLoadingState = currentState.productsLoadingState
    val fetchFacetsLoadingState = currentState.fetchFacetsLoadingState
    val items = currentState.items

    TrackAdServerPlacementsServed(pendingPlacements)
    FlushPendingAdPlacementViewedEvents(pendingPlacements)

    // With no inputs, the category view event is tied to the impression rather than sent on each
    // recomposition.
    LaunchedImpressionEffect {
      eventTracker.trackFlagged(screen.from, categoryName = category.title, categorySlug = category.urlSlug, isLastNode = true)
    }
    // handleQueryString always ends up calling fetchProducts, so this effect is what starts the
    // first product load once the category is known.
    LaunchedImpressionEffect(categoryFetcher) {
      handleQueryString(scope, query)
    }
    // Keyed on the result's class so ShowLoadError is sent once each time the result turns into
    // Failure, not on every recomposition; the default rendezvous channel suspends send until the
    // UI receives.
    LaunchedEffect(pagingResult::class) {
      if (pagingResult is PagingDataResult.Failure) {
        state.value.effectChannel.send(CatalogProductListScreen.Effect.ShowLoadError)
      }
    }

    val sections = promotionalContent?.sections ?: emptyList()
    val headerSections = getHeaderSections(category, sections, bannerPresenter)

    // A facets fetch in progress takes precedence over the products state
    val loadState =
      if (
        fetchFacetsLoadingState != CatalogProductListScreen.LoadState.LOADING &&
        fetchFacetsLoadingState != CatalogProductListScreen.LoadState.LOADING_MORE
      ) {
        productsLoadingState
      } else {
        fetchFacetsLoadingState
      }

    // Scrolls only once loading has settled; the flag is cleared first so one request sends one
    // scroll effect.
    if (
      loadState != CatalogProductListScreen.LoadState.LOADING &&
      loadState != CatalogProductListScreen.LoadState.LOADING_MORE &&
      currentState.scrollToFilters
    ) {
      state.value = state.value.copy(scrollToFilters = false)
      // With the category header alone, nothing is sent.
      if (headerSections.any { it !is CatalogProductListScreen.HeaderSection.CategoryHeader }) {
        // Number of list rows shown above the filter bar
        val filtersIndex = headerSections.sumOf { section ->
          when (section) {
            is CatalogProductListScreen.HeaderSection.CategoryHeader -> 1
            is CatalogProductListScreen.HeaderSection.ProductGrid -> {
              val tiles = section.grid.items
              val isExpanded = currentState.expandedSectionIds.contains(section.id)
              // A grid shows at most 6 tiles until expanded, plus one row when more exist, plus
              // one more: 9 tiles collapsed give 6 + 1 + 1 = 8, expanded 9 + 1 + 1 = 11, and 4
              // tiles give 5. With a header, that collapsed grid and a carousel the index is 1 + 8
              // + 2 = 11.
              val hasMore = tiles.size > 6
              var rows = if (!isExpanded && hasMore) 6 else tiles.size
              if (hasMore) rows++
              rows + 1
            }
            is CatalogProductListScreen.HeaderSection.CategoryTiles -> section.tiles.size + 1
            is CatalogProductListScreen.HeaderSection.Carousel -> 2
            is CatalogProductListScreen.HeaderSection.PromoBanner -> if (!section.title.isNullOrBlank()) 2 else 1
          }
        }
        // copy keeps the same Channel reference, so the channel of any snapshot is the one the
        // UI's effects flow reads.
        scope.launch {
          currentState.effectChannel.send(CatalogProductListScreen.Effect.ScrollToFilters(filtersIndex))
        }
      }
    }

    // Tiles are rebuilt only when the items or the placement map change; each tile gets its
    // placement, if any.
    val productItems = remember(items, pendingPlacements) {
      items.map { item -> item.toProductListItem(queryParser, pendingPlacements[item.id]) }.toImmutableList()
    }
    val filterState = buildFilterState(category.isFsaHsa)
    // Guides are shown only when the latest state has products, read from state rather than
    // currentState.
    val guides = if (state.value.items.isNotEmpty()) category.guides.toImmutableList() else persistentListOf()

    return CatalogProductListScreen.ProductListUiModel.Content(
      category.title,
      headerSections,
      category.shouldDisplayRatingInLists,
      !category.isFsaHsa,
      promotionalContent?.productsSectionTitle,
      productItems,
      currentState.totalProductsCount,
      filterState,
      guides,
      columnCount,
      loadState,
      currentState.expandedSectionIds,
      currentState.effects,
      eventSink,
    )
  }

  /**
   * Sends a served event for every placement in the map; keyed by the map, so a new map from a
   * later page sends again for its own placements, and an empty map skips the effect.
   */
  @Composable
  private fun TrackAdServerPlacementsServed(placements: Map<Int, TrackingItem>) {
    if (placements.isNotEmpty()) {
      LaunchedImpressionEffect(placements) {
        for (placement in placements.values) {
          eventTracker.trackSponsoredProductServed(
            placement.koddiTracking,
            placement.positionInFullList,
            AnalyticsEvents.AdPlacement.TOP_CATEGORY,
            AnalyticsEvents.EventLocation.PLP,
            placement.row,
            placement.column,
            placement.columnCount,
            productId = placement.productId,
          )
        }
      }
    }
  }

  /**
   * The category header always comes first, followed by one section per promotional section whose
   * first item is of a known tile type.
   */
  @Composable
  private fun getHeaderSections(
    category: CatalogCategory,
    sections: List<CatalogPromotionalContentSection<PromotionalContentItem>>,
    bannerPresenter: BannerAdPresenter,
  ): ImmutableList<CatalogProductListScreen.HeaderSection> =
    buildList<CatalogProductListScreen.HeaderSection> {
      // The header key is a fixed string since there is only ever one header;
      // bannerPresenter.present() is called on each recomposition here.
      add(
        CatalogProductListScreen.HeaderSection.CategoryHeader(
          "category_header_key",
          category.title,
          category.teaserText ?: "",
          bannerPresenter.present(),
        ),
      )
      addAll(
        sections.mapNotNull { section ->
          // The first item decides which kind of section is shown
          when (section.items.firstOrNull()) {
            is ProductListItem -> {
              // Only items of the first item's type are kept; items of other types in the same
              // section are dropped.
              val tiles = section.items.filterIsInstance<ProductListItem>()
              CatalogProductListScreen.HeaderSection.ProductGrid(
                section.title,
                section.id,
                ProductTileGrid(tiles.toImmutableList(), section.id),
              ).takeIf { tiles.isNotEmpty() }
            }

            is CategoryTile -> {
              val tiles = section.items.filterIsInstance<CategoryTile>()
              CatalogProductListScreen.HeaderSection.CategoryTiles(
                tiles.toImmutableList(),
                section.title,
                section.id,
              ).takeIf { tiles.isNotEmpty() }
            }

            is CarouselTile -> {
              val tiles = section.items.filterIsInstance<CarouselTile>()
              CatalogProductListScreen.HeaderSection.Carousel(
                tiles.toImmutableList(),
                section.title,
                section.id,
              ).takeIf { tiles.isNotEmpty() }
            }

            is PromoBannerTile -> {
              // Only the first banner of the section is shown.
              section.items.filterIsInstance<PromoBannerTile>().firstOrNull()?.let { banner ->
                CatalogProductListScreen.HeaderSection.PromoBanner(section.title, section.id, banner)
              }
            }

            else -> null
          }
        },
      )
    }.toImmutableList()

  /**
   * Applies sort and filter parameters from a URL to state and reloads; a URL with parameters also
   * requests a scroll to the filter bar.
   */
  private fun handleQueryString(scope: CoroutineScope, url: String?) {
    val queries = if (url != null) queryParser.parseQueryParameters(url) else null

    // A null URL or one with no parameters just reloads, without setting scrollToFilters.
    if (queries == null || queries.isEmpty()) {
      fetchProducts(scope, null)
      return
    }

    // A missing "sort" parameter is passed on as null to fromSortValue; state is written only when
    // the sort actually differs.
    val sortType = CatalogProductListSortType.fromSortValue(queries["sort"])
    if (state.value.sortType != sortType) {
      state.value = state.value.copy(sortType = sortType)
    }

    // Filter parameters look like "filters[<key>]"
    val pattern = Regex("^filters\\[([\\w-]+)]$")

    // E.g. "filters[color]" = "red%3Ablue" gives key "color" with value "red:blue"; a value that
    // fails to decode is kept raw, and keys such as "page" are ignored.
    val data = queries.entries.mapNotNull { entry ->
      val key = pattern.find(entry.key)?.groups?.get(1)?.value
      if (key != null) Pair(key, runCatching { URLDecoder.decode(entry.value, "UTF-8") }.getOrDefault(entry.value)) else null
    }.toMap()

    if (data.isEmpty()) {
      fetchProducts(scope, null)
    } else {
      // Replaces all selected filters: "red:blue" becomes MultiSelect(["red", "blue"]); the reload
      // starts after that write.
      scope.launch {
        state.value = state.value.copy(
          selectedFilters = data.mapValues { (_, value) -> FilterSelection.MultiSelect(value.split(":")) },
        )
        fetchProducts(scope, null)
      }
    }

    // Requests the scroll that createSuccessState sends once loading settles.
    state.value = state.value.copy(scrollToFilters = true)
  }

  private fun buildFilterState(
    isFsaHsa: Boolean,
  ): CatalogProductListFilterBarState {
    // Focused keys get their own quick buttons and are left out of the applied chips;
    // "fsa_hsa_eligible" is not focused when the category itself is FSA/HSA.
    val focusedFilterKeys = buildSet {
      add("inventory_available")
      if (isFsaHsa.not()) add("fsa_hsa_eligible")
    }
    // The first multi-select filter keyed "sale_type" becomes the first button, one that opens the
    // filter drawer.
    val saleTypeFilter = state.value.filters.firstNotNullOfOrNull { filter ->
      if (filter !is CatalogFacetFilterType.MultiSelectFilter) return@firstNotNullOfOrNull null
      if (filter.key != "sale_type") return@firstNotNullOfOrNull null
      filter
    }
    // Focused filters keep the order of state.filters and may be of any filter type.
    val multiSelectFilters = state.value.filters.filter { it.key in focusedFilterKeys }

    val filtersList = CatalogProductListFacetFilters.selectFacets(
      state.value.filters,
      state.value.selectedFilters,
    )
    // Chips of the current selections; their filter keys decide which buttons show as selected.
    val appliedFilters = filtersList.flatMap { it.chips }
    val numApplied = appliedFilters.map { it.filterKey }

    // Sorting counts as selected for any sort other than POPULAR.
    val hasSortTypeSelected = state.value.sortType != CatalogProductListSortType.POPULAR

    return CatalogProductListFilterBarState(
      sortIsSelected = hasSortTypeSelected,
      filterCount = state.value.selectedFilters.size,
      filterButtonStates = buildList {
        if (saleTypeFilter != null) {
          add(
            CatalogProductListFilterBarState.SelectorButtonState(
              text = saleTypeFilter.label,
              filterKey = saleTypeFilter.key,
              isSelected = numApplied.contains(saleTypeFilter.key),
              opensFilterDrawer = true,
            )
          )
        }
        // Filters with focused keys toggle in place rather than opening the drawer.
        multiSelectFilters.forEach { multiFilter ->
          add(
            CatalogProductListFilterBarState.SelectorButtonState(
              text = multiFilter.label,
              filterKey = multiFilter.key,
              isSelected = numApplied.contains(multiFilter.key),
              opensFilterDrawer = false,
            ),
          )
        }
      }.toImmutableList(),
      appliedFilters = appliedFilters.filter { it.filterKey !in focusedFilterKeys }.toImmutableList(),
    )
  }

  /**
   * Backs the lazy query delegate.
   */
  private fun getSearchQuery(): Lazy<String> = lazy {
    screen.slug
  }

  /**
   * Re-applies a URL that targets the current listing; any other listing is opened through the
   * navigator.
   */
  private fun onQueryUrlChanged(
    queryUrl: String,
    scope: CoroutineScope,
    url: String,
  ) {
    // Compared case-insensitively, so "Strollers" and "strollers" count as the same listing.
    if (query.lowercase() == queryUrl.lowercase()) {
      // A URL without parameters clears filters, keeping the sort, and reloads; otherwise its sort
      // and filters are applied.
      if (queryParser.parseQueryParameters(url).isEmpty()) {
        state.value = state.value.copy(selectedFilters = mutableMapOf())
        fetchProducts(scope, null)
      } else {
        handleQueryString(scope, url)
      }
      // Written after handleQueryString, which on a URL with parameters already set it.
      state.value = state.value.copy(scrollToFilters = true)
      return
    }

    // A different listing is opened as a new screen
    navigator.navigate(url, screen.from)
  }

  /**
   * Restarts the pager at its first page; state is read inside the coroutine, so writes made
   * before it runs are included.
   */
  private fun fetchProducts(
    scope: CoroutineScope,
    onFetched: (() -> Unit)?,
  ) {
    scope.launch {
      // Selections whose format() is null or empty are not sent.
      val filters = state.value.selectedFilters
        .filterValues { !it.format().isNullOrEmpty() }
      val sortType = state.value.sortType
      // Uses the configured page size once the config has loaded, else 40.
      val pageSize =
        configRepository.state.value.getValueOrNull()?.productPerPage ?: 40
      catalogPager.loadFirstPage(storeSlug, sortType, filters.mapValues { it.value.format() ?: "" }, pageSize)
      // Invoked only after loadFirstPage returns.
      onFetched?.invoke()
    }
  }

  private fun openFilters(
    currentState: CatalogProductListState,
    scope: CoroutineScope,
    filterKey: String?,
  ) {
    val searchQuery = query
    // A tracking failure is logged and swallowed so it never stops the overlay from opening.
    runCatching { eventTracker.filterAndSortTapped(searchQuery) }
      .onFailure { Timber.tag("EventTracker").e(it) }

    scope.launch {
      // Built from the state captured when the event arrived; filterKey is passed through
      // unchanged.
      val overlay = filtersOverlayFactory.create(
        currentState.totalProductsCount,
        currentState.filters,
        currentState.sortType,
        currentState.selectedFilters,
        filterKey,
      )
      // Suspends until the overlay closes: Applied replaces sort and filters, Reset goes back to
      // POPULAR with no filters, and both reload; Dismissed changes nothing.
      when (val result = filtersOverlayLauncher.dispatchDialogEvent(overlay)) {
        is FiltersOverlayResult.Applied -> {
          state.value = state.value.copy(
            sortType = result.sortType,
            selectedFilters = result.selectedFilters.toMutableMap(),
          )
          fetchProducts(scope, null)
        }

        FiltersOverlayResult.Reset -> {
          state.value = state.value.copy(
            sortType = CatalogProductListSortType.POPULAR,
            selectedFilters = mutableMapOf(),
          )
          fetchProducts(scope, null)
        }

        FiltersOverlayResult.Dismissed -> Unit
      }
    }
  }

  /**
   * Copied on every change; the default channel is created once and shared by all copies, so
   * effects survive state updates.
   */
  private data class CatalogProductListState(
    val totalProductsCount: Int = 0,
    val items: ImmutableList<CatalogItem> = persistentListOf(),
    val filters: ImmutableList<CatalogFacetFilterType> = persistentListOf(),
    val sortType: CatalogProductListSortType = CatalogProductListSortType.POPULAR,
    val selectedFilters: Map<String, CatalogProductListAppliedFilterData> = mutableMapOf(),
    val hasMorePages: Boolean = false,
    val productsLoadingState: CatalogProductListScreen.LoadState = CatalogProductListScreen.LoadState.LOADING,
    val fetchFacetsLoadingState: CatalogProductListScreen.LoadState = CatalogProductListScreen.LoadState.LOADED,
    val scrollToFilters: Boolean = false,
    val expandedSectionIds: Set<String> = setOf(),
    val pendingSponsoredTrackingData: Map<Int, TrackingItem> = emptyMap(),
    val effectChannel: Channel<CatalogProductListScreen.Effect> = Channel(),
  ) {
    /**
     * receiveAsFlow hands each effect to a single collector, and it is consumed once received.
     */
    val effects: Flow<CatalogProductListScreen.Effect> = effectChannel.receiveAsFlow()
  }
}

/*
 * Runs the shop's product search screen. The text field feeds queryState and the unified search
 * repository. Searches page through CatalogRepository.searchCatalog and append items to one list
 * with duplicates removed. Filters live in one CatalogFilters instance: they are seeded from the
 * arguments, toggled by header chips or changed in the FilterChangeRelay sheet, and applied only
 * when rendering, so a filter change re-renders loaded items without a new request. renderResults
 * rebuilds the grid adapter each time and switches between empty state, results, footer and health
 * banner, while setupSuggestions and showSearchSuggestions swap in recent or query suggestions.
 * Sponsored items get position tracking when they load, and that tracking is reused when the item
 * is clicked.
 */
package unnamed

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject
import unnamed.DeeplinkNavigator as ActivityNavigator
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.healthbanner.HealthBannerPresenter
import st.babyli.babylist.feature.healthbanner.HealthBannerScreen
import st.babyli.babylist.feature.healthbanner.HealthBannerUi
import androidx.compose.runtime.collectAsState
import st.babyli.babylist.feature.placements.BannerAdPresenter
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.catalog.CatalogSortOptions
import st.babyli.babylist.model.filter.CatalogBrandFilterOption
import st.babyli.babylist.model.filter.CatalogFilters
import st.babyli.babylist.model.filter.CatalogProductTypeFilterOption
import st.babyli.babylist.model.filter.CatalogSortFilter
import st.babyli.babylist.ui.activity.CatalogActivity
import st.babyli.babylist.helpers.SpeedyGridLayoutManager
import st.babyli.babylist.utility.EventTracker
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

/**
 * Serves as the results adapter's click listener. onItemClick opens product details with the
 * tracking stored for that item.
 */
class CatalogProductSearchFragment: InjectedFragment(), CatalogSearchResultsAdapter.ItemClickListener {
    /**
     * The last submitted search: the argument at start, or queryState when the keyboard action
     * fires. Scroll paging only runs while it is non-empty, and the search button resends it.
     */
    private var query: String? = null
    /**
     * True until the first successful load. That load reports it to avoSearchListResults as not a
     * new query and then clears it.
     */
    private var hasQuery = false
    /**
     * Set when a request starts and cleared on success, empty result and failure alike. The scroll
     * listener does not page while it is true.
     */
    private var loading: Boolean = false
    /**
     * Set by typing and by picking a recent search. The keyboard's done or search action clears
     * it.
     */
    private var queryChanged: Boolean = false
    /**
     * UNIFIED when the fragment was opened with an event location argument. It is reset to SHOP
     * after the first successful load.
     */
    private var eventSource: AnalyticsEvents.EventType = AnalyticsEvents.EventType.SHOP

    @Inject
    lateinit var shopCategoryProductsRepository: CatalogRepository
    @Inject
    lateinit var configRepository: AppConfigFlow
    @Inject
    lateinit var activityNavigator: ActivityNavigator
    @Inject
    lateinit var eventTracker: EventTracker
    @Inject
    lateinit var unifiedSearchRepository: UnifiedSearchRepository
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    @Inject
    lateinit var healthBanner: HealthBannerPresenter.Factory

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through a null-safe
     * call or an early return.
     */
    private var binding: FragmentCatalogBinding? = null
    lateinit var catalogActivity: CatalogActivity
    /**
     * fetchResults sets this to SHOP before each request, so a location taken from the arguments
     * stops applying once a search starts.
     */
    private var eventLocation: AnalyticsEvents.EventLocation = AnalyticsEvents.EventLocation.SHOP
    private val viewModel: BrandLoader by viewModels()
    /**
     * Holds the search box text. renderResults and suggestion picks also write it, and the health
     * banner composable collects it.
     */
    val queryState: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Created in onViewCreated, cancelled in onDestroyView and reset when the sort changes. Its
     * second lambda requests the next page.
     */
    private var paginator: VisibleItemTracker? = null
    private var sort: CatalogSortOptions.Sort = CatalogSortOptions.Sort.RELEVANCY
    /**
     * Every item loaded for the current query and sort, in arrival order and without repeated ids.
     * Filters are applied to it only when rendering.
     */
    private val items: ArrayList<CatalogItem> = ArrayList()
    /**
     * The next page to request. It starts at 1 and grows by one after each non-empty page.
     */
    private var page: Int = 1
    private var filters: CatalogFilters? = null
    /**
     * Once true, scrolling stops requesting pages. Only setSort sets it back to false.
     */
    private var endOfResults = false
    /**
     * Built on first use for the search location. The callback passed to create does nothing.
     */
    private val healthBannerPresenter: HealthBannerPresenter by lazy { healthBanner.create(HealthBannerScreen(AnalyticsEvents.EventLocation.STORE_MINUS_SEARCH)) {} }
    /**
     * Read once from the activity, so row and column numbers use the same span count for the whole
     * life of the fragment.
     */
    private val spanCount: Int by lazy { catalogActivity.spanCount }

    private var searchId: String? = null
    private var searchTerm: String? = null
    /**
     * Tracking for sponsored items, keyed by item id. Entries are added as items arrive and
     * cleared together with the list when the sort changes.
     */
    private val trackingByItemId = mutableMapOf<Int, TrackingItem>()
    /**
     * The items left after the last render's filters. The action bar button uses it to choose
     * between the sort sheet and a re-render.
     */
    private var filteredItems: List<CatalogItem> = emptyList()

    override fun attachActivity(activity: CatalogActivity) {
        // Hides the activity's compose view while this screen is shown.
        activity.composeView.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bodyView = layoutInflater.inflate(R.layout.fragment_catalog, container, false)
        val binding = FragmentCatalogBinding.bind(bodyView)
        this.binding = binding
        return bodyView
    }

    override fun onDestroyView() {
        // Tracker work is cancelled before the view goes. The binding is then dropped so later
        // callbacks find null and do nothing.
        paginator?.cancelAll()
        super.onDestroyView()
        this.binding = null
    }

    override fun onPause() {
        super.onPause()

        // Each pause stores the current filters through CatalogFilters.cacheInstance, keyed by the
        // query text.
        filters?.let {
            CatalogFilters.cacheInstance(queryState.value, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        catalogActivity = activity as CatalogActivity
        // Filters are recreated with search sorting each time the view is created, then
        // overwritten from the arguments below.
        filters = CatalogFilters(ioDispatcher, sortType = CatalogSortFilter.SortType.SEARCH)
        
        arguments?.let { arguments ->
            if (arguments.containsKey("avoEventLocation")) {
                // The typed getSerializable overload is used from API 33. Older versions cast the
                // untyped result, and a null or mismatched value falls back to SHOP.
                val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable("avoEventLocation", AnalyticsEvents.EventLocation::class.java)
                } else {
                    arguments.getSerializable("avoEventLocation") as? AnalyticsEvents.EventLocation
                }
                eventLocation = location ?: AnalyticsEvents.EventLocation.SHOP
                eventSource = AnalyticsEvents.EventType.UNIFIED
            }
            
            query = arguments.getString("query", null)
            hasQuery = query != null
            // The brand for the query starts loading at once. renderResults reads brandState to
            // decide whether the first grid cell spans two columns.
            query?.let { viewModel.loadBrand(it) }

            val sortByString = arguments.getString("sortBy")
            val sortOrderString = arguments.getString("orderBy")
            // Either string may be absent. The resulting sort is also set on the filters' sort
            // option.
            sort = CatalogSortOptions.Sort.getSortFromUrlQuery(sortByString, sortOrderString)
            filters?.sort?.setSortOption(sort)

            // Each named brand becomes an enabled option, and the list replaces the filter's
            // existing options.
            val brands = arguments.getStringArray("brands")?.toList()
            brands?.let { brandList ->
                filters?.brand?.options = brandList.map { brand ->
                    CatalogBrandFilterOption(brand).apply {
                        isEnabled = true
                    }
                }
            }

            val productTypes = arguments.getStringArray("productTypes")?.toList()
            productTypes?.let { typeList ->
                filters?.productType?.options = typeList.map { type ->
                    CatalogProductTypeFilterOption(type).apply {
                        isEnabled = true
                    }
                }
            }

            val rating = arguments.getString("rating")
            rating?.let {
                // Disables the first rating option, then enables the option whose value equals the
                // argument. A rating with no match only disables the first option.
                filters?.rating?.options?.get(0)?.isEnabled = false
                filters?.rating?.options?.find { it.value == rating }?.isEnabled = true
            }

            // containsKey keeps the filter defaults when a value is absent. newInstance stores an
            // unparsable minimum as 0.0 and an unparsable maximum as Double.MAX_VALUE.
            if (arguments.containsKey("minPrice")) {
                filters?.price?.priceMin = arguments.getDouble("minPrice")
            }
            if (arguments.containsKey("maxPrice")) {
                filters?.price?.priceMax = arguments.getDouble("maxPrice")
            }

            if (arguments.containsKey("inStock")) {
                filters?.inStock?.inStockOnly = arguments.getBoolean("inStock")
            }
            if (arguments.containsKey("onSale")) {
                filters?.onSale?.onSaleOnly = arguments.getBoolean("onSale")
            }
        }
        filters?.let { updateFilterChips(it) }
        // The tracker's second lambda requests the next page for the current box text.
        paginator = VisibleItemTracker(lifecycleScope, { null }, { fetchResults(queryState.value) })
        binding?.run {
            headerCompose.apply {
                // Ties the header composition to the view tree's lifecycle, so it is disposed with
                // the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { HeaderComposables.PageHeaderComposable(title = PageHeaderOptions(R.string.catalog_fragment2_title)) }
            }
            header.apply {
                // The chip row stays hidden until renderResults finds results.
                scrollView.visibility = View.GONE
                
                // firstButton opens the sheet without a filter, which sends openTo 3. fourthButton
                // passes the sort filter, which sends openTo 0.
                firstButton.setOnClickListener { showSortSheet(null) }
                thirdButton.setOnClickListener {
                    filters?.let {
                        // The inStock and fsaHsa chips flip their flag in place. They then
                        // re-render the loaded items from the top without a new request.
                        it.inStock.inStockOnly = !it.inStock.inStockOnly
                        updateFilterChips(it)
                        renderResults(queryState.value, true)
                    }
                }
                secondButton.setOnClickListener {
                    filters?.let {
                        it.fsaHsa.fsaHsaOnly = !it.fsaHsa.fsaHsaOnly
                        updateFilterChips(it)
                        renderResults(queryState.value, true)
                    }
                }
                fourthButton.setOnClickListener { showSortSheet(filters?.sort) }

                // Margins in layout params are in pixels, so both buttons get 20 px regardless of
                // screen density.
                val buttonMargin = 20
                val fsa = fourthButton.layoutParams as ConstraintLayout.LayoutParams
                fsa.leftMargin = buttonMargin
                fourthButton.layoutParams = fsa

                val fsaHsa = secondButton.layoutParams as ConstraintLayout.LayoutParams
                fsaHsa.rightMargin = buttonMargin
                secondButton.layoutParams = fsaHsa
            }
            results.apply {
                openSearchButton.setOnClickListener { setupSuggestions() }
                resultsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        layoutManager?.run {
                            val visibleItemCount = childCount
                            val totalItemCount = itemCount
                            val firstVisibleItem = findFirstVisibleItemPosition()

                            if(!endOfResults && !loading && query?.isNotEmpty() == true) {
                                // Requests the next page once the last adapter item is on screen.
                                // For example, 8 visible children starting at position 32 of 40
                                // items give 40 >= 40. firstVisibleItem is -1 when nothing is laid
                                // out, which blocks the request.
                                if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) {
                                    fetchResults(queryState.value)
                                }
                            }

                            // Visibility tracking runs on every scroll event, whether or not a
                            // page is requested.
                            paginator?.updateVisibility(recyclerView, this)
                        }
                    }
                })
            }

            // Tapping the title bar searches the typed text and renders from the top.
            titleBar.root.setOnClickListener { fetchResults(searchInput.text.toString(), true) }
            // Resends the last submitted query rather than the current text. With no query
            // submitted, nothing happens.
            searchButton.setOnClickListener { query?.let { q -> binding?.run { fetchResults(q, true) } } }
            clearButton.setOnClickListener {
                searchInput.text.clear()
            }
            searchInput.run {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val currentQuery = s.toString()
                        // Every keystroke updates queryState and sends the text to the unified
                        // search repository. No catalog results are fetched here.
                        queryState.value = currentQuery
                        queryChanged = true
                        unifiedSearchRepository.search(currentQuery)
                    }

                    override fun afterTextChanged(s: Editable?) = Unit
                })
                setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (queryChanged) queryChanged = false
                        clearFocus()
                        catalogActivity.hideKeyboard(v)
                        // Done and search submit the text as query without fetching and consume
                        // the action. Other actions return false, so the system handles them.
                        query = queryState.value
                        true
                    } else false
                })
            }
            setupSuggestions()
            // Focus and the keyboard are requested after a 100 ms delay.
            searchInput.postDelayed({
                searchInput.requestFocus()
                catalogActivity.showKeyboard(null)
            }, 100L)
            // sort already equals the value read from the arguments, so this call fetches nothing
            // when the view is first created.
            setSort(sort)
            actionBar.actionButton.setOnClickListener {
                // With nothing left after filtering, it opens the sort sheet. Otherwise it
                // re-renders from the top.
                if (filteredItems.isEmpty()) showSortSheet(filters?.sort)
                else renderResults(queryState.value, true)
            }

            composeBar.apply {
                setContent {
                    // Recomposes on each queryState change and passes the current text to the
                    // health banner presenter.
                    HealthBannerUi(state = healthBannerPresenter.present(HealthBannerPresenter.ParentState(queryState.collectAsState().value)))
                }
            }
        }
    }

    private fun fetchResults(searchText: String, refresh: Boolean = false) {
        // loading is set before the coroutine starts, so scroll events during the request cannot
        // start a second one.
        catalogActivity.hideKeyboard(null)
        catalogActivity.showLoading(false)
        loading = true
        eventLocation = AnalyticsEvents.EventLocation.SHOP

        lifecycleScope.launch {
            // A sort without its own order is requested in descending order.
            val sortOrder = sort.sortOrder() ?: CatalogSortOptions.SortOrders.ORDER_DESC.orderName

            // Uses the current page. page advances only after a non-empty result.
            shopCategoryProductsRepository.searchCatalog(searchText, page, sort, sortOrder)
                .onSuccess { results ->
                    val res = results?.catalogItems

                    if (results != null && !res.isNullOrEmpty()) {
                        // Duplicates are removed within the page and against items already loaded.
                        // For example, ids 1, 2, 2 arriving after item 1 add only item 2.
                        val uniqueIds = items.map { it.id }.toSet()
                        val deduplicatedList = res.distinctBy { it.id }
                        val newItems = deduplicatedList.filter { !uniqueIds.contains(it.id) }
                        items.addAll(newItems)

                        newItems.forEach { item ->
                            item.koddiTracking?.let { koddiTracking ->
                                val position = items.indexOf(item) + 1
                                val itemId = item.id
                                // position is 1-based in the full list. With spanCount 2, position
                                // 5 gives row 3 (ceil of 5/2) and column 1 ((5-1)%2+1).
                                val tracking = TrackingItem(
                                    productId = itemId,
                                    positionInFullList = position,
                                    koddiTracking = koddiTracking,
                                    row = ceil(position.toDouble() / spanCount.toDouble()).toInt(),
                                    column = ((position - 1) % spanCount) + 1,
                                    columnCount = spanCount
                                )
                                // Kept so a later click on this item passes the same tracking to
                                // product details.
                                trackingByItemId[itemId] = tracking
                                tracking.run {
                                    // Each sponsored item is reported once, when it first loads,
                                    // together with the normalized search term.
                                    eventTracker.trackItemEvent(
                                        koddiTracking, position, AnalyticsEvents.AdPlacement.SPONSORED_SEARCH,
                                        AnalyticsEvents.EventLocation.STORE_MINUS_SEARCH_RESULTS_PAGE, row, column,
                                        columnCount, query = searchText,
                                        searchResultsKeyword = results.searchTermNormalized,
                                        productId = productId
                                    )
                                }
                            }
                        }

                        filters?.let {
                            // Filters receive the whole accumulated list, not just this page.
                            it.setItems(items, it.areAnyFiltersEnabled() || page > 1, CatalogSortFilter.SortType.SEARCH)
                        }
                        // Results end when a page has fewer than 10000 items or adds no new ids.
                        if (res.size < 10000 || newItems.isEmpty()) endOfResults = true
                        page++
                        if (isAdded) renderResults(searchText, refresh)
                        // The spinner is hidden after rendering, and loading is cleared only after
                        // that.
                        catalogActivity.hideLoading()
                        loading = false
                        // searchId and the normalized term come from the latest page. onItemClick
                        // reuses them.
                        searchId = results.searchId
                        searchTerm = results.searchTermNormalized

                        // The tracking lambdas capture the current values, not the fields
                        val tracker = eventTracker
                        val screenLocation = eventLocation
                        val screenSource = eventSource
                        val screenSearchId = searchId
                        EventTracker.runTracking {
                            tracker.trackScreenEvent(screenLocation, screenSource, screenSearchId, searchText)
                        }
                        val listSearchId = searchId
                        val resultCount = items.size
                        val topItemIds = items.take(20).map { it.id.toString() }
                        val listSource = eventSource
                        val isNewQuery = !hasQuery
                        EventTracker.runTracking {
                            tracker.avoSearchListResults(
                                AnalyticsEvents.EventLocation.SHOP, listSearchId, resultCount, topItemIds, searchText,
                                listSource, isNewQuery
                            )
                        }
                        // Only the first load after opening reports the argument query and the
                        // UNIFIED source. Later loads report SHOP.
                        hasQuery = false
                        eventSource = AnalyticsEvents.EventType.SHOP
                    } else {
                        // A null or empty page ends paging and leaves items and page unchanged.
                        endOfResults = true
                        loading = false
                        catalogActivity.hideLoading()
                    }
                }
                .onFailure { e ->
                    Timber.e(e)
                    catalogActivity.hideLoading()
                    loading = false
                    // A failed request also ends paging until setSort resets it.
                    endOfResults = true
                }
        }
    }

    fun showSortSheet(filter: CatalogSortFilter?) {
        FilterChangeRelay().apply {
            arguments = Bundle().apply {
                // openTo is 0 when a sort filter is passed and 3 otherwise.
                putInt("openTo", if (filter != null) 0 else 3)
            }
            this.items = this@CatalogProductSearchFragment.items
            // The sheet edits a duplicate of the filters, or new filters over the loaded items
            // when there are none, so a cancelled sheet leaves this fragment's filters untouched.
            this.filters = this@CatalogProductSearchFragment.filters?.duplicate()
                ?: CatalogFilters(ioDispatcher, this@CatalogProductSearchFragment.items, null)
            onChange = { event ->
                if (event !is FilterChangeRelay.Result.Canceled) {
                    this@CatalogProductSearchFragment.filters?.let { filters ->
                        filters.setEvent(event, this@CatalogProductSearchFragment.items)
                        updateFilterChips(filters)
                    }
                    renderResults(queryState.value, true)
                }
            }
        }.show(catalogActivity.supportFragmentManager, FilterChangeRelay::class.simpleName)
    }

    fun setSort(sort: CatalogSortOptions.Sort) {
        val b = binding ?: return
        // A different sort drops all loaded items, tracking and paging state, then fetches page 1
        // for the box's current text. The same sort does nothing.
        if (this.sort != sort) {
            items.clear()
            trackingByItemId.clear()
            paginator?.reset()
            page = 1
            this.sort = sort
            endOfResults = false
            fetchResults(b.searchInput.text?.toString().orEmpty(), true)
        }
    }

    fun updateFilterChips(filters: CatalogFilters) {
        binding?.run {
            header.run {
                // Chip states are mirrored on the header buttons and, when the results adapter
                // exists, on its own buttons. That adapter also receives the filters.
                firstButton.isSelected = filters.areAnyFiltersEnabled()
                thirdButton.isSelected = filters.inStock.isEnabled
                fourthButton.isSelected = filters.sort.isEnabled
                secondButton.isSelected = filters.fsaHsa.isEnabled
            }
            (results.resultsRecycler.adapter as? CatalogSearchResultsAdapter)?.run {
                this.filters = filters
                CatalogSearchResultsAdapter.setButtonSelected(headerButton, filters.inStock.isEnabled)
                CatalogSearchResultsAdapter.setButtonSelected(fsaHsaButton, filters.fsaHsa.isEnabled)
                CatalogSearchResultsAdapter.setButtonSelected(
                    headerDivider,
                    filters.areAnyFiltersEnabled()
                )
                CatalogSearchResultsAdapter.setButtonSelected(fsaButton, filters.sort.isEnabled)
            }
        }
    }

    override fun onItemClick(itemData: CatalogItem) {
        // Null for items that are not sponsored. In that case the ad placement and search term are
        // also passed as null.
        val tracking = trackingByItemId[itemData.id]
        // positionInList is the 0-based index in the full loaded list, while the stored tracking
        // uses 1-based positions.
        activityNavigator.startActivity(
            destination = ProductDetailsIntentFactory(
                itemData.id,
                ProductDetailsScreen.SourceTrackingInfo(
                    AnalyticsEvents.EventLocation.STORE_MINUS_SEARCH_RESULTS_PAGE,
                    positionInList = items.indexOf(itemData), searchId = searchId, sponsoredItemTracking = tracking,
                    adServerPlacementType = AnalyticsEvents.AdPlacement.SPONSORED_SEARCH.takeIf { tracking != null },
                    searchTerm = binding?.searchInput?.text?.toString()?.takeIf { tracking != null },
                    searchTermNormalized = searchTerm
                ),
            ), flags = null
        )
    }

    fun renderResults(rawQuery: String, focusFirstPage: Boolean) {
        // Rendering writes queryState too, so the health banner follows the rendered query.
        queryState.value = rawQuery
        binding?.let { binding ->
            val footer = binding.footer
            val header = binding.header
            val headerView = header.scrollView
            val results = binding.results
            val resultsText = results.emptyStateText
            val resultsIcon = results.emptyStateIcon
            val resultsIconView = results.emptyState
            filters?.let { filters ->
                results.resultsRecycler.run {
                    // A new layout manager and a new adapter are built on every render.
                    layoutManager = SpeedyGridLayoutManager(catalogActivity, catalogActivity.spanCount)

                    // -1 means no cell spans two columns. A loaded brand raises it to 0, so only
                    // position 0 spans 2.
                    var categoryNavItemMaxCount = -1

                    if (viewModel.brandState.value != null) {
                        categoryNavItemMaxCount++
                    }

                    val categoryNavHasSpecialSize = viewModel.brandState.value != null

                    // The brand header spans two columns, product cards one
                    if (categoryNavHasSpecialSize) {
                        (layoutManager as SpeedyGridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return when {
                                    position <= categoryNavItemMaxCount -> 2
                                    else -> 1
                                }
                            }
                        }
                    }
                    // The adapter gets every loaded item, the filters and the brand state at this
                    // moment. A brand that loads later appears only at the next render.
                    adapter = CatalogSearchResultsAdapter(
                        items, filters, this@CatalogProductSearchFragment, viewModel.brandState.value,
                        catalogActivity.lazyHelper.value as BannerAdPresenter,
                        catalogActivity.shopBannerPresenter, eventLocation,
                        activityNavigator
                    )
                }
                // Here filteredItems only drives the empty state, the count and the action button.
                // For example, 12 loaded items with 3 passing the filters show 3 in the count.
                filteredItems = filters.applyFilters(items)
                if (filteredItems.isEmpty()) {
                    resultsIconView.visibility = View.VISIBLE
                    resultsIcon.visibility = View.VISIBLE
                    resultsText.visibility = View.VISIBLE
                    resultsText.text = getString(R.string.zero_items_found, rawQuery)
                    results.resultsRecycler.visibility = View.GONE
                    headerView.visibility = View.GONE
                    footer.visibility = View.GONE
                } else {
                    val healthRegistryBanner = binding.composeBar
                    resultsIconView.visibility = View.GONE
                    headerView.visibility = View.VISIBLE
                    results.resultsRecycler.visibility = View.VISIBLE
                    if (focusFirstPage) results.resultsRecycler.scrollToPosition(0)
                    val size = filteredItems.size
                    // When the results fit in one row, the empty-state container stays visible
                    // with its icon and text hidden.
                    if (size <= catalogActivity.spanCount) {
                        resultsIconView.visibility = View.VISIBLE
                        resultsIcon.visibility = View.GONE
                        resultsText.visibility = View.GONE
                    } else {
                        resultsIconView.visibility = View.GONE
                    }
                    binding.resultCount.text = getString(R.string.items_with_query, filteredItems.size.toString(), rawQuery)
                    footer.visibility = View.VISIBLE

                    val showHealthBanners = configRepository.config.showHealthRegistryBanners
                    // Matches when the flag is on and the lowercased query contains any listed
                    // brand or keyword. For example, a query containing "breast pump" matches
                    // "Pump".
                    val isHealthBrandMatch = showHealthBanners && (healthBrands + pumpKeywords).any { rawQuery.lowercase().contains(it.lowercase()) }
                    if (isHealthBrandMatch) {
                        healthRegistryBanner.visibility = View.VISIBLE
                        val tracker = eventTracker
                        EventTracker.runTracking {
                            tracker.trackHealthRegistrySearch(AnalyticsEvents.EventLocation.STORE_MINUS_SEARCH, rawQuery)
                        }
                    } else healthRegistryBanner.visibility = View.GONE

                    val holdHarmlessFab = header.secondButton
                    // The fsaHsa chip shows only when the filters report that its filter applies.
                    holdHarmlessFab.visibility =
                        if (this@CatalogProductSearchFragment.filters?.shouldShowFsaHsaFilter() == true) View.VISIBLE else View.GONE
                    catalogActivity.hideLoading()
                }
                // Posted to the view's message queue, so the refresh runs after this render
                // returns.
                results.resultsRecycler.post { binding.results.resultsRecycler.adapter?.notifyDataSetChanged() }
            }
        }
    }

    private fun setupSuggestions() {
        binding?.let { binding ->
            val suggestedSearches = binding.suggestionList
            val suggestions = binding.suggestions
            // Recent searches replace the results, query suggestions, chips and footer. With none,
            // only the empty icon shows.
            val suggestionsList = unifiedSearchRepository.getRecentSearches()
            binding.results.root.visibility = View.GONE
            binding.queryResultsContainer.visibility = View.GONE
            binding.header.scrollView.visibility = View.GONE
            binding.footer.visibility = View.GONE
            if (suggestionsList.isEmpty()) {
                binding.emptyIcon.visibility = View.VISIBLE
                suggestions.visibility = View.GONE
            } else {
                binding.emptyIcon.visibility = View.GONE
                suggestions.visibility = View.VISIBLE
                val highlightAdapter = HighlightAdapter(suggestionsList, object : HighlightAdapter.SelectionListener {
                    // Picking a recent search fills the box and requests unified suggestions, but
                    // does not fetch results.
                    override fun onItemSelected(suggestion: String) {
                        queryState.value = suggestion
                        this@CatalogProductSearchFragment.queryChanged = true
                        binding.searchInput.setText(suggestion)
                        binding.searchInput.setSelection(suggestion.length)
                        this@CatalogProductSearchFragment.unifiedSearchRepository.search(suggestion)
                    }
                }, null)
                suggestedSearches.run {
                    adapter = highlightAdapter
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
    }

    fun showSearchSuggestions(query: String, suggestions: List<String>) {
        val binding = binding ?: return
        val queryResults = binding.queryResultsList
        // Query suggestions replace everything else on screen, including the action bar.
        binding.suggestions.visibility = View.GONE
        binding.results.root.visibility = View.GONE
        binding.header.scrollView.visibility = View.GONE
        binding.queryResultsContainer.visibility = View.VISIBLE
        binding.footer.visibility = View.GONE
        binding.actionBar.root.visibility = View.GONE
        binding.emptyIcon.visibility = View.GONE
        val highlightAdapter = HighlightAdapter(suggestions, object : HighlightAdapter.SelectionListener {
            override fun onItemSelected(suggestion: String) {
                queryState.value = suggestion
                binding.searchInput.setText(suggestion)
                binding.searchInput.setSelection(suggestion.length)
                // Picking one of these suggestions fetches results at once, unlike a recent
                // search.
                fetchResults(suggestion, true)
            }
        }, query)
        // The first call installs the adapter. Later calls swap it and recycle the existing views.
        if (queryResults.adapter == null) {
            queryResults.adapter = highlightAdapter
            queryResults.layoutManager = LinearLayoutManager(context)
        } else {
            queryResults.swapAdapter(highlightAdapter, true)
        }
        // Show the query in bold inside the "search for" row
        val searchForText = catalogActivity.getString(R.string.search_for_query, query)
        // indexOf finds the first occurrence. If the formatted text does not contain the query
        // verbatim, no bold span is set.
        val start = searchForText.indexOf(query)
        val builder = SpannableStringBuilder().append(searchForText)
        if (start >= 0) {
            builder.setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        (binding.titleBar.title as MaterialTextView).text = builder
    }

    companion object {
        /**
         * Matched in renderResults as case-insensitive substrings of the query, so repeated
         * entries in these lists do not change the outcome.
         */
        val healthBrands: List<String> = listOf("Spectra", "Medela", "Elvie", "Lansinoh", "Momcozy", "Baby Buddha", "Willow", "Dr Brown", "BabyBuddha", "Dr Browns", "Dr. Brown's",
            "Pumping parts", "Pumping accessories", "Milk storage", "Nursing bra", "Nipple cream", "Breast pads", "Nursing pads", "Milk collection", "Milk collection cup",
            "Milk storage bags", "Milk bags", "Nipple Shield", "pumping bra", "Flange", "Milk bag", "Milk storage", "Nursing pad", "Breast pads", "Nipple shields",
            "Pumping bras", "Nursing bras", "Flanges", "Legendairy", "Bodily", "Kindred Bravely")
        val pumpKeywords = listOf("Pump", "Pumping", "Breast", "Nursing", "pumps", "breasts", "Breastfeeding", "Nursing", "Breastmilk collector", "Manual breast pump")
        fun newInstance(
            query: String,
            sort: String? = null,
            sortOrder: String? = null,
            brands: List<String>? = null,
            productTypes: List<String>? = null,
            rating: String? = null,
            minPrice: String? = null,
            maxPrice: String? = null,
            inStock: String? = null,
            onSale: String? = null,
            eventLocation: AnalyticsEvents.EventLocation? = null
        ): CatalogProductSearchFragment {
            return CatalogProductSearchFragment().apply {
                arguments = Bundle().apply {
                    putString("query", query)
                    // Absent optional values leave their keys out, and onViewCreated checks for
                    // them with containsKey or a null result.
                    if (sort != null) putString("sortBy", sort)
                    if (sortOrder != null) putString("orderBy", sortOrder)
                    if (brands != null) putStringArray("brands", brands.toTypedArray())
                    if (productTypes != null) putStringArray("productTypes", productTypes.toTypedArray())
                    if (rating != null) putString("rating", rating)
                    // An unparsable minimum becomes 0.0 and an unparsable maximum becomes
                    // Double.MAX_VALUE. inStock and onSale become true only for "true" in any
                    // letter case.
                    if (minPrice != null) putDouble("minPrice", minPrice.toDoubleOrNull() ?: 0.0)
                    if (maxPrice != null) putDouble("maxPrice", maxPrice.toDoubleOrNull() ?: Double.MAX_VALUE)
                    if (inStock != null) putBoolean("inStock", inStock.toBoolean())
                    if (onSale != null) putBoolean("onSale", onSale.toBoolean())
                    if (eventLocation != null) putSerializable("avoEventLocation", eventLocation)
                }
            }
        }
    }
}

/*
 * Shows a grid of catalog categories: the children of a category passed in the arguments, or the
 * top-level list from the injected fetcher when no category is given. onCreateView builds the
 * binding. onViewCreated tracks an event, starts collectors on the fetcher and registry states at
 * top level, and fills categoryItems. onResume either reloads or rebuilds the adapter. Every load
 * path and the adapter share categoryItems, and updateAdapter inserts marker, header, footer and
 * guides rows into it. At top level, a change in the registry address flag starts a fresh category
 * load.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch
import st.babyli.babylist.App
import st.babyli.babylist.feature.appbar.AppBarScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.catalog.CatalogFooter
import st.babyli.babylist.model.catalog.CatalogGuides
import st.babyli.babylist.model.catalog.CatalogHeader
import st.babyli.babylist.ui.activity.CatalogActivity
import st.babyli.babylist.helpers.SpeedyGridLayoutManager
import st.babyli.babylist.utility.EventTracker
import timber.log.Timber
import javax.inject.Inject

@Deprecated("")
class CatalogCategoryFragment : CatalogScreenFragment(), CatalogCategoryListAdapter.CategoryClickListener {
    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var shopHomeRepository: CategoriesFetcher

    @Inject
    lateinit var registryRepo: ActiveRegistryRepository

    @Inject
    lateinit var productRepository: FeatureFlagsState

    @Inject
    lateinit var promotionalProductsPresenter: PromotionalProductsPresenter

    @Inject
    lateinit var activityNavigator: DeeplinkNavigator

    /**
     * Non-null only between onCreateView and onDestroyView; updateAdapter returns early when it is
     * null.
     */
    private var binding: RecyclerHolder? = null
    private lateinit var catalogActivity: CatalogActivity
    /**
     * Last seen isNotInUSA flag of the active registry's address. New values are compared against
     * it to decide when the top-level categories must be reloaded.
     */
    private var notInUSA = false

    /**
     * Rows handed to the adapter: categories plus the marker, header, footer and guides rows that
     * updateAdapter inserts. Each load clears and refills it.
     */
    private val categoryItems = ArrayList<Any>()
    /**
     * Passed to the header only when no category was given.
     */
    private val promotionItems = ArrayList<CatalogPromoBannerTileModel>()

    /**
     * Read once from the arguments; null means the top-level screen.
     */
    private val category by lazy { category2 }
    /**
     * Falls back to EventLocation.SHOP when the arguments or their "from" entry are missing.
     */
    private val pageType by lazy { from2 }

    override fun onCategoryClick(category: CatalogCategory) {
        val intentFactory = CatalogCategoryIntentFactory(category, pageType)
        activityNavigator.startActivity(intentFactory, null)
    }

    override fun attachActivity(activity: CatalogActivity) {
        // The back chevron is shown only on a category's own screen.
        val appBarParams = AppBarScreen(pageType, showBackChevron = category != null)
        activity.setAppBarContent(activity.composeView, appBarParams)
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Injected from its activity's component when it attaches, as Hilt's fragment bases do.
        (dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent() as CatalogCategoryFragmentInjector)
            .injectCatalogCategoryFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds by hand and requires both recyclerView and title. missingId tracks which lookup is
        // running so that the exception names the absent view.
        val view = layoutInflater.inflate(R.layout.fragment_catalog_category, container, false)
        var missingId = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        if (recyclerView != null) {
            missingId = R.id.title
            if (ViewBindings.findChildViewById<MaterialTextView>(view, missingId) != null) {
                val root = view as ConstraintLayout
                binding = RecyclerHolder(
                    root,
                    recyclerView,
                )
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference makes later updateAdapter calls return without touching views.
        binding = null
    }


    override fun onResume() {
        super.onResume()
        // A null registry or address counts as false. Categories are reloaded only at top level
        // and only when the flag changed; otherwise the adapter is rebuilt from the current rows.
        val notInUSA = registryRepo.run { getRegistry2()?.address?.isNotInUSA } ?: false
        if (this.notInUSA != notInUSA && category == null) {
            this.notInUSA = notInUSA
            loadCategories()
        } else {
            updateAdapter()
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        catalogActivity = activity as CatalogActivity
        // With a category it tracks its title, slug and leaf flag; without one it calls
        // trackFirstAuthFlag.
        category?.run {
            eventTracker.trackFlagged(
                eventLocation = pageType,
                categoryName = category?.title,
                categorySlug = category?.urlSlug,
                isLastNode = isLeaf
            )
        } ?: eventTracker.trackFirstAuthFlag(pageType)
        // Sets the baseline before the collectors start, so the registry collector reloads only on
        // a real change.
        notInUSA = registryRepo.run { getRegistry2()?.address?.isNotInUSA } ?: false
        if (category == null) {
            // These collectors exist only at top level and run only while the fragment's lifecycle
            // is at least STARTED.
            viewLifecycleOwner.lifecycleScope.launch {
                shopHomeRepository.state.flowWithLifecycle(lifecycle).collect {
                    when (it) {
                        is DataResult.Failure -> {
                            ApiErrorUtils.handleError(it.error)
                            catalogActivity.showAlertOnUiThread()
                        }
                        is DataResult.Loading -> catalogActivity.postOnUiThread(false)
                        is DataResult.Success -> {
                            // Replaces all rows with the fetched list. The adapter is rebuilt only
                            // when the list is non-empty, but showAlertOnUiThread runs either way.
                            categoryItems.clear()
                            categoryItems.addAll(it.value)
                            if (categoryItems.isNotEmpty()) {
                                updateAdapter()
                            }
                            catalogActivity.showAlertOnUiThread()
                        }
                        else -> {}
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                registryRepo.state.flowWithLifecycle(lifecycle).collect {
                    if (it is DataResult.Success) {
                        val newNotInUSA = it.value?.address?.isNotInUSA ?: false
                        if (notInUSA != newNotInUSA) {
                            // The flag update and the reload both happen on the main thread.
                            catalogActivity.runOnUiThread {
                                notInUSA = newNotInUSA
                                loadCategories()
                            }
                        }
                    }
                }
            }
        }
        // Runs only if the view is bound. A category supplies its children as rows; otherwise
        // categories are loaded from the fetcher.
        binding?.run {
            Timber.d("Category: ${category?.id}")
            category?.run {
                categoryItems.clear()
                categoryItems.addAll(children)
                if (categoryItems.isNotEmpty()) {
                    updateAdapter()
                }
            } ?: loadCategories()
        }
    }

    /**
     * Starts a refresh when nothing was requested yet or the data is stale, then observes the
     * state as LiveData tied to the view lifecycle. Each call registers one more observer.
     */
    private fun loadCategories() {
        val repository = shopHomeRepository
        val categoriesFlow = repository.state
        // Fetch only when nothing was requested yet or the cached data is outdated
        if (categoriesFlow.value is DataResult.Inactive || repository.isStale()) {
            // Launched in the app-wide scope, so the refresh is not cancelled with this fragment.
            App.instance().scope.launch { repository.refresh() }
        }
        categoriesFlow.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is DataResult.Inactive, is DataResult.Loading -> catalogActivity.postOnUiThread(false)
                is DataResult.Success -> {
                    categoryItems.clear()
                    categoryItems.addAll(it.value)
                    if (categoryItems.isNotEmpty()) {
                        updateAdapter()
                    }
                    catalogActivity.showAlertOnUiThread()
                }
                is DataResult.Failure -> {
                    ApiErrorUtils.handleError(it.error)
                    catalogActivity.showAlertOnUiThread()
                }
            }
        }
    }

    /**
     * compactHeader is true only at top level, and guides default to an empty list.
     */
    private fun createAdapter(): CatalogCategoryListAdapter {
        val guides = category?.guides
        val showFooter = category == null
        return CatalogCategoryListAdapter(
            activity = catalogActivity,
            items = categoryItems,
            guides = guides.orEmpty(),
            compactHeader = showFooter,
            actionHandler = promotionalProductsPresenter,
            settings = eventTracker
        )
    }

    /**
     * The first build, when no adapter is set, goes through the overload that also installs the
     * grid layout manager. Later calls add only the rows that are missing, then swap in a new
     * adapter.
     */
    private fun updateAdapter() {
        val binding = binding ?: return
        val adapter = binding.recyclerView.adapter

        if (adapter == null) {
            updateAdapter(binding, promotionItems, categoryItems)
        } else {
            binding.run {
                // This is categoryItems itself, not a copy, so the inserts below change the shared
                // list.
                var mutList = categoryItems
                val guides = category?.guides
                // Example: [A, B] becomes [MarkerItem, header, A, B]. A list that already starts
                // with the marker and has a header at index 1 gets a fresh header instead.
                if (mutList.isNotEmpty() && mutList.first() !is MarkerItem) {
                    mutList.add(0, MarkerItem)
                    mutList.add(
                        1, CatalogHeader(
                            category, promotionalProductsPresenter,
                            if (category == null) promotionItems else null
                        )
                    )
                } else if (mutList.isNotEmpty() && mutList.getOrNull(1) is CatalogHeader) {
                    mutList[1] = CatalogHeader(
                        category, promotionalProductsPresenter,
                        if (category == null) promotionItems else null
                    )
                }
                // Adds the footer only at top level, and only if the last row is not already a
                // footer.
                if (category == null && mutList.isNotEmpty() && mutList.last() !is CatalogFooter) {
                    mutList.add(CatalogFooter())
                }

                // Guides come only from a category, so this row never follows a footer.
                if (guides?.isNotEmpty() == true && mutList[mutList.size - 1] !is CatalogGuides) {
                    mutList.add(CatalogGuides())
                }
                val newAdapter = createAdapter()
                // Swapping keeps the layout manager and span lookup installed on the first build.
                recyclerView.swapAdapter(newAdapter, false)
                (recyclerView.adapter as CatalogCategoryListAdapter).presenter = this@CatalogCategoryFragment
            }
        }
    }

    /**
     * Inserts the marker and header at indexes 0 and 1 unconditionally, so items must not contain
     * them yet.
     */
    private fun updateAdapter(
        binding: RecyclerHolder,
        pItems: ArrayList<CatalogPromoBannerTileModel>,
        items: ArrayList<Any>,
    ) {
        binding.apply {
            val guides = category?.guides
            // The same span count is used for the grid and for the span lookup.
            val mSpanCount = catalogActivity.spanCount
            items.add(0, MarkerItem)
            items.add(1, CatalogHeader(category, promotionalProductsPresenter, if (category == null) pItems else null))
            if (category == null) {
                items.add(CatalogFooter())
            }
            if (guides?.isNotEmpty() == true && items[items.size - 1] !is CatalogGuides) {
                items.add(CatalogGuides())
            }
            recyclerView.adapter = createAdapter()
            (recyclerView.adapter as CatalogCategoryListAdapter).presenter = this@CatalogCategoryFragment
            recyclerView.layoutManager = SpeedyGridLayoutManager(catalogActivity, mSpanCount)
            val manager =
                (recyclerView.layoutManager as SpeedyGridLayoutManager)
            manager.spanSizeLookup = GridSpanLookup(binding, mSpanCount)
        }
    }

    companion object {
        /**
         * Reads the "category" parcelable with the typed getter on Android 13 and later, and with
         * the deprecated getter before that.
         */
        private val CatalogCategoryFragment.category2: CatalogCategory?
            get() {
                val arguments = arguments ?: return null
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelable("category", CatalogCategory::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<CatalogCategory>("category")
                }
            }

        /**
         * A missing "from" entry, or one that is not an EventLocation, yields SHOP.
         */
        private val CatalogCategoryFragment.from2: EventLocation
            get() {
                val arguments = arguments ?: return EventLocation.SHOP
                val from = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable("from", EventLocation::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getSerializable("from") as? EventLocation
                }
                return from ?: EventLocation.SHOP
            }
    }
}

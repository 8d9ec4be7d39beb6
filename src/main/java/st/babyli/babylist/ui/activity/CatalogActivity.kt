/*
 * Hosts the shop catalog for a signed-in user and routes each incoming intent to a page. It stacks
 * fragments in one container and draws the Compose app bar and bottom navigation. onCreate sends
 * users with no auth to the landing deep link. Otherwise it builds the view binding by hand, makes
 * this activity the shopCoordinator's listener with the lifecycle scope, and then either restores
 * view state from a saved back stack or handles the launch intent. handleIntent turns the intent's
 * destination and extras into a fragment pushed through the listener or a coordinator call, and
 * falls back to home when inputs are missing. onNewIntent repeats the routing, and back presses
 * pop fragments before leaving the task.
 */
package st.babyli.babylist.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import javax.inject.Inject
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.appbar.AppBarPresenter
import st.babyli.babylist.feature.appbar.AppBarScreen
import st.babyli.babylist.feature.appbar.AppBarUi
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.placements.BannerAdPresenter
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsFragment
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.filter.CatalogFilters
import st.babyli.babylist.model.user.UserAuth
import unnamed.AnalyticsEvents
import unnamed.Assertions
import unnamed.BackStackChangeListener
import unnamed.BackStackListener
import unnamed.CatalogBinding
import unnamed.CatalogFragment
import unnamed.CatalogScreenFragment
import unnamed.ChecklistTab
import unnamed.ChangeObserverAdapter
import kotlinx.coroutines.flow.Flow
import unnamed.DeeplinkNavigator
import unnamed.ErrorData
import unnamed.ErrorDialogFlow
import unnamed.EventListFragment
import unnamed.HomeDestination
import unnamed.InjectableActivity
import unnamed.LandingDeepLink
import timber.log.Timber
import unnamed.NavBar
import unnamed.NavBarContent
import unnamed.CatalogProductSearchFragment
import unnamed.NavTabTypeFlow
import unnamed.NavTabTypeUseCase
import unnamed.PlacementFactory
import unnamed.ProductSearchFragment
import unnamed.RegistryObserver
import unnamed.ShopCoordinator
import unnamed.ShopCoordinator.Destination
import unnamed.NonBlankStrings

/**
 * The listener must be set in onCreate before handleIntent runs, because every fragment route goes
 * through listener.showFragment.
 */
class CatalogActivity : InjectableActivity(0) {

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Back handling has three cases. With more than one back-stack entry it pops the top
         * fragment. With one entry it finishes the activity if other activities sit below it in
         * the task. If this activity is the task root, it starts home as the new root so back from
         * a deep link does not close the app. Every fragment is added with addToBackStack, so a
         * count of 1 means only the first page remains; popping it would leave an empty container.
         * Example: two pages stacked gives count 2, so back pops to one.
         */
        @JvmStatic
        fun handleBackPress(
            catalogActivity: CatalogActivity,
        ) {
            // The keyboard is closed before any navigation so it does not stay over the next page
            // or activity.
            catalogActivity.hideKeyboard(null)

            if (catalogActivity.supportFragmentManager.backStackEntryCount > 1) {
                catalogActivity.supportFragmentManager.popBackStack()
            } else {
                if (!catalogActivity.isTaskRoot) {
                    catalogActivity.finish()
                } else {
                    catalogActivity.activityNavigator.startActivity(
                        HomeDestination(
                            setAsRoot = true,
                        ),
                        null,
                    )
                }
            }
        }
    }

    /**
     * Used to open home as a new root on back and to forward unauthenticated deep links to the
     * landing page.
     */
    @Inject
    lateinit var activityNavigator: DeeplinkNavigator

    @Inject
    lateinit var circuit: Circuit

    @Inject
    lateinit var appBarPresenterFactory: AppBarPresenter.AppBarPresenterFactory

    /**
     * The error stream that ErrorDialogFlow collects under the app bar and shows as a dialog.
     */
    @Inject
    lateinit var errorDataFlow: Flow<ErrorData>

    @Inject
    lateinit var navBar: NavBar

    /**
     * onCreate points this coordinator at this activity and its lifecycle scope, and handleIntent
     * calls it to show home, categories and products.
     */
    @Inject
    lateinit var shopCoordinator: ShopCoordinator

    @Inject
    lateinit var bannerAdPresenterFactory: BannerAdPresenter.BannerAdPresenterFactory

    @Inject
    lateinit var shopBannerPresenter: PlacementFactory

    /**
     * Its repository state is turned into a NavTabTypeFlow, which RegistryObserver watches.
     */
    @Inject
    lateinit var navBarTypeUseCase: NavTabTypeUseCase

    @Inject
    lateinit var dataSource: BackStackListener

    /**
     * The value is read from resources on every access, so it follows the current configuration: 3
     * columns when R.bool.isTablet is true, 2 otherwise.
     */
    val spanCount: Int
        get() = if (resources.getBoolean(R.bool.isTablet)) {
            3
        } else {
            2
        }

    /**
     * handleIntent replaces this only when the extras contain "avoEventLocation". A later intent
     * without that key keeps the previous value rather than resetting it to SHOP.
     */
    private var eventLocation: AnalyticsEvents.EventLocation = AnalyticsEvents.EventLocation.SHOP
    /**
     * The shop's banner ad presenter, made on first use; the catalog pages' lists show its banner.
     */
    val lazyHelper = lazy { bannerAdPresenterFactory.create(BannerScreen(BannerScreen.Placement.Shop)) }

    /**
     * binding is lateinit, so reading this before onCreate has built the binding throws, as it
     * does after the no-user early return.
     */
    val composeView: ComposeView get() = binding.composeView

    private lateinit var binding: CatalogBinding

    /**
     * Routes one intent. The "destination" extra picks the branch. Each branch checks its own
     * extras in a fixed precedence and sends invalid or missing input to the home page, so this
     * method always shows some page.
     */
    fun handleIntent(newIntent: Intent) {
        newIntent.extras?.let {
            if (it.containsKey("avoEventLocation")) {
                // From API 33 the type-checked getSerializable is used; older versions use the
                // deprecated call with a safe cast.
                val possible = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        "avoEventLocation",
                        AnalyticsEvents.EventLocation::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("avoEventLocation") as? AnalyticsEvents.EventLocation
                }
                // A value of any other type falls back to SHOP.
                eventLocation = possible as? AnalyticsEvents.EventLocation ?: AnalyticsEvents.EventLocation.SHOP
            }
        }
        with(shopCoordinator) {
            val loc = this@CatalogActivity.eventLocation
            // A missing extra, or one that is not a Destination, routes to HOME.
            when (
                val destination = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    newIntent.getSerializableExtra(
                        "destination",
                        Destination::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    newIntent.getSerializableExtra("destination") as? Destination
                } as? Destination ?: Destination.HOME
            ) {
                Destination.CATEGORY -> {
                    val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        newIntent.getParcelableExtra(
                            "category",
                            CatalogCategory::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        newIntent.getParcelableExtra<CatalogCategory>("category")
                    }
                    // Blank strings become null here, so an empty slug or URL counts as absent in
                    // the checks below.
                    val categorySlug = newIntent.getStringExtra("categorySlug")
                        .takeIf { NonBlankStrings.isNotNullOrBlank(it) }
                    val categoryUrl = newIntent.getStringExtra("categoryUrl")
                        .takeIf { NonBlankStrings.isNotNullOrBlank(it) }

                    // With the flag on, a CatalogFragment always opens, even when category and
                    // slug are both null. The slug explicitly given wins over one pulled from the
                    // URL.
                    val useCircuitFragment = featureFlags.isFeatureEnabled(
                        FeatureFlag.CircuitShopCategory,
                    )
                    if (useCircuitFragment) {
                        val slugFromUrl = categoryUrl?.let { catalogUrlParser.extractStoreSlug(it) }
                        listener.showFragment(
                            CatalogFragment().apply {
                                arguments = bundleOf(
                                    "category" to category,
                                    "slug" to (categorySlug ?: slugFromUrl),
                                    "from" to loc,
                                )
                            },
                        )
                    } else if (category != null) {
                        // Without the flag the precedence is: the parcelable category, then the
                        // slug, then a slug parsed from the URL, then home.
                        showCategory(category, loc)
                    } else if (categorySlug != null) {
                        showCategoryBySlug(
                            loc,
                            categorySlug,
                        )
                    } else if (categoryUrl != null) {
                        // A URL that yields no store slug goes to home rather than an empty
                        // category.
                        val slugFromUrl = catalogUrlParser.extractStoreSlug(categoryUrl)
                        slugFromUrl?.let {
                            showCategoryBySlug(
                                loc,
                                it,
                            )
                        } ?: showHome(loc)
                    } else {
                        showHome(loc)
                    }
                }

                Destination.HOME -> showHome(loc)
                // A brand list opens only when a "brand" extra is present, null-checked but not
                // checked for blankness; otherwise home is shown.
                Destination.PRODUCT_TYPES -> {
                    val brandName = newIntent.getStringExtra("brand")
                    if (brandName != null) {
                        listener.showFragment(
                            EventListFragment().apply {
                                arguments = Bundle().apply {
                                    putString("brand", brandName)
                                    putSerializable("eventLocation", loc)
                                }
                            },
                        )
                    } else {
                        showHome(loc)
                    }
                }

                Destination.MAIN_PRODUCT -> {
                    // getIntExtra returns 0 when the key is missing, so 0 is read as "no product",
                    // and an item id of 0 cannot be routed here.
                    val productId = newIntent.getIntExtra("itemId", 0).takeUnless { it == 0 }
                    if (productId != null) {
                        val trackingInfo =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                newIntent.getParcelableExtra(
                                    "trackingInfo",
                                    ProductDetailsScreen.TrackingInfo::class.java,
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                newIntent.getParcelableExtra<ProductDetailsScreen.TrackingInfo>("trackingInfo")
                            }
                        val autoFocusSearch = newIntent.getBooleanExtra("autoFocusSearch", false)
                        listener.showFragment(
                            ProductSearchFragment().apply {
                                arguments = Bundle().apply {
                                    putInt("itemId", productId)
                                    // trackingInfo may be null if the intent carried none; it is
                                    // passed on as null.
                                    putParcelable("trackingInfo", trackingInfo)
                                    putBoolean("autoFocusSearch", autoFocusSearch)
                                }
                            },
                        )
                    } else {
                        showHome(loc)
                    }
                }

                // Without supplied tracking info, a default records the current location and
                // trackProductClicked = false.
                Destination.PRODUCT_IN_SHOP -> {
                    val sourceTrackingInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        newIntent.getParcelableExtra(
                            "sourceTrackingInfo",
                            ProductDetailsScreen.SourceTrackingInfo::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        newIntent.getParcelableExtra<ProductDetailsScreen.SourceTrackingInfo>("sourceTrackingInfo")
                    }
                        ?: ProductDetailsScreen.SourceTrackingInfo(
                            fromLocation = loc,
                            trackProductClicked = false,
                        )
                    // When both are present, the URL wins over the numeric id.
                    val url = newIntent.getStringExtra("itemUrl").takeIf { NonBlankStrings.isNotNullOrBlank(it) }
                    val id = newIntent.getIntExtra("itemId", 0).takeUnless { it == 0 }
                    if (url != null) {
                        // An id is taken only from product paths. Trace: last segment "123&x=1"
                        // has "&" at index 3, so the range from 4 is cut to give "123&", and
                        // substringBefore gives "123", which parses to 123. A segment such as
                        // "abc" gives null and leads to home.
                        val idFromSlug = if (catalogUrlParser.isProductPath(url)) {
                            runCatching { Uri.parse(url) }.getOrNull()?.lastPathSegment?.let { slug ->
                                // Only the part of the last path segment before the first "&" is parsed as the id.
                                slug.indexOf("&").takeUnless { it == -1 }?.let {
                                    slug.replaceRange(it + 1, slug.length, "").toString()
                                } ?: slug
                            }?.substringBefore("&")?.toIntOrNull()
                        } else {
                            null
                        }
                        if (idFromSlug != null) {
                            // true when the path (from the parser's Uri for a known host, or a
                            // plain parse otherwise) has exactly three segments, e.g. "/a/b/123".
                            // Any exception while parsing gives false.
                            val isReviewOpened = catalogUrlParser.isProductPath(url) &&
                                runCatching {
                                    val parsedUri = catalogUrlParser.parseUri(url)
                                    val pathSegments = (
                                        if (!catalogUrlParser.isKnownHost(parsedUri)) Uri.parse(url) else parsedUri
                                        ).pathSegments
                                    pathSegments != null && pathSegments.size == 3
                                }.getOrDefault(false)
                            // true only when the URL's query has turntoflow=review. A URL that
                            // fails to parse gives false.
                            val isRecommendationsOpened = catalogUrlParser.isProductPath(url) &&
                                runCatching { Uri.parse(url) }.getOrNull()
                                    ?.getQueryParameter("turntoflow") == "review"
                            showProduct(
                                idFromSlug,
                                sourceTrackingInfo,
                                isReviewOpened,
                                isRecommendationsOpened,
                            )
                        } else {
                            // Home uses the tracking info's location, which equals loc unless the
                            // intent supplied its own.
                            showHome(sourceTrackingInfo.fromLocation)
                        }
                    } else if (id != null) {
                        showProduct(
                            id,
                            sourceTrackingInfo,
                            false,
                            false,
                        )
                    } else {
                        showHome(sourceTrackingInfo.fromLocation)
                    }
                }

                // A plain query takes priority over a search URL and opens the results with no
                // filters.
                Destination.SEARCH -> {
                    val query = newIntent.getStringExtra("query").takeIf { NonBlankStrings.isNotNullOrBlank(it) }
                    val searchUrl = newIntent.getStringExtra("searchUrl").takeIf { NonBlankStrings.isNotNullOrBlank(it) }
                    if (query != null) {
                        listener.showFragment(
                            CatalogProductSearchFragment.newInstance(
                                query = query,
                                sort = null,
                                sortOrder = null,
                                brands = null,
                                productTypes = null,
                                rating = null,
                                minPrice = null,
                                maxPrice = null,
                                inStock = null,
                                onSale = null,
                                eventLocation = loc,
                            ),
                        )
                    } else if (searchUrl != null) {
                        // If parsing fails, parsedUri is null and every filter below becomes null.
                        // The search term is still extracted from the raw string.
                        val parsedUri = runCatching { catalogUrlParser.parseUri(searchUrl) }.getOrNull()
                        val cleanQuery = catalogUrlParser.extractSearchTerm(searchUrl)

                        // Brands and categories keep every repeated query value as a list; the
                        // other filters take a single value. A URL with no extractable term goes
                        // home.
                        if (cleanQuery != null) {
                            listener.showFragment(
                                CatalogProductSearchFragment.newInstance(
                                    query = cleanQuery,
                                    sort = parsedUri?.getQueryParameter("sort"),
                                    sortOrder = parsedUri?.getQueryParameter("order"),
                                    brands = parsedUri?.getQueryParameters("brands"),
                                    productTypes = parsedUri?.getQueryParameters("categories"),
                                    rating = parsedUri?.getQueryParameter("minRating"),
                                    minPrice = parsedUri?.getQueryParameter("minPrice"),
                                    maxPrice = parsedUri?.getQueryParameter("maxPrice"),
                                    inStock = parsedUri?.getQueryParameter("available"),
                                    onSale = parsedUri?.getQueryParameter("onSale"),
                                    eventLocation = loc,
                                ),
                            )
                        } else {
                            showHome(loc)
                        }
                    } else {
                        showHome(loc)
                    }
                }
            }
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed. It uses add rather than replace,
     * so earlier pages stay underneath for back. The entry is named after the fragment's class,
     * and the four animations cover enter, exit, pop-enter and pop-exit.
     */
    fun showFragment(fragment: Fragment) {
        if ((isDestroyed || isFinishing).not()) {
            hideKeyboard(null)
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_fade_enter,
                    R.anim.fragment_fade_exit,
                    R.anim.fragment_open_enter,
                    R.anim.fragment_open_exit,
                )
                .add(R.id.fragmentContainer, fragment)
                .addToBackStack(fragment::class.simpleName)
                .commit()
        }
    }

    /**
     * The Default strategy disposes the composition when the view leaves the window. The overlay
     * host wraps the app bar so its sheets have somewhere to draw.
     */
    fun setAppBarContent(
        composeView: ComposeView,
        screen: AppBarScreen,
    ) {
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        composeView.setContent {
            CircuitCompositionLocals(circuit) {
                // The app bar's sheets (the avatar's switch registry) need an overlay host.
                com.slack.circuit.overlay.ContentWithOverlays {
                    AppBarContent(screen = screen)
                }
            }
        }
    }

    /**
     * The app bar of the page on top: a presenter made for [screen] (made again only when the
     * screen changes), its back chevron going through the back dispatcher and the snackbars it
     * reports shown over the activity. Errors the pages report show as a dialog under it.
     */
    @Composable
    private fun AppBarContent(screen: AppBarScreen) {
        // The back lambda goes through the dispatcher, so it reaches handleBackPress through the
        // callback registered in onCreate rather than bypassing it.
        val presenter = remember(screen) {
            appBarPresenterFactory.create(
                screen,
                { onBackPressedDispatcher.onBackPressed() },
                { visuals -> Snackbar.make(binding.root, visuals.message, Snackbar.LENGTH_SHORT).show() },
            )
        }
        AppBarUi(presenter.present())
        ErrorDialogFlow(errorDataFlow)
    }

    /**
     * Draws the bottom navigation into its container (empty until the active registry's kind is
     * known; see RegistryObserver).
     */
    fun showBottomNavigation() {
        binding.navBarContainer.setContent {
            CircuitCompositionLocals(circuit) {
                BottomNavigationContent()
            }
        }
    }

    /**
     * The bottom navigation with the shop tab selected.
     */
    @Composable
    private fun BottomNavigationContent() {
        NavBarContent(this, ChecklistTab.Shop).Content()
    }

    /**
     * Called for each catalog page shown. It hides the app bar view, shows composeView and
     * attaches this activity to the fragment. Product details and product search pages hide the
     * banner and show the nav bar container; every other page does the reverse.
     */
    fun updateViewVisibility(fragment: CatalogScreenFragment) {
        binding.appBarView.visibility = View.GONE
        composeView.visibility = View.VISIBLE
        fragment.attachActivity(this)
        val shouldShowAppBar = !(fragment is ProductDetailsFragment || fragment is ProductSearchFragment)
        binding.bannerContainer.isVisible = shouldShowAppBar
        binding.navBarContainer.isVisible = !shouldShowAppBar
    }

    /**
     * The order matters: auth check, back callback, binding, coordinator wiring, then either
     * restore or intent handling.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a signed-in user, the intent's data is forwarded to the landing deep link and
        // the activity finishes. The early return leaves binding and the coordinator unset.
        val user: UserAuth? = App.appComponent.authRepository.get().currentUserAuth
        if (user == null) {
            Timber.tag("CatalogActivity")
                .i("Received deeplink while not logged in - ${intent.data?.toString()}")
            activityNavigator.startActivity(LandingDeepLink(intent.data?.toString()), null)
            finish()
            return
        }

        // The callback is enabled from the start and removed with this activity's lifecycle, so it
        // replaces the default finish-on-back.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress(this@CatalogActivity)
            }
        })

        val supportFragmentManager = supportFragmentManager

        supportFragmentManager.addOnBackStackChangedListener(
            BackStackChangeListener(this),
        )

        // The layout is inflated by hand and each required child is looked up by id. If any is
        // missing, Assertions.fail is called and the binding and everything after it are skipped.
        val rootView = layoutInflater.inflate(R.layout.activity_catalog, null, false) as LinearLayout
        val ComposeViewBannerAd = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.composeViewBannerAd)
        if (ComposeViewBannerAd == null) {
            Assertions.fail("Missing required view with ID: ${rootView.resources.getResourceName(R.id.composeViewBannerAd)}")
        } else {
            val navBarContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.navBarContainer)
            if (navBarContainer == null) {
                Assertions.fail("Missing required view with ID: ${rootView.resources.getResourceName(R.id.navBarContainer)}")
            } else {
                val appBarView = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.appBarView)
                if (appBarView == null) {
                    Assertions.fail("Missing required view with ID: ${rootView.resources.getResourceName(R.id.appBarView)}")
                } else {
                    val bottomNavigationView =
                        ViewBindings.findChildViewById<ComposeView>(rootView, R.id.bottomNavigationView)
                    if (bottomNavigationView == null) {
                        Assertions.fail("Missing required view with ID: ${rootView.resources.getResourceName(R.id.bottomNavigationView)}")
                    } else {
                        val fragmentContainer =
                            ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.fragmentContainer)
                        if (fragmentContainer == null) {
                            Assertions.fail("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentContainer)}")
                        } else {
                            val composeView = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.composeView)
                            if (composeView == null) {
                                Assertions.fail("Missing required view with ID: ${rootView.resources.getResourceName(R.id.composeView)}")
                            } else {
                                binding = CatalogBinding(
                                    rootView,
                                    ComposeViewBannerAd,
                                    appBarView,
                                    bottomNavigationView,
                                    fragmentContainer,
                                    composeView,
                                )
                                setContentView(rootView)
                                // The coordinator's listener and scope must be set before
                                // handleIntent runs below. Its coroutines run in lifecycleScope
                                // and are cancelled when the activity is destroyed.
                                with(shopCoordinator) {
                                    val lifecycleBoundScope = this@CatalogActivity.lifecycleScope
                                    listener = this@CatalogActivity
                                    scope = lifecycleBoundScope
                                }

                                // The nav bar container starts with empty content;
                                // showBottomNavigation fills it later.
                                binding.navBarContainer.apply {
                                    setViewCompositionStrategy(
                                        ViewCompositionStrategy.Default,
                                    )
                                    setContent {}
                                }

                                // The app bar view is given the shop-tab bottom navigation content
                                // here.
                                binding.appBarView.apply {
                                    setViewCompositionStrategy(
                                        ViewCompositionStrategy.Default,
                                    )
                                    setContent {
                                        CircuitCompositionLocals(circuit) {
                                            BottomNavigationContent()
                                        }
                                    }
                                }

                                // On recreation the fragment manager restores the back stack
                                // itself. Handling the intent again would push a duplicate page,
                                // so only the top fragment's visibility is reapplied. A saved
                                // state with an empty stack falls through and handles the intent.
                                if (savedInstanceState != null && supportFragmentManager.backStackEntryCount != 0) {
                                    val currentFragment = supportFragmentManager
                                        .findFragmentById(R.id.fragmentContainer)

                                    val fragmentForView = currentFragment as? CatalogScreenFragment
                                    fragmentForView?.let(::updateViewVisibility)
                                    // The repository state is exposed as LiveData observed with
                                    // this activity's lifecycle, and RegistryObserver reacts to
                                    // the registry kind.
                                    NavTabTypeFlow(navBarTypeUseCase.repository.state)
                                        .asLiveData()
                                        .observe(this@CatalogActivity, ChangeObserverAdapter(RegistryObserver(this)))

                                    return
                                }

                                handleIntent(intent)
                                // The same observer is registered on the fresh-launch path, after
                                // the first page has been routed.
                                NavTabTypeFlow(navBarTypeUseCase.repository.state)
                                    .asLiveData()
                                    .observe(this@CatalogActivity, ChangeObserverAdapter(RegistryObserver(this)))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Filter caches are cleared on every destroy, including recreation after a configuration
     * change.
     */
    public override fun onDestroy() {
        super.onDestroy()
        CatalogFilters.clearAllCaches()
    }

    /**
     * An open bottom sheet is closed first. The new page is then added on top of the existing
     * stack, and the intent's extras may replace the event location.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        bottomSheetNavigator.close()
        handleIntent(intent)
    }
}

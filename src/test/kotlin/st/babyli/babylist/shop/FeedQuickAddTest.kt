/*
 * Builds FeedItemsPresenter by hand from the signed-in component's repositories and checks that a
 * product tile's add button puts the product on the registry and shows the item-added snackbar.
 * The add handler comes from the handlers factory. Each handler is given the registry repository
 * and the controllers factory, and each controller is given the same SimpleState that the
 * assertions read. Factories the feed must not use here (the nudge and the health-validator sheet)
 * throw when called, so the test fails if they are reached. The presenter runs in a composition,
 * and the test sends AddProductClicked for a tile built from a product model.
 */
package st.babyli.babylist.shop

import android.os.Looper
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.FragmentActivity
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.api.model.BrandsPlacement
import st.babyli.babylist.feature.feed.items.FeedItemsPresenter
import st.babyli.babylist.feature.feed.items.FeedItemsScreen
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenter
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen
import st.babyli.babylist.feature.healthbanner.HomeNoticesMapper
import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.ItemOffer
import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.model.product.UniversalProduct
import st.babyli.babylist.model.product.toProductTileModels
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.BLSnackbarVisuals
import unnamed.BottomSheetNavigator
import unnamed.BrandTilesPresenter
import unnamed.ClearedDownstreamState
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.DirectAddToRegistryHandler
import unnamed.ErrorData
import unnamed.ExternalItemAddNudge
import unnamed.ItemAddedController
import unnamed.LauncherFactory
import unnamed.RequestBuilderFactory
import unnamed.SimpleState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Quick add from the feed, home and shop: a product tile's add button in the feed,
 * with the feed presenter and its direct-add handler built as the activity component builds them
 * (its cases 88, 47 and 48), adds the product to the registry held on the API server stand-in and
 * shows the item-added snackbar.
 */
@RunWith(RobolectricTestRunner::class)
class FeedQuickAddTest {
    /**
     * One server for the whole class, started before the first test and stopped after the last.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Pending snapshot writes are sent and the main looper is idled, so queued work runs
        // before the database is forgotten.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    /**
     * Builds a real BrandTilesPresenter with the shared tracker and a new ClearedDownstreamState
     * on each call.
     */
    private object BrandTiles : BrandTilesPresenter.Factory {
        override fun create(
            brands: Flow<List<StoreOrBrand.Brand>>,
            trackingEvents: AnalyticsEvents.EventLocation,
            placement: BrandsPlacement,
            onBrandClick: ((StoreOrBrand) -> Unit)?,
        ) = BrandTilesPresenter(brands, trackingEvents, placement, onBrandClick, EventTracker.Provider2.getInstance(), ClearedDownstreamState())
    }

    @Test
    fun aProductTileAddedFromTheFeedLandsOnTheRegistry() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "quinn.quickadd@example.com")
        val registries = component.registryRepo.get()
        // The registry must exist before the tile's add button is pressed.
        registries.createRegistry("Quinn's registry", null, "expecting", "2027-06-01", null, null).getOrThrow()
        val prefs = component.userPreferences.get()
        // The health validator tile was dismissed before, so the feed builds no validator sheet.
        prefs.edit().putBoolean("has_dismissed_health_validator_feed_tile", true).commit()
        // The FragmentActivity backs both navigators and serves as the composition's
        // activity-result registry owner.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Shared tracker instance, also used by BrandTiles; it is cleared at the end of the test.
        val tracker = EventTracker.Provider2.getInstance()
        val strings = component.stringResolver()
        val deeplinks = DeeplinkNavigator(activity)
        val sheets = BottomSheetNavigator(activity)
        val snackbars = SimpleState()
        // A new registry gets no nudge, so a call to this factory fails the test with that
        // message.
        val noNudge = object : ExternalItemAddNudge.Factory {
            override fun create(m: AnalyticsEvents.EventLocation): ExternalItemAddNudge = error("a new registry gets no nudge")
        }
        // Each create builds a new controller. All of them share the registry repository,
        // preferences, deeplink and sheet navigators, and snackbars.
        val controllers = object : ItemAddedController.Factory {
            override fun create(itemArgs: AnalyticsEvents.EventLocation) = ItemAddedController(
                itemArgs, DialogHost(), noNudge, RequestBuilderFactory(registries, component.userV3Repository.get(), strings, deeplinks),
                sheets, component.featureFlagsRepo.get(), snackbars, deeplinks, registries, prefs, LauncherFactory(),
            )
        }
        // The error reporter's flow replays one value, so the latest reported error stays
        // available to a collector that subscribes after it was emitted.
        val handlers = object : DirectAddToRegistryHandler.Factory {
            override fun create(scope: AnalyticsEvents.EventLocation) = DirectAddToRegistryHandler(
                scope, registries, component.regItemListViewModel.get(), tracker,
                TestSession.errorReporter(MutableSharedFlow<ErrorData>(replay = 1)), controllers,
            )
        }
        // The dismissed-tile preference set above means this sheet factory should never be called.
        val noSheet = object : HealthValidatorSheetPresenter.Factory {
            override fun create(screen: HealthValidatorSheetScreen, onClose: (() -> Unit)?): HealthValidatorSheetPresenter =
                error("the validator tile is dismissed")
        }
        // One loader instance feeds both HomeNoticesMapper and the presenter itself.
        val homeItems = component.homeItemsLoader.get()
        // The feed repository comes from App.getInstance(), while everything else comes from the
        // component.
        val presenter = FeedItemsPresenter(
            FeedItemsScreen(AnalyticsEvents.EventLocation.HOME_PAGE), App.getInstance().feedRepo, registries, tracker, sheets, deeplinks,
            BrandTiles, noSheet, prefs, HomeNoticesMapper(homeItems), strings, homeItems, handlers,
        )
        var state: FeedItemsScreen.State? = null
        // Each recomposition stores the newest state, and the overlay host and activity are
        // provided to the presenter.
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), LocalActivityResultRegistryOwner provides activity) { state = presenter.present() }
        }
        // Any state will do, because only its eventSink is needed.
        run.awaitState { state != null }

        // The stand-in's stroller (product 101), as a product tile shows it.
        val stroller = UniversalProduct(
            id = 101, brand = "Wanderwheel", image = ImageUrls("${server.baseUrl}images/city-glide-stroller.png"),
            name = "City Glide Stroller", rating = 4.5, reviewCount = 2,
            offers = listOf(ItemOffer(url = "${server.baseUrl}store/city-glide-stroller", store = "babylist", priceDisplay = PriceDisplay(price = "$449.00", priceDouble = 449.0))),
        )
        // Tiles are built against the current registry. single() fails unless exactly one tile
        // comes from the one product.
        val tile = listOf(stroller).toProductTileModels(registries.getRegistry2(), AnalyticsEvents.EventLocation.HOME_PAGE, strings).single()
        // This goes to the presenter, which adds through the handler from the handlers factory.
        state!!.eventSink(FeedItemsScreen.FeedItemsEvent.AddProductClicked(tile))

        run.awaitState { snackbars.snackbarHostState.currentSnackbarData != null }
        // The cast fails the test if the snackbar's visuals are not BLSnackbarVisuals.
        val shown = snackbars.snackbarHostState.currentSnackbarData!!.visuals as BLSnackbarVisuals
        assertEquals(strings.getString(st.babyli.babylist.R.string.added_to_registry), shown.message)
        // The server's registry items confirm the add went through, not only that a snackbar
        // appeared.
        val items = component.regItemListViewModel.get().fetchFirstPage().getOrThrow()
        assertTrue(items.any { it.productId == 101 })
        run.close()
        registries.shutdown()
        // Clears the shared tracker instance that this test used.
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }
}

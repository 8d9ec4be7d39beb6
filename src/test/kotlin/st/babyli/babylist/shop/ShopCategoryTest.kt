/*
 * Builds ShopCategoryPresenter by hand for the shop's home category, wiring a deeplink navigator,
 * a placement factory, a promoted-products presenter, feature flags over a promo banner source
 * with no banners, and a banner ad presenter over the user's registries. After a sign-up and a
 * created and refreshed registry, the test waits for a loaded state with a grid. It then checks
 * the section order: the shop banner first, the home header second, then a single grid. Dismissing
 * the banner must start MenuActivity. The Ui from ShopCategoryUiFactory is then composed, and the
 * Strollers tile is found in its semantics tree and clicked, which must start CatalogActivity.
 * Teardown drops the app database and clears the EventTracker singleton.
 */
package st.babyli.babylist.shop

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.placements.BannerAdPresenter
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.feature.shop.category.ShopCategoryPresenter
import st.babyli.babylist.feature.shop.category.ShopCategoryPresenterFactory
import st.babyli.babylist.feature.shop.category.ShopCategoryScreen
import st.babyli.babylist.feature.shop.category.ShopCategoryScreen.CategorySection
import st.babyli.babylist.feature.shop.category.ShopCategoryUiFactory
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.ui.activity.CatalogActivity
import st.babyli.babylist.utility.EventTracker
import unnamed.AdPlacementManager
import unnamed.AnalyticsEvents.EventLocation
import unnamed.BottomSheetNavigator
import unnamed.CatalogPromoBannerTileModel
import unnamed.DeepLinkParser
import unnamed.DeeplinkNavigator
import unnamed.FeatureFlagsState
import unnamed.FeaturedProductsRepository
import unnamed.FeaturedProductsSource
import unnamed.PlacementApi
import unnamed.PlacementFactory
import unnamed.PromoBannerSource
import unnamed.PromotionalProductsPresenter

/**
 * Shop, categories: the shop's home category shows the shop banner for the active
 * registry above its header, then the category grid; the banner for an address outside the USA
 * opens the address editor; the screen's Ui draws the grid, and a tile opens its category.
 */
@RunWith(RobolectricTestRunner::class)
class ShopCategoryTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    /**
     * The tracker is cleared as well as the database, so the next test's application does not
     * reuse this one.
     */
    @After
    fun forget() {
        TestSession.forgetAppDb()
        EventTracker.instance = null
    }

    @Test
    fun homeCategoryShowsTheAddressBannerThenTheGridAndTheBannerOpensTheAddressEditor() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "sam.shop@example.com")
        val registries = component.registryRepo.get()
        // getOrThrow fails the test at once if creating or refreshing the registry fails, before
        // any presenter runs.
        registries.createRegistry("Sam's List", "", "expecting", "2027-05-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val tracker = component.eventTracker.get()
        val links = DeeplinkNavigator(activity)
        // Mode 0 is Context.MODE_PRIVATE.
        val ads = AdPlacementManager(PlacementApi(), tracker, activity.getSharedPreferences("ads", 0), Dispatchers.IO)
        // The promo banners' source has no implementation in the app yet: this one has no banners.
        val noBanners = object : PromoBannerSource {
            override suspend fun fetch() = emptyList<CatalogPromoBannerTileModel>()
        }
        // The home category's only child; the grid is later expected to hold exactly this
        // category.
        val strollers = CatalogCategory(id = 7, title = "Strollers")
        val screen = ShopCategoryScreen(
            CatalogCategory(id = CatalogCategory.SHOP_HOME_ID, title = "Shop", children = listOf(strollers)), EventLocation.SHOP, false,
        )
        // Built as the activity component's factory (case 226) builds it.
        val presenter = ShopCategoryPresenterFactory { navigator, s ->
            ShopCategoryPresenter(
                navigator, s, links, PlacementFactory(links, BottomSheetNavigator(activity), tracker),
                PromotionalProductsPresenter(
                    FeaturedProductsSource(DeepLinkParser, component.apiClient.get().create(FeaturedProductsRepository::class.java), Dispatchers.IO),
                    links, tracker,
                ),
                FeatureFlagsState(noBanners, component.featureFlagsRepo.get(), Dispatchers.IO), tracker,
                BannerAdPresenter.Factory { BannerAdPresenter(it, ads, links, registries, tracker) },
            )
        }.create(screen, RecordingNavigator(screen), CircuitContext.EMPTY) as ShopCategoryPresenter

        val run = PresenterRun(this) { presenter.present() }
        // Waits for both conditions together, so a state that has a grid but is still loading does
        // not match.
        val shown = run.awaitState { !it.isLoading && it.sections.any { s -> s is CategorySection.CategoryGridSection } }
        // The cast fails if the first section is anything but the shop banner.
        val banner = shown.sections[0] as CategorySection.ShopBannerSection
        assertEquals(activity.getString(R.string.registry_address_is_outside_the_us), banner.state.title)
        assertEquals(CategorySection.HomeHeaderSection, shown.sections[1])
        // single() fails if the grid section appears more than once.
        val grid = shown.sections.filterIsInstance<CategorySection.CategoryGridSection>().single()
        assertEquals(listOf(strollers), grid.categories)

        banner.state.eventSink(BannerScreen.Event.Dismiss)
        // The banner's dismiss leads to MenuActivity, the screen the overview names as the address
        // editor.
        assertEquals(MenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // create returns a nullable Ui, and !! fails here if the factory does not handle this
        // screen.
        val ui = ShopCategoryUiFactory().create(screen, CircuitContext.EMPTY)!!
        activity.setContent { ui.Content(shown, Modifier) }
        // Idling the main looper runs the composition, so the semantics tree exists before it is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        // This expects the content frame's first child to be a ViewGroup whose first child is the
        // Compose root; either cast fails otherwise.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // A depth-first search that returns the first node, in pre-order, whose Text values
        // include exactly "Strollers"; nodes without Text give an empty list through orEmpty.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { "Strollers" in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        val tile = find(root.semanticsOwner.rootSemanticsNode)!!
        // Calls the tile's click action directly; the !! fails if the node has an OnClick entry
        // with no action.
        tile.config[SemanticsActions.OnClick].action!!()
        assertEquals(CatalogActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The presenter run is closed only after both navigation checks.
        run.close()
    }
}

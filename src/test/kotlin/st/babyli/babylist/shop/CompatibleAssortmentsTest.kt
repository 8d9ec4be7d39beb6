/*
 * Runs the compatible-assortments presenter from the signed-in component's Circuit and checks that
 * a quick add puts the product on the user's registry. The test signs up against an ApiServer
 * shared by the class, creates a registry, and presents the screen in a composition that provides
 * an overlay host and the activity as activity-result registry owner. It waits for a state with
 * products, sends OnQuickAdd, then waits for the snackbar that the SimpleState holds. Finally it
 * re-fetches the registry's first page to confirm the product is there.
 */
package st.babyli.babylist.shop

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.flow.MutableSharedFlow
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
import st.babyli.babylist.R
import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsScreen
import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.catalog.ProductAssortmentGroup
import st.babyli.babylist.model.catalog.ProductAssortmentProduct
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.SimpleState

/**
 * The product page's compatible assortments list, as the app's Circuit builds it: its products
 * are listed (not on the registry yet), and a quick add puts one on the signed-in user's registry
 * and says so.
 */
@RunWith(RobolectricTestRunner::class)
class CompatibleAssortmentsTest {
    /**
     * One server for the whole class: it starts before the first test and stops after the last.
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
        // Pending snapshot writes reach their observers and the main looper runs what they posted,
        // all before the database is forgotten.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun aQuickAddPutsTheProductOnTheRegistry() = runBlocking<Unit> {
        val component = TestSession.signUp(server.baseUrl, "ada.assortments@example.com")
        val registries = component.registryRepo.get()
        // The quick add needs a registry to add to. getOrThrow fails the test if creation fails.
        registries.createRegistry("Ada's registry", null, "expecting", "2027-06-01", null, null).getOrThrow()
        // setup() takes the activity through create, start and resume. The Circuit and the
        // composition both use it.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The snackbars land in this SimpleState's snackbarHostState, which the assertions below
        // read.
        val snackbars = SimpleState()
        // Id 108 is the id sent with OnQuickAdd and then looked for on the registry.
        val monitor = ProductAssortmentProduct(108, "Video Monitor", "Nestwatch", ImageUrls(null), 4.5, 2, "", PriceDisplay())
        val screen = CompatibleAssortmentsScreen(ProductAssortmentGroup("Works with your stroller", 1, listOf(monitor)), EventLocation.PDP)

        // The type argument of this cast is unchecked, so a wrong state type would only show when
        // latest is read.
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(host.get(), MutableSharedFlow(), snackbars)
            .presenter(screen, RecordingNavigator(screen)) as Presenter<CompatibleAssortmentsScreen.State>
        var latest: CompatibleAssortmentsScreen.State? = null
        // Each recomposition stores the newest state in latest, which awaitState polls.
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), LocalActivityResultRegistryOwner provides host.get()) {
                latest = presenter.present()
            }
        }
        // Earlier states can have no products yet, so the test waits for the list to load.
        run.awaitState { latest?.products?.isNotEmpty() == true }
        assertEquals("Works with your stroller", latest!!.title)
        // The new registry is empty, so product 108 starts with inRegistry false.
        assertEquals(listOf(108 to false), latest!!.products.map { it.product.id to it.product.inRegistry })

        latest!!.eventSink(CompatibleAssortmentsScreen.Event.OnQuickAdd(108))
        // The add completes asynchronously, and the snackbar shows once it has.
        run.awaitState { snackbars.snackbarHostState.currentSnackbarData != null }
        assertEquals(host.get().getString(R.string.added_to_registry), snackbars.snackbarHostState.currentSnackbarData!!.visuals.message)
        // Reading the registry's first page again confirms the add reached the server, not only
        // the screen.
        assertTrue(component.regItemListViewModel.get().fetchFirstPage().getOrThrow().any { it.productId == 108 })
        run.close()
        host.destroy()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}

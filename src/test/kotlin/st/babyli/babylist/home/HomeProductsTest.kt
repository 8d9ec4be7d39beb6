/*
 * The test signs up against a class-wide ApiServer and creates a registry. It then takes the home
 * products presenter from the component's Circuit, built for a FragmentActivity, and runs it in a
 * PresenterRun until products arrive. With the captured state it checks the section title and the
 * missing category, then sends a card click and a view-all click, reading started activities off
 * the activity's shadow.
 */
package st.babyli.babylist.home

import android.os.Looper
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.FragmentActivity
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.home.products.HomeProductsScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession

/**
 * Home products: the home's products section, served by the app's Circuit as the activity
 * component builds it, shows the stand-in's "Top registered" products of a signed-in user's
 * registry (each with its store offer); a card opens the product's page in the browser and
 * view-all without a category opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class HomeProductsTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun theProductsSectionShowsAndACardOpensTheProduct() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "hana.products@example.com")
        val registries = component.registryRepo.get()
        // getOrThrow fails the test here if the server refuses the registry, instead of later as
        // an empty product list.
        registries.createRegistry("Hana's registry", null, "expecting", "2027-06-01", null, null).getOrThrow()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The Circuit hands back an untyped presenter; the cast names its state type and is not
        // checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(HomeProductsScreen(), Navigator.NoOp)
            as Presenter<HomeProductsScreen.ProductsState>
        // The latest state: the presenter recomposes inside the providers' content, as its items load.
        var state: HomeProductsScreen.ProductsState? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), LocalActivityResultRegistryOwner provides activity) { state = presenter.present() }
        }
        run.awaitState { state!!.products.isNotEmpty() }
        val shown = state!!
        assertEquals("Top registered", shown.sectionTitle)
        // A null category slug is the case that the view-all assertion below relies on.
        assertNull(shown.categorySlug)

        val product = shown.products.first()
        shown.eventSink(HomeProductsScreen.Event.CardClicked(product, 0))
        // nextStartedActivity removes the browser intent, so the null check after view-all sees
        // only what view-all started.
        assertEquals(BrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        shown.eventSink(HomeProductsScreen.Event.ViewAllClicked)
        assertNull(shadowOf(activity).nextStartedActivity)

        // Teardown order: the composition stops first, then the registry repository shuts down,
        // then logout ends this session before the next sign-up.
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}

package st.babyli.babylist.offers

import androidx.activity.ComponentActivity
import com.slack.circuit.runtime.CircuitContext
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen
import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersPresenter
import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersPresenterFactory
import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersScreen
import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersScreen.ViewOnlyOffersEvent
import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import unnamed.AnalyticsEvents.EventLocation

/**
 * Job 27 (view-only offers): a product sold by several stores shows each store's offer; tapping
 * one opens that store's page in the app's browser, and closing leaves the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ViewOnlyOffersTest {
    @Test
    fun anOfferOpensTheStorePageInTheAppsBrowser() = runBlocking {
        // The sheet's presenter is given its host activity.
        val app = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val offers = persistentListOf(
            ViewOnlyOffersScreen.ViewOnlyOffer("1", R.drawable.placeholder, PriceDisplay(price = "$20.00"), "Store A", "https://a.example.com/p/1"),
            ViewOnlyOffersScreen.ViewOnlyOffer("2", R.drawable.placeholder, null, "Store B", "https://b.example.com/p/1"),
        )
        val screen = ViewOnlyOffersScreen(ViewOnlyOffersScreen.Product(7, null, offers, null), EventLocation.NONE, null)
        val navigator = RecordingNavigator(screen)
        val presenter = ViewOnlyOffersPresenterFactory { nav, s -> ViewOnlyOffersPresenter(s, nav, app) }
            .create(screen, navigator, CircuitContext.EMPTY)!!

        val run = PresenterRun(this) { presenter.present() as ViewOnlyOffersScreen.State }
        val state = run.awaitState { true }
        assertEquals("", state.productName)
        assertEquals(listOf("Store A", "Store B"), state.offers.map { it.storeName })

        state.eventSink(ViewOnlyOffersEvent.OfferClicked("https://b.example.com/p/1", "Store B"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        val browser = started.getParcelableExtra<StandardBrowserScreen>("arg_browser_screen")!!
        assertEquals("https://b.example.com/p/1", browser.url)
        assertEquals("Store B", browser.title)
        assertTrue(navigator.results.isEmpty())

        state.eventSink(ViewOnlyOffersEvent.Close)
        assertEquals(1, navigator.results.size)
        run.close()
    }
}

/*
 * Checks the view-only offers flow in two ways. The first test drives the offers presenter through
 * PresenterRun, with a RecordingNavigator and a real Robolectric activity. It reads the state, the
 * browser intent the activity started and the navigator's results. The second test maps products
 * to tiles and checks which click destination each gets: a bottom-sheet key for several offers, a
 * plain URL for one. It also checks that the key survives a Parcel round trip. Only the first test
 * needs an activity, because started intents are read from that activity's shadow.
 */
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
import android.os.Parcel
import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersSheet
import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.ItemOffer
import st.babyli.babylist.model.product.ProductClickedDestination
import st.babyli.babylist.model.product.UniversalProduct
import st.babyli.babylist.model.product.toProductTileModels
import org.robolectric.RuntimeEnvironment
import unnamed.StringResolver
import unnamed.ViewOnlyOffersBottomSheetKey

/**
 * View-only offers: a product sold by several stores shows each store's offer; tapping
 * one opens that store's page in the app's browser, and closing leaves the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ViewOnlyOffersTest {
    /**
     * Offers are clicked through the state's eventSink, so the started intent and the navigator's
     * results are the only effects the test observes.
     */
    @Test
    fun anOfferOpensTheStorePageInTheAppsBrowser() = runBlocking {
        // The sheet's presenter is given its host activity.
        val app = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Store B has no price, so the state must list an offer even when its price is absent.
        // Both offers keep the order given here.
        val offers = persistentListOf(
            ViewOnlyOffersScreen.ViewOnlyOffer("1", R.drawable.placeholder, PriceDisplay(price = "$20.00"), "Store A", "https://a.example.com/p/1"),
            ViewOnlyOffersScreen.ViewOnlyOffer("2", R.drawable.placeholder, null, "Store B", "https://b.example.com/p/1"),
        )
        // The product is built with nulls in its optional places, and the state's productName
        // comes out as an empty string.
        val screen = ViewOnlyOffersScreen(ViewOnlyOffersScreen.Product(7, null, offers, null), EventLocation.NONE, null)
        val navigator = RecordingNavigator(screen)
        // create returns a nullable presenter, so !! fails the test at once if the factory gives
        // none for this screen.
        val presenter = ViewOnlyOffersPresenterFactory { nav, s -> ViewOnlyOffersPresenter(s, nav, app) }
            .create(screen, navigator, CircuitContext.EMPTY)!!

        // present() is cast to the concrete state type so that productName, offers and eventSink
        // can be read.
        val run = PresenterRun(this) { presenter.present() as ViewOnlyOffersScreen.State }
        // Because the predicate is always true, this returns the first state the presenter emits.
        val state = run.awaitState { true }
        assertEquals("", state.productName)
        assertEquals(listOf("Store A", "Store B"), state.offers.map { it.storeName })

        // The click starts an activity on app rather than navigating. nextStartedActivity then
        // takes that intent off the shadow's queue.
        state.eventSink(ViewOnlyOffersEvent.OfferClicked("https://b.example.com/p/1", "Store B"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        // The untyped getParcelableExtra overload is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val browser = started.getParcelableExtra<StandardBrowserScreen>("arg_browser_screen")!!
        assertEquals("https://b.example.com/p/1", browser.url)
        assertEquals("Store B", browser.title)
        // Opening a store page must not pop or return anything through the navigator.
        assertTrue(navigator.results.isEmpty())

        // Close is the only event here that reaches the navigator, leaving exactly one recorded
        // result.
        state.eventSink(ViewOnlyOffersEvent.Close)
        assertEquals(1, navigator.results.size)
        // Closes the run so the presenter stops before the test returns.
        run.close()
    }

    /**
     * A product tile opens the offers sheet only when several stores sell the product (its key
     * survives a parcel, as the sheet navigator saves it); one offer opens that store's page.
     */
    @Test
    fun severalOffersOpenTheOffersSheetAndOneOfferItsPage() {
        // Tile models take a StringResolver built on the application context; no activity is
        // needed here.
        val resolver = StringResolver(RuntimeEnvironment.getApplication())
        // The store name doubles as the URL host, and the display price is built from the Double.
        // For 120.0 the display price is "$120.0".
        fun offer(store: String, price: Double) =
            ItemOffer(store, "https://$store/p/9", store = store, priceDisplay = PriceDisplay(price = "$$price", priceDouble = price))
        fun product(vararg offers: ItemOffer) =
            UniversalProduct(9, "Brand", ImageUrls("https://img/9.jpg"), "Crib", offers = offers.toList(), rating = 4.5, reviewCount = 3)

        // Two offers give one tile, and single() fails if the mapping yields more or fewer.
        val several = listOf(product(offer("a.example.com", 120.0), offer("b.example.com", 99.0)))
            .toProductTileModels(null, EventLocation.NONE, resolver).single()
        // Either cast throws if the tile's destination is not a bottom sheet holding a
        // ViewOnlyOffersBottomSheetKey.
        val key = (several.clickedDestination as ProductClickedDestination.BottomSheet).destination as ViewOnlyOffersBottomSheetKey
        val parcel = Parcel.obtain()
        key.writeToParcel(parcel, 0)
        // The write leaves the parcel positioned at its end, so it is rewound to 0 before the key
        // is read back.
        parcel.setDataPosition(0)
        val restored = ViewOnlyOffersBottomSheetKey.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(key, restored)
        // The offers stay in input order: a before b, even though b's price of 99.0 is lower than
        // a's 120.0.
        assertEquals(listOf("https://a.example.com/p/9", "https://b.example.com/p/9"), restored.product.offers.map { it.url })
        assertTrue(restored.getInstance() is ViewOnlyOffersSheet)

        // With a single offer, no sheet is chosen and the tile links straight to that offer's URL.
        val one = listOf(product(offer("a.example.com", 120.0))).toProductTileModels(null, EventLocation.NONE, resolver).single()
        assertEquals(ProductClickedDestination.Url("https://a.example.com/p/9"), one.clickedDestination)
    }
}

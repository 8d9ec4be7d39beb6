/*
 * Runs two tests. The first signs up a user on a local ApiServer, puts product 101 in the cart and
 * builds the offers stack by hand: cart manager, analytics client, checkout creator and
 * CartOffersPresenter. It then drives the presenter through PresenterRun. The real offers Ui is
 * composed with the listed state, and its second apply button is clicked through the semantics
 * tree. The test waits until the applied offer comes back in state, then sends the link-out event
 * and reads the checkout page from the started intent. The second test needs no server: it draws a
 * hand-made state and checks which event the Ui sends.
 */
package st.babyli.babylist.cart

import android.content.Intent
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
import androidx.compose.runtime.snapshots.Snapshot
import com.segment.analytics.kotlin.android.Analytics
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.ui.Ui
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.collections.immutable.persistentListOf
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.api.request.BabylistCartItemsRequest
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen
import st.babyli.babylist.feature.shop.cart.offers.CartOffersPresenter
import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen
import st.babyli.babylist.feature.shop.cart.offers.CartOffersUiFactory
import st.babyli.babylist.model.cart.CartOffers
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.Drawn
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.AppsFlyerAnalytics
import unnamed.BabylistCartApi
import unnamed.BabylistCartService
import unnamed.CartManager
import unnamed.CheckoutApi
import unnamed.CheckoutCreator
import unnamed.DeeplinkNavigator
import unnamed.ErrorData
import unnamed.ItemLoader
import unnamed.OffersUpdater

/**
 * Cart offers: the offers screen lists the promo codes the API server stand-in offers for
 * the cart, applies one from the screen's Ui (it moves to the applied offers with its savings) and links out to the
 * checkout page the server made.
 */
@RunWith(RobolectricTestRunner::class)
class CartOffersTest {
    /**
     * One server serves both tests; it starts before the first test and stops after the last.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    /**
     * Pending Compose apply notifications are flushed and run on the main looper before the
     * database is dropped; this test composes UI, so later tests depend on it.
     */
    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun appliesAPromoCodeAndLinksOutToCheckout() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "otto.offers@example.com")
        val client = component.apiClient.get()
        val service = BabylistCartService(client.create(BabylistCartApi::class.java))
        service.addProduct(BabylistCartItemsRequest.create(productId = 101, quantity = 1))
        val tracker = EventTracker.Provider2.getInstance()
        val app = RuntimeEnvironment.getApplication()
        // This cart manager is the one the checkout is created from, so it must be refreshed
        // before the presenter needs a checkout.
        val cartManager = CartManager(service, tracker, AppsFlyerAnalytics(app), Dispatchers.IO)
        // The analytics library's settings requests stay on loopback.
        val analytics = Analytics("offers-test", app) {
            // The host settings get baseUrl with its scheme removed, leaving host and port.
            cdnHost = server.baseUrl.removePrefix("http://")
            apiHost = server.baseUrl.removePrefix("http://")
            // No Segment destination is added to this client.
            autoAddSegmentDestination = false
        }
        // Checkout creation reads the cart from cartManager and loads through the CheckoutApi made
        // from the signed-in client.
        val checkout = CheckoutCreator(cartManager, ItemLoader(client.create(CheckoutApi::class.java), analytics, tracker, Dispatchers.IO))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // The presenter and OffersUpdater share one reporter, so errors from either end up in the
        // same flow.
        val reporter = TestSession.errorReporter(errors)
        val presenter = CartOffersPresenter(
            RecordingNavigator(CartOffersScreen), component.a2.get(), component.stringResolver(), reporter,
            OffersUpdater(checkout, DeeplinkNavigator(activity), reporter), tracker,
        )
        // The cart screen has loaded the cart the checkout is made from.
        cartManager.refresh().getOrThrow()
        val run = PresenterRun(this) { presenter.present() }

        val listed = run.awaitState { it is CartOffersScreen.State.OffersList } as CartOffersScreen.State.OffersList
        // The order matters: SAVE5PCT is the second offer, and the click below picks the second
        // apply button by index.
        assertEquals(listOf("WELCOME10", "SAVE5PCT"), listed.availableOffers.map { (it.type as CartOffers.Type.PromoCode).code })
        // The screen's Ui lists the offers; the second one's apply button applies it.
        @Suppress("UNCHECKED_CAST")
        val ui = CartOffersUiFactory().create(CartOffersScreen, CircuitContext.EMPTY) as Ui<CartOffersScreen.State>
        activity.setContent { ui.Content(listed, Modifier) }
        shadowOf(Looper.getMainLooper()).idle()
        // Under the activity's content frame, the view that setContent adds holds the Compose
        // root, which exposes the semantics tree searched below.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val apply = activity.getString(R.string.cart_offers_apply_discounts)
        // Walks the tree depth first, parent before children, and collects every node whose text
        // includes the apply label; index 1 is therefore the second such node in tree order.
        fun buttons(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { apply in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }) +
                node.children.flatMap { buttons(it) }
        // The click action is invoked directly; action!! throws if the node has a click entry with
        // no action.
        buttons(root.semanticsOwner.rootSemanticsNode)[1].config[SemanticsActions.OnClick].action!!()
        // Also waits for isLoading to be false, so the savings checked belong to the finished
        // apply and not to an in-between state.
        val applied = run.awaitState { it is CartOffersScreen.State.OffersList && it.appliedOffers.isNotEmpty() && !it.isLoading }
            as CartOffersScreen.State.OffersList
        assertEquals(CartOffers.Type.PromoCode("SAVE5PCT"), applied.appliedOffers.single().type)
        // The savings text is passed as the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(applied.appliedOffers.single().savings, applied.appliedOffers.single().savings.contains("22.45"))

        applied.eventSink(CartOffersScreen.Event.OnLinkOutClicked)
        var opened: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept
        // with the elvis operator instead of being read again.
        run.awaitState { opened = opened ?: shadowOf(activity).nextStartedActivity; opened != null }
        @Suppress("DEPRECATION")
        val page = opened!!.getParcelableExtra<StandardBrowserScreen>("arg_browser_screen")!!
        // The URL is the failure message; it must point under the server's checkout path.
        assertTrue(page.url, page.url.startsWith(server.baseUrl + "checkout/"))
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        // The analytics client is shut down before the test ends, and the static tracker and the
        // session are cleared for the next test.
        analytics.shutdown()
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }

    /**
     * Needs no server: the state is built by hand, and the Ui is drawn with it.
     */
    @Test
    fun anEligibleOfferOfAnUnsupportedTypeGetsTheCardThatLinksOut() {
        val events = mutableListOf<CartOffersScreen.Event>()
        val offer = CartOffersScreen.Offer.AvailableOffer.Eligible("Gift card credit", CartOffers.Type.Unsupported("gift_card"), expiresAtText = null)
        // The event sink only records, so the assertion sees exactly the events the Ui sent.
        val listed = CartOffersScreen.State.OffersList(false, "$0.00", persistentListOf(), persistentListOf(offer)) { events += it }
        val drawn = Drawn<CartOffersScreen.State>(CartOffersUiFactory(), CartOffersScreen, listed)
        // Clicking the unsupported-offer note has to send the link-out event.
        drawn.clickText(RuntimeEnvironment.getApplication().getString(R.string.cart_offer_unsupported_offer_note))
        // Exactly one event is expected; a second click handler or a different event fails this.
        assertEquals(listOf(CartOffersScreen.Event.OnLinkOutClicked), events)
        // Destroys the drawn Ui so that no composition carries over into later tests.
        drawn.destroy()
    }
}

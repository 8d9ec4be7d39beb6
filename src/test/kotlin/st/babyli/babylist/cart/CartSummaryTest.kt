/*
 * Drives CartSummaryPresenter inside a Compose presenter run against one ApiServer shared by the
 * whole class. A signed-up session adds a product through BabylistCartService. The CartManager
 * refresh and the checkout load then put the cart and its pricing into the state the presenter
 * reads, and the presenter itself is wired by hand from the session's component.
 * RecordingOverlayHost captures overlays instead of showing them, so the test can check that the
 * footnote opened the shipping sheet. After each test, pending snapshot writes and main-looper
 * work are flushed before the database is forgotten.
 */
package st.babyli.babylist.cart

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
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
import st.babyli.babylist.api.request.BabylistCartItemsRequest
import st.babyli.babylist.feature.shipping.ShippingOverlay
import st.babyli.babylist.feature.shipping.ShippingOverlayPresenter
import st.babyli.babylist.feature.shipping.ShippingOverlayScreen
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryPresenter
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.CartSummaryState
import st.babyli.babylist.feature.shop.cart.summary.RegistryDiscountTogglePresenter
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.BabylistCartApi
import unnamed.BabylistCartService
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.DiscountToggler
import unnamed.ErrorData
import unnamed.RegistryDiscountDataSource
import unnamed.formatPrice

/**
 * Cart summary: the cart's first screen shows the cart the API server stand-in holds,
 * priced by the server's checkout, leads to the cart's details, opens the shipping sheet from its
 * footnote, and turns to its empty state once the cart is emptied.
 */
@RunWith(RobolectricTestRunner::class)
class CartSummaryTest {
    /**
     * One server serves every test in the class; it is started before the first test and stopped
     * after the last.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Overlay host that records each overlay and returns at once, without displaying anything.
     */
    private class RecordingOverlayHost : OverlayHost {
        val shown = mutableListOf<Overlay<*>>()
        /**
         * No overlay is ever reported as current.
         */
        override val currentOverlayData: OverlayHostData<Any>? = null

        /**
         * Returns Unit under an unchecked cast, whatever Result the overlay declares, so show
         * never suspends.
         */
        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            shown += overlay
            return Unit as Result
        }
    }

    /**
     * Binds the Room invalidation service before each test, ahead of the session's database use.
     */
    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Applies pending snapshot writes and drains the main looper first, so work the presenter
        // queued runs before the database is dropped.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun showsTheServersPricesThenTheEmptyCart() = runBlocking {
        // Signs up a new account on this server. The returned component supplies the API client,
        // cart manager, checkout and repositories used below.
        val component = TestSession.signUp(server.baseUrl, "sage.summary@example.com")
        val service = BabylistCartService(component.apiClient.get().create(BabylistCartApi::class.java))
        // Two units of product 101 are added directly through the API, so the cart manager sees
        // them only after its refresh.
        service.addProduct(BabylistCartItemsRequest.create(productId = 101, quantity = 2))
        val cart = component.cartManager.get()
        // refresh fetches the server's cart, and getOrThrow fails the test on an error result.
        val items = cart.refresh().getOrThrow().cartItems
        val checkout = component.e2.get()
        // Prices the items through the checkout; its state later holds the totals the summary must
        // match.
        checkout.load(items, false, true).getOrThrow()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // replay = 1 keeps the last reported error, so the final check can see whether any error
        // was reported during the run.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val navigator = RecordingNavigator(CartSummaryScreen)
        val links = DeeplinkNavigator(activity)
        val strings = component.stringResolver()
        // Builds the real shipping overlay and its presenter. The recording host never draws it,
        // so only its type is checked.
        val shipping = object : ShippingOverlay.Factory {
            override fun create(screen: ShippingOverlayScreen) = ShippingOverlay(screen, object : ShippingOverlayPresenter.Factory {
                override fun create(screen: ShippingOverlayScreen) =
                    ShippingOverlayPresenter(screen, strings, component.configRepository.get(), links)
            })
        }
        // Built as the activity component's case 36 builds it.
        val presenter = CartSummaryPresenter(
            navigator, strings, cart, checkout, links, component.registryRepo.get(),
            RegistryDiscountTogglePresenter(
                cart, RegistryDiscountDataSource(component.configRepository.get(), component.registryRepo.get()),
                DiscountToggler(cart), strings, TestSession.errorReporter(errors), component.featureFlagsRepo.get(),
            ),
            component.configRepository.get(), shipping, component.featureFlagsRepo.get(), DialogHost(),
        )
        val host = RecordingOverlayHost()
        var state: CartSummaryState? = null
        // Runs the presenter's composable with the recording host provided as the overlay host,
        // storing each state it returns in state.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides host) { state = presenter.present() } }

        // Waits for a non-empty state that has line items, since earlier states can arrive before
        // pricing does.
        run.awaitState { (state as? CartSummaryState.NonEmpty)?.lineItems?.isNotEmpty() == true }
        val shown = state as CartSummaryState.NonEmpty
        assertTrue(shown.cartIsPurchasable)
        // One product line for product 101, even though it holds two units.
        assertEquals(1, shown.products.size)
        // The expected strings are built from the checkout's own priced result through
        // formatPrice, not from fixed numbers.
        val priced = (checkout.state.value as DataResult.Success).value
        assertEquals(formatPrice(priced.total), shown.total)
        assertEquals(formatPrice(priced.subtotalBeforeSales), shown.lineItems.first().value)
        shown.eventSink(CartSummaryScreen.CartSummaryEvent.GoToCartDetails)
        // GoToCartDetails pushes CartDetailsScreen(false) onto the recording navigator.
        assertEquals(CartDetailsScreen(false), navigator.peek())
        shown.footnote.onClick()
        // The overlay is shown from a coroutine, so the test waits for the host to record it.
        run.awaitState { host.shown.isNotEmpty() }
        assertTrue(host.shown.single() is ShippingOverlay)

        // Deleting the only item through the cart manager should move the state to Empty.
        cart.deleteCartItem(items.single().uuid).getOrThrow()
        run.awaitState { state is CartSummaryState.Empty }
        // No error was reported at any point during the run.
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        // Clears the global event tracker so the next test does not start with it set.
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }
}

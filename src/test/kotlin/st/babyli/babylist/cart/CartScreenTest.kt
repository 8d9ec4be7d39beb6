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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.ui.Ui
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.api.request.BabylistCartItemsRequest
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen
import st.babyli.babylist.feature.shop.cart.CartPresenter
import st.babyli.babylist.feature.shop.cart.CartPresenterFactory
import st.babyli.babylist.feature.shop.cart.CartScreen
import st.babyli.babylist.feature.shop.cart.OneTimeRegistryDiscountOverlay
import st.babyli.babylist.feature.shop.cart.OneTimeRegistryDiscountOverlay.OneTimeRegistryDiscountEvent
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.AppsFlyerAnalytics
import unnamed.BabylistCartApi
import unnamed.BabylistCartService
import unnamed.CartLoadingScreenFactory
import unnamed.CartManager
import unnamed.CheckoutCreator
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.DiscountToggler
import unnamed.ErrorData
import unnamed.StringResolver
import unnamed.formatPrice

/**
 * Cart and checkout: the cart screen's presenter shows the cart held on the API server
 * stand-in with the checkout's total; checking out opens the checkout page the server made (after
 * the one-time registry discount question, when that discount is on the cart), and the order
 * empties the cart there.
 */
@RunWith(RobolectricTestRunner::class)
class CartScreenTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    /**
     * The presenter writes Compose state outside a composition. Once an earlier test has shown
     * Compose UI, each such write makes Compose's process-wide snapshot manager post one apply
     * notification to the main looper, and it posts no more until that one has run. Run it here:
     * the looper is cleared before the next test, which would otherwise never see its writes applied.
     */
    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    /** Answers each dialog with [answer] and keeps the dialogs shown. */
    private class AnsweringOverlayHost(val answer: Any) : OverlayHost {
        val shown = mutableListOf<Overlay<*>>()
        override val currentOverlayData: OverlayHostData<Any>? = null

        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            shown += overlay
            return answer as Result
        }
    }

    /**
     * The cart's Ui frames its child screens under the cart's title, reloads the cart each time it
     * starts, its checkout bar checks out, and its Close closes the cart.
     */
    @Test
    fun theCartUiRefreshesTheCartOnStart() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val events = mutableListOf<CartScreen.Event>()
        // A loaded cart: the loading child's and the bottom bar's shimmers would animate for ever.
        val bar = CartScreen.CartBottomBarState("$42.00", "Check out 2 items", false, null)
        val state = CartScreen.ScreenState.Success(false, 2, bar, RecordingNavigator(CartScreen())) { events += it }
        @Suppress("UNCHECKED_CAST")
        val ui = CartPresenterFactory().create(CartScreen(), CircuitContext.EMPTY) as Ui<CartScreen.ScreenState>
        val circuit = Circuit.Builder().addPresenterFactory(CartLoadingScreenFactory()).build()
        activity.setContent { CircuitCompositionLocals(circuit) { ui.Content(state, Modifier) } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(CartScreen.Event.RefreshData), events)
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
        assertTrue(activity.getString(R.string.v2_cart) in texts(root.semanticsOwner.rootSemanticsNode))
        fun find(node: SemanticsNode, text: String): SemanticsNode? =
            node.takeIf { text in texts(it) && SemanticsActions.OnClick in it.config } ?: node.children.firstNotNullOfOrNull { find(it, text) }
        find(root.semanticsOwner.rootSemanticsNode, "Check out 2 items")!!.config[SemanticsActions.OnClick].action!!()
        assertEquals(listOf(CartScreen.Event.RefreshData, CartScreen.Event.CheckoutClicked), events)
        // The summary's bar shows Close, which closes the cart (its root is popped).
        fun described(node: SemanticsNode): SemanticsNode? =
            node.takeIf { activity.getString(R.string.blicons_string_018c) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                ?: node.children.firstNotNullOfOrNull { described(it) }
        described(root.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CartScreen.Event.OnRootPopped, events.last())
    }

    @Test
    fun showsTheCartTotalAndChecksOutToTheServersCheckoutPage() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "cleo.cart@example.com")
        val app = RuntimeEnvironment.getApplication()
        val client = component.apiClient.get()
        val service = BabylistCartService(client.create(BabylistCartApi::class.java))
        service.addProduct(BabylistCartItemsRequest.create(productId = 101, quantity = 2))

        val tracker = EventTracker.Provider2.getInstance()
        val cartManager = CartManager(service, tracker, AppsFlyerAnalytics(app), Dispatchers.IO)
        // The app's checkout loader (its analytics client asks the API stand-in for its settings).
        val checkoutLoader = component.e2.get()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val presenter = CartPresenter(
            RecordingNavigator(CartScreen()), cartManager, checkoutLoader, CheckoutCreator(cartManager, checkoutLoader),
            StringResolver(app), DeeplinkNavigator(activity), component.registryRepo.get(),
            TestSession.errorReporter(errors), component.featureFlagsRepo.get(), DiscountToggler(cartManager), DialogHost(),
        )
        cartManager.refresh().getOrThrow()
        val host = AnsweringOverlayHost(OneTimeRegistryDiscountEvent.Checkout)
        var state: CartScreen.ScreenState? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides host) { state = presenter.present() } }

        // The total shown is the one the server priced the checkout at.
        run.awaitState {
            (state as? CartScreen.ScreenState.Success)?.bottomBarState != null && checkoutLoader.state.value.isSuccess()
        }
        val shown = state as CartScreen.ScreenState.Success
        assertEquals(2, shown.itemCount)
        val priced = checkoutLoader.state.value.let { (it as st.babyli.babylist.model.DataResult.Success).value }
        assertTrue(priced.total > 0.0)
        assertEquals(formatPrice(priced.total), shown.bottomBarState!!.estimatedTotal)

        // No registry discount on the cart: no question, straight to checkout.
        shown.eventSink(CartScreen.Event.CheckoutClicked)
        var opened: Intent? = null
        run.awaitState { opened = opened ?: shadowOf(activity).nextStartedActivity; opened != null }
        assertEquals(emptyList<Any>(), host.shown)
        @Suppress("DEPRECATION")
        val page = opened!!.getParcelableExtra<StandardBrowserScreen>("arg_browser_screen")!!
        assertTrue(page.url, page.url.startsWith(server.baseUrl + "checkout/"))
        assertEquals(0, service.getActiveCart().availableItemCount)
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        checkoutLoader.analytics.shutdown()
        // The tracker is shared through a static; the next test's application builds its own.
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }

    @Test
    fun theOneTimeRegistryDiscountIsAskedAboutOnlyWhenItIsOnTheCart() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "dara.discount@example.com")
        val app = RuntimeEnvironment.getApplication()
        val service = BabylistCartService(component.apiClient.get().create(BabylistCartApi::class.java))
        service.addProduct(BabylistCartItemsRequest.create(productId = 101, quantity = 1))
        val cartManager = CartManager(service, EventTracker.Provider2.getInstance(), AppsFlyerAnalytics(app), Dispatchers.IO)
        val checkoutLoader = component.e2.get()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val presenter = CartPresenter(
            RecordingNavigator(CartScreen()), cartManager, checkoutLoader, CheckoutCreator(cartManager, checkoutLoader),
            StringResolver(app), DeeplinkNavigator(activity), component.registryRepo.get(),
            TestSession.errorReporter(MutableSharedFlow(replay = 1)), component.featureFlagsRepo.get(), DiscountToggler(cartManager), DialogHost(),
        )
        // The registry discount is put on the cart; the registry is in no discount cohort.
        DiscountToggler(cartManager).toggle(true).getOrThrow()
        val host = AnsweringOverlayHost(OneTimeRegistryDiscountEvent.Dismiss)
        var state: CartScreen.ScreenState? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides host) { state = presenter.present() } }
        run.awaitState { (state as? CartScreen.ScreenState.Success)?.bottomBarState != null }

        (state as CartScreen.ScreenState.Success).eventSink(CartScreen.Event.CheckoutClicked)
        run.awaitState { host.shown.isNotEmpty() }
        assertEquals(listOf(OneTimeRegistryDiscountOverlay), host.shown)
        // Dismissed: no checkout page opens.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        run.close()
        checkoutLoader.analytics.shutdown()
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }
}

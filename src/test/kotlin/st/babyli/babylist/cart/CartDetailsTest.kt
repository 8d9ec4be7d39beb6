/*
 * Signs up a new user on a local ApiServer and adds product 101 with quantity 2 directly through
 * the cart service. It then refreshes the app's cart manager and drives CartDetailsPresenter
 * through PresenterRun, waiting for a matching state before each action. Each action goes through
 * the eventSink of the most recently awaited state. The test checks the emitted states and also
 * the side effects: the intent the activity starts and the cart manager's cached cart. Errors the
 * presenter reports collect in a replaying flow, which must stay empty.
 */
package st.babyli.babylist.cart

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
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
import st.babyli.babylist.feature.shop.cart.details.CartDetailsPresenter
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen.Action
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.BabylistCartApi
import unnamed.BabylistCartService
import unnamed.CartItemRepository
import unnamed.DeeplinkNavigator
import unnamed.ErrorData
import unnamed.ProductAvailabilitySubscriber
import unnamed.RegistryDiscountDataSource

/**
 * Cart details: the cart's items as the API server stand-in holds them; tapping an item opens
 * its product page, a quantity change goes to the server, and deleting the last item leaves
 * the emptied details screen.
 */
@RunWith(RobolectricTestRunner::class)
class CartDetailsTest {
    /**
     * One server serves every test in the class; it starts before the first test and stops after
     * the last.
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
     * database is dropped, so no snapshot write from this test is left waiting.
     */
    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun changesAQuantityThenDeletingTheLastItemLeaves() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "dora.details@example.com")
        // The item is added on the server, outside the cart manager, so the manager only knows
        // about it after the refresh below.
        BabylistCartService(component.apiClient.get().create(BabylistCartApi::class.java))
            .addProduct(BabylistCartItemsRequest.create(productId = 101, quantity = 2))
        val cart = component.cartManager.get()
        // getOrThrow fails the test right here if the refresh fails, rather than later in a state
        // wait.
        cart.refresh().getOrThrow()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // replay = 1 keeps the last reported error, so replayCache can be checked once the flow is
        // done.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val screen = CartDetailsScreen(scrollToOutOfStock = false)
        val navigator = RecordingNavigator(screen)
        // Built as the activity component's case 33 builds it.
        val presenter = CartDetailsPresenter(
            navigator, screen, cart, component.stringResolver(),
            RegistryDiscountDataSource(component.configRepository.get(), component.registryRepo.get()),
            ProductAvailabilitySubscriber(component.Y1.get()), DeeplinkNavigator(activity), CartItemRepository(cart),
            component.eventTracker.get(), TestSession.errorReporter(errors), component.featureFlagsRepo.get(),
        )
        val run = PresenterRun(this) { presenter.present() }

        // single() also asserts that the cart holds exactly one available item.
        val item = run.awaitState { it.availableCartItems.isNotEmpty() }.availableCartItems.single()
        assertEquals(2, item.quantity)
        assertEquals(101, item.productId)
        // A predicate of true takes whatever state is current, only to get a fresh eventSink.
        run.awaitState { true }.eventSink(Action.OpenPDP(item))
        // DeeplinkNavigator starts the product page from the activity, and Robolectric records
        // that intent; a default of 0 means the extra was missing.
        assertEquals(101, shadowOf(activity).nextStartedActivity?.getIntExtra("itemId", 0))
        run.awaitState { true }.eventSink(Action.UpdateQuantity(item, 3))
        // Waits until the state shows the new quantity of 3, not just any state after the update.
        val updated = run.awaitState { it.availableCartItems.singleOrNull()?.quantity == 3 }
        updated.eventSink(Action.DeleteItem(updated.availableCartItems.single()))
        // The navigator starts with the details screen on its stack, so an empty stack means
        // deleting the last item popped the screen.
        run.awaitState { navigator.stack.isEmpty() }
        assertTrue(cart.getCart()!!.cartItems.isEmpty())
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        // The static tracker and the signed-in session are cleared so the next test starts from
        // its own application and user.
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }
}

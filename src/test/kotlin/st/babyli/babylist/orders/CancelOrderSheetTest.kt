/*
 * Runs the cancel sheet's presenter against a real signed-up session on ApiServer. First it places
 * an order with a cart POST and a checkout call, then it looks up the order's uuid. The first
 * CancelClicked must return OrderCancelled and leave cancelledAt set in the repository. The second
 * CancelClicked must produce an error through the reporter's flow and no result. Results arrive
 * through the callback list and errors through a replaying shared flow, so each outcome can be
 * awaited on its own.
 */
package st.babyli.babylist.orders

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.api.request.CheckoutRequest
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetPresenter
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetScreen
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetScreen.CancelOrderEvent
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetScreen.CancelOrderResult
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import unnamed.CheckoutApi
import unnamed.ErrorData
import unnamed.OrdersApi

/**
 * Order details, cancel: the cancel sheet cancels an order placed through the app's
 * checkout on the API server stand-in and hands back OrderCancelled; an order that can no longer
 * be cancelled leaves the sheet open with the server's error shown and no result.
 */
@RunWith(RobolectricTestRunner::class)
class CancelOrderSheetTest {
    /**
     * One server serves every test in the class: it is started before the first test and stopped
     * after the last.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Each test binds the Room invalidation service first, and the app database is forgotten
     * afterwards so the next test starts without its rows.
     */
    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun cancelsOnceThenShowsTheServersRefusal() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "carl.cancel@example.com")
        val client = component.apiClient.get()
        // Adds product 101 to the cart with a raw OkHttp POST. check fails with the HTTP code if
        // the response is not successful.
        val body = """{"cart_item":{"product_id":101,"quantity":1}}""".toRequestBody("application/json".toMediaType())
        client.okHttpClient.newCall(Request.Builder().url(client.buildUrl("api/v3/cart/cart_items")).post(body).build())
            .execute().use { check(it.isSuccessful) { "cart: ${it.code}" } }
        client.create(CheckoutApi::class.java).postCheckout(CheckoutRequest(checkout = true)).getOrThrow()
        // The newest order from the server is the one just placed; its uuid identifies the screen.
        val uuid = client.create(OrdersApi::class.java).fetchOrders().getOrThrow().orders!!.first().uuid!!
        val repository = component.orderRepository.get()
        // replay = 1 keeps the last error, so first() still sees an error that was emitted before
        // collection began.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)

        val results = mutableListOf<CancelOrderResult>()
        // Results handed back by the sheet are appended to results, which the assertions read.
        val presenter = CancelOrderBottomSheetPresenter(CancelOrderBottomSheetScreen(uuid), { results += it }, repository,
            TestSession.errorReporter(errors))
        val run = PresenterRun(this) { presenter.present() }
        run.awaitState { true }.eventSink(CancelOrderEvent.CancelClicked)
        // Waits for both a result and the end of loading, so the repository is checked only after
        // the cancel has finished.
        run.awaitState { results.isNotEmpty() && !it.isLoading }
        assertEquals(listOf<CancelOrderResult>(CancelOrderResult.OrderCancelled), results)
        assertNotNull(repository.loadOrder(uuid).getOrThrow().cancelledAt)

        // The order is cancelled now: the server refuses, nothing is handed back.
        results.clear()
        // run.state is the latest state, whose eventSink is still live after the first cancel.
        run.state.eventSink(CancelOrderEvent.CancelClicked)
        // withTimeout fails the test after 10 000 ms if no error is reported.
        val refused = withTimeout(10_000) { errors.first() }
        assertEquals("Can't cancel order", refused.title)
        assertFalse(run.awaitState { !it.isLoading }.isLoading)
        assertTrue(results.isEmpty())
        run.close()
        // The repository is shut down by hand because the test obtained it from the component.
        repository.shutdown()
    }
}

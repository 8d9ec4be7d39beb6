/*
 * Runs the order details presenter, built by the app's circuit, against an order placed on
 * ApiServer. It reads the shown reference, total, item count, cancel flag and dates. It then sends
 * CopyOrderNumber and polls the system clipboard for the reference. A second test opens an unknown
 * uuid and checks that loading ends with an empty reference. The presenter runs inside a
 * CompositionLocalProvider that supplies an overlay host, so its state is captured into a local
 * variable.
 */
package st.babyli.babylist.orders

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.api.request.CheckoutRequest
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.feature.orders.details.OrderDetailsPresenter
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.OrderDetailsEvent
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.CheckoutApi
import unnamed.OrdersApi

/**
 * Order details: an order placed through the app's checkout on the API server stand-in
 * shows with its number, total, item count and order date (weekday form in the current year);
 * while it may be cancelled the screen offers it, and copying the number puts it on the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsPresenterTest {
    /**
     * A single server instance is shared by both tests, started once and stopped once.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * The application context is used only to reach the clipboard service.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun placedOrderShowsItsDetails() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "dora.details@example.com")
        val client = component.apiClient.get()
        // One cart line with quantity 2. The item count checked below is still 1.
        val body = """{"cart_item":{"product_id":101,"quantity":2}}""".toRequestBody("application/json".toMediaType())
        client.okHttpClient.newCall(Request.Builder().url(client.buildUrl("api/v3/cart/cart_items")).post(body).build())
            .execute().use { check(it.isSuccessful) { "cart: ${it.code}" } }
        client.create(CheckoutApi::class.java).postCheckout(CheckoutRequest(checkout = true)).getOrThrow()
        val placed = client.create(OrdersApi::class.java).fetchOrders().getOrThrow().orders!!.first()
        val repository = component.orderRepository.get()

        // Built by the app's circuit, as the orders screens reach it.
        val screen = OrderDetailsScreen(placed.uuid!!)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The cast fails if the app's circuit maps OrderDetailsScreen to another presenter.
        val presenter = component.circuit(activity).presenter(screen, RecordingNavigator(screen)) as OrderDetailsPresenter
        // The activity's circuit content provides the overlay host; here the test does. The
        // presenter recomposes inside the provider, so its latest state is kept from there.
        var latest: OrderDetailsScreen.OrderDetailsState? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost()) { latest = presenter.present() }
        }

        // latest is null until the first composition, so the ?. keeps the wait from throwing.
        run.awaitState { latest?.isLoading == false }
        val shown = latest!!.orderDetails
        assertEquals(placed.reference, shown.reference)
        // The expected total is formatted with the same CurrencyFormatter the screen uses.
        assertEquals(CurrencyFormatter.format(placed.total!!), shown.formattedTotal)
        assertEquals(1, shown.itemCount)
        assertTrue(shown.canCancel)
        // The order was placed during this test, so its date is today. It is formatted with a full
        // weekday name, a short month name and the day.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE, MMM d")), shown.orderedOnDisplayDate)
        assertEquals(null, shown.cancelledOnDisplayDate)

        latest!!.eventSink(OrderDetailsEvent.CopyOrderNumber)
        // Polls until the clipboard holds any text, then compares that text to the reference.
        run.awaitState { clipText() != null }
        assertEquals(placed.reference, clipText())
        assertFalse(latest!!.isLoading)
        run.close()
        repository.shutdown()
    }

    /**
     * No order with this uuid exists on the server; the test needs no order placed beforehand.
     */
    @Test
    fun orderTheServerDoesNotFindEndsLoading() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "otto.missing@example.com")
        val screen = OrderDetailsScreen("no-such-order")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val presenter = component.circuit(activity).presenter(screen, RecordingNavigator(screen)) as OrderDetailsPresenter
        var latest: OrderDetailsScreen.OrderDetailsState? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost()) { latest = presenter.present() }
        }

        // The stand-in answers 404; the screen stops loading and shows no order.
        run.awaitState { latest?.isLoading == false }
        // With nothing loaded, the details stay at their default, an empty reference.
        assertEquals("", latest!!.orderDetails.reference)
        run.close()
    }

    /**
     * Returns null when the clipboard has no clip. Otherwise it returns the text of the clip's
     * first item.
     */
    private fun clipText(): String? =
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()
}

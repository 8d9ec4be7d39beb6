/*
 * Drives OrderOptionsHandler with a fake OverlayHost standing in for what the user would choose.
 * In the cancel test, the host answers the options sheet with CancelOrder. When the cancel sheet
 * overlay comes, it draws the sheet body, taps its button, cancels the order through the
 * repository and returns OrderCancelled. The presenter must then re-read the order and show a
 * cancel date. In the help test, the host answers GetHelp, and the activity's next started intent
 * must carry the help article. tap polls the main looper until a clickable node holding the text
 * appears.
 */
package st.babyli.babylist.orders

import androidx.activity.ComponentActivity
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import kotlinx.coroutines.runBlocking
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.overlay.LocalOverlayHost
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import st.babyli.babylist.api.request.CheckoutRequest
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetOverlay
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetScreen
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderSheetBody
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import unnamed.CheckoutApi
import unnamed.OrdersApi
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.orders.details.OrderDetailsOptionsBottomSheetScreen.SheetOption
import st.babyli.babylist.feature.orders.details.OrderDetailsOptionsBottomSheetScreen.SheetResult
import st.babyli.babylist.feature.orders.details.OrderDetailsPresenter
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen
import st.babyli.babylist.feature.orders.details.OrderOptionsHandler
import st.babyli.babylist.registry.RecordingNavigator

/**
 * Order details: the option chosen in the order's options sheet opens its page (get
 * help opens the help article).
 */
@RunWith(RobolectricTestRunner::class)
class OrderOptionsTest {
    /**
     * A single server serves both tests, started before the first and stopped after the last.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /** The options' Cancel opens the order's cancel sheet; once it cancelled the order, the details show the cancel date. */
    @Test
    fun cancelOpensTheCancelSheetAndACancelledOrderIsReadAgain() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "cleo.cancel@example.com")
        val client = component.apiClient.get()
        val body = """{"cart_item":{"product_id":101,"quantity":1}}""".toRequestBody("application/json".toMediaType())
        client.okHttpClient.newCall(Request.Builder().url(client.buildUrl("api/v3/cart/cart_items")).post(body).build())
            .execute().use { check(it.isSuccessful) { "cart: ${it.code}" } }
        client.create(CheckoutApi::class.java).postCheckout(CheckoutRequest(checkout = true)).getOrThrow()
        val uuid = client.create(OrdersApi::class.java).fetchOrders().getOrThrow().orders!!.first().uuid!!
        val screen = OrderDetailsScreen(uuid)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val presenter = App.appComponent.circuit(activity).presenter(screen, RecordingNavigator(screen)) as OrderDetailsPresenter
        var sheet: CancelOrderBottomSheetOverlay? = null
        // The options sheet answers Cancel; the cancel sheet is drawn and its Cancel order tapped.
        val host = object : OverlayHost {
            override val currentOverlayData: OverlayHostData<Any>? = null
            @Suppress("UNCHECKED_CAST")
            override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = when (overlay) {
                is CancelOrderBottomSheetOverlay -> {
                    sheet = overlay
                    val events = mutableListOf<CancelOrderBottomSheetScreen.CancelOrderEvent>()
                    // The body's events go into a local list, not to a presenter, so the cancel
                    // itself is done through the repository below.
                    activity.setContent { Column { CancelOrderSheetBody(CancelOrderBottomSheetScreen.State(false) { events += it }) } }
                    // Taps the clickable node whose text is the string with this resource id, then
                    // expects exactly one CancelClicked.
                    tap(activity.window.decorView, activity.getString(2132017452))
                    assertEquals(listOf(CancelOrderBottomSheetScreen.CancelOrderEvent.CancelClicked), events)
                    component.orderRepository.get().cancelOrder(uuid).getOrThrow()
                    CancelOrderBottomSheetScreen.CancelOrderResult.OrderCancelled
                }
                else -> SheetResult.OptionSelected(SheetOption.CancelOrder)
            } as Result
        }
        var state: OrderDetailsScreen.OrderDetailsState? = null
        // The fake host is provided as LocalOverlayHost so the presenter composes with it.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides host) { state = presenter.present() } }
        run.awaitState { state?.isLoading == false }
        // The handler runs in this runBlocking scope and goes through the host for both sheets in
        // turn.
        OrderOptionsHandler(presenter, this, host).run()
        // The cancel sheet must have been opened for this order's uuid.
        assertEquals(uuid, sheet?.uuid)
        // Waits until the presenter has re-read the order and the cancel date shows.
        run.awaitState { state!!.orderDetails.cancelledOnDisplayDate != null }
        assertNotNull(state!!.orderDetails.cancelledOnDisplayDate)
        run.close()
        component.orderRepository.get().shutdown()
    }

    /** Taps the clickable node that holds [text], once drawn. */
    private fun tap(root: View, text: String) {
        // Flattens a node and all its descendants in pre-order, parent before children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Walks the view tree and gathers semantics nodes from each Compose root found.
        fun nodes(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Up to 100 tries, with the looper idled each time and about 20 ms between tries.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // lastOrNull in pre-order prefers a later, deeper clickable over an ancestor whose
            // subtree also holds the text.
            nodes(root).lastOrNull { SemanticsActions.OnClick in it.config && all(it).any { n -> text in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
                ?.let { it.config[SemanticsActions.OnClick].action!!(); return }
            Thread.sleep(20)
        }
        error("no \"$text\" to tap")
    }
    @Test
    fun getHelpOpensTheHelpArticle() = runBlocking {
        val screen = OrderDetailsScreen("order-1")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val presenter = App.appComponent.circuit(activity).presenter(screen, RecordingNavigator(screen)) as OrderDetailsPresenter
        // The sheet answers "get help" as a tap on that option would.
        val host = object : OverlayHost {
            override val currentOverlayData: OverlayHostData<Any>? = null
            @Suppress("UNCHECKED_CAST")
            override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = SheetResult.OptionSelected(SheetOption.GetHelp) as Result
        }
        OrderOptionsHandler(presenter, this, host).run()
        // The help page is started as an activity on this activity, so its shadow holds the
        // intent.
        val opened = shadowOf(activity).nextStartedActivity
        val extras = opened.extras
        // Collects the data URI and the string form of each extra, so the article can be found
        // wherever the intent carries it.
        val carried = listOfNotNull(opened.dataString) + extras?.keySet().orEmpty().map { extras!!.get(it).toString() }
        assertTrue(carried.toString(), carried.any { it.contains("Where-is-my-order") })
    }
}

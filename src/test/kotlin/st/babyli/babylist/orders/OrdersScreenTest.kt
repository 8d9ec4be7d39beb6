package st.babyli.babylist.orders

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.api.request.CheckoutRequest
import st.babyli.babylist.feature.gifttracker.GiftTrackerActivity
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.ui.activity.BasicCircuitActivity
import unnamed.CheckoutApi
import unnamed.OrdersApi
import unnamed.OrdersDestination

/**
 * Orders: orders placed through the app's checkout call on the API server stand-in show on
 * the orders screen, opened the way the orders deep link opens it; the newest three first, the
 * rest after "see all".
 */
// A tall screen, so the list composes every card and the buttons below them.
@Config(qualifiers = "w400dp-h3000dp")
@RunWith(RobolectricTestRunner::class)
class OrdersScreenTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun placedOrdersShowNewestFirstThreeUntilSeeAll() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "olive.orders@example.com") }
        val client = component.apiClient.get()
        val references = (1..4).map { placeOrder(client) }
        // The app's own circuit, injected into the activity by the app's component.
        val controller = Robolectric.buildActivity(BasicCircuitActivity::class.java, OrdersDestination.createIntent(context)).setup()
        val activity = controller.get()

        val shown = awaitTexts(activity.window.decorView) { references[3] in it }
        assertEquals(references.drop(1).reversed(), shown.filter { it in references })
        tap(activity.window.decorView, "See all")
        assertTrue(references[0] in awaitTexts(activity.window.decorView) { references[0] in it })
        controller.pause().stop().destroy()
        component.orderRepository.get().shutdown()
    }

    /** The list's rows lead on: the gift tracker row to the gift tracker, an order's card to that order's details. */
    @Test
    fun tappingAnOrderOpensItsDetails() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "otto.orders@example.com") }
        val references = (1..2).map { placeOrder(component.apiClient.get()) }
        val controller = Robolectric.buildActivity(BasicCircuitActivity::class.java, OrdersDestination.createIntent(context)).setup()
        val root = controller.get().window.decorView
        awaitTexts(root) { references[0] in it }

        tap(root, "View Registry gifts")
        assertEquals(GiftTrackerActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
        tap(root, references[0])
        awaitTexts(root) { "Order details" in it && references[0] in it && references[1] !in it }
        controller.pause().stop().destroy()
        component.orderRepository.get().shutdown()
    }

    /** Clicks the clickable node that holds [text], or whose child does (a card's text sits in its children). */
    private fun tap(root: View, text: String) =
        nodes(root).last { it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).any { n -> text in n.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /** Puts a product in the cart (as the shop does) and checks it out through the app's checkout call. */
    private fun placeOrder(client: ApiClient): String = runBlocking {
        val body = """{"cart_item":{"product_id":101,"quantity":1}}""".toRequestBody("application/json".toMediaType())
        client.okHttpClient.newCall(Request.Builder().url(client.buildUrl("api/v3/cart/cart_items")).post(body).build())
            .execute().use { check(it.isSuccessful) { "cart: ${it.code}" } }
        client.create(CheckoutApi::class.java).postCheckout(CheckoutRequest(checkout = true)).getOrThrow()
        client.create(OrdersApi::class.java).fetchOrders().getOrThrow().orders!!.first().reference!!
    }

    private fun awaitTexts(root: View, done: (List<String>) -> Boolean): List<String> {
        repeat(200) {
            // Frames come from the choreographer, so the main looper's clock moves a frame on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val texts = nodes(root).flatMap { it.texts() }
            if (done(texts)) return texts
            Thread.sleep(25)
        }
        error("the screen never showed what was expected: ${nodes(root).flatMap { it.texts() }}")
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}

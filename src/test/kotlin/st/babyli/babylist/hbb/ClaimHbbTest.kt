/*
 * Launches ClaimHbbActivity for a signed-in user and reads its Compose screen through the
 * semantics tree. awaitNodes polls frame by frame until the expected nodes appear. One test taps
 * back and checks the activity is finishing. The other first adds ten registry items over raw
 * HTTP, then taps the enabled claim button and checks that the browser activity was started with
 * the checkout URL. Both tests call shutdown on the component's helloBabyBox at the end. The
 * server is shared by the class, and the database is forgotten after each test.
 */
package st.babyli.babylist.hbb

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import st.babyli.babylist.feature.hbb.ClaimHbbActivity
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession

/**
 * The free box path: the claim box screen (ClaimHbbActivity, on the app's Circuit) shows
 * the free box's title and claim button from the API server stand-in and its back closes it; once
 * the box is earned, its checkout button opens the box's checkout.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimHbbTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * The Robolectric application. The activity intents are built with it, and its shadow records
     * the browser start.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun theClaimScreenShowsTheBoxAndBackClosesIt() {
        // runBlocking is used for the sign-up only. The returned component is kept so the test can
        // shut down helloBabyBox at the end.
        val component = runBlocking { TestSession.signUp(server.baseUrl, "cleo.claim@example.com") }
        // The activity is launched from an explicit intent and run through setup() before the
        // screen is polled.
        val activity = Robolectric.buildActivity(ClaimHbbActivity::class.java, Intent(context, ClaimHbbActivity::class.java)).setup().get()

        // The two texts may sit on different nodes. The wait needs both to appear in the same
        // snapshot of the tree.
        val shown = awaitNodes(activity.window.decorView) { "Get your free Hello Baby Box" in it.texts() && "Claim your box" in it.texts() }
        // The back control is matched by a content description containing Back. Indexing OnClick
        // with brackets throws if that node has no click action.
        shown.first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Back") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // isFinishing shows that the back tap finished the activity.
        assertTrue(activity.isFinishing)
        component.helloBabyBox.get().shutdown()
    }

    @Test
    fun checkoutOpensTheBoxCheckoutOnceEarned() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "cato.claim@example.com") }
        val client = component.apiClient.get()
        // Ten items, three from the shop: the box is earned and its claim button links to checkout.
        repeat(10) { n ->
            val item = if (n < 3) """{"product_id": ${101 + n}}""" else """{"title": "Item $n", "url": "https://shop.example/item$n"}"""
            // For n = 0, 1 and 2 the item is a product id of 101, 102 and 103. For n = 3 to 9 it
            // is seven items with a title and url, ten items in all.
            val body = """{"reg_item": $item}""".toRequestBody("application/json".toMediaType())
            // Each add must return a status from 200 to 299. Otherwise check fails with the HTTP
            // code in its message.
            client.okHttpClient.newCall(Request.Builder().url(client.buildUrl("api/v2/reg_item")).post(body).build())
                .execute().use { check(it.isSuccessful) { "add item: ${it.code}" } }
        }
        val activity = Robolectric.buildActivity(ClaimHbbActivity::class.java, Intent(context, ClaimHbbActivity::class.java)).setup().get()

        // The wait ends only on a node that shows the claim text and also passes isEnabledButton,
        // not on the text alone.
        val shown = awaitNodes(activity.window.decorView) { nodes ->
            nodes.any { "Claim your box" in it.texts() && it.isEnabledButton() }
        }
        shown.first { "Claim your box" in it.texts() && it.isEnabledButton() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The application's shadow is read, so the browser start must be recorded there.
        val started = shadowOf(context).nextStartedActivity
        // The class is compared by its name string, without referencing the browser class itself.
        assertEquals("st.babyli.babylist.feature.browser.BrowserActivity", started.component?.className)
        // The checkout URL is only looked for as a substring of the extras' string form, so any
        // extra key may carry it.
        assertTrue(started.extras.toString().contains("${server.baseUrl}store-checkout-hbb"))
        component.helloBabyBox.get().shutdown()
    }

    // The button takes clicks once the box has loaded (it is disabled while loading).
    private fun SemanticsNode.isEnabledButton() =
        config.getOrNull(SemanticsActions.OnClick) != null && config.getOrNull(SemanticsProperties.Disabled) == null

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Pools the texts of all nodes in the list. The awaitNodes predicate uses it to look for text
     * anywhere on the screen.
     */
    private fun List<SemanticsNode>.texts(): List<String> = flatMap { it.texts() }

    /**
     * Runs up to 200 rounds. Each round moves the main looper's clock 16 ms and then sleeps 25 ms
     * of real time, about 5 s in all before failing. It returns the exact node list that satisfied
     * done, so the caller taps a node from that same snapshot.
     */
    private fun awaitNodes(root: View, done: (List<SemanticsNode>) -> Boolean): List<SemanticsNode> {
        repeat(200) {
            // Frames come from the choreographer, so the main looper's clock moves a frame on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val found = nodes(root)
            if (done(found)) return found
            Thread.sleep(25)
        }
        error("the claim screen never showed")
    }

    /**
     * Walks the view tree depth first and gathers every semantics node of each Compose root. Other
     * leaf views add nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists nodes in pre-order: the node first, then each child's subtree in child order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}

/*
 * Opens the add-items home activity against the local API server and reads what Compose draws
 * through its semantics tree rather than through view ids. awaitTexts steps the main looper frame
 * by frame, gathering every text from every Compose root under the decor view, until a condition
 * holds. One test expects the stores header and all three store names. The other stores the share
 * tutorial's dismissed flag first and expects the tile's title to be absent.
 */
package st.babyli.babylist.additems

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.additemshome.AddItemsHomeActivity
import st.babyli.babylist.registry.ApiServer
import unnamed.AnalyticsEvents

/**
 * Add-items home: the screen, opened in its activity and drawn by the app's circuit,
 * lists the stores the server names under its stores header.
 */
// A tall screen, so the lazy list composes every section down to the stores.
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class AddItemsHomeScreenTest {
    /**
     * One server runs for the whole class; both tests point the app's base URL at it before they
     * build the activity.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theStoresFromTheServerAreListed() {
        // The base URL is set before the activity is built so its first store request reaches the
        // local server.
        App.appComponent.baseUrlStore.get().setBaseUrl(server.baseUrl)
        val intent = Intent(context, AddItemsHomeActivity::class.java)
            .putExtra("arg_from_location", AnalyticsEvents.EventLocation.ADD_ITEMS)
        val activity = Robolectric.buildActivity(AddItemsHomeActivity::class.java, intent).setup().get()

        // "Nest Goods" is taken as the sign that the store list has arrived; the header and the
        // other stores are checked only after it shows.
        val shown = awaitTexts(activity.window.decorView) { "Nest Goods" in it }
        assertTrue(context.getString(R.string.add_items_stores_header) in shown)
        assertTrue(shown.containsAll(listOf("Cradle & Co", "Little Market")))
    }

    @Test
    fun aDismissedShareTileIsNotDrawn() {
        App.appComponent.baseUrlStore.get().setBaseUrl(server.baseUrl)
        // commit() writes synchronously, so the flag is already stored when the activity reads it
        // during setup.
        App.appComponent.userPreferences.get().edit().putBoolean("has_dismissed_share_tutorial", true).commit()
        val intent = Intent(context, AddItemsHomeActivity::class.java)
            .putExtra("arg_from_location", AnalyticsEvents.EventLocation.ADD_ITEMS)
        val activity = Robolectric.buildActivity(AddItemsHomeActivity::class.java, intent).setup().get()

        val shown = awaitTexts(activity.window.decorView) { "Nest Goods" in it }
        assertFalse("Get Your Gift Registry" in shown)
    }

    /**
     * Each of up to 400 rounds advances the main looper by 16 ms of virtual time, rereads all
     * texts and returns once done accepts them. The 25 ms real sleep gives background work such as
     * the network call time to finish, so the wait ends after about 10 s of sleeping, with the
     * texts last seen in the error.
     */
    private fun awaitTexts(root: View, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // The Text property holds a list of annotated strings per node; nodes without text
            // give an empty list through orEmpty.
            texts = nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            if (done(texts)) return texts
            Thread.sleep(25)
        }
        error("the stores never showed; shown: $texts")
    }

    /**
     * Compose hosts implement ViewRootForTest, so each one found in the view tree contributes its
     * unmerged semantics nodes, which keeps each text as its own node; other leaf views add
     * nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first, each node listed before its children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}

package st.babyli.babylist.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.home.HomeActivity
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession

/**
 * Quick add on home: from the program's start, signed in, home draws the stand-in's
 * "Picked for your registry" products; a tile's Add puts its product on the registry held on the
 * API stand-in and home shows "Added to registry". An add the stand-in cannot take (it stopped
 * answering) shows the app's error on home.
 */
@RunWith(RobolectricTestRunner::class)
class HomeQuickAddTest {
    private val server = ApiServer()
    private val opened = mutableListOf<ActivityController<Activity>>()

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forget() {
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        App.appComponent.registryRepo.get().shutdown()
        TestSession.forgetAppDb()
        server.stop()
    }

    /** The launcher, and each activity it hands over to, until home stays open. */
    @Suppress("UNCHECKED_CAST")
    private fun openHome(): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (true) {
            val intent = next ?: error("the launcher opened nothing")
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { opened += it }.setup().get()
            if (activity is HomeActivity) return activity
            next = null
            // Real time passes too: the launcher routes after its background calls answer.
            repeat(200) { if (next == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); next = shadowOf(app).nextStartedActivity ?: null.also { Thread.sleep(25) } } }
        }
    }

    private fun nodes(home: HomeActivity): List<SemanticsNode> {
        val root = (home.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Measured as a frame's drawing would (Robolectric draws none): home's content comes in
        // once its first load ends.
        root.measureAndLayoutForTest()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** Lets the program run (main thread and its answers) until [found] gives a node. */
    private fun await(home: HomeActivity, found: (List<SemanticsNode>) -> SemanticsNode?): SemanticsNode {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found(nodes(home))?.let { return it }
            Thread.sleep(20)
        }
        error("not drawn: ${nodes(home).first().texts()}")
    }

    private fun SemanticsNode.isAdd(home: HomeActivity) = SemanticsActions.OnClick in config && texts() == listOf(home.getString(R.string.add))

    /**
     * Scrolls home's grid to the stand-in's products entry, once the feed has brought it; again
     * until a tile shows, as home goes to its top when its first load comes in.
     */
    private fun scrollToProducts(home: HomeActivity) {
        await(home) { all ->
            all.firstOrNull { it.isAdd(home) } ?: null.also {
                all.firstOrNull { SemanticsProperties.IndexForKey in it.config && it.config[SemanticsProperties.IndexForKey]("products-picks") >= 0 }
                    ?.let { grid -> grid.config[SemanticsActions.ScrollToIndex].action!!(grid.config[SemanticsProperties.IndexForKey]("products-picks")) }
            }
        }
    }

    /** Taps the first product tile's Add button. */
    private fun tapFirstAdd(home: HomeActivity) {
        val add = await(home) { all -> all.firstOrNull { it.isAdd(home) } }
        add.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun addOnAHomeProductTilePutsItOnTheRegistry() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "hugo.homeadd@example.com") }
        val home = openHome()
        scrollToProducts(home)
        tapFirstAdd(home)

        await(home) { all -> all.firstOrNull { home.getString(R.string.added_to_registry) in it.texts() } }
        val items = runBlocking { component.regItemListViewModel.get().fetchFirstPage().getOrThrow() }
        assertEquals(listOf("City Glide Stroller"), items.map { it.title })
    }

    @Test
    fun anAddTheStandInDoesNotTakeShowsTheError() {
        runBlocking { TestSession.signUp(server.baseUrl, "ines.homeadd@example.com") }
        val home = openHome()
        scrollToProducts(home)
        server.stop()
        assertTrue(nodes(home).none { home.getString(R.string.error_reporter_message) in it.texts() })
        tapFirstAdd(home)

        await(home) { all -> all.firstOrNull { home.getString(R.string.error_reporter_message) in it.texts() } }
    }
}

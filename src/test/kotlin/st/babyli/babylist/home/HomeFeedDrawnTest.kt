/*
 * Checks that the Circuit home draws a feed link tile and that tapping it opens the in-app
 * browser. First, HomeScreen's presenter from component.circuit runs in a PresenterRun until a
 * loaded state holds a link item; that state is kept and the run stopped. Then HomeScreen's Ui is
 * composed with the kept state in a FragmentActivity. The test finds the lazy grid by its
 * IndexForKey semantics, scrolls to the link and clicks the tile that shows its title and call to
 * action. Cleanup destroys the activity, shuts the registry repository and logs out.
 */
package st.babyli.babylist.home

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.ui.Ui
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.feed.items.FeedItemsScreen
import st.babyli.babylist.feature.home.HomeScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession

/**
 * Feed: the home the app's Circuit serves draws the stand-in's feed after the home items;
 * a link item's tile shows its title and call to action, and tapping it opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedDrawnTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun homeDrawsTheFeedAndALinkOpensItsPage() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "fern.feed@example.com", firstName = "Fern")
        val registries = component.registryRepo.get()
        // The registry exists before the presenter starts, so the home items load for it.
        registries.createRegistry("Fern's List", null, "expecting", "2027-06-01", null, null).getOrThrow()
        // The controller is kept so the activity can be destroyed at the end.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val circuit = component.circuit(activity)
        // The circuit's presenter lookup is not typed by screen, so the cast to HomeScreen's state
        // is unchecked.
        @Suppress("UNCHECKED_CAST")
        val presenter = circuit.presenter(HomeScreen, RecordingNavigator(HomeScreen)) as Presenter<HomeScreen.State>
        // The home's state as its presenter last gave it (the provider's content recomposes on its own).
        var state: HomeScreen.State? = null
        // state is assigned on each recomposition of this content, so it always holds the latest
        // state present returned.
        val run = PresenterRun(this) {
            // The presenter's composition gets an overlay host and the activity as its activity
            // result registry owner.
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), LocalActivityResultRegistryOwner provides activity) { state = presenter.present() }
        }
        // Only link items inside Feed sections count; other home items and other feed item kinds
        // are filtered out.
        fun links(state: HomeScreen.State) = state.homeItems.filterIsInstance<HomeScreen.HomeContent.Feed>()
            .flatMap { it.state.items }.filterIsInstance<FeedItemsScreen.ItemModel.LinkItemModel>()
        // Waits for a state that has finished loading and holds at least one link; the null check
        // covers the time before the first composition.
        run.awaitState { state?.let { !it.isLoading && links(it).isNotEmpty() } == true }
        val shown = state!!
        // The run is closed before drawing, so the Ui below shows this snapshot and no later
        // state.
        run.close()
        val link = links(shown).first().item

        @Suppress("UNCHECKED_CAST")
        val ui = circuit.ui(HomeScreen) as Ui<HomeScreen.State>
        activity.setContent {
            // The Ui gets a fresh SimpleState through LocalSimpleState, together with an overlay
            // host.
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), unnamed.LocalSimpleState provides unnamed.SimpleState()) { ui.Content(shown, Modifier) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The composed view is the first child of the content frame's first child; a different
        // view layout makes these casts throw.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        fun texts(node: SemanticsNode): List<String> = all(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // The feed comes after the home items: the grid scrolls to the link's entry, found by its key.
        val grid = all(root.semanticsOwner.unmergedRootSemanticsNode).first { SemanticsProperties.IndexForKey in it.config }
        val index = grid.config[SemanticsProperties.IndexForKey](link.id)
        // A key the grid does not hold gives a negative index, so this shows the link is among the
        // grid's items.
        assertTrue(index >= 0)
        // Scrolling brings the lazily composed tile into the semantics tree, and the idle after it
        // lets that layout happen before the search.
        grid.config[SemanticsActions.ScrollToIndex].action!!(index)
        shadowOf(Looper.getMainLooper()).idle()
        // The tile is the first clickable node whose own subtree texts include both the title and
        // ctaText.
        val tile = all(root.semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { SemanticsActions.OnClick in it.config && texts(it).containsAll(listOf(link.title, link.ctaText)) }
        assertNotNull("the link tile is drawn", tile)

        tile!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent is read from the application's shadow.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The link opens in the in-app browser at its address.
        assertEquals(BrowserActivity::class.java.name, started.component?.className)
        // The extra is matched on its toString, and the comma after the url keeps a longer url
        // with the same prefix from matching.
        assertTrue(started.extras!!.get("arg_browser_screen").toString().contains("url=${link.linkUrl},"))

        controller.destroy()
        // After destroy, 100 ms of looper time lets teardown callbacks run before the repository
        // is shut and the user logged out.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}

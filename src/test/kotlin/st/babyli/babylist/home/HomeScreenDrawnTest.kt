/*
 * Three tests each sign up against a class-wide ApiServer, create a registry, and take
 * HomeScreen's presenter and Ui from the component's Circuit for a FragmentActivity. The presenter
 * runs in a PresenterRun until the awaited state appears. That single state is then drawn with
 * setContent, and the Compose semantics tree under the content view is searched for texts and
 * click actions. Started activities are read off the activity's shadow. The loading test first
 * draws a copy marked as loading, swaps in the loaded state through mutableStateOf, and meanwhile
 * swaps the window recomposer factory so infinite animations wait.
 */
package st.babyli.babylist.home

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.ui.Ui
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import st.babyli.babylist.R
import st.babyli.babylist.feature.additemshome.AddItemsHomeActivity
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.home.HomeScreen
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession

/**
 * Home: the app's Circuit serves the home (presenter as the activity component's case 111
 * builds it, Ui as its case 7) for a signed-in user; the header shows the stand-in's registry and
 * the stand-in's notices and stores are drawn, a store's row opening the store's page and the
 * stores' add-items button the add-items screen; with the pioneer feed off, the products section is drawn and a
 * product's tile opens the product's page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenDrawnTest {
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
    @Config(qualifiers = "w411dp-h5000dp")
    fun homeDrawsTheRegistryHeaderNoticesAndStores() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "hana.home@example.com", firstName = "Hana")
        val registries = component.registryRepo.get()
        registries.createRegistry("Hana's List", null, "expecting", "2027-06-01", null, null).getOrThrow()
        // The controller is kept so the activity can be destroyed during teardown.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val circuit = component.circuit(activity)
        @Suppress("UNCHECKED_CAST")
        val presenter = circuit.presenter(HomeScreen, RecordingNavigator(HomeScreen)) as Presenter<HomeScreen.State>
        // The latest state: the presenter recomposes inside the providers' content, as its items load.
        var state: HomeScreen.State? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), LocalActivityResultRegistryOwner provides activity) { state = presenter.present() }
        }
        // All three conditions are awaited together: loading has ended, the header carries the
        // registry just created, and notices are present. Waiting on just one could leave the Ui
        // drawing an earlier state.
        run.awaitState { !state!!.isLoading && state!!.headerState.babyRegistryTitle == "Hana's List" && state!!.noticesState.notices.isNotEmpty() }
        val shown = state!!
        assertTrue(shown.homeItems.first() is HomeScreen.HomeContent.Header)

        @Suppress("UNCHECKED_CAST")
        val ui = circuit.ui(HomeScreen) as Ui<HomeScreen.State>
        // The Ui draws only the captured state, not the live one, so later presenter updates do
        // not change what is on screen. LocalSimpleState gets a fresh SimpleState.
        activity.setContent {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), unnamed.LocalSimpleState provides unnamed.SimpleState()) { ui.Content(shown, Modifier) }
        }
        // Idling runs the composition and layout posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // The Compose view sits as the first child of the content frame's first child; the cast
        // fails if that layout differs.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // This is a depth-first search: it returns the node itself if any of its Text entries
        // equals text exactly, and otherwise the first match among its children.
        fun find(node: SemanticsNode, text: String): SemanticsNode? =
            node.takeIf { node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?: node.children.firstNotNullOfOrNull { find(it, text) }
        assertNotNull(find(root.semanticsOwner.rootSemanticsNode, "Hana's List"))
        // The !! fails the test if the first notice has no text.
        assertNotNull(find(root.semanticsOwner.rootSemanticsNode, shown.noticesState.notices.first().notice.text!!))
        // A store's row opens the store's page.
        find(root.semanticsOwner.rootSemanticsNode, "Cradle & Co")!!.config[SemanticsActions.OnClick].action!!()
        // The click's start can come later, through the presenter's event handling. peek does not
        // remove the intent, so the next line can still take it.
        run.awaitState { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, opened.component!!.className)
        // The stores' add-items button opens the add-items screen (the presenter's event handler).
        find(root.semanticsOwner.rootSemanticsNode, activity.getString(R.string.compose_lambda))!!.config[SemanticsActions.OnClick].action!!()
        run.awaitState { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AddItemsHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Teardown order: the composition stops, the activity is destroyed, and the looper gets
        // 100 ms for work posted on destroy before the repository shuts down and the user logs
        // out.
        run.close()
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    @Test
    @Config(qualifiers = "w411dp-h5000dp")
    fun homeDrawsTheProductsAndATileOpensTheProduct() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "hana.homeproducts@example.com", firstName = "Hana")
        val registries = component.registryRepo.get()
        registries.createRegistry("Hana's List", null, "expecting", "2027-06-01", null, null).getOrThrow()
        // The home leaves the products out while the pioneer feed is on (the flag's default): the
        // debug menu's override turns it off.
        val flags = component.featureFlagsRepo.get()
        // The override is stored as false before the presenter is built.
        flags.updateFlagDevValue(FeatureFlag.ProjectPioneerFeed.key, false)
        // The presenter starts from the flag as the repository holds it: the override lands first.
        withTimeout(5_000) { while (flags.isFeatureEnabled(FeatureFlag.ProjectPioneerFeed)) delay(10) }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val circuit = component.circuit(activity)
        @Suppress("UNCHECKED_CAST")
        val presenter = circuit.presenter(HomeScreen, RecordingNavigator(HomeScreen)) as Presenter<HomeScreen.State>
        var state: HomeScreen.State? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), LocalActivityResultRegistryOwner provides activity) { state = presenter.present() }
        }
        // Products in productsState alone are not enough: homeItems must also hold a HomeProducts
        // item, so the drawn grid has a products row.
        run.awaitState { !state!!.isLoading && state!!.productsState.products.isNotEmpty() && state!!.homeItems.any { (it as? HomeScreen.HomeContent.Item)?.item is HomeItem.HomeProducts } }
        val shown = state!!

        @Suppress("UNCHECKED_CAST")
        val ui = circuit.ui(HomeScreen) as Ui<HomeScreen.State>
        activity.setContent {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), unnamed.LocalSimpleState provides unnamed.SimpleState()) { ui.Content(shown, Modifier) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun find(node: SemanticsNode, text: String): SemanticsNode? =
            node.takeIf { node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?: node.children.firstNotNullOfOrNull { find(it, text) }
        // The !! fails the test if the state has no section title.
        assertNotNull(find(root.semanticsOwner.rootSemanticsNode, shown.productsState.sectionTitle!!))
        val tile = find(root.semanticsOwner.rootSemanticsNode, shown.productsState.products.first().title)!!
        tile.config[SemanticsActions.OnClick].action!!()
        // Idling runs the click's work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        run.close()
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    /**
     * Every infinite operation suspends until it is cancelled, so the loading indicator's endless
     * animation never asks for frames.
     */
    private object NoEndlessAnimation : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    @Test
    @Config(qualifiers = "w411dp-h5000dp")
    @OptIn(InternalComposeUiApi::class)
    fun homeShowsTheLoadingContentWhileItsItemsLoad() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "hana.homeloading@example.com", firstName = "Hana")
        val registries = component.registryRepo.get()
        registries.createRegistry("Hana's List", null, "expecting", "2027-06-01", null, null).getOrThrow()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val circuit = component.circuit(activity)
        @Suppress("UNCHECKED_CAST")
        val presenter = circuit.presenter(HomeScreen, RecordingNavigator(HomeScreen)) as Presenter<HomeScreen.State>
        var state: HomeScreen.State? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), LocalActivityResultRegistryOwner provides activity) { state = presenter.present() }
        }
        run.awaitState { !state!!.isLoading && state!!.headerState.babyRegistryTitle == "Hana's List" }
        val loaded = state!!
        // The home as its first load draws it (the presenter's isLoading), then as the load ends.
        var shown by mutableStateOf(loaded.copy(isLoading = true))
        @Suppress("UNCHECKED_CAST")
        val ui = circuit.ui(HomeScreen) as Ui<HomeScreen.State>
        // As under Compose's test rule, the loading indicator's endless animation waits instead of
        // asking for frame after frame (idling never ends while it shows).
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoEndlessAnimation) }
        try {
            activity.setContent {
                CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), unnamed.LocalSimpleState provides unnamed.SimpleState()) { ui.Content(shown, Modifier) }
            }
            shadowOf(Looper.getMainLooper()).idle()
            val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
            // Each search first measures and lays out, so content that came in after the last idle
            // is already in the tree.
            fun find(has: (SemanticsNode) -> Boolean): SemanticsNode? {
                // Measured as a frame's drawing would (Robolectric draws none).
                root.measureAndLayoutForTest()
                fun search(node: SemanticsNode): SemanticsNode? = node.takeIf(has) ?: node.children.firstNotNullOfOrNull { search(it) }
                return search(root.semanticsOwner.rootSemanticsNode)
            }
            fun title() = find { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Hana's List" } }
            // While loading, a progress-bar node is present and the registry title is absent.
            assertNotNull(find { SemanticsProperties.ProgressBarRangeInfo in it.config })
            assertEquals(null, title())
            // The load ends: the home's content crossfades in.
            shown = loaded
            // The assignment happened outside any snapshot, so it is published to the recomposer
            // here, and idling then runs the recomposition.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(title())

            run.close()
            controller.destroy()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        } finally {
            // This runs even when an assertion above fails, so a failed test does not leave its
            // factory to later tests.
            WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        }
        // The repository shuts down only after the default factory is back.
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}

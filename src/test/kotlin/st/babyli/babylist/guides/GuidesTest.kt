/*
 * Tests the guides tab and the guide search in two ways. First, presenters are built by hand
 * through their factories and driven with PresenterRun, which checks their states directly.
 * Second, the search screen is launched in BasicCircuitActivity, and its Compose output is read
 * through the semantics tree. The screen tests poll with awaitTexts, which moves the main looper's
 * clock one frame at a time and gathers text from every Compose root under the decor view. Each
 * test signs up its own user against the shared server. After each test, the database and the
 * process-wide event tracker are reset.
 */
package st.babyli.babylist.guides

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import com.slack.circuit.runtime.CircuitContext
import st.babyli.babylist.feature.guides.GuidesPresenter
import st.babyli.babylist.feature.guides.GuidesPresenterFactory
import st.babyli.babylist.feature.guides.GuidesScreen
import st.babyli.babylist.feature.guides.search.GuidesSearchPresenter
import st.babyli.babylist.feature.guides.search.GuidesSearchScreen
import st.babyli.babylist.feature.guides.search.GuidesSearchScreen.Event
import st.babyli.babylist.feature.guides.search.GuidesSearchScreen.State
import st.babyli.babylist.feature.guides.search.PresenterFactoryAdapter
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen
import st.babyli.babylist.feature.placements.BannerAdPresenter
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.ui.activity.BasicCircuitActivity
import unnamed.AdPlacementManager
import unnamed.AnalyticsEvents.EventLocation
import unnamed.DeeplinkNavigator
import unnamed.ErrorData
import unnamed.GuideRepository
import unnamed.GuidesApi
import unnamed.PlacementApi

/**
 * Guides: the guides tab lists the featured guides the API server stand-in holds, and the
 * guide search finds guides by their words, through the presenters the app's circuit builds.
 */
@RunWith(RobolectricTestRunner::class)
class GuidesTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * The Robolectric application. It supplies the shared preferences, the deeplink navigator's
     * context and the intents below.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabaseAndTracker() {
        TestSession.forgetAppDb()
        // The tracker is kept for the process; the next test's application builds its own.
        st.babyli.babylist.utility.EventTracker.instance = null
    }

    /**
     * Signs up the given email, then returns a guide repository over that component's API client
     * with its work on Dispatchers.IO. Each caller shuts the repository down at the end of its
     * test.
     */
    private suspend fun repository(email: String): GuideRepository {
        val component = TestSession.signUp(server.baseUrl, email)
        return GuideRepository(component.apiClient.get().create(GuidesApi::class.java), Dispatchers.IO)
    }

    @Test
    fun guidesTabListsTheFeaturedGuides() = runBlocking {
        val guides = repository("gia.guides@example.com")
        val component = st.babyli.babylist.App.appComponent
        val tracker = component.eventTracker.get()
        // Mode 0 is Context.MODE_PRIVATE for the ads preferences file.
        val ads = AdPlacementManager(PlacementApi(), tracker, context.getSharedPreferences("ads", 0), Dispatchers.IO)
        val screen = GuidesScreen(EventLocation.GUIDES)
        // The same tracker is passed for both tracker parameters of GuidesPresenter. The banner
        // factory builds its presenter over the ad manager above.
        val factory = GuidesPresenterFactory { s, navigator ->
            GuidesPresenter(s, navigator, guides, tracker, TestSession.errorReporter(MutableSharedFlow()), tracker,
                BannerAdPresenter.Factory { BannerAdPresenter(it, ads, DeeplinkNavigator(context), component.registryRepo.get(), tracker) })
        }
        // The cast holds because the factory's lambda always returns a GuidesPresenter.
        val presenter = factory.create(screen, RecordingNavigator(screen), CircuitContext.EMPTY) as GuidesPresenter
        val run = PresenterRun(this) { presenter.present() }

        // Waits past any earlier states for Success. The three titles must arrive in exactly the
        // listed order.
        val shown = run.awaitState { it is GuidesScreen.UiState.Success } as GuidesScreen.UiState.Success
        assertEquals(listOf("How to Choose a Stroller", "Car Seat Basics", "Nursery Checklist"), shown.guides.map { it.title })
        // baseUrl is joined to the path with no separator, so the expected link assumes baseUrl
        // ends with a slash.
        assertEquals("${server.baseUrl}guides/how-to-choose-a-stroller", shown.guides[0].linkUrl)
        assertFalse("no placement is served, so no banner", shown.bannerState.bannerVisible)
        // The run is closed before the repository and the ad manager are shut down.
        run.close()
        guides.shutdown()
        ads.shutdown()
    }

    @Test
    fun guideSearchFindsGuidesByTheirWordsAndClearsBackToNothing() = runBlocking {
        val guides = repository("gil.search@example.com")
        // With replay = 1, the last reported error is kept, so the end of the test can check that
        // none was reported.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val screen = GuidesSearchScreen("car seat", EventLocation.GUIDES)
        // The adapter turns the search presenter's own factory into one with Circuit's create
        // signature, which also takes a CircuitContext.
        val factory = PresenterFactoryAdapter(object : GuidesSearchPresenter.PresenterFactory {
            override fun create(screen: GuidesSearchScreen, navigator: com.slack.circuit.runtime.Navigator) =
                GuidesSearchPresenter(screen, navigator, guides, TestSession.errorReporter(errors),
                    DeeplinkNavigator(context), st.babyli.babylist.App.appComponent.eventTracker.get())
        })
        val presenter = factory.create(screen, RecordingNavigator(screen), CircuitContext.EMPTY) as GuidesSearchPresenter
        val run = PresenterRun(this) { presenter.present() }

        // The screen's own query is searched as soon as it shows.
        val found = run.awaitState { it is State.Success } as State.Success
        assertEquals(listOf("Car Seat Basics"), found.guides.map { it.title })

        found.eventSink(Event.OnSearchChanged("bottles flow"))
        // The predicate also checks the query. Otherwise a Success still holding the car seat
        // results could end the wait early.
        val next = run.awaitState { it is State.Success && it.searchQuery == "bottles flow" } as State.Success
        assertEquals(listOf("Bottle Feeding 101"), next.guides.map { it.title })

        next.eventSink(Event.OnSearchChanged("unicorn"))
        // NoResults together with the query unicorn shows the new search ran and matched nothing.
        run.awaitState { it is State.NoResults && it.searchQuery == "unicorn" }

        // Clearing the field ends the search at once: no result, and nothing left loading.
        run.state.eventSink(Event.ClearSearch)
        // Waits for any state whose query is empty. The next line then requires that state to be
        // NoResults, not any other state class.
        val cleared = run.awaitState { it.searchQuery.isEmpty() }
        assertEquals(State.NoResults::class, cleared::class)
        // An empty replay cache means no error was reported at any point in the search sequence.
        assertEquals(null, errors.replayCache.firstOrNull())
        run.close()
        guides.shutdown()
    }

    @Test
    fun guideSearchScreenShowsTheGuidesFoundAndOpensOne() {
        // Only the sign-up runs in runBlocking. The screen part runs on the test thread, with the
        // main looper driven by hand.
        runBlocking { TestSession.signUp(server.baseUrl, "gwen.screen@example.com") }
        // The app's own circuit, injected into the circuit host by the app's component.
        val intent = BasicCircuitActivity.createIntent(context, GuidesSearchScreen("stroller", EventLocation.GUIDES))
        // setup() runs the activity through its lifecycle. The circuit content then appears on
        // later frames, which awaitTexts advances.
        val activity = Robolectric.buildActivity(BasicCircuitActivity::class.java, intent).setup().get()

        // The stroller query must show the stroller guide and must not show the car seat guide.
        val shown = awaitTexts(activity.window.decorView) { "How to Choose a Stroller" in it }
        assertFalse("Car Seat Basics" in shown)
        // Taps the first node that both has a click action and shows the title among its texts.
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.OnClick) != null && "How to Choose a Stroller" in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The guide opens in the app's browser, on the guide's page.
        val opened = shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity
        @Suppress("DEPRECATION")
        val page = opened!!.getParcelableExtra<StandardBrowserScreen>("arg_browser_screen")!!
        assertEquals("${server.baseUrl}guides/how-to-choose-a-stroller", page.url)
    }

    @Test
    fun guideSearchsClearIconEmptiesTheField() {
        runBlocking { TestSession.signUp(server.baseUrl, "gus.clear@example.com") }
        val intent = BasicCircuitActivity.createIntent(context, GuidesSearchScreen("stroller", EventLocation.GUIDES))
        val activity = Robolectric.buildActivity(BasicCircuitActivity::class.java, intent).setup().get()
        awaitTexts(activity.window.decorView) { "How to Choose a Stroller" in it }

        // Looked up again on each call, because the semantics tree is rebuilt between frames. The
        // field is the node that accepts SetText.
        fun field() = nodes(activity.window.decorView).first { SemanticsActions.SetText in it.config }
        // all(field()) lists the field followed by its descendants. Dropping the field itself
        // leaves its first clickable descendant, which is tapped as the clear icon.
        all(field()).drop(1).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for the stroller result to disappear before reading the field's text.
        awaitTexts(activity.window.decorView) { "How to Choose a Stroller" !in it }
        assertEquals("", field().config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /**
     * Runs at most 200 rounds. Each round moves the looper clock 16 ms, so 3.2 s of frames in all.
     * It also sleeps 25 ms of real time per round, about 5 s in all, before failing with every
     * text then on screen. It returns the texts that satisfied done.
     */
    private fun awaitTexts(root: View, done: (List<String>) -> Boolean): List<String> {
        repeat(200) {
            // Frames come from the choreographer, so the main looper's clock moves a frame on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val texts = nodes(root).flatMap { it.texts() }
            if (done(texts)) return texts
            // The real-time sleep gives work on other threads, such as network replies, time to
            // post results back to the main looper.
            Thread.sleep(25)
        }
        error("the screen never showed what was expected: ${nodes(root).flatMap { it.texts() }}")
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Walks the view tree depth first and collects every semantics node of each Compose root it
     * meets. Views that are neither Compose roots nor groups contribute nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists nodes in pre-order: the node itself, then each child's subtree in child order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}

/*
 * Signs up two users against an ApiServer, builds DebugPresenter from the second user's component,
 * and runs it in a PresenterRun with an overlay host that answers the input overlay with the first
 * user's email. It checks the emitted state's API URL and user email. It then sends events in
 * turn: the mock banner toggle, checked in memoryPreferences; the deep links row, checked as a
 * push on the RecordingNavigator; and the spoof action, which waits for an emitted error and for
 * loading to end. The errors flow replays one value so the error can be read after it was sent.
 */
package st.babyli.babylist.menu

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.App
import st.babyli.babylist.feature.menu.child.debug.DebugInputOverlay
import st.babyli.babylist.feature.menu.child.debug.DebugPresenter
import st.babyli.babylist.feature.menu.child.debug.DebugPresenterProvider
import st.babyli.babylist.feature.menu.child.debug.DebugScreen
import st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksScreen
import st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedPresenter
import st.babyli.babylist.feature.menu.child.debug.home.DebugHomePresenter
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryPresenter
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AuthCopyUpdater
import unnamed.ClipboardHelper
import unnamed.DebugExperimentsPresenter
import unnamed.DebugFeatureFlagsPresenter
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.ErrorData
import unnamed.MobileSpoofApi
import unnamed.RegistryApi
import unnamed.RegistryRoleStore
import unnamed.SimpleState

/**
 * Debug menu: the menu's presenter, built as the activity component builds it (case 65),
 * shows the API it talks to and the signed-in user; its switches and rows reach the app (the mock
 * banner setting, the deep links screen), and spoofing asks the API, which refuses a non-admin.
 */
@RunWith(RobolectricTestRunner::class)
class DebugPresenterTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /** Answers the spoof dialog with another user's email. */
    private val answering = object : OverlayHost {
        // No overlay is ever current, since answers are given without showing anything.
        override val currentOverlayData: OverlayHostData<Any>? = null

        // Only DebugInputOverlay gets an answer, the other user's email; any other overlay gets
        // Unit through the same unchecked cast.
        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result =
            (if (overlay is DebugInputOverlay) "bea.other@example.com" else Unit) as Result
    }

    @Test
    fun showsTheApiAndUserAndItsEventsReachTheApp() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The other user is signed up first so the spoof target exists on the server; the kept
        // component, from the later sign-up, is the one whose email the checks read.
        TestSession.signUp(server.baseUrl, "bea.other@example.com", "Bea")
        val component = TestSession.signUp(server.baseUrl, "dee.debug@example.com", "Dee")
        // replay = 1 keeps the last error so replayCache can be read after it is emitted.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val strings = component.stringResolver()
        val navigator = RecordingNavigator(DebugScreen)
        // Wired as the activity component wires it; the API switcher lambda throws if the
        // presenter ever calls it.
        val factory = object : DebugPresenter.DebugPresenterFactory {
            override fun create(navigator: com.slack.circuit.runtime.Navigator) = DebugPresenter(
                navigator, component.baseUrlStore.get(), { error("no API switcher here") }, component.menuLoader(), component.registryRepo.get(),
                component.userV3Repository.get(), component.authRepository.get(),
                RegistryApi(component.authRepository.get(), component.apiClient.get().create(MobileSpoofApi::class.java)),
                AuthCopyUpdater(component.authRepository.get()), App.instance().avoHelper, DialogHost(),
                TestSession.errorReporter(errors), strings, SimpleState(), ClipboardHelper(app), App.instance().feedRepo,
                DebugFeatureFlagsPresenter(component.featureFlagsRepo.get(), component.debugHelper.get(), strings),
                DebugExperimentsPresenter(component.featureFlagsRepo.get(), component.debugHelper.get(), strings),
                DebugFeedPresenter(component.memoryPreferences.get(), App.instance().feedRepo, ClipboardHelper(app), DialogHost(), strings,
                    SimpleState(), DeeplinkNavigator(activity)),
                DebugHomePresenter(component.memoryPreferences.get(), component.homeItemsLoader.get(), strings, SimpleState(), DeeplinkNavigator(activity)),
                DebugRegistryPresenter(component.roleRepository.get(), strings,
                    RegistryRoleStore(component.roleRepository.get(), component.registryRepo.get(), component.userV3Repository.get()),
                    component.memoryPreferences.get()),
                component.memoryPreferences.get(), component.placementsRepo.get(), component.httpCache.get(), Dispatchers.IO,
            )
        }
        // The !! requires the provider to accept DebugScreen.
        val presenter = DebugPresenterProvider(factory).create(DebugScreen, navigator, CircuitContext.EMPTY)!!
        var latest: DebugScreen.State? = null
        // Wrapping present() in answering makes the spoof dialog's input come from it.
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides answering) { latest = presenter.present() as DebugScreen.State }
        }
        run.awaitState { latest != null }
        val shown = latest!!
        // The presenter's apiUrl is expected to equal the base URL signUp was given.
        assertEquals(server.baseUrl, shown.apiUrl)
        // single throws unless exactly one auth field is named email.
        assertEquals("dee.debug@example.com", shown.userAuthDb.fields.single { it.name == "email" }.value)

        shown.eventSink(DebugScreen.Event.OnMockBannerAdToggled(true))
        // Read right after the event with no waiting, so the write is expected to happen within
        // eventSink.
        assertTrue(component.memoryPreferences.get().getBoolean("mock_banner_ad_placement", false))

        shown.eventSink(DebugScreen.Event.OnClickDeeplinks)
        // The deep links row is expected to push DebugDeeplinksScreen as the last screen.
        assertEquals(DebugDeeplinksScreen, navigator.stack.last())

        // The stand-in lets only admins act as another user: the refusal is shown, nothing is spoofed.
        latest!!.eventSink(DebugScreen.Event.OnSpoofUserClicked)
        // Both conditions are needed: an error has arrived and loading has ended, so the spoof
        // attempt is over before the checks.
        run.awaitState { errors.replayCache.isNotEmpty() && !latest!!.isLoading }
        assertEquals("Only admins can act as another user", errors.replayCache.single().message)
        // currentUserAuth must be non-null; spoofedUserEmail staying null shows the refusal left
        // the session unchanged.
        assertNull(component.authRepository.get().currentUserAuth!!.spoofedUserEmail)
        run.close()
    }
}

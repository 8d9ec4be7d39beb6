/*
 * Drives the registry tab's header presenter three ways against registries on the test ApiServer:
 * built by hand through headerPresenter, drawn through RegistryHeaderUi, and taken from the app's
 * Circuit inside RegistryScreen. The first test catches the switch-registry request on the
 * header's effect flow; the second clicks the drawn title and reads the sheet a real overlay host
 * shows; both check that the sheet opens on the active registry's id. The third checks that the
 * details, share and guest-view events each push their screen. Compositions supply an overlay host
 * and, where the presenter reads one, the activity as activity-result registry owner.
 */
package st.babyli.babylist.registry

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import androidx.activity.compose.setContent
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderUi
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryBottomSheetOverlay
import st.babyli.babylist.menu.StandIn
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.browser.guest.RegistryGuestBrowserScreen
import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen
import st.babyli.babylist.feature.registry.main.RegistryScreen
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen
import unnamed.AnalyticsEvents
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderPresenter
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderScreen
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler
import st.babyli.babylist.utility.EventTracker
import unnamed.AddPhotoActionHandler
import unnamed.DeeplinkNavigator
import unnamed.ErrorData
import unnamed.RegistryRoleStore
import unnamed.ResultChannel
import unnamed.SimpleState

/**
 * Registry, switch registry: the registry tab's header, built as the activity component
 * builds it, shows the registry held on the API server stand-in, lets its owner manage it, and
 * opens the switch-registry sheet on the current registry.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryHeaderTest {
    /**
     * One ApiServer for the whole class; each test signs up with a different email.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Flushes snapshot writes and queued main-looper tasks before the database is dropped.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun theOwnerSeesTheRegistryAndOpensTheSwitchSheet() = runBlocking {
        // The owner's role on the registry comes with the user that the session's load brings, with
        // the registry the sign-up made.
        val component = TestSession.signUp(server.baseUrl, "rhea.header@example.com", firstName = "Rhea")
        val registries = component.registryRepo.get()
        // A set-up activity serves as the activity-result registry owner and as the context the
        // switch-registry handler is built with.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val presenter = headerPresenter(component, activity)
        var state: RegistryHeaderScreen.RegistryHeaderState? = null
        val run = PresenterRun(this) {
            // Supplies the overlay host and activity-result registry the presenter reads from
            // composition locals.
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), LocalActivityResultRegistryOwner provides activity) {
                state = presenter.present()
            }
        }
        // Waits until the header shows the sign-up registry's title and also allows managing it.
        run.awaitState { state?.title == "Rhea's Baby Registry" && state!!.canManageRegistry }

        // Started UNDISPATCHED so first() is already collecting before the event is sent, so an
        // effect emitted at once is still caught; the 10-second timeout turns a missing effect
        // into a failure instead of a hang.
        val overlay = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { state!!.effectFlow.first() } }
        state!!.eventSink(RegistryHeaderScreen.Event.OpenSwitchRegistryOverlay)
        // The cast fails the test if any other overlay effect arrives.
        val shown = overlay.await() as RegistryHeaderScreen.Overlay.ShowSwitchRegistryOverlay
        // The sheet is opened on the active registry.
        assertEquals(registries.getRegistry2()!!.id, shown.overlay.screen.currentRegId)
        run.close()
        registries.shutdown()
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }

    @Test
    fun theHeaderUiDrawsTheRegistryAndItsTitleOpensTheSwitchSheet() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "ria.header@example.com", firstName = "Ria")
        val registries = component.registryRepo.get()
        // Creates a registry whose title is the text clicked below.
        registries.createRegistry("Ria's registry", null, "expecting", "2027-06-01", null, null).getOrThrow()
        val presenter = headerPresenter(component, Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        var host: OverlayHost? = null
        // Ignores the state Drawn passes in and draws the header from the live presenter, keeping
        // its overlay host so the test can read the sheet it shows.
        val header = Ui.Factory { _, _ ->
            ui<RegistryHeaderScreen.RegistryHeaderState> { _, _ ->
                host = rememberOverlayHost()
                CompositionLocalProvider(LocalOverlayHost provides host!!) { RegistryHeaderUi(presenter.present()) }
            }
        }
        val drawn = Drawn(header, RegistryHeaderScreen(), RegistryHeaderScreen.RegistryHeaderState())
        // Retries the click until the title is on screen, since the presenter's state arrives
        // after the first draw.
        StandIn.until { runCatching { drawn.clickText("Ria's registry") }.isSuccess }
        // The host shows the sheet after the click; waits until it holds overlay data.
        StandIn.until { host?.currentOverlayData != null }
        // The cast fails the test if the host shows any other overlay.
        val sheet = host!!.currentOverlayData!!.overlay as SwitchRegistryBottomSheetOverlay
        assertEquals(registries.getRegistry2()!!.id, sheet.screen.currentRegId)
        registries.shutdown()
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun theHeaderOpensTheDetailsTheShareScreenAndTheGuestView() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "rosa.header@example.com", firstName = "Rosa")
        // Waits for the registry the sign-up made; its title and gift-giver URL are what the
        // checks compare against.
        val registry = component.registryRepo.get().awaitRegistryLoad().getOrThrow()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = RegistryScreen()
        val navigator = RecordingNavigator(screen)
        val presenter = component.circuit(activity).presenter(screen, navigator) as Presenter<RegistryScreen.RegistryState>
        // The block returns the state so awaitState can read its header state.
        val run = PresenterRun(this) {
            var state: RegistryScreen.RegistryState? = null
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost()) { state = presenter.present() }
            state!!
        }
        // Waits until the header shows the loaded registry's title.
        val header = run.awaitState { it.headerState.title == registry.title }.headerState
        header.eventSink(RegistryHeaderScreen.Event.GoToDetails)
        // The details screen is compared by class alone.
        assertEquals(RegistryDetailsScreen::class, navigator.peek()!!::class)
        header.eventSink(RegistryHeaderScreen.Event.ShareRegistry)
        assertEquals(ShareRegistryScreen(0, AnalyticsEvents.EventLocation.REGISTRY), navigator.peek())
        header.eventSink(RegistryHeaderScreen.Event.OpenGuestView)
        // The guest view opens the registry's gift-giver URL; the !! fails the test if the loaded
        // registry has none.
        assertEquals(RegistryGuestBrowserScreen(registry.giftGiverUrl!!), navigator.peek())
        run.close()
        component.registryRepo.get().shutdown()
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }

    /** The header presenter as the activity component builds it (its case 196). */
    private fun headerPresenter(component: unnamed.AppComponent, activity: ComponentActivity): RegistryHeaderPresenter {
        // Wires the presenter by hand: its own RecordingNavigator, new result channels and
        // SimpleState, an error reporter whose flow nobody reads, and an add-photo factory that
        // throws, as no test here opens that sheet.
        val registries = component.registryRepo.get()
        val strings = component.stringResolver()
        val tracker = EventTracker.Provider2.getInstance()
        val reporter = TestSession.errorReporter(MutableSharedFlow<ErrorData>(replay = 1))
        val noSheet = object : AddPhotoOverlay.Factory {
            override fun create(screen: AddPhotoScreen): AddPhotoOverlay = error("the sheet is not opened here")
        }
        val navigator = RecordingNavigator(RegistryHeaderScreen())
        // The role store is built from the role, registry and v3 user repositories; the
        // switch-registry factory gets the activity both directly and through a DeeplinkNavigator.
        return RegistryHeaderPresenter(
            navigator, registries,
            RegistryRoleStore(component.roleRepository.get(), registries, component.userV3Repository.get()),
            SwitchRegistryResultHandler.FactoryImpl(activity, registries, strings, DeeplinkNavigator(activity), ResultChannel()),
            noSheet, AddPhotoActionHandler(registries, reporter, tracker),
            ResultChannel(), SimpleState(), tracker,
        )
    }
}

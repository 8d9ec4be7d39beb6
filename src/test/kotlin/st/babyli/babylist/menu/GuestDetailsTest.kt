/*
 * Builds the guest-details presenter and UI through the app component's Circuit and drives them
 * against a shared ApiServer. The test first seeds a registry, an event with a party-size limit
 * and one guest over the API. It runs the presenter in PresenterRun under an overlay host that
 * allows no dialogs, waits for the guest to load, and renders the UI once into a plain
 * ComponentActivity to find the guest's name in the semantics tree. It then sends RSVP, party-size
 * and save events. The RecordingNavigator's results, the error flow's cache and a fresh read of
 * the guest from the server confirm the outcome.
 */
package st.babyli.babylist.menu

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.ui.Ui
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.api.model.NewEventGuest
import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsScreen
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.hostedevents.EventGuest
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorData

/**
 * Hosted events, guests: a guest opened from the guest list, as the app's Circuit builds
 * the screen, shows the guest; an answer and party size chosen and saved reach the API server
 * stand-in, and the screen closes with Saved.
 */
@RunWith(RobolectricTestRunner::class)
class GuestDetailsTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Any dialog the presenter tries to show fails the test, with the overlay named in the
     * message.
     */
    private object NoDialogs : OverlayHost {
        override val currentOverlayData: OverlayHostData<Any>? = null
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = error("unexpected dialog $overlay")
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
    @Suppress("UNCHECKED_CAST")
    fun anAnswerAndPartySizeAreSavedForTheGuest() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "host.guest@example.com")
        val registry = component.registryRepo.get()
            .createRegistry("Host's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        // The event is created from a raw map through an interface declared in
        // HostedEventGuestsTest; its settings cap the party size at 4, the same 4 the screen is
        // given below.
        val created = component.apiClient.get().create(HostedEventGuestsTest.EventsSetup::class.java).create(
            mapOf("event" to mapOf(
                "title" to "Baby shower", "start_time_utc" to "2027-02-01T18:00:00Z",
                "time_zone_identifier" to "America/New_York", "registry_id" to registry.id,
                "settings" to mapOf("rsvp_maximum_party_size" to 4),
            )),
        ).getOrThrow()
        // The response is an untyped map, so the id is taken out with casts; a differently shaped
        // response fails the test here.
        val eventId = (created["event"] as Map<*, *>)["id"] as String
        val guests = component.guestListRepository.get()
        guests.addGuests(eventId, listOf(NewEventGuest("Ada Lovelace", "ada@example.com", null))).getOrThrow()
        // single() asserts the event has exactly one guest.
        val ada = guests.getGuests(eventId).getOrThrow().single()

        // replay = 1 keeps the latest error, so an empty replayCache at the end shows that no
        // error was emitted.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val circuit = App.appComponent.circuit(activity, errors)
        val screen = GuestDetailsScreen(eventId, ada.id, 4, EventLocation.EVENT_DETAIL)
        val navigator = RecordingNavigator(screen)
        // circuit.presenter returns a presenter whose state type is not known statically, hence
        // the unchecked cast to this screen's state.
        val presenter = circuit.presenter(screen, navigator) as Presenter<GuestDetailsScreen.State>
        var state: GuestDetailsScreen.State? = null
        // Every composition stores the newest state in the local var, so each awaitState condition
        // reads the latest value.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { state = presenter.present() } }
        // The contact field takes the guest's address once the guest has loaded.
        run.awaitState { state?.guestName == "Ada Lovelace" && state?.phoneOrEmailState?.value == "ada@example.com" }
        // The loaded state is kept both to render the UI and to send the first event.
        val loaded = state!!

        // The screen as the app's Circuit draws it shows the guest.
        val ui = circuit.ui(screen) as Ui<GuestDetailsScreen.State>
        // The UI is drawn once from the captured state; it is not recomposed from the running
        // presenter.
        activity.setContent { ui.Content(loaded, Modifier) }
        shadowOf(Looper.getMainLooper()).idle()
        // Goes from the content frame to the Compose view and casts it to ViewRootForTest to reach
        // its semantics owner; a different view nesting breaks these casts.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Depth-first search for the first node whose Text semantics include the guest's name, or
        // null when no node has it.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { "Ada Lovelace" in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        assertNotNull(find(root.semanticsOwner.rootSemanticsNode))

        // Each event is sent through the newest state's eventSink and awaited before the next one,
        // so every change is in place before the next is sent.
        loaded.eventSink(GuestDetailsScreen.Event.RsvpStatusChanged(EventGuest.RsvpStatus.YES))
        run.awaitState { state!!.rsvpStatus == EventGuest.RsvpStatus.YES }
        state!!.eventSink(GuestDetailsScreen.Event.PartySizeChanged(2))
        run.awaitState { state!!.partySize == 2 }
        // Saving goes through the toolbar's own state; the navigator receiving a result marks the
        // screen closing.
        state!!.saveToolbarState.eventSink(SaveToolbarScreen.SaveToolbarEvent.SaveAndExit)
        run.awaitState { navigator.results.isNotEmpty() }
        // The presenter and the activity are stopped before the checks, so nothing changes what is
        // asserted.
        run.close()
        controller.destroy()

        assertEquals(listOf(GuestDetailsScreen.GuestDetailsResult.Saved), navigator.results)
        assertEquals(listOf<ErrorData>(), errors.replayCache)
        // refreshGuests reads the guest back from the server, so these checks see the stored
        // values and not the presenter's.
        val saved = guests.refreshGuests(eventId).getOrThrow().single()
        assertEquals(EventGuest.RsvpStatus.YES, saved.rsvpStatus)
        assertEquals(2, saved.partySize)
    }
}

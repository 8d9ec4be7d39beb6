/*
 * Exercises a hosted event's add-guest presenter against a local API server, with a signed-up
 * host, a registry, and an event created through a raw POST. The presenter runs in a PresenterRun
 * inside a composition that provides an overlay host. The test feeds names through the event sink
 * and contact text through the contact input's callback, and waits on each resulting state. It
 * then checks both the screen's guest list and what the guest list repository reads back from the
 * server. One test covers adding, refusing a duplicate and pressing Next; the other covers Back
 * with an unsent guest, answered through a save dialog.
 */
package st.babyli.babylist.menu

import androidx.compose.runtime.CompositionLocalProvider
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.flow.MutableSharedFlow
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.http.Body
import retrofit2.http.POST
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestPresenter
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestPresenterFactory
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestScreen
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestScreen.Event
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen
import st.babyli.babylist.model.hostedevents.EventGuest
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ContactInputController
import unnamed.BLSaveAlertDialogOverlay
import unnamed.DialogHost
import unnamed.ErrorData
import unnamed.StringResolver

/**
 * Hosted events, guests: on a hosted event's add-guest screen the host lists guests by
 * name and email, a second guest with an email already listed is refused, and Next adds the list
 * to the event on the server and goes on to the invitation review.
 */
@RunWith(RobolectricTestRunner::class)
class HostedEventGuestsTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /** Test set-up only: the event the guests are added to, made on the stand-in. */
    interface EventsSetup {
        /**
         * Posts the event body under an "event" key and reads the response as an untyped map.
         * HostedEventDetailsTest reuses this interface to create its own event.
         */
        @POST("api/v3/events")
        suspend fun create(@Body body: Map<String, @JvmSuppressWildcards Any?>): Result<Map<String, @JvmSuppressWildcards Any?>>
    }

    /**
     * Throws on any dialog, so the first test also shows that no dialog appears along its path.
     */
    private object NoDialogs : OverlayHost {
        override val currentOverlayData: OverlayHostData<Any>? = null
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = error("unexpected dialog $overlay")
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun guestsListedByEmailAreAddedToTheEventThenReviewed() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "host.guests@example.com")
        val registry = component.registryRepo.get()
            .createRegistry("Host's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        val created = component.apiClient.get().create(EventsSetup::class.java).create(
            mapOf("event" to mapOf(
                "title" to "Baby shower", "start_time_utc" to "2027-02-01T18:00:00Z",
                "time_zone_identifier" to "America/New_York", "registry_id" to registry.id,
            )),
        ).getOrThrow()
        val eventId = (created["event"] as Map<*, *>)["id"] as String

        val guests = component.guestListRepository.get()
        // Replays one value, so any error reported during the test stays in replayCache, which is
        // checked for emptiness at the end.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // Resolves strings from the Robolectric application for the contact input controller.
        val strings = StringResolver(RuntimeEnvironment.getApplication())
        // Built the way the activity component builds it (case 16).
        val factory = AddGuestPresenterFactory { screen, navigator ->
            AddGuestPresenter(
                screen, navigator, { onSubmit, resources -> ContactInputController(strings, onSubmit, resources) },
                guests, TestSession.errorReporter(errors), DialogHost(), component.eventTracker.get(),
            )
        }
        val screen = AddGuestScreen(eventId)
        val navigator = RecordingNavigator(screen)
        // Casts the factory's result to the concrete presenter. The !! fails the test if the
        // factory returns null for this screen.
        val presenter = factory.create(screen, navigator, CircuitContext.EMPTY)!! as AddGuestPresenter
        var state: AddGuestScreen.State? = null
        // Each composition stores the newest state, and every later read goes through state!! to
        // see it.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { state = presenter.present() } }

        // Events can only be sent once the first state exists.
        run.awaitState { state != null }
        state!!.eventSink(Event.NameChanged("Grace Hopper"))
        // The contact text goes through the contact input's own callback, not the event sink. The
        // spaces around the address check that it is trimmed when the guest is added.
        state!!.phoneOrEmailState.onValueChanged(" grace@example.com ")
        // Both changes must reach the state before Add is pressed, or the add would read the old,
        // empty fields.
        run.awaitState { state!!.name == "Grace Hopper" && state!!.phoneOrEmailState.value.isNotEmpty() }
        state!!.eventSink(Event.AddToListClicked)
        run.awaitState { state!!.addedGuests.size == 1 }
        // The listed guest keeps the name as typed and the email without its surrounding spaces.
        assertEquals(AddGuestScreen.Guest("Grace Hopper", "grace@example.com", null), state!!.addedGuests.single())
        // Adding clears the name field, and with one guest listed, Next becomes enabled.
        assertEquals("", state!!.name)
        assertTrue(state!!.nextEnabled)

        // The same address again, under another name and case, is refused with an error.
        state!!.eventSink(Event.NameChanged("G. Hopper"))
        // Differs from the first address only in letter case, so it is refused only if emails are
        // compared without regard to case.
        state!!.phoneOrEmailState.onValueChanged("GRACE@example.com")
        run.awaitState { state!!.name == "G. Hopper" && state!!.phoneOrEmailState.value == "GRACE@example.com" }
        state!!.eventSink(Event.AddToListClicked)
        // The refusal appears as an error on the contact field, and no entry is added to the list.
        run.awaitState { state!!.phoneOrEmailState.error != null }
        assertEquals(1, state!!.addedGuests.size)

        // Next sends the listed guests to the server and then navigates.
        state!!.eventSink(Event.NextClicked)
        // Waits for both the pushed screen and the end of loading, so the server call has finished
        // before the run closes and the server is read.
        run.awaitState { navigator.stack.size == 2 && !state!!.loading }
        run.close()
        // The review screen opens for this event, with ADD_GUEST as its event location.
        assertEquals(ReviewGuestInviteScreen(eventId, EventLocation.ADD_GUEST), navigator.stack.last())

        // Reads back from the server. Only the first guest is there, stored with an email contact
        // method and a server-assigned id.
        val onServer = guests.getGuests(eventId).getOrThrow()
        assertEquals(listOf("Grace Hopper"), onServer.map { it.name })
        assertEquals(EventGuest.ContactMethod.Email("grace@example.com"), onServer.single().contactMethod)
        assertNotNull(onServer.single().id)
        // No error was reported, not even for the refused duplicate, which showed only on the
        // field.
        assertTrue(errors.replayCache.isEmpty())
    }

    /** Answers the save alert with "save" and records that it was shown. */
    private class SaveAnswer : OverlayHost {
        /**
         * Each overlay passed to show, in the order shown.
         */
        val shown = mutableListOf<Overlay<*>>()
        override val currentOverlayData: OverlayHostData<Any>? = null

        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            shown += overlay
            // Answers every overlay with SaveSelected. The test then checks that the save alert
            // was the only overlay shown.
            return BLSaveAlertDialogOverlay.SaveAlertAction.SaveSelected as Result
        }
    }

    /** Back with a listed guest not sent asks first; "save" sends the guest to the event. */
    @Test
    fun backWithListedGuestsAsksAndSaveSendsThem() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "host.back@example.com")
        val registry = component.registryRepo.get()
            .createRegistry("Back's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        val created = component.apiClient.get().create(EventsSetup::class.java).create(
            mapOf("event" to mapOf(
                "title" to "Sip and see", "start_time_utc" to "2027-02-01T18:00:00Z",
                "time_zone_identifier" to "America/New_York", "registry_id" to registry.id,
            )),
        ).getOrThrow()
        val eventId = (created["event"] as Map<*, *>)["id"] as String
        val guests = component.guestListRepository.get()
        val strings = StringResolver(RuntimeEnvironment.getApplication())
        val screen = AddGuestScreen(eventId)
        val navigator = RecordingNavigator(screen)
        // Builds the presenter directly, without the generated factory. Its error flow keeps no
        // replay, since this test does not check errors.
        val presenter = AddGuestPresenter(
            screen, navigator, { onSubmit, resources -> ContactInputController(strings, onSubmit, resources) },
            guests, TestSession.errorReporter(MutableSharedFlow<ErrorData>()), DialogHost(), component.eventTracker.get(),
        )
        val host = SaveAnswer()
        var state: AddGuestScreen.State? = null
        // Provides the save-answering host, so the prompt raised by Back is answered at once.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides host) { state = presenter.present() } }
        run.awaitState { state != null }
        state!!.eventSink(Event.NameChanged("Ada Lovelace"))
        state!!.phoneOrEmailState.onValueChanged("ada@example.com")
        run.awaitState { state!!.phoneOrEmailState.value.isNotEmpty() }
        state!!.eventSink(Event.AddToListClicked)
        run.awaitState { state!!.addedGuests.size == 1 }

        // Back, with a listed guest not yet sent, raises the save alert.
        state!!.eventSink(Event.BackPressed)
        // Waits until the navigator holds two screens and loading has ended, so sending has
        // finished before the server is queried.
        run.awaitState { navigator.stack.size == 2 && !state!!.loading }
        run.close()
        // Exactly one overlay was shown, and it was the save alert object.
        assertEquals(listOf<Overlay<*>>(BLSaveAlertDialogOverlay), host.shown)
        // Next was never pressed, so the guest reached the server only through the save answer.
        assertEquals(listOf("Ada Lovelace"), guests.getGuests(eventId).getOrThrow().map { it.name })
    }
}

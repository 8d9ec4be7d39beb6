/*
 * Adds two guests to a new event through the guest list repository and gives one a YES answer. It
 * then runs ManageGuestsPresenter under PresenterRun and checks the sections, counts, search and
 * navigation it produces. The presenter gets the same repository instance that wrote the guests,
 * so it reads that setup. The server is shared across the class, and the database is cleared after
 * each test once pending main-thread work has run.
 */
package st.babyli.babylist.menu

import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.api.model.NewEventGuest
import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsScreen
import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestFilter
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsPresenter
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsPresenterFactory
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen.Event
import st.babyli.babylist.model.hostedevents.EventGuest
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorData

/**
 * Hosted events, guests: an event's guest list, loaded from the server, groups its guests
 * by their answer (only the filters someone answered show), counts those not invited yet, narrows
 * to the search, and a guest opens their details.
 */
@RunWith(RobolectricTestRunner::class)
class ManageGuestsTest {
    /**
     * Started once before the class's tests and stopped after all of them.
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
        // Work the guest list's last writes posted to the main thread runs before the looper resets.
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // Runs last, after the looper has drained the writes still posted to the main thread.
        TestSession.forgetAppDb()
    }

    @Test
    fun guestsAreGroupedByAnswerSearchedAndOpened() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "host.list@example.com")
        val registry = component.registryRepo.get()
            .createRegistry("Host's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        val created = component.apiClient.get().create(HostedEventGuestsTest.EventsSetup::class.java).create(
            mapOf("event" to mapOf(
                "title" to "Baby shower", "start_time_utc" to "2027-02-01T18:00:00Z",
                "time_zone_identifier" to "America/New_York", "registry_id" to registry.id,
            )),
        ).getOrThrow()
        val eventId = (created["event"] as Map<*, *>)["id"] as String
        val guests = component.guestListRepository.get()
        guests.addGuests(eventId, listOf(NewEventGuest("Ada Lovelace", "ada@example.com", null),
            NewEventGuest("Grace Hopper", "grace@example.com", null))).getOrThrow()
        // The server assigns guest ids, so the guest is found again by name in a fresh fetch.
        // single fails on zero matches or on more than one.
        val ada = guests.getGuests(eventId).getOrThrow().single { it.name == "Ada Lovelace" }
        // Only this guest answers, with YES. That is why Yes is the only answer filter expected
        // below, between All and NotSent.
        guests.updateRsvp(eventId, ada.id, "Ada", "Lovelace", "ada@example.com", EventGuest.RsvpStatus.YES, 2).getOrThrow()

        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // Built the way the activity component builds it.
        val factory = ManageGuestsPresenterFactory { navigator, screen ->
            ManageGuestsPresenter(screen, navigator, guests, TestSession.errorReporter(errors))
        }
        // The 4 given to the screen reappears in the GuestDetailsScreen that a guest click pushes.
        val screen = ManageGuestsScreen(eventId, 4)
        val navigator = RecordingNavigator(screen)
        // The cast fails fast if the factory returns a different presenter type.
        val presenter = factory.create(screen, navigator, CircuitContext.EMPTY)!! as ManageGuestsPresenter
        var state: ManageGuestsScreen.State? = null
        // Each composition overwrites state, which every await and assertion below reads.
        val run = PresenterRun(this) { state = presenter.present() }

        run.awaitState { state?.isLoading == false }
        assertEquals(listOf(GuestFilter.All, GuestFilter.Yes, GuestFilter.NotSent), state!!.filtersToDisplay)
        assertEquals(listOf("Ada Lovelace"), state!!.allSections.getValue(GuestFilter.Yes).guests.map { it.name })
        assertEquals(3, state!!.allSections.getValue(GuestFilter.All).totalGuests())
        assertEquals(1, state!!.notSentCount)

        // "hop" matches part of one guest's surname, so All narrows to a single guest. The wait is
        // keyed on searchQuery so the sections are read from a state built with the query applied.
        state!!.eventSink(Event.SearchQueryChanged("hop"))
        run.awaitState { state!!.searchQuery == "hop" }
        val found = state!!.allSections.getValue(GuestFilter.All).guests.single()
        assertEquals("Grace Hopper", found.name)

        // Sent before close so the navigator records the push: event id, guest id, the screen's 4
        // and EVENT_DETAIL.
        state!!.eventSink(Event.GuestClicked(found.id))
        run.close()
        assertEquals(GuestDetailsScreen(eventId, found.id, 4, EventLocation.EVENT_DETAIL), navigator.stack.last())
        assertEquals(listOf<ErrorData>(), errors.replayCache)
    }
}

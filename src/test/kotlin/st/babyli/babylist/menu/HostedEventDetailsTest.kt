/*
 * Signs up a host against a local API server, creates a registry and then an event through a raw
 * POST, and reads that event back through the hosted-event repository to check the converted
 * fields. The server is started once for the class and stopped after all of its tests. Each test
 * binds the Room invalidation service before it runs and forgets the app database afterwards.
 */
package st.babyli.babylist.menu

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.HostedEventApi
import unnamed.HostedEventRepository
import java.time.LocalDateTime

/**
 * Hosted events: an event the host made is read back with its times in the event's own
 * time zone and its RSVP settings (the party size counts the guest, so one less extra guest); an
 * unknown event is a failure.
 */
@RunWith(RobolectricTestRunner::class)
class HostedEventDetailsTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun eventIsReadInItsTimeZoneWithItsSettings() = runBlocking {
        // Signs up a new user whose email is unique to this test, and returns the component whose
        // repositories and API client are used below.
        val component = TestSession.signUp(server.baseUrl, "host.details@example.com")
        val registry = component.registryRepo.get()
            .createRegistry("Host's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        // Reuses the set-up interface from HostedEventGuestsTest to POST the event as a plain map.
        // getOrThrow fails the test if the server rejects the request.
        val created = component.apiClient.get().create(HostedEventGuestsTest.EventsSetup::class.java).create(
            mapOf("event" to mapOf(
                "title" to "Baby shower", "start_time_utc" to "2027-02-01T18:00:00Z",
                "end_time_utc" to "2027-02-01T21:30:00Z", "time_zone_identifier" to "America/New_York",
                "registry_id" to registry.id,
                "settings" to mapOf("rsvp_show_maybe_option" to false, "rsvp_maximum_party_size" to 3),
            )),
        ).getOrThrow()
        // The response nests the new event under an "event" key. These casts throw if that shape
        // or the string id is missing.
        val eventId = (created["event"] as Map<*, *>)["id"] as String
        // Builds the repository directly on the app's API client and registry repository, with
        // Dispatchers.IO passed as its dispatcher.
        val events = HostedEventRepository(
            component.apiClient.get().create(HostedEventApi::class.java), component.registryRepo.get(), Dispatchers.IO,
        )

        val details = events.fetchEvent(eventId).getOrThrow()
        assertEquals("Baby shower", details.title)
        // New York is on UTC−5 in February, so 18:00 UTC becomes 13:00 local time and 21:30 UTC
        // becomes 16:30.
        assertEquals(LocalDateTime.of(2027, 2, 1, 13, 0), details.dateTimeRange.startDateTime!!.dateTime)
        assertEquals(LocalDateTime.of(2027, 2, 1, 16, 30), details.dateTimeRange.endDateTime!!.dateTime)
        assertEquals(false, details.settings.includeMaybe)
        // The party size of 3 counts the guest, so the repository reports 3 − 1 = 2 additional
        // guests.
        assertEquals(2, details.settings.maxAdditionalGuests)
        // refresh lists the host's events. Only the event just created may come back for this
        // check to pass.
        assertEquals(listOf(eventId), events.refresh().getOrThrow().map { it.id })

        // An id the server does not know yields a failed Result, not a thrown exception.
        assertTrue(events.fetchEvent("no-such-event").isFailure)
    }
}

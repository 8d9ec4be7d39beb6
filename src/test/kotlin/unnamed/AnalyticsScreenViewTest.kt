package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsScreenViewTest {

    private class Recorder : AnalyticsClient {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        override fun logEvent(event: String, properties: Map<String, Any?>) {
            events += event to properties
        }
        override fun setUserProperties(userId: String, userProperties: Map<String, Any?>) {}
        override fun identify(userId: String) {}
        override fun unidentify() {}
    }

    @Test
    fun homeScreenViewReachesEveryDestinationWithItsLocation() {
        val service = Recorder()
        val beacons = Recorder()
        val avo = AnalyticsEvents(listOf(service))
        avo.addDestination(beacons)

        // As HomePresenter's tracker sends it for a pioneer user on the home page.
        avo.trackScreenView(7, 42, AnalyticsEvents.EventLocation.HOME_PAGE, AnalyticsEvents.ListType.BABY_REGISTRY, true)

        for (destination in listOf(service, beacons)) {
            val (name, props) = destination.events.single()
            assertEquals("Track Screen View", name)
            assertEquals("Home Page", props["eventLocation"])
            assertEquals(42, props["registryId"])
            assertEquals("Baby Registry", props["registryShareType"])
        }
    }

    @Test
    fun dashedLocationsAreSentAsThePlanWritesThem() {
        val service = Recorder()
        AnalyticsEvents(listOf(service)).trackScreenView(
            0, 0, AnalyticsEvents.EventLocation.PUSH_NOTIFICATION_OPTMINUSIN_MODAL, AnalyticsEvents.ListType.HOLIDAY, false,
        )
        assertEquals("Push Notification Opt-In Modal", service.events.single().second["eventLocation"])
        assertEquals("Log In - Log In Screen", AnalyticsEvents.EventLocation.LOG_IN_MINUS_LOG_IN_SCREEN.value)
    }
}

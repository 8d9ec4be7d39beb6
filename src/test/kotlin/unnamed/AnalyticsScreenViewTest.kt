/*
 * Checks screen-view analytics at two levels: the app's tracker reaching a recording destination
 * added to the application's avo, and AnalyticsEvents built directly on a recorder. Both assert on
 * the single event recorded and on its properties.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.App
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.screen.Screen

@RunWith(RobolectricTestRunner::class)
class AnalyticsScreenViewTest {

    /**
     * Only logEvent is recorded, in call order; the other AnalyticsClient calls do nothing, so the
     * list holds events alone.
     */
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
    fun screenViewIsLoggedWithTheLocationTheCodeGivesIt() {
        val recorder = Recorder()
        App.instance().avo.addDestination(recorder)

        // As HomePresenter sends it, through the program's tracker (built from the application).
        EventTracker.Provider2.getInstance().trackScreenView(AnalyticsEvents.EventLocation.HOME_PAGE)

        // single() fails if this destination got anything but exactly one event.
        val (name, props) = recorder.events.single()
        assertEquals("Track Screen View", name)
        assertEquals("Home Page", props["eventLocation"])
        // The signed-in user (0 when signed out) and the active registry (0 without one).
        val session = App.appComponent.authRepository.get().currentUserAuth
        // The expected values come from the same repositories, so the check holds whether or not a
        // user is signed in.
        assertEquals(session?.userId ?: 0, props["userId"])
        assertEquals(session != null, props["featureFlagEnabled"])
        assertEquals(App.appComponent.registryRepo.get().getRegistry2()?.id ?: 0, props["registryId"])
    }

    @Test
    fun dashedLocationsAreSentAsThePlanWritesThem() {
        val service = Recorder()
        AnalyticsEvents(listOf(service)).trackScreenView(
            0, 0, AnalyticsEvents.EventLocation.PUSH_NOTIFICATION_OPTMINUSIN_MODAL, AnalyticsEvents.ListType.HOLIDAY, false,
        )
        assertEquals("Push Notification Opt-In Modal", service.events.single().second["eventLocation"])
        // This is checked on the enum's value alone, without sending an event.
        assertEquals("Log In - Log In Screen", AnalyticsEvents.EventLocation.LOG_IN_MINUS_LOG_IN_SCREEN.value)
    }
}

package st.babyli.babylist.entry

import androidx.activity.ComponentActivity
import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.home.HomeScreen
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessPresenter
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessPresenterFactory
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessScreen
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import unnamed.DeeplinkNavigator

/**
 * Home, choose your adventure: after registries from other stores were transferred, the
 * success screen's back leaves the transfer flow for a fresh home; browsing keepsakes opens its
 * page and closes the flow's activity.
 */
@RunWith(RobolectricTestRunner::class)
class BulkTransferSuccessTest {
    @Test
    fun backResetsToHomeAndKeepsakesLeaveTheFlow() = runBlocking {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Built as the activity component builds it: the navigator and the activity's deeplink navigator.
        val factory = BulkTransferSuccessPresenterFactory { navigator ->
            BulkTransferSuccessPresenter(navigator, DeeplinkNavigator(activity))
        }
        val navigator = RecordingNavigator(HomeScreen)
        navigator.goTo(BulkTransferRegistriesScreen())
        navigator.goTo(BulkTransferSuccessScreen)
        val presenter = factory.create(BulkTransferSuccessScreen, navigator, CircuitContext.EMPTY)!!
        val run = PresenterRun(this) { presenter.present() as BulkTransferSuccessScreen.State }
        val state = run.awaitState { true }

        state.eventSink(BulkTransferSuccessScreen.Event.Back)
        assertEquals(listOf(HomeScreen), navigator.stack.toList())

        state.eventSink(BulkTransferSuccessScreen.Event.OnBrowseKeepsakesTap)
        assertNotNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
        run.close()
    }
}

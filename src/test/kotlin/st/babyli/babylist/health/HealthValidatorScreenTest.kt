package st.babyli.babylist.health

import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.FragmentActivity
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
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
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen
import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen.HealthValidatorEvent
import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen.HealthValidatorUiState
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen.InsuranceEvent
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.DeepLinkParser
import unnamed.InsurancePickerOverlay
import unnamed.Picked
import unnamed.StatePickerOverlay

/**
 * Job 18 (health validator screen): served by the app's Circuit, the validator loads the stand-in's
 * states, asks for a state before continuing, and with a state and a covered insurance picked opens
 * the health store and closes.
 */
@RunWith(RobolectricTestRunner::class)
class HealthValidatorScreenTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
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
    fun pickAStateAndACoveredInsuranceToOpenTheStore() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "vera.validator@example.com")
        DeepLinkParser.baseUrl = server.baseUrl
        component.registryRepo.get().createRegistry("Vera's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = HealthValidatorScreen(null, null)
        val navigator = RecordingNavigator(screen)
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(screen, navigator) as Presenter<HealthValidatorUiState>
        // The user's picks in the state and insurance sheets: California, then its covered insurance.
        val states = { component.w2.get().states.value.valueOrNull!! }
        val picker = object : OverlayHost {
            override val currentOverlayData: OverlayHostData<Any>? = null
            @Suppress("UNCHECKED_CAST")
            override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = when (overlay) {
                is StatePickerOverlay -> Picked(states().first { it.stateName == "California" })
                is InsurancePickerOverlay -> Picked(InsuranceEvent.Insurance(states().first { it.stateName == "California" }.insurances.first { it.enabled }))
                else -> error("unexpected overlay $overlay")
            } as Result
        }
        var state: HealthValidatorUiState? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides picker) { state = presenter.present() } }

        run.awaitState { (state as? HealthValidatorUiState.Select)?.states?.isNotEmpty() == true }
        state!!.eventSink(HealthValidatorEvent.ContinueClicked)
        run.awaitState { (state as HealthValidatorUiState.Select).showStateError }

        state!!.eventSink(HealthValidatorEvent.SelectStateClicked)
        run.awaitState { (state as HealthValidatorUiState.Select).selectedState?.stateName == "California" }
        state!!.eventSink(HealthValidatorEvent.SelectInsuranceClicked)
        run.awaitState { (state as HealthValidatorUiState.Select).selectedInsurance != null }
        // A covered insurance (the increased health orders flag on) opens the health store and closes the validator.
        state!!.eventSink(HealthValidatorEvent.ContinueClicked)
        run.awaitState { shadowOf(activity).peekNextStartedActivity() != null && navigator.results.isNotEmpty() }
        assertEquals(BrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        run.close()
    }
}

/*
 * Checks the whole health validator screen as the app's Circuit builds it: both the presenter and
 * the Ui come from component.circuit. The presenter runs in PresenterRun under a fake OverlayHost
 * provided through LocalOverlayHost, so the state and insurance pickers return fixed picks at once
 * instead of showing sheets. Each event is followed by a wait on the captured state. The last step
 * expects both a started BrowserActivity and a result on the RecordingNavigator. drawn renders a
 * single state in a separate activity to show that the Ui draws the submit button.
 */
package st.babyli.babylist.health

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.runtime.ui.Ui
import st.babyli.babylist.App
import st.babyli.babylist.R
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
import org.junit.Assert.assertNotNull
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
import unnamed.InsurancePickerOverlay
import unnamed.Picked
import unnamed.StatePickerOverlay

/**
 * Health validator screen: served by the app's Circuit, the validator loads the stand-in's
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
        // Flushes snapshot changes and drains the main looper so pending composition work runs
        // before the database is dropped.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun pickAStateAndACoveredInsuranceToOpenTheStore() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "vera.validator@example.com")
        // The registry exists before the presenter starts, so the validator runs for a user who
        // has one. getOrThrow fails the test if the create fails.
        component.registryRepo.get().createRegistry("Vera's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        // This activity is the one the Circuit is built from and the one whose started activities
        // are checked at the end.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = HealthValidatorScreen(null, null)
        val navigator = RecordingNavigator(screen)
        // The Circuit lookup returns a general presenter, and the unchecked cast fixes its state
        // type.
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(screen, navigator) as Presenter<HealthValidatorUiState>
        // The user's picks in the state and insurance sheets: California, then its covered insurance.
        val states = { component.w2.get().states.value.valueOrNull!! }
        // Each show is answered at once with a pick, so no sheet is drawn. Any other overlay fails
        // the test.
        val picker = object : OverlayHost {
            // The host reports that no overlay is showing.
            override val currentOverlayData: OverlayHostData<Any>? = null
            @Suppress("UNCHECKED_CAST")
            override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = when (overlay) {
                is StatePickerOverlay -> Picked(states().first { it.stateName == "California" })
                is InsurancePickerOverlay -> Picked(InsuranceEvent.Insurance(states().first { it.stateName == "California" }.insurances.first { it.enabled }))
                else -> error("unexpected overlay $overlay")
            } as Result
        }
        // Set on each recomposition, so the test always reads and sends events to the latest
        // state.
        var state: HealthValidatorUiState? = null
        // Wrapping present in the provider routes the presenter's overlay calls to the picker
        // above.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides picker) { state = presenter.present() } }

        // A Select state with a non-empty list means the states have loaded.
        run.awaitState { (state as? HealthValidatorUiState.Select)?.states?.isNotEmpty() == true }
        // The screen as the app's Circuit draws it: the state and insurance fields and the submit button.
        assertNotNull(drawn(activity, state!!, activity.getString(R.string.button_submit)))
        // Continue with no state picked must not go on. It sets showStateError instead.
        state!!.eventSink(HealthValidatorEvent.ContinueClicked)
        run.awaitState { (state as HealthValidatorUiState.Select).showStateError }

        // The fake host resolves the state picker to California at once.
        state!!.eventSink(HealthValidatorEvent.SelectStateClicked)
        run.awaitState { (state as HealthValidatorUiState.Select).selectedState?.stateName == "California" }
        state!!.eventSink(HealthValidatorEvent.SelectInsuranceClicked)
        run.awaitState { (state as HealthValidatorUiState.Select).selectedInsurance != null }
        // A covered insurance (the increased health orders flag on) opens the health store and closes the validator.
        state!!.eventSink(HealthValidatorEvent.ContinueClicked)
        // Both must happen: this activity starts another activity, and the navigator receives a
        // result.
        run.awaitState { shadowOf(activity).peekNextStartedActivity() != null && navigator.results.isNotEmpty() }
        // Unlike peek above, nextStartedActivity takes the intent off the queue.
        assertEquals(BrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        run.close()
    }

    /** Draws [state] with the Ui the app's Circuit gives the validator and finds [text] on it. */
    private fun drawn(activity: FragmentActivity, state: HealthValidatorUiState, text: String): SemanticsNode? {
        // A separate activity keeps the drawing apart from the presenter's activity. Its
        // controller is kept so the activity can be destroyed afterwards.
        val drawingController = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val drawing = drawingController.get()
        @Suppress("UNCHECKED_CAST")
        val ui = App.appComponent.circuit(activity).ui(HealthValidatorScreen(null, null)) as Ui<HealthValidatorUiState>
        drawing.setContent { ui.Content(state, Modifier) }
        // Idling runs the first composition, so the semantics tree exists before it is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The content view holds the ComposeView, and the ComposeView's first child is the Compose
        // host that implements ViewRootForTest.
        val root = (drawing.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Depth first: a node whose own texts include an exact match is returned before its
        // children are searched.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        // The unmerged tree is searched, so the text is found on the node that holds it rather
        // than merged into a parent. The cleanup in also runs only after the result is taken.
        return find(root.semanticsOwner.unmergedRootSemanticsNode).also {
            // Destroying the activity and idling for 100 ms lets the composition dispose before
            // the test goes on.
            drawingController.destroy()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
    }
}

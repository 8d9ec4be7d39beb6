/*
 * Tests the health validator sheet presenter and two parts of its Ui, wiring the presenter by hand
 * from the session component. The first test runs the presenter under a fake OverlayHost that
 * answers the state and insurance pickers at once. It drives the presenter through
 * CheckStatusClicked, ShowStates and ShowInsurances, draws the missing-state selection with
 * HealthValidatorSheetSelectionUi and expects the store to open in BrowserActivity. The second
 * test draws PumpImageGrid on its own and compares tile widths. dismissTasks builds the
 * dismiss-task overlay factory the presenter takes, and that factory's presenters reuse the same
 * interactor and error reporter.
 */
package st.babyli.babylist.health

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.overlay.OverlayNavigator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenter
import st.babyli.babylist.feature.healthValidator.PumpImageGrid
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetSelectionUi
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen.InsuranceEvent
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen.ScreenState
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen.SheetScreenEvent
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskOverlay
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskPresenter
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskScreen
import st.babyli.babylist.model.health.HealthInsuranceVerifierPump
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.BottomSheetNavigator
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.ErrorData
import unnamed.ErrorReporter
import unnamed.InsurancePickerOverlay
import unnamed.Picked
import unnamed.RegistryInteractor
import unnamed.StatePickerOverlay
import unnamed.StringResolver

/**
 * Health insurance validator: the sheet loads the states and pumps from the API server
 * stand-in, asks for a state before checking, and once a state and a covered insurance are picked
 * the check opens the health store.
 */
@RunWith(RobolectricTestRunner::class)
class HealthValidatorSheetTest {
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
    fun pickAStateAndACoveredInsuranceToSeeThePumps() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "hana.health@example.com")
        component.registryRepo.get().createRegistry("Hana's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        // The application context goes to the StringResolver, while the navigators are built on
        // the activity.
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Only the reporter is kept, because these tests never read its flow.
        val errors = TestSession.errorReporter(MutableSharedFlow<ErrorData>(replay = 1))
        val interactor = component.registryInteractor.get()
        // Built as the activity component builds it (its case 89).
        val presenter = HealthValidatorSheetPresenter(
            HealthValidatorSheetScreen(null, null), null, component.w2.get(), component.x2.get(), DeeplinkNavigator(activity),
            BottomSheetNavigator(activity), StringResolver(app), EventTracker.Provider2.getInstance(), DialogHost(), interactor,
            dismissTasks(interactor, errors), component.featureFlagsRepo.get(),
        )
        // The user's picks in the state and insurance sheets: California, then its covered insurance.
        val states = { component.w2.get().states.value.valueOrNull!! }
        // Unlike the screen test, this insurance is the first enabled one of the first state in
        // the list, not of California.
        val picker = object : OverlayHost {
            override val currentOverlayData: OverlayHostData<Any>? = null
            @Suppress("UNCHECKED_CAST")
            override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = when (overlay) {
                is StatePickerOverlay -> Picked(states().first { it.stateName == "California" })
                is InsurancePickerOverlay -> Picked(InsuranceEvent.Insurance(states().first().insurances.first { it.enabled }))
                else -> error("unexpected overlay $overlay")
            } as Result
        }
        // Set on each recomposition, so it always holds the latest presented state.
        var state: ScreenState? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides picker) { state = presenter.present() } }

        // The wait expects exactly two states from the server.
        run.awaitState { (state as? ScreenState.Select)?.states?.size == 2 }
        // Checking with no state picked sets showStateError instead of opening anything.
        state!!.eventSink(SheetScreenEvent.CheckStatusClicked)
        run.awaitState { (state as ScreenState.Select).showStateError }
        // The sheet then tells the user what is missing.
        val asked = state as ScreenState.Select
        activity.setContent { HealthValidatorSheetSelectionUi(asked) }
        shadowOf(Looper.getMainLooper()).idle()
        // The content view holds the ComposeView, whose first child is the Compose host that
        // implements ViewRootForTest.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Collects this node's texts and then its children's, depth first, over the merged tree.
        fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
        // This is the exact string the selection Ui shows when no state has been picked.
        assertTrue("Select your state" in texts(root.semanticsOwner.rootSemanticsNode))

        state!!.eventSink(SheetScreenEvent.ShowStates)
        // The fake host answers the state picker with California at once.
        run.awaitState { (state as ScreenState.Select).selectedState?.stateName == "California" }
        state!!.eventSink(SheetScreenEvent.ShowInsurances)
        run.awaitState { (state as ScreenState.Select).selectedInsurance != null }
        // A covered insurance (with the increased health orders flag on) opens the health store.
        state!!.eventSink(SheetScreenEvent.CheckStatusClicked)
        // Only the started activity is awaited here.
        run.awaitState { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue, and its component must name
        // BrowserActivity.
        assertEquals(BrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        run.close()
    }

    /** Seven pumps draw in rows of three; the pump alone in the last row is as wide as the others. */
    @Test
    fun aShortPumpRowKeepsTheTileWidth() {
        // Neither the session nor the server is needed, because the grid is drawn from local pumps
        // alone.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Seven pumps titled Pump 1 to Pump 7 fill the full width. In rows of three, 7 = 3 + 3 +
        // 1, so Pump 7 sits alone in the third row.
        activity.setContent { PumpImageGrid(Modifier.fillMaxWidth(), (1..7).map { HealthInsuranceVerifierPump(title = "Pump $it") }) }
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Takes the layout width in pixels of the first node in the unmerged tree whose text
        // matches the title.
        fun width(title: String) = all(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }.size.width
        // Pump 1 sits in a full row, so equal widths show that the lone tile is not stretched to
        // fill its row.
        assertEquals(width("Pump 1"), width("Pump 7"))
    }

    /**
     * Supplies the presenter's dismiss dialog factory. Each create returns an overlay whose own
     * presenter factory builds a HealthValidatorDismissTaskPresenter on the shared interactor and
     * reporter.
     */
    private fun dismissTasks(interactor: RegistryInteractor, errors: ErrorReporter) = object : HealthValidatorDismissTaskOverlay.DismissTaskUiFactory {
        override fun create(screen: HealthValidatorDismissTaskScreen) = HealthValidatorDismissTaskOverlay(screen,
            object : HealthValidatorDismissTaskPresenter.DismissTaskPresenterFactory {
                // The navigator comes from the overlay when it runs, and the screen from this
                // create call.
                override fun create(navigator: OverlayNavigator<HealthValidatorDismissTaskOverlay.DismissTaskUiEvent>, screen: HealthValidatorDismissTaskScreen) =
                    HealthValidatorDismissTaskPresenter(screen, navigator, interactor, errors)
            })
    }
}

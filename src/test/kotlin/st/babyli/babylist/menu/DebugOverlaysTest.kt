package st.babyli.babylist.menu

import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestPresenter
import st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestPresenterFactory
import st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestScreen
import st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestScreen.OverlayEvent
import st.babyli.babylist.feature.debugmenu.overlay.TestAlertPresenterFactory
import st.babyli.babylist.feature.debugmenu.overlay.TestAlertScreen
import st.babyli.babylist.feature.debugmenu.overlay.TestBottomSheetPresenterProvider
import st.babyli.babylist.feature.debugmenu.overlay.TestBottomSheetScreen
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.utility.overlay.RootOverlayScreen
import unnamed.BLSnackbarVisuals
import unnamed.OverlayUtil
import unnamed.SimpleState
import unnamed.TestAlertPresenterFactoryImpl
import unnamed.TestBottomSheetPresenterFactoryImpl

/**
 * Debug menu, overlay samples, built as the activity component builds them: the sample
 * alert closes with the text it is given or as dismissed; the sample sheet's dismiss closes it
 * with its dismissed result; the samples' screen shows the alert over itself and reports what it
 * closed with in a snackbar.
 */
@RunWith(RobolectricTestRunner::class)
class DebugOverlaysTest {
    @After
    fun settleCompose() {
        // The snackbar's last write (as its coroutine ends with the test) is applied and the main
        // thread's posted work runs before the looper resets; left pending, later activity tests'
        // screens stop recomposing.
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun theSampleAlertAndSheetCloseWithTheirResults() = runBlocking {
        val alert = TestAlertScreen("hello")
        val navigator = RecordingNavigator(alert)
        val alertPresenter = TestAlertPresenterFactory(TestAlertPresenterFactoryImpl())
            .create(alert, navigator, CircuitContext.EMPTY)!!
        val alertRun = PresenterRun(this) { alertPresenter.present() as TestAlertScreen.State }
        val alertState = alertRun.awaitState { it.text == "hello" }
        alertState.resultSink(TestAlertScreen.AlertEvent.Text("typed"))
        alertState.resultSink(TestAlertScreen.AlertEvent.Dismiss)
        alertRun.close()

        val sheet = TestBottomSheetScreen("a sheet")
        val sheetPresenter = TestBottomSheetPresenterProvider(TestBottomSheetPresenterFactoryImpl())
            .create(sheet, navigator, CircuitContext.EMPTY)!!
        val sheetRun = PresenterRun(this) { sheetPresenter.present() as TestBottomSheetScreen.State }
        sheetRun.awaitState { it.text == "a sheet" }.bottomSheet.dismiss()
        sheetRun.close()

        assertEquals(
            listOf(TestAlertScreen.AlertResult.Text("typed"), TestAlertScreen.AlertResult.Dismissed,
                TestBottomSheetScreen.Result.Dismissed),
            navigator.results,
        )
    }

    @Test
    fun theSamplesScreenShowsTheAlertOverItselfAndReportsItsResult() = runBlocking {
        val snackbars = SimpleState()
        val navigator = RecordingNavigator(BLOverlayTestScreen)
        // As the activity component's binding builds it: a new overlay util, the activity's snackbars.
        val presenter = BLOverlayTestPresenterFactory { nav -> BLOverlayTestPresenter(nav, OverlayUtil(), snackbars) }
            .create(BLOverlayTestScreen, navigator, CircuitContext.EMPTY)!! as BLOverlayTestPresenter
        val run = PresenterRun(this) { presenter.present() }
        run.awaitState { true }.eventSink(OverlayEvent.ShowAlert)
        val host = run.state.overlayHostState
        assertEquals(listOf(RootOverlayScreen, TestAlertScreen("hello, basic alert here!")), host.backstack.screens.toList())

        host.pop(TestAlertScreen.AlertResult.Text("typed"))
        run.awaitState { snackbars.snackbarHostState.currentSnackbarData != null }
        val shown = snackbars.snackbarHostState.currentSnackbarData!!.visuals as BLSnackbarVisuals
        assertEquals("typed", shown.annotatedMessage?.text)
        assertEquals(listOf(RootOverlayScreen), host.backstack.screens.toList())
        run.state.eventSink(OverlayEvent.OnBackPressed)
        run.close()
        assertEquals(0, navigator.stack.size)
    }
}

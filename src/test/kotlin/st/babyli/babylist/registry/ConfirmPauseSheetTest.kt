/*
 * Tests the confirm-pause sheet's presenter against a signed-up session on a server started once
 * for the class. PresenterRun keeps composing the presenter and stores each state in a local
 * variable. Events go through that state, and awaitState waits for conditions on it, the navigator
 * or the error flow. Errors are reported into a replay-one shared flow so the test can read the
 * last one without collecting. The steps depend on order: the first pause runs before any registry
 * exists, then a registry is created and the pause is retried.
 */
package st.babyli.babylist.registry

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogPresenter
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogScreen
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogScreen.CtaType
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogScreen.Event
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorData
import unnamed.RegistryPausedDialogKey

/**
 * Pause the registry: leaving through account deletion offers pausing instead; once the API
 * server stand-in answers the pause, the sheet closes with the paused result, going on closes it
 * with the continue result; with no registry the pause fails, is reported and the sheet stays.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmPauseSheetTest {
    /**
     * The server is shared by the class, started before the first test and stopped after the last.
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
        // Flushes pending snapshot changes so their observers run, and idles the looper to finish
        // their posted work before the database is dropped.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun pausingInsteadOfDeletingIsSavedAndClosesTheSheetWithThePausedResult() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "cora.confirm@example.com")
        val registries = component.registryRepo.get()
        // replay = 1 keeps the last reported error readable through replayCache without an active
        // collector.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val screen = ConfirmPauseDialogScreen(EventLocation.SETTINGS_MINUS_ACCOUNT, CtaType.DeleteAccount)
        val navigator = RecordingNavigator(screen)
        val presenter = ConfirmPauseDialogPresenter(screen, navigator, registries, TestSession.errorReporter(errors))
        var state: ConfirmPauseDialogScreen.State? = null
        // Reassigned on every recomposition, so `state` always holds the latest emission.
        val run = PresenterRun(this) { state = presenter.present() }

        // No registry yet: the pause fails, is reported, and the sheet stays open.
        run.awaitState { state != null }
        state!!.onEvent(Event.Pause)
        // Both conditions are waited for, so the failed attempt has fully ended before the
        // navigator is checked.
        run.awaitState { errors.replayCache.isNotEmpty() && !state!!.isSubmitting }
        assertTrue(navigator.results.isEmpty())

        registries.createRegistry("Cora's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        state!!.onEvent(Event.Pause)
        run.awaitState { navigator.results.isNotEmpty() && !state!!.isSubmitting }
        // Exactly one result, which also shows that the failed first attempt recorded nothing.
        assertEquals(listOf(RegistryPausedDialogKey), navigator.results)

        state!!.onEvent(Event.Continue)
        // Checked without waiting, so the continue result must be recorded during the onEvent call
        // itself.
        assertEquals(ConfirmPauseDialogScreen.ContinueResult, navigator.results.last())
        // Stops the composition before shutting down the repository and logging out.
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}

/*
 * Drives the dismiss-task presenter of the health validator dialog with no UI, first with no
 * registry and then with one. The presenter sends its update through a RegistryInteractor built on
 * the session's RegistryStore and registry repo. It reports failures to a replaying error flow and
 * closes by handing a DismissTaskUiEvent to the OverlayNavigator, which here only appends to a
 * list. Afterwards the test calls the store directly to read back the notice the server holds.
 */
package st.babyli.babylist.health

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.request.UpdateNoticeRequest
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskOverlay.DismissTaskUiEvent
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskPresenter
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskScreen
import st.babyli.babylist.model.home.NoticeType
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import unnamed.ErrorData
import unnamed.RegistryInteractor
import unnamed.RegistryStore

/**
 * Health validator: confirming the dismiss-task dialog dismisses the free breast pump
 * notice on the API server stand-in, with the state and insurance the user chose, and closes the
 * dialog; with no registry to update, the dialog stays open and the error is shown.
 */
@RunWith(RobolectricTestRunner::class)
class DismissHealthNoticeTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Applies pending snapshot changes and drains the main looper, so leftover composition
        // work runs before the database is dropped.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
        // Clears the process-wide tracker so that the next test starts without it.
        st.babyli.babylist.utility.EventTracker.instance = null
    }

    @Test
    fun confirmingDismissesTheNoticeAndFailingKeepsTheDialogOpen() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "hana.health@example.com")
        val registries = component.registryRepo.get()
        val store = component.apiClient.get().create(RegistryStore::class.java)
        // Wired from the session's parts: store calls go over the signed-up client, and the repo
        // and home items loader come from the same component.
        val interactor = RegistryInteractor(store, registries, component.homeItemsLoader.get())
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val finished = mutableListOf<DismissTaskUiEvent>()
        // The finish lambda records each result, so an empty list means the dialog was not closed.
        val navigator = OverlayNavigator<DismissTaskUiEvent> { finished.add(it) }
        // These ids and the eligibility flag are what the notice must carry on the server, as
        // checked at the end.
        val screen = HealthValidatorDismissTaskScreen(stateId = 5, insuranceId = 12, isEligible = true)
        val presenter = HealthValidatorDismissTaskPresenter(screen, navigator, interactor, TestSession.errorReporter(errors))
        val run = PresenterRun(this) { presenter.present() }

        // No registry yet: the update fails, the error is shown and the dialog is not closed.
        run.awaitState { true }.eventSink(HealthValidatorDismissTaskScreen.DismissTaskScreenEvent.DismissTask)
        // Waits until any error has been reported. The replay of one keeps that error for this
        // check.
        run.awaitState { errors.replayCache.isNotEmpty() }
        assertTrue(finished.isEmpty())

        // The second attempt now has a registry to update. getOrThrow fails the test if the create
        // fails.
        registries.createRegistry("Hana's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        // The same event is sent again, this time with a registry in place.
        run.state.eventSink(HealthValidatorDismissTaskScreen.DismissTaskScreenEvent.DismissTask)
        run.awaitState { finished.isNotEmpty() }
        // Exactly one result, TaskDismissed, so the dialog closed only once.
        assertEquals(listOf<DismissTaskUiEvent>(DismissTaskUiEvent.TaskDismissed), finished)

        // The stand-in answers with the notice as it holds it; an empty update changes nothing.
        val notice = NoticeType.FREE_BREAST_PUMP.value
        // The request carries only the notice type, so the reply shows the attributes the earlier
        // dismiss stored. notice!! fails the test if the reply has no notice.
        val held = store.updateNotice(registries.getRegistry2()!!.id, notice, UpdateNoticeRequest(notice)).getOrThrow().notice!!
        assertEquals(true, held.dismissed)
        assertEquals(5, held.noticeAttributes!!.stateId)
        assertEquals(12, held.noticeAttributes!!.insuranceId)
        assertEquals(true, held.noticeAttributes!!.eligible)
        // The run is closed first, so the presenter stops before the repo and the session it uses
        // are torn down.
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}

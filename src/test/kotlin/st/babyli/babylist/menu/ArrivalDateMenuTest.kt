/*
 * Builds ArrivalDatePresenter directly, with a RecordingNavigator and an
 * EditArrivalDatePresenterFactory that creates the sheet presenter from the signed-up component's
 * repositories, and runs it with PresenterRun. The test changes the date through the sheet's state
 * and sends back through the menu child's state. It dismisses the unsaved-changes prompt and
 * checks the screen stayed, then saves and reads the due date back from the API. The errors flow
 * collects whatever the sheet reports and must stay empty. Teardown flushes snapshot changes and
 * the main looper before the database is forgotten.
 */
package st.babyli.babylist.menu

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDatePresenter
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetPresenter
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen.Event
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.EventLocation
import unnamed.EditArrivalDatePresenterFactory
import unnamed.ErrorData
import unnamed.MenuChildEvent
import unnamed.ResultChannel
import unnamed.SimpleDate
import unnamed.StringResolver
import unnamed.UserFetcher

/**
 * Menu, registry settings: arrival date: the settings screen hosts the arrival-date sheet
 * as the activity component builds it; its toolbar's back goes through the sheet (which asks about
 * an unsaved date) and its save saves the date to the API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ArrivalDateMenuTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Sending apply notifications and idling the main looper let pending composition work
        // finish before forgetAppDb runs.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun theMenuToolbarBacksAndSavesThroughTheSheet() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "ada.menudate@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Ada's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        // replay = 1 keeps the latest reported error in replayCache, so an empty cache at the end
        // means no error was reported.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // The factory receives the navigator and screen from ArrivalDatePresenter, so the sheet
        // navigates through the same RecordingNavigator.
        val sheets = EditArrivalDatePresenterFactory { navigator, sheet ->
            EditArrivalDateBottomSheetPresenter(
                navigator, sheet, UserFetcher(component.userV3Repository.get(), registries),
                TestSession.errorReporter(errors), StringResolver(RuntimeEnvironment.getApplication()), registries,
                EventTracker.Provider2.getInstance(),
            )
        }
        val screen = ArrivalDateScreen(EventLocation.NONE)
        val navigator = RecordingNavigator(screen)
        val presenter = ArrivalDatePresenter(navigator, screen, sheets, ResultChannel())
        val run = PresenterRun(this) { presenter.present() }

        // Waits for the sheet's initial picker date before replacing it with a new one.
        run.awaitState { it.editArrivalScreenState.pickerDate != null }
            .editArrivalScreenState.eventSink(Event.Update(SimpleDate.parse("2027-04-15")))
        // Save becomes enabled only after the update is applied. Back then goes through the sheet,
        // which raises the unsaved-changes prompt.
        run.awaitState { it.menuChildState.isSaveEnabled }.menuChildState.eventSink(MenuChildEvent.OnBackPressed)
        run.awaitState { it.editArrivalScreenState.showUnsavedChangesModal }
            .editArrivalScreenState.eventSink(Event.DismissDialog)
        // After the prompt is dismissed the screen is still the top of the recorded stack, so
        // nothing was popped.
        assertTrue(navigator.stack.last() === screen)

        // Collection starts before the save, so the first effect the sheet emits after saving is
        // caught. The next awaitState waits for that effect to arrive.
        val toast = async { run.state.editArrivalScreenState.effectFlow.first() }
        run.awaitState { !it.editArrivalScreenState.showUnsavedChangesModal }.menuChildState.eventSink(MenuChildEvent.OnSave)
        run.awaitState { toast.isCompleted }
        // Reads the registry from the server rather than the local copy, so the assertion shows
        // the save reached the API.
        val held = registries.registryApi.getRegistry(registries.getRegistry2()!!.id).getOrThrow().registry!!
        assertEquals("2027-04-15", held.dueDate)
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        registries.shutdown()
        // The EventTracker instance is cleared and the user is logged out after the run has
        // closed.
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }
}

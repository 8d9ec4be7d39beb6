/*
 * Exercises the arrival-date bottom sheet against a live ApiServer. The registry is created with
 * due date 2027-03-01, and the presenter's picker starts on that date. Changing the date to
 * 2027-04-15 enables Save, and Close then raises the unsaved-changes modal instead of leaving. The
 * sheet's Ui, drawn through Drawn, is then tapped to pick a display preference and to save. The
 * test waits for the navigator stack to empty, then checks the toast text and the server's due
 * date. Presenter state is copied into drawn.state by hand; Drawn does not follow it.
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetPresenter
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen.Event
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetUiFactory
import st.babyli.babylist.model.registry.RegistryTheme
import st.babyli.babylist.R
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorData
import unnamed.SimpleDate
import unnamed.StringResolver
import unnamed.UserFetcher

/**
 * Arrival date: the edit-arrival-date sheet holds a changed date behind the unsaved-changes
 * modal on close, and its Ui's Save saves it to the API server stand-in, where the registry's due date follows.
 */
@RunWith(RobolectricTestRunner::class)
class EditArrivalDateTest {
    /**
     * Started once for the class and stopped after its last test.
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
        // Applies pending snapshot writes and drains the main looper before the database is
        // dropped.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun aChangedDateAsksBeforeClosingAndIsSaved() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "ada.arrival@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Ada's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val app = RuntimeEnvironment.getApplication()
        val screen = EditArrivalDateBottomSheetScreen(EventLocation.NONE)
        val navigator = RecordingNavigator(screen)
        // Built as the activity component builds it.
        val presenter = EditArrivalDateBottomSheetPresenter(
            navigator, screen, UserFetcher(component.userV3Repository.get(), registries),
            TestSession.errorReporter(errors), StringResolver(app), registries,
            EventTracker.Provider2.getInstance(),
        )
        val run = PresenterRun(this) { presenter.present() }
        val initial = run.awaitState { true }
        // The picker opens on the due date the registry was created with, parsed into a
        // SimpleDate.
        assertEquals(SimpleDate.parse("2027-03-01"), initial.pickerDate)

        val newDate = SimpleDate.parse("2027-04-15")
        initial.eventSink(Event.Update(newDate))
        // Close is sent only once Save is enabled, so the presenter already holds a change it has
        // not saved.
        run.awaitState { it.isSaveEnabled }.eventSink(Event.Close)
        // Unsaved: the sheet stays and asks.
        run.awaitState { it.showUnsavedChangesModal }.eventSink(Event.DismissDialog)
        // The sheet is still on top, and the dismissed modal keeps the edit: the later save writes
        // 2027-04-15.
        assertTrue(navigator.stack.last() === screen)

        // The sheet's Ui, as its Ui factory makes it: a display row picks its preference, Save saves.
        val drawn = Drawn(EditArrivalDateBottomSheetUiFactory(), screen, run.awaitState { !it.showUnsavedChangesModal })
        drawn.clickText(app.getString(R.string.two_babynya))
        // Refreshes the drawn state with the emission that carries the chosen preference, so Save
        // is tapped on current data.
        drawn.state = run.awaitState { it.arrivalDatePreference == RegistryTheme.ArrivalDisplayPreference.MonthYear }
        drawn.clickText(app.getString(R.string.save_button_text_a))
        // The Ui shows the saved toast and the sheet closes.
        run.awaitState { navigator.stack.isEmpty() }
        assertEquals(app.getString(R.string.toast_editArrivalDateSaved), ShadowToast.getTextOfLatestToast())
        val held = registries.registryApi.getRegistry(registries.getRegistry2()!!.id).getOrThrow().registry!!
        // The server returns the picked date as ISO text, replacing the original 2027-03-01.
        assertEquals("2027-04-15", held.dueDate)
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        registries.shutdown()
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }
}

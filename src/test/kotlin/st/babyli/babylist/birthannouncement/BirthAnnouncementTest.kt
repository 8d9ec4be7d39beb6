package st.babyli.babylist.birthannouncement

import unnamed.BLSnackbarVisuals
import unnamed.SimpleState
import androidx.fragment.app.FragmentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.flow.MutableSharedFlow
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
import org.robolectric.RuntimeEnvironment
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.api.request.CreateBirthAnnouncementRequest
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen.ScreenEvent
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen.ScreenState
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.Drawn
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorData
import unnamed.SimpleDate

/**
 * The birth announcement screen, its presenter as the app's Circuit serves it, against the
 * API server stand-in. With no announcement yet the form shows; a submit with fields missing marks
 * each of them and posts nothing; filling a field (and picking the photo) clears its mark, and the
 * note is cut to 280 characters; a full submit shows the announcement the API made, whose Edit
 * opens the form again and whose Download saves its picture and says it is ready to share.
 */
@RunWith(RobolectricTestRunner::class)
class BirthAnnouncementTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /** The add-photo sheet as the user finishes it: a photo uploaded to [imageUrl]. */
    private class PickedPhoto(val imageUrl: String) : OverlayHost {
        override val currentOverlayData: OverlayHostData<Any>? = null

        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result =
            AddPhotoScreen.SaveResult.PhotoSaved(imageUrl, imageUrl) as Result
    }

    @Test
    fun aMissingFieldIsMarkedUntilFilled() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "ba-create@example.com")
        component.registryRepo.get().createRegistry("Bo's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val snackbars = SimpleState()
        val screen = BirthAnnouncementScreen(EventLocation.HOME_PAGE)
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity, errors, snackbars).presenter(screen, RecordingNavigator(screen)) as Presenter<ScreenState>
        // The presenter runs under an overlay host, as in the activity; its state is read back
        // through a snapshot state so each new one reaches the run.
        val latest = mutableStateOf<ScreenState?>(null)
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides PickedPhoto("${server.baseUrl}images/baby.png")) { latest.value = presenter.present() }
            latest.value ?: ScreenState.Loading
        }

        var form = run.awaitState { it is ScreenState.CreateAnnouncementState } as ScreenState.CreateAnnouncementState
        form.eventSink(ScreenEvent.ToggleTwins)
        form.eventSink(ScreenEvent.Baby1FirstNameUpdated("Ada"))
        form = run.awaitState { it is ScreenState.CreateAnnouncementState && it.baby1FirstName == "Ada" } as ScreenState.CreateAnnouncementState
        form.eventSink(ScreenEvent.SubmitPressed)
        form = run.awaitState { it is ScreenState.CreateAnnouncementState && it.showDateError } as ScreenState.CreateAnnouncementState
        assertEquals(listOf(false, true, true, true), listOf(form.showNameError, form.showName2Error, form.showDateError, form.showPhotoError))

        form.eventSink(ScreenEvent.Baby2FirstNameUpdated("Bea"))
        form.eventSink(ScreenEvent.Baby2MiddleNameUpdated("Jo"))
        form.eventSink(ScreenEvent.ArrivalDateUpdated(SimpleDate(2027, 2, 14)))
        form.eventSink(ScreenEvent.NoteUpdated("x".repeat(300)))
        form.eventSink(ScreenEvent.ShowAddPhotoModal)
        form = run.awaitState { it is ScreenState.CreateAnnouncementState && it.imageUrl != null && it.arrivalDate != null } as ScreenState.CreateAnnouncementState
        assertEquals(280, form.noteCharCount)
        assertEquals(listOf(false, false, false, false), listOf(form.showNameError, form.showName2Error, form.showDateError, form.showPhotoError))

        // A full submit posts the announcement for the registry and shows it as the job made it.
        form.eventSink(ScreenEvent.SubmitPressed)
        val shown = run.awaitState { it is ScreenState.ViewAnnouncementState || errors.replayCache.isNotEmpty() }
        assertEquals(listOf<ErrorData>(), errors.replayCache)
        val announcement = (shown as ScreenState.ViewAnnouncementState).announcement
        assertEquals(listOf("Ada", "Bea"), announcement.names.map { it.firstName })
        assertEquals(listOf("2027-02-14", "${server.baseUrl}images/baby.png"), listOf(announcement.arrivalDate, announcement.imageUrl))

        // Its drawn Edit button opens the form again; back closes the form onto the announcement.
        val drawn = Drawn<ScreenState>(object : Ui.Factory {
            override fun create(screen: Screen, context: CircuitContext): Ui<*>? = component.circuit(activity).ui(screen, context)
        }, BirthAnnouncementScreen(EventLocation.HOME_PAGE), shown)
        drawn.clickText(activity.getString(2132017372))
        (run.awaitState { it is ScreenState.CreateAnnouncementState } as ScreenState.CreateAnnouncementState).eventSink(ScreenEvent.BackPressed)
        run.awaitState { it is ScreenState.ViewAnnouncementState }
        drawn.destroy()

        // Download saves the announcement's picture and says it is ready to share.
        shown.eventSink(ScreenEvent.DownloadPressed)
        run.awaitState { snackbars.snackbarHostState.currentSnackbarData != null || errors.replayCache.isNotEmpty() }
        run.close()
        assertEquals(listOf<ErrorData>(), errors.replayCache)
        assertEquals("Your announcement is ready to share.",
            (snackbars.snackbarHostState.currentSnackbarData!!.visuals as BLSnackbarVisuals).annotatedMessage?.text)
    }

    /** Edit on an announcement made before the screen opened fills the form with that announcement. */
    @Test
    fun editFillsTheFormWithTheAnnouncement() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "ba-edit@example.com")
        component.registryRepo.get().createRegistry("Bo's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val names = listOf(CreateBirthAnnouncementRequest.Name("Ada", "Jo"))
        component.birthAnnouncementApi.get().postBirthAnnouncement(
            CreateBirthAnnouncementRequest(arrivalDate = "2027-02-14", imageUrl = "${server.baseUrl}images/baby.png", note = "Hello", names = names)
        ).getOrThrow()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = BirthAnnouncementScreen(EventLocation.HOME_PAGE)
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(screen, RecordingNavigator(screen)) as Presenter<ScreenState>
        val latest = mutableStateOf<ScreenState?>(null)
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides PickedPhoto("${server.baseUrl}images/baby.png")) { latest.value = presenter.present() }
            latest.value ?: ScreenState.Loading
        }

        run.awaitState { it is ScreenState.ViewAnnouncementState }.let { (it as ScreenState.ViewAnnouncementState).eventSink(ScreenEvent.EditPressed) }
        val form = run.awaitState { it is ScreenState.CreateAnnouncementState } as ScreenState.CreateAnnouncementState
        run.close()
        assertEquals(listOf("Ada", "Jo", "2027-02-14", "Hello", "${server.baseUrl}images/baby.png"),
            listOf(form.baby1FirstName, form.baby1MiddleName, form.arrivalDate.toString(), form.note, form.imageUrl))
    }

    /**
     * The form as the app's Circuit draws it: the twins button, the photo box and the submit
     * button send their events to the presenter's sink.
     */
    @Test
    fun theDrawnFormSendsItsEvents() {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val circuit = App.appComponent.circuit(host.get())
        val sent = mutableListOf<ScreenEvent>()
        val served = object : Ui.Factory {
            override fun create(screen: Screen, context: CircuitContext): Ui<*>? = circuit.ui(screen, context)
        }
        val drawn = Drawn<ScreenState>(served, BirthAnnouncementScreen(EventLocation.HOME_PAGE), ScreenState.CreateAnnouncementState(eventSink = { sent += it }))
        drawn.clickText(app.getString(2132017383))
        drawn.clickText(app.getString(2132017384))
        drawn.clickText(app.getString(R.string.save))
        assertEquals(listOf(ScreenEvent.ToggleTwins, ScreenEvent.ShowAddPhotoModal, ScreenEvent.SubmitPressed), sent)
        drawn.destroy()
        host.destroy()
    }

    /** The screen shown when the announcements fail to load offers Try again, which asks to load them again. */
    @Test
    fun theDrawnErrorOffersTryAgain() {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val circuit = App.appComponent.circuit(host.get())
        val sent = mutableListOf<ScreenEvent>()
        val served = object : Ui.Factory {
            override fun create(screen: Screen, context: CircuitContext): Ui<*>? = circuit.ui(screen, context)
        }
        val drawn = Drawn<ScreenState>(served, BirthAnnouncementScreen(EventLocation.HOME_PAGE), ScreenState.Error { sent += it })
        drawn.clickText(app.getString(R.string.try_again))
        assertEquals(listOf<ScreenEvent>(ScreenEvent.RetryPressed), sent)
        drawn.destroy()
        host.destroy()
    }
}

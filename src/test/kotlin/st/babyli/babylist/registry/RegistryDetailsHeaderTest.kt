/*
 * Tests the registry details header presenter against a registry created on the test ApiServer,
 * and then the details screen inside a launched RegistryActivity. The first test builds the
 * presenter by hand with an add-photo factory that throws, feeds a saved-photo result in as an
 * event, checks the header's local preview and the uploaded URL now held on the server, and sees
 * EditTitle push the title editor. The second test starts the activity from the route's intent and
 * waits until its texts include the registry title. Teardown flushes Compose snapshots and idles
 * the main looper before the database is dropped.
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.registry.RegistryActivity
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderPresenter
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderScreen
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderScreen.Event
import st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleScreen
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.menu.StandIn
import unnamed.AddPhotoActionHandler
import unnamed.ErrorData
import unnamed.RegistryRoute
import unnamed.StringResolver

/**
 * Registry details: the details header shows the registry held on the API server
 * stand-in, saves a photo the add-photo sheet hands back, and opens the title editor; the details
 * screen, as the app opens it (the registry settings route), draws it with the registry's title.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryDetailsHeaderTest {
    /**
     * One ApiServer for the whole class; each test signs up with a different email.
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
        // Applies pending snapshot writes and runs queued main-looper tasks first, so work left by
        // the composition runs before the app database is dropped.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun theHeaderShowsTheRegistrySavesAPhotoAndOpensTheTitle() = runBlocking {
        // The first name is passed through to the sign-up.
        val component = TestSession.signUp(server.baseUrl, "hal.header@example.com", firstName = "Hal")
        val registries = component.registryRepo.get()
        registries.createRegistry("Hal's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val reporter = TestSession.errorReporter(errors)
        val tracker = EventTracker.Provider2.getInstance()
        // The photo reaches the presenter as a result event below, so the sheet factory should
        // never be called and throws if it is.
        val noSheet = object : AddPhotoOverlay.Factory {
            override fun create(screen: AddPhotoScreen): AddPhotoOverlay = error("the sheet is not opened here")
        }
        val navigator = RecordingNavigator(RegistryDetailsHeaderScreen())
        val presenter = RegistryDetailsHeaderPresenter(
            navigator, registries, noSheet, AddPhotoActionHandler(registries, reporter, tracker),
            StringResolver(RuntimeEnvironment.getApplication()),
        )
        // Runs the presenter in a composition tied to this coroutine until close() is called.
        val run = PresenterRun(this) { presenter.present() }
        // Returns the first state showing the registry's title, once the created registry has
        // reached the presenter.
        val shown = run.awaitState { it.title == "Hal's registry" }
        assertTrue(shown.privacySettingsDescription.isNotEmpty())

        // Stands for the sheet handing back a saved photo: a local file URI plus the URL it was
        // uploaded to.
        shown.eventSink(Event.AddPhotoResultReceived(AddPhotoScreen.SaveResult.PhotoSaved("file:///tmp/p.jpg", "https://img.example/p.jpg")))
        // The header shows the local copy at once; the stand-in holds the uploaded one.
        run.awaitState { it.avatarImageUrl == "file:///tmp/p.jpg" && !it.isLoading }
        // Fetched by the active registry's id through the registry API, so the check reads what
        // the server holds.
        val held = registries.registryApi.getRegistry(registries.getRegistry2()!!.id).getOrThrow().registry!!
        assertEquals("https://img.example/p.jpg", held.photoUrl)

        // run.state is the latest state; EditTitle pushes onto the navigator at once, so peek() is
        // checked without waiting.
        run.state.eventSink(Event.EditTitle)
        assertEquals(EditRegistryTitleScreen, navigator.peek())
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        registries.shutdown()
        // Clears the shared EventTracker instance so it does not carry into the next test.
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }

    @Test
    fun theDetailsScreenDrawsTheHeader() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "hal.drawn@example.com", firstName = "Hal") }
        val registries = component.registryRepo.get()
        runBlocking {
            registries.createRegistry("Hal's own list", null, "expecting", "2027-03-01", null, null).getOrThrow()
            registries.refreshRegistry().getOrThrow()
        }
        // The intent the registry settings route creates, so the activity opens on the details
        // screen.
        val intent = RegistryRoute.EditRegistryDetails.createIntent(RuntimeEnvironment.getApplication())
        val details = Robolectric.buildActivity(RegistryActivity::class.java, intent).setup()
        // Waits until the activity's shown texts include the title, which needs the refreshed
        // registry to reach the screen.
        StandIn.awaitTexts(details.get()) { "Hal's own list" in it }
        details.destroy()
        // Lets work queued by destroy finish before the repository shuts down.
        StandIn.idle()
        registries.shutdown()
        runBlocking { component.authRepository.get().logOut() }
    }
}

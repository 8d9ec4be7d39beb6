/*
 * Runs the photo gallery and its title screen against a local ApiServer, for an account made with
 * TestSession.signUp and a registry created for it. The first test builds both presenters by hand
 * through their factories and providers. It runs each one in PresenterRun under an overlay host
 * that fails on any dialog, then checks state, navigation and the gallery as the server holds it
 * afterwards. The other two tests take the presenter from the component's circuit, keep its state
 * through GalleryRun, and draw it with Drawn so that semantics clicks reach the real UI. Each test
 * ends by shutting down the registry repository and logging out.
 */
package st.babyli.babylist.gallery

import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.slack.circuit.runtime.presenter.Presenter
import java.time.Duration
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.Assert.assertThrows
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.photogallery.PhotoGalleryUiFactory
import st.babyli.babylist.registry.Drawn
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.api.model.PhotoGalleryFilter
import st.babyli.babylist.api.request.PhotoGalleryUploadRequest
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.photogallery.PhotoGalleryPresenter
import st.babyli.babylist.feature.photogallery.PhotoGalleryPresenterProvider
import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen
import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen.Event
import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen.PhotoGalleryFilterChoice
import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen.PhotoState
import st.babyli.babylist.feature.photogallery.PhotoGalleryTitlePresenter
import st.babyli.babylist.feature.photogallery.PhotoGalleryTitlePresenterProvider
import st.babyli.babylist.feature.photogallery.PhotoGalleryTitleScreen
import st.babyli.babylist.feature.photogallery.PhotoGalleryTitleScreen.TitleEvent
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarEvent
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarResult
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.DialogHost
import unnamed.ErrorData
import unnamed.GalleryApi
import unnamed.ResultChannel
import unnamed.SaveToolbarFactory
import unnamed.SimpleState
import com.slack.circuit.runtime.Navigator

/**
 * Photo gallery: the gallery opens on the registry's photo with its title; choosing a
 * filter shows the photo's filtered url and saving sends the filter; the title screen, opened from
 * the gallery, refuses a title over 55 characters and saves a shorter one.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoGalleryTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Room's invalidation service is bound before each test; the app database is forgotten after
     * it.
     */
    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /**
     * Any show call throws, so an unexpected dialog fails the test at once instead of waiting on a
     * result that never comes.
     */
    private object NoDialogs : OverlayHost {
        override val currentOverlayData: OverlayHostData<Any>? = null
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = error("unexpected dialog $overlay")
    }

    /**
     * Creating the sheet throws, so the first test fails if the gallery tries to open it.
     */
    private object NoAddPhoto : AddPhotoOverlay.Factory {
        override fun create(screen: AddPhotoScreen): AddPhotoOverlay = error("the add-photo sheet is not opened here")
    }

    @Test
    fun galleryShowsTheRegistryPhotosAndSavesFilterAndTitle() = runBlocking {
        // Each test signs up its own email and uses the component this returns for every
        // repository below.
        val component = TestSession.signUp(server.baseUrl, "gala.gallery@example.com")
        val registries = component.registryRepo.get()
        // Creation and the refresh that follows are both unwrapped with getOrThrow, so a failure
        // stops the test at this step.
        val registry = registries.createRegistry("Gala's List", "", "expecting", "2027-04-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()
        val api = component.apiClient.get().create(GalleryApi::class.java)
        // One image is uploaded straight through the API before any presenter runs. single() fails
        // if the gallery then holds any number of images other than one.
        val photo = api.uploadGallery(registry.id, PhotoGalleryUploadRequest("crib.jpg", "file:///cache/crib.jpg", 1))
            .getOrThrow().photoGallery!!.images!!.single()

        // replay = 1 keeps the last reported error in replayCache, so an empty cache at the end
        // means nothing was reported.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val errorReporter = TestSession.errorReporter(errors)
        val store = component.photoGalleryStore.get()
        // Built as the app's Circuit (the activity component's case 160) builds it.
        val factory = object : PhotoGalleryPresenter.Factory {
            override fun create(navigator: Navigator) = PhotoGalleryPresenter(navigator, store, errorReporter,
                ResultChannel(), SimpleState(), component.stringResolver(), NoAddPhoto, DialogHost(),
                component.configRepository.get(), SaveToolbarFactory())
        }
        val navigator = RecordingNavigator(PhotoGalleryScreen)
        val presenter = PhotoGalleryPresenterProvider(factory).create(PhotoGalleryScreen, navigator, CircuitContext.EMPTY)!!
        // Assigned inside the provider's content, for the reason given on GalleryRun.
        var latest: PhotoGalleryScreen.PhotoGalleryUiState? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { latest = presenter.present() as PhotoGalleryScreen.PhotoGalleryUiState }
        }
        // Suspends until the latest state meets the predicate, then returns that state.
        suspend fun awaitState(predicate: (PhotoGalleryScreen.PhotoGalleryUiState) -> Boolean) =
            run.awaitState { latest?.let(predicate) == true }.let { latest!! }

        // Only one photo was uploaded, so the first slot loads and the second stays empty.
        var state = awaitState { it.displayedPhoto.first is PhotoState.Loaded }
        assertEquals("Gala's List", state.galleryTitle)
        assertEquals(PhotoGalleryFilterChoice.Normal, state.selectedFilter)
        assertEquals(PhotoState.Empty, state.displayedPhoto.second)
        val first = state.displayedPhoto.first as PhotoState.Loaded
        assertEquals(photo.id, first.id)
        // The url is the assertion message, so a failure shows the actual url.
        assertTrue(first.url, first.url.endsWith("gallery-${photo.id}-normal.png"))
        // Nothing has changed yet, so the toolbar starts with save disabled.
        assertFalse(state.saveToolbarState.saveEnabled)

        // A filter shows the photo as filtered, and only then can it be saved.
        state.eventSink(Event.FilterSelected(PhotoGalleryFilterChoice.Cool))
        // The filter choice comes back in a new state; the old one is replaced.
        state = awaitState { it.selectedFilter == PhotoGalleryFilterChoice.Cool }
        assertTrue((state.displayedPhoto.first as PhotoState.Loaded).url.endsWith("-cool.png"))
        assertTrue(state.saveToolbarState.saveEnabled)

        // The title is edited on its own screen, opened with the gallery's title.
        state.eventSink(Event.OpenTitle)
        // OpenTitle pushes the title screen; the wait ends once it is on top of the navigator.
        run.awaitState { navigator.peek() is PhotoGalleryTitleScreen }
        val titleScreen = navigator.peek() as PhotoGalleryTitleScreen
        assertEquals(PhotoGalleryTitleScreen("Gala's List"), titleScreen)

        // Sent through the toolbar of the state taken before OpenTitle, which is still the
        // gallery's.
        state.saveToolbarState.eventSink(SaveToolbarEvent.SaveAndExit)
        run.awaitState { navigator.results.isNotEmpty() }
        assertEquals(listOf(SaveToolbarResult.Saved), navigator.results)
        // Read back from the server, so this checks that the save sent the filter and not just
        // that local state changed.
        assertEquals(PhotoGalleryFilter.Cool, api.getPhotoGallery(registry.id).getOrThrow().photoGallery!!.filter)
        // The gallery's run is closed before the title screen's run starts.
        run.close()

        // Built as the app's Circuit (the activity component's case 161) builds it.
        val titleNavigator = RecordingNavigator(titleScreen)
        val titleFactory = PhotoGalleryTitlePresenter.PresenterFactory { nav, screen ->
            PhotoGalleryTitlePresenter(screen, nav, errorReporter, store, SaveToolbarFactory())
        }
        val titlePresenter = PhotoGalleryTitlePresenterProvider(titleFactory).create(titleScreen, titleNavigator, CircuitContext.EMPTY)!!
        var title: PhotoGalleryTitleScreen.State? = null
        val titleRun = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { title = titlePresenter.present() as PhotoGalleryTitleScreen.State }
        }
        suspend fun awaitTitle(predicate: (PhotoGalleryTitleScreen.State) -> Boolean) =
            titleRun.awaitState { title?.let(predicate) == true }.let { title!! }

        // The title screen starts from the title carried in its screen value, and with save
        // disabled.
        var titleState = awaitTitle { it.galleryTitle == "Gala's List" }
        assertFalse(titleState.saveToolbarState.saveEnabled)
        // 56 characters, one over the limit: the title is flagged long and save stays off.
        titleState.eventSink(TitleEvent.OnTitleChanged("x".repeat(56)))
        titleState = awaitTitle { it.galleryTitle?.length == 56 }
        assertTrue(titleState.isTitleLong)
        assertFalse(titleState.saveToolbarState.saveEnabled)
        // Exactly 55 is allowed, so the bound is inclusive.
        titleState.eventSink(TitleEvent.OnTitleChanged("x".repeat(55)))
        titleState = awaitTitle { it.galleryTitle?.length == 55 }
        assertTrue(titleState.saveToolbarState.saveEnabled)
        titleState.eventSink(TitleEvent.OnTitleChanged("Our nursery"))
        titleState = awaitTitle { it.galleryTitle == "Our nursery" }
        titleState.saveToolbarState.eventSink(SaveToolbarEvent.SaveAndExit)
        titleRun.awaitState { titleNavigator.results.isNotEmpty() }
        assertEquals(listOf(SaveToolbarResult.Saved), titleNavigator.results)
        val saved = api.getPhotoGallery(registry.id).getOrThrow().photoGallery!!
        assertEquals("Our nursery", saved.title)
        // The title's save leaves the filter as the gallery saved it.
        assertEquals(PhotoGalleryFilter.Cool, saved.filter)
        // No error was reported by either presenter.
        assertTrue(errors.replayCache.isEmpty())
        titleRun.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    /**
     * The gallery's presenter, run under [host]. Its state is kept where present() returns it, inside the host's
     * content: Compose recomposes that content alone when the store's state changes, so a state returned from the
     * outer block would stay the first one.
     */
    private class GalleryRun(scope: CoroutineScope, presenter: Presenter<PhotoGalleryScreen.PhotoGalleryUiState>, host: OverlayHost) {
        /**
         * Only awaitState reads this, after a recomposition has set it.
         */
        private var latest: PhotoGalleryScreen.PhotoGalleryUiState? = null
        val run = PresenterRun(scope) { CompositionLocalProvider(LocalOverlayHost provides host) { latest = presenter.present() } }

        suspend fun awaitState(predicate: (PhotoGalleryScreen.PhotoGalleryUiState) -> Boolean) =
            run.awaitState { latest?.let(predicate) == true }.let { latest!! }
    }

    /** An empty tile, tapped, opens the add-photo sheet; the photo it uploaded fills the tile. */
    @Test
    fun anEmptyTileTappedAddsThePickedPhoto() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "ada.addphoto@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Ada's List", "", "expecting", "2027-04-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity, errors).presenter(PhotoGalleryScreen, RecordingNavigator(PhotoGalleryScreen))
            as Presenter<PhotoGalleryScreen.PhotoGalleryUiState>
        // The add-photo sheet as the user finishes it: a photo uploaded.
        val shown = mutableListOf<Overlay<*>>()
        // A host that records each overlay and answers with PhotoSaved, as if the user had picked
        // and uploaded a photo whose image url is under the server's base URL.
        val pickedPhoto = object : OverlayHost {
            override val currentOverlayData: OverlayHostData<Any>? = null
            @Suppress("UNCHECKED_CAST")
            override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
                shown += overlay
                return AddPhotoScreen.SaveResult.PhotoSaved("file:///cache/rug.jpg", "${server.baseUrl}images/rug.jpg") as Result
            }
        }
        val gallery = GalleryRun(this, presenter, pickedPhoto)
        // Drawing waits for a state with the title, so the tiles exist before the click searches
        // them.
        val drawn = Drawn(PhotoGalleryUiFactory(), PhotoGalleryScreen, gallery.awaitState { it.galleryTitle == "Ada's List" })
        // The empty tile is found by its click label, since it shows no text of its own.
        drawn.click { it.config.getOrNull(SemanticsActions.OnClick)?.label == activity.getString(R.string.add_gallery_image) }
        // The first tile gets the uploaded photo, as the gallery read again after the upload has it.
        val added = gallery.awaitState { it.displayedPhoto.first is PhotoState.Loaded }
        // Exactly one overlay was shown, and it was the add-photo sheet.
        assertTrue(shown.single() is AddPhotoOverlay)
        // No filter was chosen, so the filled tile shows the normal variant.
        assertTrue((added.displayedPhoto.first as PhotoState.Loaded).url.endsWith("-normal.png"))
        assertEquals(PhotoState.Empty, added.displayedPhoto.second)
        assertTrue(errors.replayCache.isEmpty())
        drawn.destroy()
        gallery.run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    /** A photo of the gallery, tapped, opens full screen; its close button takes it away. */
    @Test
    fun aTappedPhotoOpensFullScreenUntilClosed() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "fia.fullscreen@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.createRegistry("Fia's List", "", "expecting", "2027-04-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()
        component.apiClient.get().create(GalleryApi::class.java)
            .uploadGallery(registry.id, PhotoGalleryUploadRequest("crib.jpg", "file:///cache/crib.jpg", 1)).getOrThrow()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(PhotoGalleryScreen, RecordingNavigator(PhotoGalleryScreen))
            as Presenter<PhotoGalleryScreen.PhotoGalleryUiState>
        val gallery = GalleryRun(this, presenter, NoDialogs)
        // Drawn from a state whose first photo has already loaded, so the photo's click target is
        // present.
        val drawn = Drawn(PhotoGalleryUiFactory(), PhotoGalleryScreen, gallery.awaitState { it.displayedPhoto.first is PhotoState.Loaded })
        val close = activity.getString(2132017548)
        val isClose = { node: androidx.compose.ui.semantics.SemanticsNode ->
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(close)
        }
        // Before the photo is opened, no node has the close description, so click's search throws.
        assertThrows(NoSuchElementException::class.java) { drawn.click(isClose) }

        // The photo is tapped by its click label.
        drawn.click { it.config.getOrNull(SemanticsActions.OnClick)?.label == activity.getString(R.string.view_photo) }
        // A second of looper time, so the opened view is composed before the close button is
        // searched for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Close is found by content description, not by click label.
        drawn.click(isClose)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After closing, the close button is gone again.
        assertThrows(NoSuchElementException::class.java) { drawn.click(isClose) }
        drawn.destroy()
        gallery.run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}

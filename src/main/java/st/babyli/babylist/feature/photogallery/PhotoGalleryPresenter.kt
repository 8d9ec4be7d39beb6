/*
 * Shows a gallery screen with up to three photos rendered in a chosen filter, and saves that
 * filter choice through a shared save toolbar. Each composition reads the store's gallery state,
 * derives the selected filter and the three photo slots, and returns a UI state whose event sink
 * launches store calls on the composition's scope. The toolbar presenter gets this class as its
 * host. The filter fields below are shared between composition and the save callback, which sends
 * the selected filter to fetchFiltered before popping the screen.
 */
package st.babyli.babylist.feature.photogallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import st.babyli.babylist.api.model.PhotoGalleryFilter
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.basicoverlay.BackIcon
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.PhotoGallery

import unnamed.ErrorReporter
import unnamed.AppConfigFlow
import com.slack.circuitx.effects.LaunchedImpressionEffect
import unnamed.LoadStateFlow
import com.slack.circuit.runtime.Navigator
import unnamed.PhotoGalleryStore
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ResultChannel
import unnamed.SimpleState
import unnamed.StringResolver

class PhotoGalleryPresenter(
    private val navigator: Navigator,
    internal val repository: PhotoGalleryStore,
    internal val errorReporter: ErrorReporter,
    private val events: ResultChannel<SaveToolbarScreen.SaveToolbarResult>,
    private val sink: SimpleState,
    private val savedState: StringResolver,
    private val addPhotoNavigator: AddPhotoOverlay.Factory,
    private val toolbar: LoadStateFlow,
    private val saver: AppConfigFlow,
    toolbarPresenterFactory: SaveToolbarPresenter.PresenterFactory,
) : Presenter<PhotoGalleryScreen.PhotoGalleryUiState>, SaveToolbarPresenter.ToolbarHost {

    /**
     * Built with this presenter as its ToolbarHost; the loaders below also toggle its loading
     * flag.
     */
    internal val saveToolbarPresenter = toolbarPresenterFactory.newPresenter(
        this,
        navigator,
        SaveToolbarScreen(backIcon = BackIcon.BackArrow),
    )

    /**
     * The filter the gallery had when first shown. It stays null until the gallery arrives, and
     * until then canSaveUnchanged returns false.
     */
    private val displayedIndex = mutableStateOf<PhotoGalleryScreen.PhotoGalleryFilterChoice?>(null)
    /**
     * The user's current choice, seeded at first load and then set by FilterSelected;
     * canSaveUnchanged and bindScope read it outside composition.
     */
    private val selectedIndex = mutableStateOf<PhotoGalleryScreen.PhotoGalleryFilterChoice?>(null)
    /**
     * Rewritten on every composition: true when any of the three slots holds a Loaded photo.
     */
    private val pendingHasChanges = mutableStateOf(false)

    @Composable
    override fun present(): PhotoGalleryScreen.PhotoGalleryUiState {
        val scope = rememberCoroutineScope()
        // Saveable, so seeding the choice from the stored filter is not repeated after the state
        // is restored.
        val shouldInitFilter = rememberSaveable { mutableStateOf(true) }

        toolbar.init()
        SavedChangesAnsweringNavigator(scope)

        val galleryResult = repository.galleryState.collectAsState().value

        // The tracking plan has no impression event for the gallery.
        LaunchedImpressionEffect { }

        // Rebuilt whenever the collected result changes; while there is no value it holds null, so
        // the values derived below fall back to their empty forms.
        val gallery = remember(galleryResult) { mutableStateOf(galleryResult.getValueOrNull()) }

        // On the first composition the choice starts from the gallery's stored filter.
        val selectedFilter = remember(gallery.value, selectedIndex.value) {
            // Writing selectedIndex here changes this block's key, so the block runs again on the
            // next composition. By then shouldInitFilter is false, and the else branch returns the
            // same choice.
            val choice = if (shouldInitFilter.value && gallery.value != null) {
                shouldInitFilter.value = false
                // If the gallery's filter matches no choice, the choice starts as Normal.
                val initial = PhotoGalleryScreen.PhotoGalleryFilterChoice.entries
                    .firstOrNull { it.filter == gallery.value?.filter }
                    ?: PhotoGalleryScreen.PhotoGalleryFilterChoice.Normal
                displayedIndex.value = initial
                selectedIndex.value = initial
                initial
            } else {
                // The choice is Normal before the gallery arrives and whenever selectedIndex is
                // still null.
                selectedIndex.value ?: PhotoGalleryScreen.PhotoGalleryFilterChoice.Normal
            }
            mutableStateOf(choice)
        }

        // Recomputed when the gallery or the chosen filter changes. Slots are positions 1 to 3,
        // which matches the slot + 1 passed to addPhoto.
        val photoState = remember(gallery.value, selectedFilter.value) {
            val currentGallery = gallery.value
            val filter = selectedFilter.value.filter
            mutableStateOf(
                if (currentGallery != null) {
                    PhotoGalleryScreen.Photos(
                        buildPhotoState(currentGallery, filter, 1),
                        buildPhotoState(currentGallery, filter, 2),
                        buildPhotoState(currentGallery, filter, 3),
                    )
                } else {
                    PhotoGalleryScreen.Photos()
                }
            )
        }

        val photos = photoState.value
        // Example: photos at positions 1 and 3 that have a URL for the filter give Loaded, Empty,
        // Loaded, so this becomes true.
        pendingHasChanges.value = photos.first is PhotoGalleryScreen.PhotoState.Loaded ||
            photos.second is PhotoGalleryScreen.PhotoState.Loaded ||
            photos.third is PhotoGalleryScreen.PhotoState.Loaded

        // Reset to the gallery's own title whenever the gallery value changes, which drops any
        // earlier TitleChanged edit.
        val galleryTitle = remember(gallery.value) { mutableStateOf(gallery.value?.title) }

        // Keyed on the result, so each distinct failure is reported once rather than on every
        // recomposition.
        LaunchedEffect(galleryResult) {
            (galleryResult as? DataResult.Failure)?.let { errorReporter.showThrowable(it.error) }
        }

        val toolbarState = saveToolbarPresenter.present()

        return PhotoGalleryScreen.PhotoGalleryUiState(
            saveToolbarState = toolbarState,
            galleryTitle = galleryTitle.value,
            displayedPhoto = photoState.value,
            selectedFilter = selectedFilter.value,
            eventSink = { event ->
                when (event) {
                    is PhotoGalleryScreen.Event.TitleChanged -> {
                        galleryTitle.value = event.title
                    }
                    is PhotoGalleryScreen.Event.FilterSelected -> {
                        selectedIndex.value = event.filter
                    }
                    is PhotoGalleryScreen.Event.LoadPage -> {
                        // Launched on the remembered composition scope, so the load is cancelled
                        // when the presenter leaves composition.
                        scope.launch { loadPage(event.page, event.galleryId) }
                    }
                    is PhotoGalleryScreen.Event.LoadGalleries -> {
                        scope.launch { loadGalleries(event.page) }
                    }
                    is PhotoGalleryScreen.Event.LoadPhoto -> {
                        scope.launch { loadPhotoAt(event.page, event.galleryId, event.photoNumber) }
                    }
                    // The title is edited on its own screen, whose save comes back through events.
                    PhotoGalleryScreen.Event.OpenTitle -> events.goTo(PhotoGalleryTitleScreen(galleryTitle.value))
                    is PhotoGalleryScreen.Event.OnAddPhoto -> scope.launch { addPhoto(event.slot + 1) }
                }
            },
        )
    }

    @Composable
    private fun SavedChangesAnsweringNavigator(scope: CoroutineScope) {
        // Gives events a handler for SaveToolbarResult that calls bindScope with the composition's
        // scope.
        events.rememberAnsweringNavigator(navigator, SaveToolbarScreen.SaveToolbarResult::class) { bindScope(scope) }
    }

    /**
     * All three loaders follow the same order: loading flag on, one store call, any failure passed
     * to errorReporter, then loading flag off after either outcome.
     */
    private suspend fun loadPage(page: Int, galleryId: String) {
        saveToolbarPresenter.setLoading(true)
        repository.fetchPage(page).onFailure { errorReporter.showThrowable(it) }
        saveToolbarPresenter.setLoading(false)
    }

    private suspend fun loadGalleries(page: Int) {
        saveToolbarPresenter.setLoading(true)
        repository.loadGalleries().onFailure { errorReporter.showThrowable(it) }
        saveToolbarPresenter.setLoading(false)
    }

    private suspend fun loadPhotoAt(page: Int, galleryId: String, photoNumber: Int) {
        saveToolbarPresenter.setLoading(true)
        repository.fetchPhotos(page, photoNumber, galleryId).onFailure { errorReporter.showThrowable(it) }
        saveToolbarPresenter.setLoading(false)
    }

    /** The add-photo sheet; a photo it uploaded is added to the gallery at [position]. */
    private suspend fun addPhoto(position: Int) {
        // Suspends until the add-photo overlay returns a result. A saved photo's URL is uploaded
        // at the given position and a failed save is reported; any other result does nothing.
        when (val result = toolbar.dispatchDialogEvent(addPhotoNavigator.create(AddPhotoScreen()))) {
            is AddPhotoScreen.SaveResult.PhotoSaved ->
                repository.uploadPhoto(result.imageUrl, position).onFailure { errorReporter.showThrowable(it) }
            is AddPhotoScreen.SaveResult.SavePhotoFailed -> errorReporter.showThrowable(result.error)
            else -> Unit
        }
    }

    private fun buildPhotoState(
        gallery: PhotoGallery,
        filter: PhotoGalleryFilter,
        position: Int,
    ): PhotoGalleryScreen.PhotoState {
        // Takes the first photo at the slot's position and its URL for the filter. A missing photo
        // and a filter without a URL both give Empty: a photo with a URL only for filter A, viewed
        // with filter B, gives Empty.
        val photo = gallery.photos.firstOrNull { it.position == position }
        val url = photo?.urls?.get(filter)
        return if (photo != null && url != null) {
            PhotoGalleryScreen.PhotoState.Loaded(photo.id, url)
        } else {
            PhotoGalleryScreen.PhotoState.Empty
        }
    }

    override fun canSaveUnchanged(): Boolean {
        // True only when the current choice differs from the filter seen at first load. Example:
        // with Normal displayed, selecting another choice gives true, and selecting Normal again
        // gives false.
        val displayed = displayedIndex.value ?: return false
        return selectedIndex.value?.filter != displayed.filter
    }

    override fun isSaving(): Boolean {
        return false
    }

    /**
     * Runs from the handler set up in SavedChangesAnsweringNavigator. When any slot is Loaded, the
     * screen pops with Saved only after fetchFiltered succeeds; on failure the screen stays and
     * the error is shown. Otherwise it pops at once.
     */
    override fun bindScope(scope: CoroutineScope) {
        if (pendingHasChanges.value) {
            saveToolbarPresenter.setLoading(true)
            scope.launch {
                repository.fetchFiltered(filter = selectedIndex.value?.filter)
                    .onSuccess {
                        saveToolbarPresenter.setLoading(false)
                        navigator.pop(SaveToolbarScreen.SaveToolbarResult.Saved)
                    }
                    .onFailure {
                        saveToolbarPresenter.setLoading(false)
                        errorReporter.showThrowable(it)
                    }
            }
            // Returning here keeps the pop below from running before the fetch completes.
            return
        }
        navigator.pop(SaveToolbarScreen.SaveToolbarResult.Saved)
    }

    /**
     * Creates a presenter bound to the given navigator.
     */
    interface Factory {
        fun create(navigator: Navigator): PhotoGalleryPresenter
    }
}

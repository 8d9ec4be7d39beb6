/*
 * Backs the gallery title editing screen. The title lives in a Compose state holder that present()
 * reads and the event sink writes, so each keystroke causes a recomposition. The save toolbar
 * presenter is composed alongside, and its state is merged into the returned state. The toolbar
 * calls back through the ToolbarHost methods, and bindScope runs the request, toggling loading
 * around it.
 */
package st.babyli.babylist.feature.photogallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ErrorReporter
import unnamed.PhotoGalleryStore

class PhotoGalleryTitlePresenter(
    private val screen: PhotoGalleryTitleScreen,
    private val navigator: Navigator,
    private val errorSink: ErrorReporter,
    private val repository: PhotoGalleryStore,
    toolbarPresenterFactory: SaveToolbarPresenter.PresenterFactory
) : Presenter<PhotoGalleryTitleScreen.State>, SaveToolbarPresenter.ToolbarHost {
    /**
     * Created once per presenter with this object as host, so the toolbar's callbacks read this
     * instance's title state.
     */
    private val toolbarPresenter = toolbarPresenterFactory.newPresenter(this, navigator, SaveToolbarScreen())
    /**
     * Seeded with the screen's starting title; each edit replaces the whole State through copy.
     */
    private val titleState = mutableStateOf(PhotoGalleryTitleScreen.State(screen.galleryTitle))

    fun interface PresenterFactory {
        fun create(navigator: Navigator, screen: PhotoGalleryTitleScreen): PhotoGalleryTitlePresenter
    }

    @Composable
    override fun present(): PhotoGalleryTitleScreen.State {
        // Reading .value inside composition subscribes present() to later writes to titleState.
        val localTitleState = remember { titleState }.value
        val toolbarState = toolbarPresenter.present()
        // The trailing lambda becomes the event handler of the returned state; OnTitleChanged
        // writes the new title back into titleState.
        return localTitleState.copy(
            saveToolbarState = toolbarState
        ) { event ->
            when (event) {
                is PhotoGalleryTitleScreen.TitleEvent.OnTitleChanged -> titleState.value = titleState.value.copy(galleryTitle = event.title)
            }
        }
    }

    /**
     * True only when the edited title differs from the starting title, so typing a title and then
     * restoring the original gives false.
     */
    override fun canSaveUnchanged(): Boolean = screen.galleryTitle != titleState.value.galleryTitle

    override fun isSaving(): Boolean = titleState.value.isTitleLong

    override fun bindScope(scope: CoroutineScope) {
        toolbarPresenter.setLoading(true)
        scope.launch {
            // Sends the title as it stands when the coroutine runs; on failure loading is cleared
            // and the error is shown, and on success loading is cleared and the screen pops with
            // Saved.
            repository.fetchFiltered(query = titleState.value.galleryTitle)
                .onFailure { error ->
                    toolbarPresenter.setLoading(false)
                    errorSink.showThrowable(error)
                }.onSuccess {
                    toolbarPresenter.setLoading(false)
                    navigator.pop(SaveToolbarScreen.SaveToolbarResult.Saved)
                }
        }
    }
}

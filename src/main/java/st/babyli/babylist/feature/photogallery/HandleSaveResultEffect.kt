/*
 * Ends a save on the photo gallery presenter: a success or a failure clears the save toolbar's
 * loading flag, and a failure also reports its error; any other result changes nothing.
 */
package st.babyli.babylist.feature.photogallery

import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.registry.PhotoGallery

internal class HandleSaveResultEffect(
    private val result: DataResult<PhotoGallery>,
    private val presenter: PhotoGalleryPresenter,
) {
    suspend fun run() {
        when (result) {
            is DataResult.Success -> {
                presenter.saveToolbarPresenter.setLoading(false)
            }
            is DataResult.Failure -> {
                presenter.saveToolbarPresenter.setLoading(false)
                presenter.errorReporter.showThrowable(result.error)
            }
            else -> Unit
        }
    }
}

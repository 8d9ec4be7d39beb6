/*
 * Turns on the save toolbar's loading flag, then refreshes the presenter's repository.
 */
package st.babyli.babylist.feature.photogallery

internal class ShowLoadingEffect(
    private val presenter: PhotoGalleryPresenter,
) {
    suspend fun run() {
        presenter.saveToolbarPresenter.setLoading(true)
        presenter.repository.refresh()
    }
}

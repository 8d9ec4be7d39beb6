/*
 * Forwards the data of a LoadPhotos event to the presenter's toolbar flow as a LoadPhotosRequest.
 */
package st.babyli.babylist.feature.photogallery

import unnamed.LoadPhotosRequest

internal class PhotoGalleryLoadEffect(
    private val presenter: PhotoGalleryPresenter,
    private val event: PhotoGalleryScreen.Event,
) {
    suspend fun run() {
        // The event must be LoadPhotos; any other event type makes this cast throw.
        presenter.toolbar.emit(LoadPhotosRequest((event as PhotoGalleryScreen.Event.LoadPhotos).data))
    }
}

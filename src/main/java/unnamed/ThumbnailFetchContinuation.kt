/*
 * Loads the registry's thumbnail gallery, stores it on the presenter and records any fetch
 * failure; a null converted response becomes an empty Normal gallery.
 */
package unnamed

import st.babyli.babylist.api.model.PhotoGalleryFilter
import st.babyli.babylist.api.response.PhotoGalleryResponse
import st.babyli.babylist.model.registry.PhotoGallery

private suspend fun fetchThumbnail(
    presenter: EntityPresenter
): Result<PhotoGallery> {
    val registryIdResult = presenter.registryIdResult(isBatchable = true)
    val registryId = registryIdResult.getOrElse {
        // A failed registry id lookup returns here, before logging or setError.
        return Result.failure(it)
    }

    // Exceptions in mapCatching, including from setGallery, also reach onFailure.
    return presenter.galleryApi.fetchPhoto(id = registryId, endpoint = "thumbnail")
        .mapCatching { response: PhotoGalleryResponse ->
            (response.toPhotoGallery() ?: PhotoGallery(
                null,
                PhotoGalleryFilter.Normal,
                emptyList(),
            )).also { presenter.setGallery(it) }
        }
        .onFailure { error ->
            forest.logException(error)
            presenter.setError(error)
        }
}

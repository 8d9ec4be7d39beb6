/*
 * Loads a registry's photo gallery. It resolves the registry id with a reload, fetches the gallery
 * through the registry API and stores it. If the response yields no gallery, it falls back to
 * fetchPhotos.
 */
package unnamed

import st.babyli.babylist.api.response.PhotoGalleryResponse
import st.babyli.babylist.model.registry.PhotoGallery
import timber.log.Timber

class FetchPhotoGalleryCoroutine(
    private val store: PhotoGalleryStore,
) {

    /** Loads the registry's photo gallery and reports any failure to the store. */
    suspend fun invoke(): Result<PhotoGallery> {
        val registry = store.registryIdResult(reload = true)
        // A failed id lookup returns at once and is not passed to onPhotoGalleryError.
        registry.exceptionOrNull()?.let { return Result.failure(it) }

        val registryId = registry.getOrThrow()

        // mapCatching turns exceptions thrown in the block, including those from
        // fetchPhotos().getOrThrow(), into a failed result.
        val result = store.registryApi.getPhotoGallery(registryId, null).mapCatching { response: PhotoGalleryResponse ->
            val photoGallery = CoroutineBuilders.toPhotoGallery(response)
            if (photoGallery != null) {
                store.setPhotoGallery(photoGallery)
                photoGallery
            } else {
                // The response held no gallery, so load it directly.
                store.fetchPhotos().getOrThrow()
            }
        }

        result.exceptionOrNull()?.let { error ->
            Timber.d(error)
            store.onPhotoGalleryError(error)
        }
        return result
    }
}

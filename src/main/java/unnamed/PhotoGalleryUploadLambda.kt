/*
 * Chains a registry id lookup, an upload and a gallery sync as Results, so the first step that
 * fails supplies the returned failure.
 */
package unnamed

import st.babyli.babylist.api.request.PhotoGalleryUploadRequest
import timber.log.Timber

/**
 * Uploads a photo to the gallery and then syncs the gallery.
 * Upload and sync failures are logged.
 */
suspend fun uploadPhotoGallery(
    repository: PhotoGalleryStore,
    image: String,
    berriesId: Int,
    imageSize: Int,
): Result<Unit> {
    // With allowExpired = false; a failed lookup is returned as it is and no upload is attempted.
    val registryIdResult: Result<Int> = repository.registryIdResult(allowExpired = false)

    return registryIdResult
        .fold(
            onSuccess = { id ->
                repository.changeScope.upload(
                    id,
                    berriesId,
                    PhotoGalleryUploadRequest(
                        image.X("/").a0(),
                        image,
                        imageSize,
                    ),
                ).mapCatching<Unit, Unit> {
                    // mapCatching turns an exception from syncGallery into a failure; only upload
                    // or sync failures, not lookup failures, reach the Timber log.
                    repository.syncGallery()
                }.onFailure {
                    Timber.d(it)
                }
            },
            onFailure = { throwable ->
                Result.failure(throwable)
            },
        )
}

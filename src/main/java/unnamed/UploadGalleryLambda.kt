/*
 * Uploads a gallery photo. It looks up the registry id, builds a request from the file name and
 * index, sends it and then refreshes the store. Failures from the upload or the refresh are logged
 * and returned.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.request.PhotoGalleryUploadRequest
import unnamed.PhotoGalleryStore.Companion.registryIdResult
import timber.log.Timber

class UploadGalleryLambda(
    val repository: PhotoGalleryStore,
    val photoPath: String,
    val index: Int,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        // A failed id lookup is returned as is, without logging
        val registryId = repository.registryIdResult(false).getOrElse {
            return Result.failure(it)
        }
        // For example, "/data/pics/a.jpg " gives "a.jpg"; a path with no "/" is kept whole and
        // then trimmed.
        val name = photoPath.substringAfterLast("/").trim()
        val request = PhotoGalleryUploadRequest(name, photoPath, index)

        // The refresh runs only after a successful upload. If it fails, getOrThrow throws, and
        // mapCatching turns that into the failure that is returned.
        return repository.api.uploadGallery(registryId, request)
            .mapCatching<Unit, Any> { repository.refresh().getOrThrow() }
            .onFailure {
                Timber.d(it)
            }
    }
}

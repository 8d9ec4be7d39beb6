/*
 * Wraps a suspend call that fetches page zero from the owning store.
 */
package unnamed

class FetchPageContinuation(val owner: PhotoGalleryStore) {

    suspend operator fun invoke(
    ) = owner.fetchPage(0)
}

/*
 * Repository holding the photo gallery of the currently selected registry, reloaded whenever that
 * registry's id changes. At construction a flow maps each registry change to its current id, drops
 * repeats and stores a new id before calling refresh. fetch, loadGalleries, fetchPage and
 * fetchFiltered read that stored id through registryIdResult, which fails and records an error
 * while no id is stored. Each suspend call runs its GalleryApi request inside NonCancellable, so a
 * started request is not cut short when the caller is cancelled.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.model.PhotoGalleryFilter
import st.babyli.babylist.api.request.PhotoGalleryRequest
import st.babyli.babylist.api.response.PhotoGalleryResponse
import st.babyli.babylist.model.registry.GalleryPhoto
import st.babyli.babylist.model.registry.PhotoGallery
import st.babyli.babylist.model.registry.RegistryChangedData
import st.babyli.babylist.model.registry.currentRegistryInfo
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import kotlinx.coroutines.NonCancellable

class PhotoGalleryStore(
    private val registryChanges: Flow<RegistryChangedData>,
    internal val api: GalleryApi,
    contextProvider: CoroutineDispatcher,
) : CachedRepository<PhotoGallery>(contextProvider) {

  /**
   * This is set only by the init collector, so it stays null until a change carries a current
   * registry id, and the id-based calls fail until then.
   */
  private var registryId: Int? = null

  /**
   * Captured once at construction from the inherited state.
   */
  val galleryState = state

  init {
    // Refresh whenever the current registry changes
    RegistryIdFlow(registryChanges)
        .distinctUntilChanged()
        .onEach {
          // For example, ids null, 5, 5, null, 7 give this: the first null matches the initial
          // null and does nothing, and the repeated 5 is dropped upstream. The later null clears
          // the stored id and refreshes, and 7 is stored and refreshes again.
          if (it != this.registryId) {
            this.registryId = it
            refresh()
          }
        }
        .launchIn(scope)
  }

  public override suspend fun fetch() =
      withContext(NonCancellable) {
        // A missing id, a failed API result thrown by getOrThrow, and a conversion error all end
        // up in the returned Result, but only a missing id is passed to setError here.
        registryIdResult(true).mapCatching { api.getPhotoGallery(it).getOrThrow().toGallery() }
      }

  /**
   * Takes an explicit id, so it does not depend on the stored registry id.
   */
  suspend fun loadRegistry(id: Int, name: String) =
      withContext(NonCancellable) { runCatching { api.loadRegistry(id, name).getOrThrow() } }

  suspend fun loadGalleries() =
      withContext(NonCancellable) {
        // Same path as fetch, but it returns the raw response without converting it to
        // PhotoGallery.
        registryIdResult(true).mapCatching { api.getPhotoGallery(it).getOrThrow() }
      }

  /**
   * The page is passed to the API as given, with no range check.
   */
  suspend fun fetchPage(page: Int) =
      withContext(NonCancellable) { registryIdResult(true).mapCatching { api.getPage(it, page).getOrThrow() } }

  suspend fun fetchPhotos(id: Int, page: Int, query: String) =
      withContext(NonCancellable) { runCatching { api.getPhotos(id, page, query).getOrThrow() } }

  suspend fun fetchFiltered(query: String? = null, filter: PhotoGalleryFilter? = null) =
      withContext(NonCancellable) {
        // A null filter sends a null underlying value, and the reply is converted the same way as
        // in fetch.
        registryIdResult(true).mapCatching { api.updatePhotoGallery(it, PhotoGalleryRequest(query, filter?.underlying)).getOrThrow().toGallery() }
      }

  /** Adds the photo at [photoPath] to the gallery at [index] (counted from 1), then refreshes it. */
  suspend fun uploadPhoto(photoPath: String, index: Int) =
      withContext(NonCancellable, UploadGalleryLambda(this, photoPath, index))

  /**
   * Wraps each collector so downstream receives only the current registry id, or null when a
   * change has no current registry info.
   */
  class RegistryIdFlow(
      private val upstream: Flow<RegistryChangedData>,
  ) : Flow<Int?> {

    class RegistryIdCollector(private val downstream: FlowCollector<Int?>) :
        FlowCollector<RegistryChangedData> {
      override suspend fun emit(value: RegistryChangedData) =
          downstream.emit(value.currentRegistryInfo?.id)
    }

    // Each collect starts a new collection of upstream.
    override suspend fun collect(collector: FlowCollector<Int?>) =
        this.upstream.collect(
            RegistryIdCollector(
                collector,
            ),
        )
  }

  companion object {

    /** A response without a gallery is an empty one. */
    private fun PhotoGalleryResponse.toGallery(): PhotoGallery {
      // An absent photoGallery yields no title, the Normal filter and no photos.
      val gallery = photoGallery ?: return PhotoGallery(null, PhotoGalleryFilter.Normal, emptyList())
      // Photos without an id or a position are skipped, as are urls without a filter.
      return PhotoGallery(
          gallery.title?.takeIf { it.isNotBlank() },
          gallery.filter ?: PhotoGalleryFilter.Normal,
          gallery.images.orEmpty().mapNotNull { photo ->
            val id = photo.id ?: return@mapNotNull null
            val position = photo.position ?: return@mapNotNull null
            // For example, filter entries (a, u1), (null, u2) and (b, null) become the map a to
            // u1; when keys repeat, toMap keeps the last one.
            GalleryPhoto(id, position, photo.filterUrls.orEmpty().mapNotNull { f -> f.key?.let { k -> f.url?.let { k to it } } }.toMap())
          },
      )
    }

    /**
     * Every failure is logged at debug level, and setError runs only when reportError is true,
     * which every caller in this class passes.
     */
    @JvmStatic
    fun PhotoGalleryStore.registryIdResult(reportError: Boolean) =
        runCatching { this.registryId ?: throw IllegalArgumentException("Registry ID was null") }
            .onFailure {
              Timber.d(it)
              if (reportError) {
                setError(it)
              }
            }
  }
}

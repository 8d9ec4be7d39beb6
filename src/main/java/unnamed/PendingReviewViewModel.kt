/*
 * Backs a pending product review: it builds the review from the current user, collects attached
 * media and fetches the catalog item. fetchItem keeps the last fetched item in companion fields
 * shared by every instance and serves it again for five minutes. Fetch failures are reported on
 * the events channel.
 */
package unnamed

import androidx.lifecycle.ViewModel
import java.util.Calendar
import st.babyli.babylist.App
import st.babyli.babylist.model.catalog.CatalogGenericItem
import st.babyli.babylist.model.catalog.PendingReview
import st.babyli.babylist.model.interfaces.PendingReviewMedia
import st.babyli.babylist.repository.ProductReviewsRepository

class PendingReviewViewModel(
  val fetcher: ProductRepo,
  userRepository: UserRepo,
  val reviewsRepository: ProductReviewsRepository,
) : ViewModel() {
  val mediaState = ObservableData<List<PendingReviewMedia>>(listOf())

  /**
   * Filled once at construction, and a missing user or field gives an empty string.
   */
  val pendingReview = PendingReview(
    email = userRepository.getUser()?.email ?: "",
    userFName = userRepository.getUser()?.firstName ?: "",
    userLName = userRepository.getUser()?.lastName ?: "",
  )

  val scheduler: TaskScheduler = TaskScheduler.getInstance(App.instance())

  val events: EventChannel = EventChannels.create(0, 7, null)

  fun addMedia(media: List<PendingReviewMedia>) {
    // A null current value counts as empty, and new media go after the old ones, so [a, b] plus
    // [c] publishes [a, b, c].
    val list = mediaState.currentValue() ?: listOf()
    val newListMedia: MutableList<PendingReviewMedia> = mutableListOf()
    newListMedia.addAll(list)
    newListMedia.addAll(media)
    mediaState.publish(newListMedia.toList())
  }

  companion object {
    @JvmField
    var lastRequestedId: Int? = null

    @JvmField
    var cachedItem: CatalogGenericItem? = null

    @JvmField
    var cachedAt: Calendar? = null
  }

  suspend fun fetchItem(itemId: Int): CatalogGenericItem? {
    // The item fetched last is served from memory for 5 minutes.
    if (lastRequestedId == itemId && cachedAt != null) {
      val fiveMinutesAgo = Calendar.getInstance()
      fiveMinutesAgo.add(Calendar.MINUTE, -5)

      val fetchedAt = cachedAt
      // Example: if the item was fetched four minutes ago, the cut-off falls one minute before
      // that fetch, so the cached item is returned. If it was fetched six minutes ago, it is older
      // than the cut-off and is fetched again.
      if (fetchedAt == null || !fetchedAt.before(fiveMinutesAgo)) return cachedItem
    }

    val result: Result<CatalogGenericItem> = fetcher.fetchCatalogItem(itemId)

    // Once we have fetched this information for an item identifier, we can store it for later
    // requests.
    result.onSuccess { item ->
      lastRequestedId = itemId
      cachedItem = item
      cachedAt = Calendar.getInstance()
    }

    val error = result.exceptionOrNull()
    if (error != null) {
      events.send(PendingReviewResult.ErrorOccurred(error = error))
    }

    // On failure this is null, and the error event has already been sent.
    return result.getOrNull()
  }

  sealed interface PendingReviewResult {
    data class ErrorOccurred(val error: Throwable) : PendingReviewResult
  }
}

/*
 * Each load call sets pendingId before publishing a Success or Failure, and returns the same
 * Result it published.
 */
package unnamed

import st.babyli.babylist.model.DataResult
import timber.log.Timber

/**
 * Loads product reviews for a specific item id.
 *
 * Results are pushed to [ItemDataRepository.stateFlow].
 */
class ReviewsLoader(private val repository: ItemDataRepository, private val itemId: Int) {

  suspend fun load(): Result<List<CatalogItemReview>> {
    val response = repository.dataSource.getReviewsWithMedia(itemId)

    val result = response.mapCatching {
      // A null productReviews list or any mapping exception turns the result into a failure.
      checkNotNull(it.productReviews).map { review -> ReviewMapper.toCatalogItemReview(review) }
    }

    result.onSuccess {
        repository.pendingId.value = itemId
        publish(DataResult.Success(it))
      }
        .onFailure {
          Timber.d(it)
          repository.pendingId.value = itemId
          publish(DataResult.Failure(it))
        }

    return result
  }

  private fun publish(state: DataResult<List<CatalogItemReview>>) {
    val target = repository.stateFlow
    // The compare-and-set loop replaces whatever value is current and retries only if another
    // writer changes it in between.
    do {
      val current = target.value
    } while (!target.compareAndSet(current, state))
  }
}

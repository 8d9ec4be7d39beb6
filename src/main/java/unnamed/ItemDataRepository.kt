package unnamed

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import kotlinx.coroutines.Dispatchers
import st.babyli.babylist.model.catalog.CatalogItemReview as ReviewEntity

class ItemDataRepository @Inject constructor(
    private val dataSource: ProductReviewApi

) {
    internal val stateFlow = MutableStateFlow<DataResult<List<ReviewEntity>>>(DataResult.Inactive)
    val state: StateFlow<DataResult<List<ReviewEntity>>> = stateFlow.asStateFlow()
    private val pendingId = MutableStateFlow<Int?>(null)

    suspend fun loadItem(id: Int): Result<List<ReviewEntity>> {
        val reviews = stateFlow.value.getValueOrNull<List<ReviewEntity>>()
        val pending = pendingId.value
        // Joins an in-flight load only when it is for the same id; a load for another id falls
        // through to a fresh fetch.
        val currentlyLoading = stateFlow.value is DataResult.Loading && pending == id
        return when {
            currentlyLoading -> stateFlow.awaitResult<List<ReviewEntity>>()
            // Finished reviews are reused only when they belong to the requested id.
            reviews != null && pending == id -> Result.success(reviews)
            else -> fetchFromNetwork(id)
        }
    }

    suspend fun fetchFromNetwork(id: Int): Result<List<ReviewEntity>> {
        // Any result other than Success, including null, becomes a failure with one fixed message.
        // The reviews with media come from the API's media call, each mapped as the review list's;
        // the state follows the load (loading, then the reviews or the failure) for the id asked.
        pendingId.value = id
        stateFlow.value = DataResult.Loading(null)
        val result: DataResult<List<ReviewEntity>> = withContext(Dispatchers.IO) {
            dataSource.getReviewsWithMedia(id).fold(
                { response -> DataResult.Success(response.productReviews.orEmpty().map(ReviewMapper::toCatalogItemReview)) },
                { DataResult.Failure(it) },
            )
        }
        if (pendingId.value == id) stateFlow.value = result
        return when (result) {
            is DataResult.Success -> Result.success(result.value)

            else -> Result.failure(IllegalStateException("Failed to load reviews"))
        }
    }
}

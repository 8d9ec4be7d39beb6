package unnamed

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull

class ItemDataRepository @Inject constructor(
    private val dataSource: ProductReviewApi

) {
    private val stateFlow = MutableStateFlow<DataResult<*>>(DataResult.Inactive)
    val state: StateFlow<DataResult<*>> = stateFlow.asStateFlow()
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
        return withContext(qnb.a_5) {
            when (
                val result: DataResult<List<ReviewEntity>>? =
                    dataSource.loadReviews(
                        itemId = id
                    )
            ) {
                is DataResult.Success -> Result.success(result.value)

                else -> Result.failure(IllegalStateException("Failed to load reviews"))
            }
        }
    }
}

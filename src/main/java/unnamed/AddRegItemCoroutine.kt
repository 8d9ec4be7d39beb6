/*
 * Adds one item to a registry and can also request follow-up recommendations in parallel.
 * notifyOnSave picks one of two add endpoints, and each turns its response into a RegItem inside a
 * Result. If registryId is null, the call returns a failure before any request starts. Otherwise
 * both calls start inside the caller's scope, are awaited, and their results go to
 * repository.handleAddResult together with the item's image URL and the registry id.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import st.babyli.babylist.api.request.AddNextRecommendationsRequest
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.model.registry.RegItem
import timber.log.Timber

class AddRegItemCoroutine(
    private val registryId: Int?,
    private val notifyOnSave: Boolean,
    private val withRecommendations: Boolean,
    private val repository: RegItemListViewModel,
    private val request: AddRegItemRequest
) : suspend (CoroutineScope) -> Result<RegItem> {

    override suspend fun invoke(scope: CoroutineScope): Result<RegItem> {
        // A null registryId becomes a failed Result and is logged at debug level, so neither
        // endpoint is ever called.
        val resolvedRegistryId = registryId ?: run {
            val error = IllegalArgumentException("RegistryId was null")
            Timber.d(error)
            return Result.failure(error)
        }

        // On this branch the response's regItem may be null. requireNotNull inside mapCatching
        // turns that into a failed Result instead of an exception that escapes invoke. The other
        // branch sends the whole request to addRegItemV2.
        val regItemDeferred = if (notifyOnSave) {
            scope.async {
                repository.regItemApi.addRegItem(resolvedRegistryId, request.regItem)
                    .mapCatching { response ->
                        requireNotNull(response.regItem?.let { RegItemMapper.fromV3(it) })
                    }
            }
        } else {
            scope.async {
                repository.regItemApi.addRegItemV2(request)
                    .mapCatching { response -> RegItemMapper.fromApi(response.regItem) }
            }
        }

        // Both async blocks are created before the first await, so the add and the recommendations
        // call run at the same time. The gtin, isbn and sku values are null when scrapedData is
        // null or lacks that key.
        val recommendationsDeferred = if (withRecommendations) {
            scope.async {
                repository.regItemApi.addNextRecommendations(
                    AddNextRecommendationsRequest(
                        resolvedRegistryId,
                        request.regItem.productId,
                        AddNextRecommendationsRequest.ProductMatchingParams(
                            request.regItem.url,
                            request.regItem.scrapedData?.get("gtin"),
                            request.regItem.scrapedData?.get("isbn"),
                            request.regItem.scrapedData?.get("sku")
                        )
                    )
                )
            }
        } else {
            // With recommendations turned off, handleAddResult receives a null recommendations
            // result.
            null
        }

        val addResult = regItemDeferred.await()
        val recommendationsResult = recommendationsDeferred?.await()

        return repository.handleAddResult(
            addResult,
            recommendationsResult,
            request.regItem.imageUrl,
            resolvedRegistryId
        )
    }
}

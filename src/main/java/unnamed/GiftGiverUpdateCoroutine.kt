/*
 * Sends a thanked flag for one gift giver to the API and maps the response into a GiftGiver. On
 * success, it patches the cached paging state in place instead of fetching the list again. A
 * missing registry ID fails at once, without any API call. Every failure, from the API or the
 * mapper, is logged and returned unchanged to the caller.
 */
package unnamed

import st.babyli.babylist.api.request.UpdateGiftGiverRequest
import kotlinx.coroutines.flow.asStateFlow
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.exceptionOrNull
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.registry.gifttracker.GiftGiver
import st.babyli.babylist.model.valueOrNull
import timber.log.Timber

suspend fun GiftTrackerRepository.updateGiftGiver(
    giverId: String,
    isThanked: Boolean,
): Result<GiftGiver> {
    val state = resultState
    val registryId =
        getRegistryId()
            ?: return Result.failure(IllegalStateException("Registry ID is null"))
    val request = UpdateGiftGiverRequest(isThanked)
    // mapCatching turns an exception thrown by the mapper into a failed Result, so it reaches the
    // onFailure logging below.
    val result =
        api.updateGiftGiver(registryId, giverId, request)
            .mapCatching { response -> GiftGiverMapper.toGiftGiver(response) }

    // Replace the updated gift giver in the cached list and adjust the thanked counts.
    result.getOrNull()?.let { updated ->
        val current = state.asStateFlow().value
        current
            .valueOrNull
            ?.let { data ->
                val list = data.giftGivers.toMutableList()
                // If the giver is not in the cached list, nothing is emitted and the cached state
                // stays as it was.
                val idx = list.indexOfFirst { it.id == giverId }
                if (idx >= 0) {
                    val previousThanked = list[idx].isThanked
                    list[idx] = updated
                    val giftGivers = list.toList()
                    val deltaForFilters =
                        when {
                            // An unchanged flag leaves the counts alone, so repeating an update
                            // does not drift them.
                            previousThanked == updated.isThanked -> 0
                            updated.isThanked -> 1
                            else -> -1
                        }
                    // notThanked is derived from the new thanked count: with all 10, thanked 3 and
                    // delta +1, thanked becomes 4 and notThanked 6; all stays 10.
                    val newFilterCounts =
                        data.filterCounts.copy(
                            thanked = (data.filterCounts.thanked + deltaForFilters),
                            notThanked = (data.filterCounts.all - (data.filterCounts.thanked + deltaForFilters)),
                        )
                    val updatedResult = data.copy(giftGivers = giftGivers, filterCounts = newFilterCounts)
                    // hasMorePages is copied from the previous state, so paging continues from
                    // where it was.
                    state.emit(
                        PagingDataResult.Success(
                            updatedResult,
                            hasMorePages = current.hasMorePages,
                        ),
                    )

                    // The patched list is emitted first; reload runs afterwards only when the
                    // previous state also carried an exception.
                    if (current.exceptionOrNull != null) reload()
                }
            }
    }

    result.onFailure { Timber.e(it) }
    return result
}

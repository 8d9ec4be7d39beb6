/*
 * Loads one page of gift givers for the repository's registry and publishes the merged list. It
 * builds the request from the stored query, or an empty one, then counts the filter totals,
 * appends new givers by id (or replaces the list on refresh), stores the next cursor back into the
 * query and emits a paging result. A missing registry id or a failed call goes to the repository's
 * error state instead.
 */
package unnamed

import st.babyli.babylist.api.model.ApiGiftGiverFilter
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.gifttracker.GiftGiverFilterCounts
import st.babyli.babylist.model.registry.gifttracker.GiftGiversResult
import timber.log.Timber

class GiftGiversLoader(private val giftGiversRepository: GiftTrackerRepository, private val refresh: Boolean) {
    suspend operator fun invoke() {
        val registryId = giftGiversRepository.getRegistryId() ?: run {
            giftGiversRepository.setError(IllegalStateException("Registry ID is null"))
            return
        }

        // With no stored query every field is null, so the request carries no search, sort, label
        // or cursor.
        val query = (giftGiversRepository.currentQuery ?: GiftQuery(null, null, null, null, null))
        val result = giftGiversRepository.api.getGiftGivers(
            registryId,
            query.searchQuery,
            query.sortCategory,
            query.sortOrder,
            query.cursor,
            query.guestLabel
        )

        result.onSuccess { response ->
            val filters = response.filters.orEmpty()

            // If the response repeats a filter type, associateBy keeps the last one.
            val filterMap = filters.associateBy { it.type }

            // A filter type missing from the response counts as zero, e.g. only ALL=5 and
            // THANKED=2 give notThanked 0.
            val counts = GiftGiverFilterCounts(
                all = filterMap[ApiGiftGiverFilter.ApiGiftGiverFilterType.ALL]?.count.orZero(),
                thanked = filterMap[ApiGiftGiverFilter.ApiGiftGiverFilterType.THANKED]?.count.orZero(),
                notThanked = filterMap[ApiGiftGiverFilter.ApiGiftGiverFilterType.NOT_THANKED]?.count.orZero()
            )

            val giftGivers = response.giftGivers.orEmpty().map { dto ->
                GiftGiverMapper.toGiftGiver(dto)
            }

            // Merge with existing data
            val currentData = giftGiversRepository.resultState.value
                .getValueOrNull<GiftGiversResult?>()?.giftGivers.orEmpty().toMutableList()

            // A refresh drops the pages loaded so far, so the list holds only this response;
            // otherwise the page is appended.
            if (refresh) {
                currentData.clear()
            }

            // Deduplicate using giver ID
            giftGivers.forEach { giver ->
                if (currentData.none { it.id == giver.id }) {
                    // A giver whose id is already present, from earlier pages or earlier in this
                    // page, is skipped and the first copy is kept.
                    currentData.add(giver)
                }
            }

            // Update state
            giftGiversRepository.currentQuery = query.copy(cursor = response.paginationInfo?.cursor)

            // hasMorePages is false when paginationInfo or hasMore is absent.
            val dataResult = PagingDataResult.Success(
                value = GiftGiversResult(
                    giftGivers = currentData.toList(),
                    filterCounts = counts
                ),
                hasMorePages = response.paginationInfo?.hasMore.orFalse()
            )

            // Emit final state
            giftGiversRepository.resultState.emit(dataResult)
        }

        result.exceptionOrNull()?.let { e ->
            Timber.e(e)
            // Runs only when the call failed, so result state is never emitted on that path.
            giftGiversRepository.setError(e)
        }
    }
}

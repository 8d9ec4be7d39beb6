/*
 * Keeps the gift tracker's paged list of gift givers in a MutableStateFlow, along with the query
 * that produced it, and wraps GiftRegistryApi calls for CSV export, single givers, reservations,
 * return URLs and surprise reveals. setFilter builds a new query with no cursor, sets a
 * full-loading state and then runs a refresh load. loadMore goes ahead only from a Success state
 * whose query still has a cursor. Loads run inside NonCancellable. The single-item calls return a
 * Result and log failures with Timber.
 */
package unnamed

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.request.RevealSurpriseGiftsRequest
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.registry.gifttracker.GiftGiver
import st.babyli.babylist.model.registry.gifttracker.GiftGiversResult
import st.babyli.babylist.model.registry.gifttracker.GiftReservation
import st.babyli.babylist.model.valueOrNull
import timber.log.Timber

class GiftTrackerRepository(
    val api: GiftRegistryApi,
    val registryRepository: ActiveRegistryRepository,
) {
    /**
     * This stays null until setFilter runs; reload keeps its filters and clears only the cursor.
     */
    var currentQuery: GiftQuery? = null
    /**
     * It starts Inactive. setError carries over the value from the previous state, so loaded
     * givers stay reachable inside a Failure.
     */
    val resultState = MutableStateFlow<PagingDataResult<GiftGiversResult>>(PagingDataResult.Inactive)

    suspend fun downloadCsv(): Result<String> {
        try {
            val response = api.downloadGiftTracker()
            if (!response.isSuccessful) {
                throw ApiException(response).also {
                    Timber.e(it)
                }
            }
            // A null body and an empty string both become null through ifEmpty, so checkNotNull
            // throws and the catch below turns that into a failure.
            return Result.success(checkNotNull(response.body()?.string()?.ifEmpty { null }) { "Downloading csv error, response body is null or empty" })
        } catch (throwable: Throwable) {
            // This catches every throwable, including the ApiException thrown above, so callers
            // only ever get a Result.
            return Result.failure(throwable)
        }
    }

    fun setError(throwable: Throwable) {
        val currentResult = resultState.value
        resultState.value = PagingDataResult.Failure(throwable, currentResult.valueOrNull)
    }

    suspend fun load(isRefresh: Boolean) {
        // NonCancellable lets the loader run to completion even if the calling coroutine is
        // cancelled.
        withContext(NonCancellable) {
            GiftGiversLoader(
                giftGiversRepository = this@GiftTrackerRepository,
                refresh = isRefresh
            )()
        }
    }

    suspend fun setFilter(
        searchQuery: String?,
        sortBy: GiftTrackerScreen.SortOrder?,
        guestLabel: String?
    ) {
        // For example, Oldest maps to category most_recent_reservation_at with order asc, while a
        // null sort leaves both the category and the order null.
        val sortCategory = when (sortBy) {
            GiftTrackerScreen.SortOrder.Newest,
            GiftTrackerScreen.SortOrder.Oldest -> "most_recent_reservation_at"
            GiftTrackerScreen.SortOrder.NameAscending,
            GiftTrackerScreen.SortOrder.NameDescending -> "name"
            null -> null
        }

        val sortOrder = when (sortBy) {
            GiftTrackerScreen.SortOrder.Newest -> "desc"
            GiftTrackerScreen.SortOrder.Oldest -> "asc"
            GiftTrackerScreen.SortOrder.NameAscending -> "asc"
            GiftTrackerScreen.SortOrder.NameDescending -> "desc"
            null -> null
        }

        // The cursor is null, so the refresh that follows starts from the first page.
        currentQuery = GiftQuery(
            searchQuery = searchQuery,
            sortCategory = sortCategory,
            sortOrder = sortOrder,
            cursor = null,
            guestLabel = guestLabel
        )
        resultState.value = PagingDataResult.FullLoading()
        load(isRefresh = true)
    }

    suspend fun loadMore() {
        val currentResult = resultState.value
        // Calls made from any other state, such as LoadingMore or Failure, do nothing, so a second
        // call during a page load is ignored.
        if (currentResult is PagingDataResult.Success) {
            val query = currentQuery
            if (query?.cursor != null) {
                // The loaded value and hasMorePages are kept while the next page loads.
                resultState.value = PagingDataResult.LoadingMore(currentResult.value, currentResult.hasMorePages)
                load(isRefresh = false)
            } else {
                setError(IllegalStateException("Cursor null when trying to fetch more"))
            }
        }
    }

    suspend fun getGiftGiver(giverId: String): Result<GiftGiver> {
        // When the giver is already in the loaded list, it is returned with no network call; the
        // registry ID is needed only when the giver is not found there.
        resultState.value.valueOrNull?.giftGivers?.firstOrNull { it.id == giverId }?.let { return Result.success(it) }
        val registryId = getRegistryId() ?: return Result.failure(IllegalStateException("Registry ID is null"))
        return api.getGiftGiver(registryId, giverId)
            .mapCatching { GiftGiverMapper.toGiftGiver(it) }
            .onFailure { Timber.e(it) }
    }

    suspend fun getGiftReservation(reservationId: String): Result<GiftReservation> {
        return api.getReservation(reservationId)
            .mapCatching { GiftReservationMapper.toGiftReservation(it) }
            .onFailure { Timber.e(it) }
    }

    fun getRegistryId(): Int? = registryRepository.state.value.valueOrNull?.id

    suspend fun getReturnUrl(giftReservation: GiftReservation): Result<String> {
        return api.getReservationReturnInfo(giftReservation.id)
            .mapCatching { response ->
                val returnUrl = if (giftReservation.isBabylistGift) {
                    // When isBabylistGift is true, returnWebUrl is used first and returnlyDeepLink
                    // is the fallback; other gifts use the plain url.
                    response?.returnInfo?.returnWebUrl ?: response?.returnInfo?.returnlyDeepLink
                } else {
                    response?.returnInfo?.url
                }
                // A missing URL in either branch becomes a failed Result through mapCatching.
                checkNotNull(returnUrl) { "Return URL is null" }
            }
            .onFailure { Timber.e(it) }
    }

    suspend fun reload() {
        // Unlike setFilter, this does not set FullLoading first, and if no query was ever set, the
        // query stays null.
        currentQuery = currentQuery?.copy(cursor = null)
        load(true)
    }

    suspend fun revealSurpriseGifts(giverId: String): Result<Unit> {
        // Only givers already in the loaded list can be revealed; unlike getGiftGiver, there is no
        // API fallback here.
        val giftGiver = resultState.value.valueOrNull?.giftGivers?.firstOrNull { it.id == giverId }
            ?: return Result.failure(IllegalStateException("GiftGiver not found"))

        // The request carries the tokens of this giver's surprise gifts; a giver with no surprise
        // gifts sends an empty list.
        val gitSurpriseGiftIds = giftGiver.gifts
            .filter { it.isSurprise }
            .map { g -> g.token }

        return api.revealSurpriseGifts(RevealSurpriseGiftsRequest(gitSurpriseGiftIds))
            .map { }
            .onFailure { Timber.e(it) }
    }

    /**
     * updateGiftGiver runs under NonCancellable, just as load does.
     */
    suspend fun fetchGifts(giftGiverId: String, isThanked: Boolean) = withContext(NonCancellable) {
        updateGiftGiver(giftGiverId, isThanked)
    }
}

/*
 * Caches the user's credit for 300 seconds through CachedRepository and redeems group gift funds.
 * redeemUnredeemedFunds fetches a group gift, collects the ids of its unredeemed funds and posts
 * them through postRedemptions, which then calls refresh(). Each step reports errors as a failed
 * Result instead of throwing.
 */
package unnamed

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.request.GroupGiftRundRedemptionsRequest
import st.babyli.babylist.model.GroupGiftFund
import st.babyli.babylist.model.user.UserCredit
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

class GroupGiftCreditsLoader(
    val api: GiftApi,
    contextProvider: CoroutineDispatcher,
) : CachedRepository<UserCredit>(contextProvider) {
    val store = state

    // Five minutes.
    override val ttlSeconds: Int = 300

    suspend fun load(): Result<UserCredit> = getOrFetch()

    /**
     * A response with no group gift becomes a failure naming the item id; every failure is logged.
     */
    suspend fun fetchGroupGift(itemId: Int): Result<GroupGiftFund> =
        api.getGroupGift(itemId).mapCatching { response ->
            val groupGift =
                response.groupGift
                    ?: throw IllegalArgumentException("Group gift null for reg item $itemId")

            groupGift.toGroupGiftFund()
        }.onFailure { Timber.e(it) }

    suspend fun postRedemptions(ids: List<Int>): Result<UserCredit> {
        // On success the refreshed credit is returned as is; only failures are logged.
        return api.redeemGroupGiftFunds(GroupGiftRundRedemptionsRequest(ids))
            .mapCatching { return refresh() }
            .onFailure { Timber.e(it) }
    }

    suspend fun redeemUnredeemedFunds(itemId: Int): Result<Unit> {
        val ids =
            runCatching {
                // getOrThrow rethrows the fetch failure, so the getOrElse below returns that same
                // failure.
                val fund = fetchGroupGift(itemId).getOrThrow()

                val ids = fund.unredeemedFunds.orEmpty().map { it.id }
                // A null or empty fund list becomes a failure, so no redemption request with no
                // ids is ever posted.
                if (ids.isEmpty()) throw IllegalArgumentException("No unredeemed funds for reg item $itemId")

                ids
            }.getOrElse { return Result.failure(it) }

        // The credit value is dropped; only success or failure is kept.
        return postRedemptions(ids).mapCatching { }
    }

    /**
     * NonCancellable lets a credit fetch that has started run to completion even if the caller is
     * cancelled.
     */
    override suspend fun fetch(): Result<UserCredit> = withContext(NonCancellable) { fetchUserCredit() }
}

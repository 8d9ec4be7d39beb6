/*
 * Loads the next page of registry items for RegItemListViewModel as a resumable two-step state
 * machine. Step 0 reads the cached list from the view model's state, refreshes that state, and
 * requests the page at the offset held in pendingCountFlow. Step 1 picks up the fetch outcome
 * after a suspension. A successful page is merged with the cached items, de-duplicated by id,
 * combined with the current offers, stored and passed to fetchDone, and the offset advances only
 * while more items remain. Failures go to onFailure and are logged, and the page result is
 * returned in either case.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import st.babyli.babylist.api.response.RegItemsResponse
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegItem
import timber.log.Timber

internal class RegistryPagingLoader(
    private val owner: RegItemListViewModel,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the cached list across the suspension at fetchPage, because step 1 does not re-read
     * the state.
     */
    private var cachedItems: List<Any?>? = null
    var label: Int = 0
    private var nodeValue: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val loader = RegistryPagingLoader(owner, completion as Continuation<Any?>)
        loader.nodeValue = value
        return loader as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as RegistryPagingLoader).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val owner = this.owner
        val pageIndex = owner.pendingCountFlow
        val singletons = COROUTINE_SUSPENDED
        val cachedData: List<Any?>
        var pageResult: Result<Any?>
        when (this.label) {
            0 -> {
                result.getOrThrow()
                // Missing cached data ends the load with a failure result before any fetch,
                // without calling onFailure.
                cachedData = owner.state.getValueOrNull()
                    ?: run {
                        val exception = IllegalArgumentException("CachedData was null")
                        Timber.e(exception)
                        return Result.failure<Any?>(exception)
                    }

                owner.refreshState()
                nodeValue = null
                cachedItems = cachedData
                label = 1
                val pageResponse = owner.registryRepository.fetchPage(
                    (pageIndex.value as Number).toInt(),
                    this,
                )
                // Returning the suspend marker pauses here. On resume, invokeSuspend runs again
                // with label 1 and the fetch outcome in result.
                if (pageResponse === singletons) return singletons
                pageResult = pageResponse as Result<Any?>
            }
            1 -> {
                cachedData = cachedItems as List<Any?>
                result.getOrThrow()
                pageResult = result.getOrNull() as Result<Any?>
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }

        if (pageResult.isSuccess) {
            val pageResponse = pageResult.getOrNull() as RegItemsResponse
            val fetched = (pageResponse.regItems ?: emptyList()).toRegItems()
            // De-dupe by id, keeping the first occurrence.
            val dedupedItems = (cachedData + fetched)
                .mapTo(mutableListOf()) { it as RegItem }
                .distinctBy { it.id }
            val pagination = pageResponse.paginationInfo
            val nextPage = pagination?.offset.orZero()
            val perPage = pagination?.limit.orZero()
            val total = pagination?.total.orZero()
            // Example: offset 20, limit 20 and total 50 give a next offset of 40, which is below
            // 50, so pendingCountFlow becomes 40. With a total of 40 there is no more data and the
            // offset stays.
            val nextOffset = nextPage + perPage
            val hasMore = nextOffset < total
            if (hasMore) {
                pageIndex.value = nextOffset
            }
            val itemsAndCachedOffers = RegItemListViewModel.attachOffers(
                items = dedupedItems,
                offers = owner.regItemsFlow.value,
            )
            pageResult = Result.success(itemsAndCachedOffers)
            owner.itemsStore.setItems(itemsAndCachedOffers)
            owner.fetchDone(itemsAndCachedOffers, hasMore)
        }

        val exception = pageResult.exceptionOrNull()
        if (exception != null) {
            owner.onFailure(exception)
            Timber.e(exception)
        }
        return pageResult
    }
}

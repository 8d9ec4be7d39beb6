/*
 * A paging view model over the items of the active registry. The PagingViewModel base loads pages
 * of RegItem, and this class adds item operations: add, copy, reorder, replace, update and offer
 * handling. Most of these run on Dispatchers.IO through helper lambdas bound to this instance. At
 * construction, item updates and paging state are each piped through TransformFlow into actions
 * that hold this model. Adds finish in handleAddResult, which records the item, starts a follow-up
 * job and merges the item into the loaded list when it belongs to the active registry.
 */
package unnamed

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import st.babyli.babylist.App
import st.babyli.babylist.api.model.ReplaceRegItemReason
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.api.request.ReplaceRegItemRequest
import st.babyli.babylist.api.response.AddNextRecommendationsResponse
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.DelightModalController
import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.ProductOffer
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.product.AddableProduct
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.UpdateRegItemData
import st.babyli.babylist.model.toProductOffer
import st.babyli.babylist.model.valueOrNull
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher passed as coroutineScope goes only to the base class; the scope used below for
 * the init flows and the follow-up job comes from that base.
 */
class RegItemListViewModel(
    coroutineScope: CoroutineDispatcher,
    val regItemApi: RegItemApi,
    itemUpdates: Flow<RegItem>,
    val registryRepository: ActiveRegistryRepository,
    val prefsHolder: PreferencesStore,
    val itemRecorder: ItemRecorder,
) : PagingViewModel<List<RegItem>>(coroutineScope) {

    /**
     * Exposes the base paging state under a second name; it is the same object that init collects
     * and getItems reads.
     */
    val pagingState = state

    /**
     * Offers keyed by registry item id, the same shape that attachOffers takes.
     */
    val regItemsFlow: MutableStateFlow<Map<Int, List<ProductOffer>>> =
        MutableStateFlow(emptyMap())

    /**
     * Set back to 0 each time loadFirstPage finishes the base first-page load.
     */
    val pendingCountFlow: MutableStateFlow<Int> =
        MutableStateFlow(0)

    /**
     * handleAddResult cancels the previous job before it assigns a new one, so this model keeps at
     * most one such job at a time.
     */
    var updateJob: Job? = null
    /**
     * Holds the item exactly as the add returned it, without the image or recommendation overrides
     * that handleAddResult applies to its return value.
     */
    var lastItem: RegItem? = null

    /**
     * Both collections run in the model's scope for as long as that scope is active.
     */
    init {
        TransformFlow(itemUpdates, RegItemUpdateAction(this)).launchIn(scope)
        TransformFlow(state, PagingStateAction(this)).launchIn(scope)
    }

    /**
     * Runs on the caller's dispatcher, not IO. If there is no registry or no registry id, it
     * returns a failure before any API call. If the response carries no regItem, requireNotNull
     * throws inside mapCatching, so the result becomes a failure instead of a crash.
     */
    suspend fun replaceRegItem(
        regItemId: Int,
        newGroupId: Int,
        reason: ReplaceRegItemReason
    ): Result<RegItem> {
        val registry = registryRepository.getRegistry2()
        val registryId = registry?.id
        if (registryId == null) {
            val error = IllegalArgumentException("registryId was null")
            Timber.d(error)
            return Result.failure(error)
        }
        return regItemApi.replaceRegItem(
            registryId,
            regItemId,
            ReplaceRegItemRequest(newGroupId, reason),
        ).mapCatching { response ->
            requireNotNull(response.regItem?.let { RegItemMapper.fromV3(it) })
        }.onFailure {
            Timber.d(it)
        }
    }

    suspend fun updateItemField(regItem: RegItem, buyProductUrl: String): Result<RegItem> {
        return withContext(Dispatchers.IO, UpdateItemFieldLambda(regItem, this, buyProductUrl))
    }

    /**
     * The result is a list, so a single reorder can hand back several items.
     */
    suspend fun reorderItem(regItemId: Int, order: Int, regItemGroupId: Int): Result<List<RegItem>> {
        return withContext(Dispatchers.IO) { reorderRegItemCoroutine(this@RegItemListViewModel, regItemId, order, regItemGroupId) }
    }

    suspend fun copyItem(
        itemToCopy: RegItem,
        destGroupId: Int,
        registryId: Int,
        source: AddItemSource
    ): Result<RegItem> {
        return withContext(
            Dispatchers.IO,
            CopyItemLambda(itemToCopy, source, registryId, this, destGroupId)
        )
    }

    suspend fun saveItemOffers(item: RegItem, map: Map<String, String>): Result<RegItem> {
        return withContext(Dispatchers.IO, SaveItemOffersLambda(this, item, map))
    }

    suspend fun addItem(
        source: AddItemSource,
        comment: String?,
        groupId: Int,
        tags: Int,
        isValueCopy: Boolean,
        preferredCurrencyCode: String?
    ): Result<RegItem> {
        return withContext(
            Dispatchers.IO,
            AddItemLambda(groupId, preferredCurrencyCode, comment, tags, source, this, isValueCopy)
        )
    }

    override suspend fun fetchNextPage(): Result<List<RegItem>> {
        return withContext(Dispatchers.IO, FetchNextPageLambda(this))
    }

    override suspend fun fetchFirstPage(): Result<List<RegItem>> {
        return withContext(Dispatchers.IO, FetchFirstPageLambda(this))
    }

    /**
     * The pending counter is cleared only after the suspending base load returns.
     */
    override suspend fun loadFirstPage() {
        super.loadFirstPage()
        pendingCountFlow.value = 0
    }

    suspend fun applyOffer(item: RegItem, offer: ProductOffer, preferredCurrencyCode: LinkedHashMap<String, Any?>): Result<RegItem> {
        return withContext(Dispatchers.IO, ApplyOfferLambda(offer, this, item, preferredCurrencyCode))
    }

    /**
     * Finishes an add: bumps the app rater counter, records the item, and, when the item
     * belongs to the current registry, refreshes it and puts the item into the loaded list.
     */
    suspend fun handleAddResult(
        newItem: Result<RegItem>,
        addResult: Result<AddNextRecommendationsResponse>?,
        imageUrl: String?,
        postOrder: Int
    ): Result<RegItem> {
        // A failed recommendations fetch is only logged; it does not fail the add.
        addResult?.exceptionOrNull()?.let {
            Timber.d(it)
        }
        // Any exception thrown inside this block, such as from recording or refreshing, turns the
        // whole result into a failure, which is then logged below.
        return newItem.mapCatching { updatedItem ->
            val prefs = prefsHolder.preferences
            // Caps the counter at 3: a stored 2 becomes 3, and a stored 3 stays 3.
            val appRaterCount = minOf(prefs.getInt("app_rater_positive_event_count", 0) + 1, 3)
            prefs.edit().putInt("app_rater_positive_event_count", appRaterCount).apply()

            itemRecorder.record(updatedItem)
            // A null or blank imageUrl keeps the item's own images.
            var itemToReturn = if (!imageUrl.isNullOrBlank()) {
                updatedItem.copy(imageUrls = ImageUrls(imageUrl))
            } else {
                updatedItem
            }
            addResult?.getOrNull()?.addNextRecommendations?.let {
                itemToReturn = itemToReturn.copy(
                    addNextRecommendation = it.toAddNextRecommendation()
                )
            }
            updateJob?.cancel(null)
            lastItem = updatedItem
            // The previous job was cancelled just above, and its completion handler receives the
            // unmodified updatedItem.
            val job = scope.launch(block = ResumeHelper(2))
            updateJob = job
            job.invokeOnCompletion(ResumeHelperLambda(this, updatedItem))

            val registry = registryRepository.getRegistry2()
            // The registry refresh, the broadcast and the list merge happen only when postOrder
            // equals the active registry's id.
            if (registry != null && postOrder == registry.id) {
                registryRepository.refreshRegistry()
                // The add is announced on the refreshed registry, as the older add flow did; the
                // delight controller celebrates its item count milestones.
                DelightModalController.get()
                LocalBroadcastManager.getInstance(App.appContext()).sendBroadcast(Intent(DelightModalController.ITEM_ADDED_TO_REGISTRY))
                // If the state holds no loaded list, this step is skipped. Otherwise the item
                // replaces its match or is appended, and hasMorePages is taken from the current
                // state.
                getItems()?.let {
                    onSuccess(replaceItemInList(it, itemToReturn), currentState.hasMorePages)
                }
            }
            itemToReturn
        }.onFailure {
            Timber.d(it)
        }
    }

    suspend fun addRegItem(addRegItemRequest: AddRegItemRequest, groupId: Boolean, registryId: Int?, isValueCopy: Boolean): Result<RegItem> {
        return withContext(
            Dispatchers.IO,
            AddRegItemCoroutine(registryId, groupId, isValueCopy, this, addRegItemRequest)
        )
    }

    suspend fun addProduct(product: AddableProduct, isValueCopy: Boolean, addedQuantity: String?): Result<RegItem> {
        return withContext(Dispatchers.IO, AddProductToRegistryLambda(product, this, isValueCopy, addedQuantity))
    }

    /**
     * Returns null whenever the paging state holds no loaded value.
     */
    fun getItems(): List<RegItem>? = state.value.valueOrNull

    suspend fun resolveOffer(item: RegItem, offer: ProductOffer): Result<RegItem> {
        return withContext(Dispatchers.IO) { RemoveOfferContinuation(offer, item) }
    }

    /**
     * A linear search of the loaded list; it returns null when nothing is loaded or no id matches.
     */
    fun findItemById(registryItemId: Int): RegItem? {
        return getItems().orEmpty().firstOrNull { it.id == registryItemId }
    }

    suspend fun updateRegItem(updateRequest: UpdateRegItemData): Result<RegItem> {
        return withContext(Dispatchers.IO, UpdateRegItemLambda(this, updateRequest))
    }

    suspend fun fetchProductOffer(item: RegItem, offer: ProductOffer): Result<ProductOffer> {
        val offerId = offer.id
        // An offer without an id fails here without calling the API.
        if (offerId == null) {
            return Result.failure(IllegalArgumentException("offerId was null"))
        }
        return regItemApi.getRegItemOffer(
            item.id,
            offerId,
            offer.offerType,
        ).mapCatching {
            it.toProductOffer()
        }.onFailure {
            Timber.d(it)
        }
    }

    suspend fun loadItemPage(page: Int): Result<List<RegItem>> {
        return withContext(Dispatchers.IO, LoadItemPageLambda(this, page))
    }

    companion object {
        @JvmStatic
        fun replaceItemInList(list: List<RegItem>, item: RegItem): List<RegItem> {
            val idx = list.indexOfFirst { it.id == item.id }
            if (idx == -1) {
                return list + item
            }
            val mutableList = ArrayList<RegItem>(list)
            mutableList[idx] = item
            return mutableList.toList()
        }

        @JvmStatic
        fun attachOffers(regItems: List<RegItem>, offersMap: Map<Int, List<ProductOffer>>): ArrayList<RegItem> {
            val destination = ArrayList<RegItem>(regItems.size)
            for (item in regItems) {
                val propOffers = offersMap[item.id] ?: emptyList()
                destination.add(item.copy(productOffers = propOffers))
            }
            return destination
        }
    }
}

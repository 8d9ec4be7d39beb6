/*
 * Keeps the active registry as a CachedRepository<Registry> value. Construction loads any copy
 * stored in ActiveRegistryDao, fetch() loads it through FetchRegistryWork, and onValueUpdated
 * hands each new value to ActiveRegistryUpdater. Most suspend operations switch to Dispatchers.IO
 * and delegate to a helper, which in most cases is given this repository, and return that helper's
 * Result unchanged. applyReservation and updateItems copy the registry read from state and pass
 * the copy to updateValue, as handleRegistryResponse does with a mapped response. regItemsState is
 * a separate item list that only updateItems writes.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.model.ApiExperiment
import st.babyli.babylist.api.request.RegItemCategorySuggestionRequest
import st.babyli.babylist.api.request.UpdateCollaboratorsRequest
import st.babyli.babylist.api.response.RegistryV2Response
import st.babyli.babylist.database.ActiveRegistryDao
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.product.AddableProduct
import st.babyli.babylist.model.registry.CashFundPreferences
import st.babyli.babylist.model.registry.Collaborator
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.model.registry.RegistryType
import st.babyli.babylist.model.registry.Reservation
import st.babyli.babylist.model.registry.UpdateRegistryData
import st.babyli.babylist.model.registry.UpdateRegistryThemeData
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

/**
 * contextProvider goes only to CachedRepository. The API, DAO and user repository are public vals,
 * open to the helper works that receive this repository.
 */
class ActiveRegistryRepository constructor(
    val registryApi: RegistryV3Api,
    val activeRegistryDao: ActiveRegistryDao,
    contextProvider: CoroutineDispatcher,
    val userSession: UserV3Repository,
) : CachedRepository<Registry>(
    contextProvider,
) {
    /**
     * Starts empty and is not derived from the registry: it changes only when updateItems sets it
     * along with the registry's items.
     */
    val regItemsState = MutableStateFlow(
        emptyList<RegItem>(),
    )

    init {
        // Runs on the base scope, not the constructor's thread; when the DAO has no registry or
        // fails, emitValue is not called.
        scope.launch {
            loadActiveRegistry()?.also {
                emitValue(it)
            }
        }
    }

    public fun loadActiveRegistry(): Registry? {
        // Any exception from the DAO is logged at debug level and becomes null, so a caller can't
        // tell a failed read from an empty table; no dispatcher switch happens here.
        return runCatching {
            activeRegistryDao.getActiveRegistry()
        }.onFailure { e ->
            Timber.d(e)
        }.getOrNull()
    }

    // Maps the response to a registry, keeping the given photo url if one was passed
    public fun handleRegistryResponse(
        result: Result<RegistryV2Response>,
        photoUrl: String?,
    ): Result<Registry> {
        // A failed input result passes through untouched. A response without a registry fails the
        // requireNotNull, and that failure, like any mapper exception, is logged and skips
        // updateValue.
        return result.mapCatching { response ->
            val registry = requireNotNull(
                response.registry?.let { RegistryMapper.toRegistry(it, isInAdventureExperiment()) },
            )
            // The passed photo url wins: "a" with a mapped "b" gives "a", while null keeps "b".
            registry.copy(
                photoUrl = photoUrl ?: registry.photoUrl,
            )
        }.onSuccess { registry ->
            updateValue(registry)
        }.onFailure { e ->
            Timber.d(e)
        }
    }

    public fun getRegistry2(): Registry? {
        // Reads the value already in state without fetching, so it is null while state holds none.
        return state.value.getValueOrNull()
    }

    override suspend fun fetch(): Result<Registry> {
        // The fetch runs on IO with this repository as its only input.
        return withContext(Dispatchers.IO) {
            FetchRegistryWork.run(this@ActiveRegistryRepository)
        }
    }

    override suspend fun onValueUpdated(value: Registry) {
        withContext(Dispatchers.IO) {
            // Each updated value is handed to ActiveRegistryUpdater on IO.
            ActiveRegistryUpdater(this@ActiveRegistryRepository, value).update()
        }
    }

    /**
     * Unlike the other overrides, this DAO call stays on the caller's dispatcher.
     */
    override suspend fun onStart() {
        // Clears the cached active registry
        activeRegistryDao.deleteAll()
    }

    public suspend fun awaitRegistryLoad(): Result<Registry> {
        return getOrFetch()
    }

    public suspend fun renameRegistry(registryId: String, registryTitle: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            UpdatePartnerAction(
                this@ActiveRegistryRepository,
                registryId,
                registryTitle,
            ).run()
        }
    }

    public suspend fun saveCategory(category: RegistryCategory): Result<Unit> {
        return withContext(Dispatchers.IO) {
            UpdateRegistryCategoryAction.run(
                this@ActiveRegistryRepository,
                category,
            )
        }
    }

    public suspend fun reorderCategories(
        categories: java.util.ArrayList<RegistryCategory>,
    ): Result<Unit> {
        return withContext(Dispatchers.IO) {
            ReorderCategoriesWork.run(
                this@ActiveRegistryRepository,
                categories,
            )
        }
    }

    public suspend fun updateRegistry(
        registryData: UpdateRegistryData,
        registryLabel: String?,
    ): Result<Registry> {
        return withContext(Dispatchers.IO) {
            // invoke receives the IO coroutine scope from withContext, not the repository's own
            // scope.
            UpdateRegistryLambda(
                registryData,
                this@ActiveRegistryRepository,
                registryLabel,
            ).invoke(this)
        }
    }

    public suspend fun createRegistryWithType(
        title: String,
        greeting: String,
        imageUrl: String?,
        tempImageUrl: String?,
        type: RegistryType,
        attributeData: RegistryAttributeData,
    ): Result<Registry?> {
        return withContext(Dispatchers.IO) {
            // createWishlist takes the type and attribute data first, then the texts and image
            // urls; its result is invoked with the IO scope.
            createWishlist(
                type,
                attributeData,
                title,
                greeting,
                imageUrl,
                tempImageUrl,
            ).invoke(this)
        }
    }

    public suspend fun createRegistry(
        title: String,
        greeting: String?,
        planningStage: String,
        arrivalDate: String?,
        imageUrl: String?,
        tempImageUrl: String?,
    ): Result<Registry> {
        return withContext(Dispatchers.IO) {
            // Arguments follow CreateRegistryWork's order, with this repository between imageUrl
            // and tempImageUrl.
            CreateRegistryWork(
                title,
                greeting,
                planningStage,
                arrivalDate,
                imageUrl,
                this@ActiveRegistryRepository,
                tempImageUrl,
            ).run()
        }
    }

    public suspend fun updateCollaborators(
        collaboratorId: Int,
        request: UpdateCollaboratorsRequest,
    ): Result<List<Collaborator>> {
        return withContext(Dispatchers.IO) {
            UpdateCollaboratorsWork(
                this@ActiveRegistryRepository,
                collaboratorId,
                request,
            ).invoke(this)
        }
    }

    public suspend fun updateRegistryInfo(
        isPublic: Boolean,
        theme: String,
        privacy: String,
        backgroundUrl: String,
    ): Result<List<Collaborator>> {
        return withContext(Dispatchers.IO) {
            // The helper takes backgroundUrl before theme and privacy, which is not this method's
            // parameter order.
            UpdateRegistryInfoWork.run(
                this@ActiveRegistryRepository,
                isPublic,
                backgroundUrl,
                theme,
                privacy,
            )
        }
    }

    public suspend fun updateSettings(
        value: String,
        isPublic: Boolean,
    ): Result<RegistryCategory> {
        return withContext(Dispatchers.IO) {
            CreateRegistryCategory(
                this@ActiveRegistryRepository,
                isPublic,
                value,
            ).invoke()
        }
    }

    public suspend fun updateAttributes(
        attributeData: RegistryAttributeData?,
        tags: UpdateRegistryThemeData?,
    ): Result<Registry> {
        return withContext(Dispatchers.IO) {
            RegistryWishlistUpdate(
                this@ActiveRegistryRepository,
                attributeData,
                tags,
            ).invoke()
        }
    }

    public suspend fun updateVisibility(
        isVisible: Boolean,
    ): Result<Any> {
        return withContext(Dispatchers.IO) {
            BundledShippingUpdateLambda(
                this@ActiveRegistryRepository,
                isVisible,
            ).invoke(this)
        }
    }

    public suspend fun updateCashFund(
        preferences: CashFundPreferences,
    ): Result<CashFundPreferences> {
        return withContext(Dispatchers.IO) {
            // This is the only helper here not given this repository; it sees just the
            // preferences.
            UpdateCashFundCoroutine(preferences)
        }
    }

    public suspend fun loadCategory(
        status: Int,
    ): Result<Registry> {
        return withContext(Dispatchers.IO) {
            RegistryDefaultCoroutine(
                this@ActiveRegistryRepository,
                status,
            ).run()
        }
    }

    public suspend fun refreshRegistry(): Result<Unit> {
        return withContext(Dispatchers.IO) {
            RefreshRegistryWork.run(this@ActiveRegistryRepository)
        }
    }

    public fun applyReservation(
        reservation: Reservation,
    ) {
        // Both misses below are logged at debug level and leave the registry untouched; no request
        // is made.
        val regItem = getRegistry2()
        if (regItem == null) {
            Timber.d(
                IllegalArgumentException("Registry was null"),
            )
            return
        }

        val item = regItem.items.find { it.id == reservation.regItemId }
        if (item == null) {
            Timber.d(
                IllegalArgumentException("RegItem was null"),
            )
            return
        }

        // Each reservation adds one to reservationCount whatever its quantity, and its quantity
        // counts as purchased only if the reservation says so for the item's itemType. For
        // example, counts of 4 and 10 with a purchased quantity of 2 give 5 and 12, while an
        // unpurchased one gives 5 and 10.
        val reservationCount = regItem.reservationCount + 1
        val purchased = regItem.giftsPurchasedCount + (
            if (reservation.isPurchased(
                    item.itemType,
                )
            ) {
                reservation.quantity
            } else {
                0
            }
            )

        // Only the two counters change; items and categories keep the snapshot read above.
        updateValue(
            regItem.copy(
                reservationCount = reservationCount,
                giftsPurchasedCount = purchased,
            ),
        )
    }

    public fun updateItems(
        regItems: List<RegItem>,
    ) {
        var currentValue: List<RegItem>? = null
        // Each pass reads the current list and swaps only if it is still that list, so the loop
        // ends once no other writer slipped in between; the result is always regItems.
        while (true) {
            currentValue = regItemsState.value
            if (regItemsState.compareAndSet(
                    currentValue,
                    regItems,
                )
            ) {
                break
            }
        }

        val regItem = getRegistry2()
        if (regItem != null) {
            updateValue(
                regItem.copy(
                    items = regItems,
                ),
            )
        }
    }

    public suspend fun updateItemCount(
        categoryId: Int,
        position: Int,
    ): Result<List<RegistryCategory>> {
        return withContext(Dispatchers.IO) {
            updateCategoryPosition(
                categoryId,
                position,
            )
        }
    }

    public fun isInAdventureExperiment(): Boolean {
        // Returns false when there is no user; otherwise the user's own experiment check decides.
        return userSession.getUser()?.isInExperiment(
            ApiExperiment.Name.ChooseYourOwnAdventure,
        ) ?: false
    }

    public suspend fun addCategory(category: RegistryCategory): Result<Unit> {
        // Delegates to deleteCategory with the given category, on IO.
        return withContext(Dispatchers.IO) {
            deleteCategory(category)
        }
    }

    public fun getDefaultCategory(): RegistryCategory {
        // Returns the category with id 0 in the current registry. With no registry, null
        // categories or no id 0, a new RegistryCategory() is returned and nothing is stored.
        var defCat: RegistryCategory?
        defCat = getRegistry2()?.let { registry ->
            registry.categories?.find { category ->
                category.id == 0
            }
        }
        return defCat ?: RegistryCategory()
    }

    public suspend fun suggestCategory(
        addableProduct: AddableProduct,
    ): Result<RegistryCategory> {
        // Failures while building the request (no url, no loaded registry) are returned as-is and
        // are not logged; only the API call's failures reach Timber.
        val categoryRequest = runCatching {
            val url = requireNotNull(addableProduct.url) { "url was null" }

            val data = addableProduct.scrapedData
            // A missing asin or gtin key gives null; a value of another type throws
            // ClassCastException, which runCatching returns as a failure.
            RegItemCategorySuggestionRequest(
                url,
                data["asin"] as String?,
                data["gtin"] as String?,
                requireNotNull(getRegistry2()?.id) { "registry was null" },
            )
        }.getOrElse { e ->
            return Result.failure(e)
        }

        // The registry id for the call is read back from the request just built.
        return registryApi.suggestCategory(categoryRequest.registryId, categoryRequest).mapCatching { response ->
            val category = response.category
            // A missing category or id becomes a failure that onFailure logs. Otherwise a missing
            // title gives "" and a missing position gives -1, and each flag is true only when the
            // response says true.
            val categoryId = requireNotNull(category?.id) { "category id was null" }
            RegistryCategory(
                id = categoryId,
                isPrivate = category?.isPrivate == true,
                position = category?.position ?: -1,
                title = category?.title ?: "",
                isEditable = category?.isEditable == true,
            )
        }.onFailure { e -> Timber.d(e) }
    }
}

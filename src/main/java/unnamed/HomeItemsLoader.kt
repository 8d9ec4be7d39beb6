/*
 * Loads the home screen item list through a cached repository and refreshes it when the registry
 * is switched or initialized, when certain registry properties change, or when the cart's
 * available items drop to zero. Each fetch sets the planner data's filter flag on registry items
 * from the registry's current filters. A shared-preferences flag and the eligibility check choose
 * the item source.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.withContext
import st.babyli.babylist.App
import st.babyli.babylist.api.model.ApiNoticeDisplayContext
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.home.NoticeType
import st.babyli.babylist.model.registry.RegistryChangedData
import st.babyli.babylist.model.valueOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher

class HomeItemsLoader(
    val homeRepository: HomeRepository,
    val registry: Registry,
    val context: Context,
    private val dispatcher: CoroutineDispatcher,
    val registryChanges: Flow<RegistryChangedData>,
    val strings: StringResolver,
    val helloBabyBoxEligibility: AdventureEligibility,
    val sharedPreferences: SharedPreferences,
    val gson: Gson,
    cartManager: CartManager
) : CachedRepository<List<HomeItem>>(dispatcher) {

    /**
     * Exposes the inherited cached state under a public name.
     */
    val itemsState = state

    init {
        // Collected in the repository's scope; Inactive events leave the list as it is.
        registryChanges.onEach { event ->
            when (event) {
                is RegistryChangedData.Switched, is RegistryChangedData.Initialized -> refresh()
                RegistryChangedData.Inactive -> Unit
                is RegistryChangedData.PropertyUpdated -> {
                    // Only changes to these four fields trigger a refresh; any other property
                    // update is ignored.
                    if (event.oldInfo.registrySetupStepsCompleted != event.newInfo.registrySetupStepsCompleted
                        || event.oldInfo.helloBabyBoxStepsCompleted != event.newInfo.helloBabyBoxStepsCompleted
                        || event.oldInfo.arrivalOrBirthDate != event.newInfo.arrivalOrBirthDate
                        || event.oldInfo.itemCount != event.newInfo.itemCount
                    ) {
                        refresh()
                    }
                }
            }
        }.launchIn(scope)

        val cartFlow = cartManager.cartFlow
        // Reload when the cart goes from having available items to having none.
        cartFlow.scan(cartFlow.value) { oldItems, items ->
            val oldItemCount = oldItems.valueOrNull?.availableItemCount ?: 0
            // A null valueOrNull counts as 0, so a cart with 3 available items followed by a null
            // value also refreshes.
            val itemCount = items.valueOrNull?.availableItemCount ?: 0
            if (oldItemCount > 0 && itemCount == 0) {
                refresh()
            }
            // Returning the new value makes it the previous value for the next comparison.
            items
        }.launchIn(scope)
    }

    override suspend fun fetch(): Result<List<HomeItem>> {
        // NonCancellable lets the fetch finish even if the calling coroutine is cancelled.
        return withContext(NonCancellable) {
            val originalItems = fetchHomeItems()
            // A failed Result passes through unchanged; on success only HomeRegistryItem entries
            // are rewritten, and those with null plannerData stay as they are.
            originalItems.map { items ->
                items.map {
                    when (it) {
                        is HomeItem.HomeRegistryItem -> it.copy(
                            plannerData = it.plannerData?.copy(
                                hasAnyFilters = registry.filters.value.isNotEmpty()
                            )
                        )

                        else -> it
                    }
                }
            }
        }
    }



    suspend fun fetchHomeItems(): Result<List<HomeItem>> {
        // The preference defaults to false, so when it is unset the eligibility check decides the
        // source.
        return if (sharedPreferences.getBoolean(
                "home_all_item_types",
                false
            )
        ) withContext(dispatcher) {
            // Only this branch wraps the repository calls in runCatching on the injected
            // dispatcher; the other branches return the repository's Result directly.
            runCatching {
                buildList {
                    addAll(
                        homeRepository.getRegistryItem(
                            false,
                            context,
                            strings,
                            helloBabyBoxEligibility,
                            gson
                        )
                    )
                    // HomeAllItems sits between the two getRegistryItem batches, the first
                    // requested with false and the second with true.
                    add(
                        HomeItem.HomeAllItems
                    )
                    addAll(
                        homeRepository.getRegistryItem(
                            true,
                            context,
                            strings,
                            helloBabyBoxEligibility,
                            gson
                        )
                    )
                }
            }
        } else if (helloBabyBoxEligibility.checkEligibility()) {
            homeRepository.getAllTypesItems()
        } else {
            homeRepository.getDefaultItems()
        }
    }

    /**
     * Returns a one-step notice limited to the SeeAll context when an update is available or
     * forced, otherwise null.
     */
    fun createAppUpdateNotice(): HomeItem.HomeNotices.Notice.OneStep? {
        if (App.updateAvailable || App.forceUpdate) {
            return HomeItem.HomeNotices.Notice.OneStep(
                type = NoticeType.APP_UPDATE_AVAILABLE,
                text = strings.getString(R.string.app_update_notice_text),
                displayContexts = setOf(ApiNoticeDisplayContext.SeeAll),
                ctaText = strings.getString(R.string.update_item_action)
            )
        }
        return null
    }

}

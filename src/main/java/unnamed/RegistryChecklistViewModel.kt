/*
 * Holds the active registry's checklist, loaded through the cached repository base and exposed as
 * checklistState, plus a category filter. Registry change events collected in the base scope
 * trigger a refresh for baby registries or when the item count changes. fetch looks up the
 * registry id and turns the categories response into a category tree; updateCategory sends a
 * checked or hidden change and patches only the returned category, with the new completion
 * percentages, into the cached value.
 */
package unnamed

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.request.UpdateChecklistCategoryRequest
import unnamed.ChecklistCategoryMapper.Companion.buildCategoryTree
import unnamed.ChecklistCategoryMapper.Companion.toCategoryItem
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.api.response.RegistryChecklistCategoriesResponse
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegistryChangedData
import st.babyli.babylist.model.registry.RegistryType
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

class RegistryChecklistViewModel(
    private val api: RegistryChecklistApi,
    private val registryRepository: ActiveRegistryRepository,
    private val registryChanges: Flow<RegistryChangedData>,
    ioContext: CoroutineDispatcher,
) : CachedRepository<RegistryChecklist>(ioContext) {

    /**
     * Same state object as the base class, under a checklist name.
     */
    val checklistState = state

    /**
     * Starts at ALL and is reset to ALL when the user switches to a baby registry.
     */
    val categoryFilter = MutableStateFlow(ChecklistFilter.ALL)
    val filterFlow: StateFlow<ChecklistFilter> = categoryFilter.asStateFlow()

    /**
     * Collection begins when the object is built and lasts as long as the base class's scope.
     */
    init {
        registryChanges
            .onEach { data ->
                when (data) {
                    // ─────────────────────────────────────────────────────────────
                    // Registry data has been initialized
                    // ─────────────────────────────────────────────────────────────
                    is RegistryChangedData.Initialized -> {
                        val regInfo = data.regInfo

                        // Refresh registry items if it was a baby registry
                        if (regInfo?.type == RegistryType.Baby) {
                            refresh()
                        }
                    }

                    // ─────────────────────────────────────────────────────────────
                    // User just switched registries
                    // ─────────────────────────────────────────────────────────────
                    is RegistryChangedData.Switched -> {
                        val newInfo = data.newInfo

                        // Switching to a non-baby registry leaves both the filter and the cached
                        // checklist untouched.
                        if (newInfo.type == RegistryType.Baby) {
                            // Set category filter to "All"
                            categoryFilter.value = ChecklistFilter.ALL

                            // Refresh registry data
                            refresh()
                        }
                    }

                    // ─────────────────────────────────────────────────────────────
                    // User just updated a registry property
                    // ─────────────────────────────────────────────────────────────
                    is RegistryChangedData.PropertyUpdated -> {
                        val oldInfo = data.oldInfo
                        val newInfo = data.newInfo

                        // Refresh registry data once the item count changes
                        if (oldInfo.itemCount != newInfo.itemCount) {
                            refresh()
                        }
                    }

                    // ─────────────────────────────────────────────────────────────
                    // Catch-all case, ignore
                    // ─────────────────────────────────────────────────────────────
                    else -> {
                        // do nothing
                    }
                }
            }
            .launchIn(scope)
    }

    override suspend fun fetch(): Result<RegistryChecklist> {
        // Called before the id lookup, so it runs even when the fetch then fails for a missing id.
        invalidate()

        val registryId = registryRepository.getRegistry2()?.id

        // With no id, the error is also pushed through setError and no request is made.
        if (registryId == null) {
            val error = IllegalArgumentException("Registry ID was null")
            Timber.d(error)
            setError(error)

            return Result.failure(error)
        }

        // NonCancellable lets the request and mapping finish even if the caller is cancelled;
        // runCatching turns a getOrThrow failure or a mapping exception into a failed Result.
        return withContext(NonCancellable) {
            runCatching {
                api.getChecklistCategories(registryId).getOrThrow().toChecklist()
            }
        }
    }

    suspend fun updateCategory(
        categoryId: Int,
        isChecked: Boolean?,
        isHidden: Boolean?,
    ): Result<Unit> {
        // A missing id makes requireNotNull throw, which is logged and returned as a failure
        // before any request; unlike fetch, setError is not called here.
        val registryId = runCatching {
            requireNotNull(registryRepository.getRegistry2()?.id)
        }.getOrElse { error ->
            Timber.d(error)

            return Result.failure(error)
        }

        val body = UpdateChecklistCategoryRequest(
            isChecked = isChecked,
            isHidden = isHidden,
        )

        val response = api.updateChecklistCategory(
            registryId = registryId,
            categoryId = categoryId,
            request = body,
        )

        // The block runs only for a successful response, and anything thrown inside becomes a
        // failed Result.
        return response.mapCatching { value ->
            val updatedCategory = value
                ?.categories
                ?.find { category -> category.id == categoryId }

            val totalCompletedPercentage = value?.totalCompletedPercentage.orZero()
            val essentialCompletedPercentage = value?.essentialsCompletedPercentage.orZero()
            val updatedCategoryItem = updatedCategory?.toCategoryItem()

            // Update the item inside the encapsulated checklist
            val currentChecklist = checklistState.value.getValueOrNull()
            // If the response lacks this category or nothing is cached yet, the call still
            // succeeds but the cached checklist, percentages included, stays as it was.
            if (updatedCategoryItem != null && currentChecklist != null) {
                updateValue(
                    currentChecklist.replaceItem(
                        item = updatedCategoryItem,
                        totalCompleted = totalCompletedPercentage,
                        essentialsCompleted = essentialCompletedPercentage,
                    ),
                )
            }
        }
    }

    // Swaps the matching item inside its parent category and applies the new completion percentages
    private fun RegistryChecklist.replaceItem(
        item: ChecklistSub,
        totalCompleted: Int,
        essentialsCompleted: Int,
    ): RegistryChecklist {
        // Only the parent whose id equals item.parentId is rebuilt, and within it only the
        // subcategory with the same id is swapped. If none match, the categories stay as they were
        // and only the percentages change.
        val updatedCategories = categories.map { parent ->
            if (parent.id == item.parentId) {
                parent.copy(
                    allSubcategories = parent.allSubcategories.map { existing ->
                        if (existing.id == item.id) item else existing
                    }.toImmutableList(),
                )
            } else {
                parent
            }
        }

        // The constructor takes essentials before total, the reverse of this function's parameter
        // order; toChecklist below passes them in the same constructor order.
        return RegistryChecklist(updatedCategories, essentialsCompleted, totalCompleted)
    }

    /**
     * A null categories list is replaced with an empty one before the tree is built.
     */
    private fun RegistryChecklistCategoriesResponse.toChecklist(): RegistryChecklist =
        RegistryChecklist(
            buildCategoryTree(categories.orEmpty()),
            essentialsCompletedPercentage.orZero(),
            totalCompletedPercentage.orZero(),
        )
}

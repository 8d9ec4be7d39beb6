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
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegistryChangedData
import st.babyli.babylist.model.registry.RegistryType

class RegistryChecklistViewModel(
    private val api: RegistryChecklistApi,
    private val registryRepository: RegistryRepository2,
    private val registryChanges: Flow<RegistryChangedData>,
    ioContext: CoroutineContextProvider,
) : BaseFlowSource<RegistryChecklist>(ioContext) {

    /**
     * Exposes the base class state, which replaceItem updates in place after a category change.
     */
    val checklistState = state

    /**
     * Starts at ALL and goes back to ALL whenever the user switches to a baby registry.
     */
    private val categoryFilter = MutableStateFlow(CategoryFilter.ALL)
    val filterState: StateFlow<CategoryFilter> = categoryFilter.asStateFlow()

    init {
        // Only baby registries trigger a refresh on init or switch; a property update refreshes
        // only when the item count differs.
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

                        if (newInfo.type == RegistryType.Baby) {
                            // Set category filter to "All"
                            categoryFilter.value = CategoryFilter.ALL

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
        invalidate()

        val registryId = registryRepository.getRegistry()?.id

        // With no registry the API is never called; the error is logged, set on the state and
        // returned.
        if (registryId == null) {
            val error = IllegalArgumentException("Registry ID was null")
            ErrorLogger.d(error)
            setError(error)

            return Result.failure(error)
        }

        // NonCancellable lets the request finish even if the caller is cancelled; runCatching
        // turns a thrown exception into a failed Result.
        return withContext(NonCancellable) {
            runCatching {
                api.getChecklist(registryId).value.toChecklist()
            }
        }
    }

    suspend fun updateCategory(
        categoryId: Int,
        isEssential: Boolean?,
        isComplete: Boolean?,
    ): Result<Unit> {
        // A missing registry id makes requireNotNull throw; unlike fetch, this only logs and
        // returns the failure without touching the state.
        val registryId = runCatching {
            requireNotNull(registryRepository.getRegistry()?.id)
        }.getOrElse { error ->
            ErrorLogger.d(error)

            return Result.failure(error)
        }

        val body = UpdateChecklistCategoryRequest(
            isEssential = isEssential,
            isComplete = isComplete,
        )

        val response = api.updateChecklistCategory(
            registryId = registryId,
            categoryId = categoryId,
            category = body,
        )

        // Exceptions thrown inside this block become a failed Result. The state changes only when
        // the response holds the edited category and a checklist is already loaded; otherwise
        // success is returned with nothing updated.
        return response.mapCatching { value ->
            val updatedCategory = value
                ?.categories
                ?.find { category -> category.id == categoryId }

            val totalCompletedPercentage = value?.totalCompletedPercentage.orZero()
            val essentialCompletedPercentage = value?.essentialsCompletedPercentage.orZero()
            val updatedCategoryItem = updatedCategory?.toCategoryItem()

            // Update the item inside the encapsulated checklist
            val currentChecklist = checklistState.value.getValueOrNull()
            if (updatedCategoryItem != null && currentChecklist != null) {
                updateValue(
                    newValue = currentChecklist.replaceItem(
                        item = updatedCategoryItem,
                        totalCompleted = totalCompletedPercentage,
                        essentialsCompleted = essentialCompletedPercentage,
                    ),
                )
            }
        }
    }

    // Swaps the matching item inside its section and applies the new completion percentages
    private fun RegistryChecklist.replaceItem(
        item: CategoryItem,
        totalCompleted: Int,
        essentialsCompleted: Int,
    ): RegistryChecklist {
        // Only the section whose id equals item.sectionId is rebuilt, and within it only the
        // category with the same id is swapped. If none match, the sections stay as they were and
        // only the percentages change.
        val updatedSections = sections.map { section ->
            if (section.id == item.sectionId) {
                section.copy(
                    categories = section.categories.map { existing ->
                        if (existing.id == item.id) item else existing
                    }.toFrozenList(),
                )
            } else {
                section
            }
        }.toFrozenList()

        // The constructor takes the essentials percentage before the total percentage.
        return RegistryChecklist(essentialsCompleted, totalCompleted, updatedSections)
    }
}

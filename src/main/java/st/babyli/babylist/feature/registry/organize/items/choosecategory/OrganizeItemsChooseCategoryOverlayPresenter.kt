/*
 * Builds the picker's UI state from the item held by the screen and the categories of the registry
 * in ActiveRegistryRepository, and recomposes whenever that repository state changes. The event
 * sink finishes the overlay with Dismiss on a dismissal or a tap on the item's own category. For
 * any other category it sets the loading flag and runs ChangeItemCategory in a coroutine tied to
 * the composition. The loading flag is a presenter field, so it survives recompositions of
 * present.
 */
package st.babyli.babylist.feature.registry.organize.items.choosecategory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryCategory
import unnamed.ErrorReporter
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegItemListViewModel
import unnamed.ActiveRegistryRepository
import kotlinx.collections.immutable.toImmutableList

class OrganizeItemsChooseCategoryOverlayPresenter(
    internal val screen: OrganizeItemsChooseCategoryOverlayScreen,
    internal val navigator: ConsumerAdapter<OrganizeItemsChooseCategoryOverlay.Output>,
    private val stateStore: ActiveRegistryRepository,
    internal val viewModel: RegItemListViewModel,
    internal val errorHandler: ErrorReporter
) : Presenter<OrganizeItemsChooseCategoryOverlayScreen.State> {
    /**
     * Read inside present through loading.value, so a write from the launched coroutine triggers
     * recomposition and a new State with the updated flag.
     */
    internal val loading: MutableState<Boolean> = mutableStateOf(false)

    @Composable
    override fun present(): OrganizeItemsChooseCategoryOverlayScreen.State {
        val regItem: RegItem = screen.regItem
        val scope: CoroutineScope = rememberCoroutineScope()

        val registry: Registry? =
            stateStore.state.collectAsState().value.getValueOrNull()
        // When the repository holds no registry value, the list is empty, the index below is null
        // and no category can be selected.
        val categories: List<RegistryCategory> = registry?.categories ?: emptyList()
        val regCategories: ImmutableList<RegistryCategory> = categories.toImmutableList()

        val isLoading: Boolean = loading.value
        val regItemCategoryId: Int = regItem.categoryId
        // For category ids 3, 7 and 9 and an item in category 7 this gives 1. For an item in
        // category 5, indexOfFirst returns -1, which becomes null.
        val currentCategoryIndex: Int? = regCategories.indexOfFirst { it.id == regItem.categoryId }.takeIf { it != -1 }

        return OrganizeItemsChooseCategoryOverlayScreen.State(loading = isLoading, regItemCategoryId = regItemCategoryId, currentCategoryIndex = currentCategoryIndex, categories = regCategories) { event: OrganizeItemsChooseCategoryOverlayScreen.Event ->
            when (event) {
                is OrganizeItemsChooseCategoryOverlayScreen.Event.CategorySelected -> {
                    // Picking the category the item is already in changes nothing.
                    if (event.category.id == regItem.categoryId) {
                        navigator.finish(OrganizeItemsChooseCategoryOverlay.Output.Dismiss)
                    } else {
                        // The coroutine runs in the composition's scope, so it is cancelled if
                        // present leaves composition before ChangeItemCategory completes.
                        scope.launch {
                            loading.value = true
                            // The presenter itself is passed, which gives the call access to its
                            // screen, navigator, view model, error reporter and loading flag.
                            ChangeItemCategory(this@OrganizeItemsChooseCategoryOverlayPresenter, event).invoke()
                        }
                    }
                }

                OrganizeItemsChooseCategoryOverlayScreen.Event.Dismiss -> navigator.finish(OrganizeItemsChooseCategoryOverlay.Output.Dismiss)
            }
        }
    }

    /**
     * Only the screen and the navigator are supplied at call time, by the overlay's Content.
     */
    fun interface PresenterFactory {
        fun create(
            screen: OrganizeItemsChooseCategoryOverlayScreen,
            navigator: ConsumerAdapter<OrganizeItemsChooseCategoryOverlay.Output>
        ): OrganizeItemsChooseCategoryOverlayPresenter
    }
}

package st.babyli.babylist.feature.registry.organize.items

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.organize.items.choosecategory.ChooseCategoryPresenter
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryScreen
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.utility.EventTracker
import unnamed.AlertKind
import unnamed.ErrorReporter
import unnamed.BLAlertDialogOverlay
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.CartManager
import unnamed.DeeplinkNavigator
import unnamed.GroupGiftEvent
import com.slack.circuitx.effects.ImpressionEffect
import unnamed.ItemTracker
import unnamed.LoadStateFlow
import unnamed.RegItemListViewModel
import unnamed.RegistryRepository2
import unnamed.ResultChannel
import unnamed.SimpleState
import unnamed.StringResolver
import unnamed.UserRepository2
import unnamed.getBooleanAsState
import unnamed.orZero
import unnamed.unboxToFalse

class OrganizeItemsPresenter(
    private val screen: OrganizeItemsScreen,
    private val navigator: Navigator,
    private val errorReporter: ErrorReporter,
    private val registryRepository: RegistryRepository2,
    private val sessionStore: RegItemListViewModel,
    private val userProvider: UserRepository2,
    private val prefs: SharedPreferences,
    private val cartRepository: CartManager,
    private val resources: StringResolver,
    private val tracker: ItemTracker,
    private val utils: EventTracker,
    private val events: DeeplinkNavigator,
    private val actionDispatcher: SimpleState,
    private val dialogShower: LoadStateFlow,
    private val chooseCategoryFactory: ChooseCategoryPresenter.Factory,
    private val editCategoryResults: ResultChannel<EditCategoryScreen.Result>,
    private val copyToListResults: ResultChannel<CopyToListChooseCategoryScreen.Result>,
) : Presenter<OrganizeItemsScreen.State> {

    interface Factory {
        fun create(
            navigator: Navigator,
            screen: OrganizeItemsScreen
        ): OrganizeItemsPresenter
    }

    /**
     * True only while a copy-to-list reload runs.
     */
    private val isLoading = mutableStateOf(false)
    /**
     * Read once at construction. It falls back to a category holding only the screen's id when no
     * registry is loaded or the id isn't in it. Only an edit-category result replaces it later.
     */
    private val selectedCategory = mutableStateOf(
        registryRepository.getCurrentRegistry()
            ?.categories
            ?.find { it.id == screen.categoryId }
            ?: RegistryCategory(screen.categoryId)
    )

    // Locally reordered items, shown until the registry emits a new item list
    private val pendingCategoryChoice = mutableStateOf<List<RegItem>?>(null)

    private suspend fun showGroupGiftFundsAlert() {
        val result = dialogShower.show(
            BLAlertDialogOverlay(
                title = resources.getString(2132019013),
                message = resources.getString(2132019011),
                confirmText = resources.getString(2132019010),
                dismissText = resources.getString(2132018748),
            )
        )
        // Dismissing the alert does nothing; only confirming navigates.
        if (result == BLAlertDialogOverlay.Result.Confirmed) {
            events.launchDestination(GroupGiftEvent(AlertKind.Type.GROUP_GIFT_FUNDS), null)
        }
    }

    @Composable
    fun RememberCopyToListNavigator(scope: CoroutineScope) {
        // After a copy, the target registry's category is reloaded. The screen pops only on
        // success, and failures go to the error reporter.
        copyToListResults.rememberAnsweringNavigator(navigator, CopyToListChooseCategoryScreen.Result::class) { copiedTo ->
            isLoading.value = true
            scope.launch {
                val result = registryRepository.loadCategory(copiedTo.registryId)
                result.onSuccess {
                    navigator.pop()
                }
                result.exceptionOrNull()?.let {
                    errorReporter.showThrowable(it)
                }
                // Cleared after both success and failure, so the spinner never sticks.
                isLoading.value = false
            }
        }
    }

    @Composable
    override fun present(): OrganizeItemsScreen.State {
        dialogShower.Attach()
        val scope = rememberCoroutineScope()
        val currentRegistry = registryRepository.registryFlow.collectAsState().value.getValueOrNull()
        // A registry that is not loaded yields an empty list, not an error.
        val items = remember(currentRegistry) {
            currentRegistry?.let { sortedItemsForCategory(it) } ?: emptyList()
        }
        // Keys compare by equality, so any new sorted list from the registry drops the local
        // reorder and restores the stored order. An equal list keeps the reorder.
        LaunchedEffect(items) {
            if (pendingCategoryChoice.value != null) {
                pendingCategoryChoice.value = null
            }
        }

        // A local reorder takes precedence over the registry order.
        val shownItems = pendingCategoryChoice.value ?: items
        val cart = cartRepository.cartFlow.collectAsState().value.getValueOrNull()
        // Recomputed only when the shown list changes. With no cart, or an item absent from it,
        // the badge uses quantity zero.
        val badgeTextByItemId = remember(shownItems) {
            shownItems.associate { item ->
                val quantity = cart?.findItemInCart(item)?.quantity
                item.id to item.getBadge(quantity.orZero(), resources)?.text
            }
        }

        // The peek animation shows until the preference is true; this presenter never writes it.
        val hasSeenItemPeekAnimation = getBooleanAsState(
            prefs,
            "has_seen_organize_item_peek_animation"
        )

        editCategoryResults.rememberAnsweringNavigator(navigator, EditCategoryScreen.Result::class) {
            selectedCategory.value = it.regCategory
        }
        RememberCopyToListNavigator(scope)
        ImpressionEffect {
            tracker.trackScreenViewEvent(utils.observeDestination())
        }
        // Reading the states here subscribes this composition, so changes recompose the state.
        val isLoading = this.isLoading.value
        val selectedCategory = this.selectedCategory.value

        val user = userProvider.getCurrentUser()

        return OrganizeItemsScreen.State(
            items = shownItems,
            isLoading = isLoading,
            selectedCategory = selectedCategory,
            shouldShowPeekAnimation = !hasSeenItemPeekAnimation.value,
            hasOtherLists = user?.hasMultipleRegistries.unboxToFalse(),
            itemBadgeTextById = badgeTextByItemId
        ) {
            // All other events are ignored here.
            when (it) {
                is OrganizeItemsScreen.Event.ReorderUpdated -> {
                    // Stored locally only; nothing here persists the new order.
                    pendingCategoryChoice.value = it.newOrderItems
                }

                OrganizeItemsScreen.Event.GroupGiftFundsClicked -> {
                    scope.launch { showGroupGiftFundsAlert() }
                }

                is OrganizeItemsScreen.Event.ShowSnackbar -> {
                    scope.launch {
                        actionDispatcher.snackbarHostState.showSnackbar(BlSnackbarVisuals(it.message))
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Keeps only this screen's category, highest row first. For example, rows 1, 3, 2 are shown as
     * 3, 2, 1.
     */
    fun sortedItemsForCategory(registry: Registry): List<RegItem> {
        return registry.items
            .filter { it.categoryId == screen.categoryId }
            .sortedByDescending { it.row }
    }
}

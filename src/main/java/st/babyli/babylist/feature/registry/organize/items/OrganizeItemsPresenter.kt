/*
 * Drives the screen that lists one registry category's items and lets the user reorder, move,
 * delete, copy or edit them. present() reads the active registry, sorts this category's items,
 * shows any pending local reorder in their place, adds cart badges and returns a State whose event
 * lambda starts the suspend actions. Those actions share isLoading, selectedCategory and
 * pendingCategoryChoice; these are snapshot states, so present() recomposes when they change.
 * Answers from the edit-category and copy-to-list screens come back through answering navigators
 * that are registered on every composition.
 */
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
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.edit
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.organize.items.choosecategory.OrganizeItemsChooseCategoryOverlay
import st.babyli.babylist.feature.registry.organize.items.choosecategory.OrganizeItemsChooseCategoryOverlayScreen
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListScreen
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryScreen
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.AppColors
import unnamed.BottomAlertOverlay
import unnamed.ErrorReporter
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.CartManager
import com.slack.circuitx.effects.ImpressionEffect
import unnamed.ListUtils
import unnamed.LoadStateFlow
import unnamed.OverlayDefaults
import unnamed.RegItemListViewModel
import unnamed.ActiveRegistryRepository
import unnamed.ResultChannel
import unnamed.SimpleState
import unnamed.StringResolver
import unnamed.CurrentUserRepository
import unnamed.getBooleanAsState
import unnamed.orZero

/**
 * Holds per-screen state in snapshot fields and is built once per OrganizeItemsScreen through
 * Factory.
 */
class OrganizeItemsPresenter(
    private val screen: OrganizeItemsScreen,
    private val navigator: Navigator,
    internal val errorReporter: ErrorReporter,
    private val registryRepository: ActiveRegistryRepository,
    internal val sessionStore: RegItemListViewModel,
    private val userProvider: CurrentUserRepository,
    private val prefs: SharedPreferences,
    private val cartRepository: CartManager,
    private val resources: StringResolver,
    private val utils: EventTracker,
    private val actionDispatcher: SimpleState,
    private val dialogShower: LoadStateFlow,
    private val chooseCategoryFactory: OrganizeItemsChooseCategoryOverlay.Factory,
    private val editCategoryResults: ResultChannel<EditCategoryScreen.Result>,
    private val copyToListResults: ResultChannel<CopyToListScreen.CopyToListScreenResult>,
    private val copiedToListResults: ResultChannel<CopyToListChooseCategoryScreen.CopiedToListResult>,
) : Presenter<OrganizeItemsScreen.State> {

    /**
     * OrganizeItemsPresenterFactory passes only the navigator and screen; whatever implements this
     * interface supplies the remaining constructor arguments.
     */
    interface Factory {
        fun create(
            navigator: Navigator,
            screen: OrganizeItemsScreen
        ): OrganizeItemsPresenter
    }

    /**
     * True while a move, delete or copy-to-list reload runs.
     */
    internal val isLoading = mutableStateOf(false)
    /**
     * Evaluated once, when the presenter is built: it uses the registry's category with
     * screen.categoryId, or a RegistryCategory built from that id alone if the registry or
     * category is absent; afterwards only an edit-category result replaces it.
     */
    internal val selectedCategory = mutableStateOf(
        registryRepository.getRegistry2()
            ?.categories
            ?.find { it.id == screen.categoryId }
            ?: RegistryCategory(screen.categoryId)
    )

    // Locally reordered items, shown until the registry emits a new item list
    internal val pendingCategoryChoice = mutableStateOf<List<RegItem>?>(null)

    /**
     * Must be called from present() on each composition, because the answering navigators are
     * remembered composables.
     */
    @Composable
    fun RememberCopyToListNavigator(scope: CoroutineScope) {
        // The list chosen on the copy-to-list screen opens its categories; once the item is copied
        // there, a snackbar names the list.
        copyToListResults.rememberAnsweringNavigator(navigator, CopyToListScreen.CopyToListScreenResult::class) { result ->
            if (result is CopyToListScreen.CopyToListScreenResult.CopyRegistryItem) {
                // Going through copiedToListResults routes that screen's answer to the handler
                // registered just below.
                copiedToListResults.goTo(
                    CopyToListChooseCategoryScreen(result.registry.id, result.item, AnalyticsEvents.EventLocation.REGISTRY_MINUS_ORGANIZE_ITEM_SCREEN)
                )
            }
        }
        // showSnackbar suspends, so the handler launches it in the presenter's composition scope.
        copiedToListResults.rememberAnsweringNavigator(navigator, CopyToListChooseCategoryScreen.CopiedToListResult::class) { copiedTo ->
            scope.launch {
                actionDispatcher.snackbarHostState.showSnackbar(
                    BlSnackbarVisuals(AnnotatedString(resources.getString(R.string.categorise_item_copy_to_list_finished_description, copiedTo.toRegistryTitle)))
                )
            }
        }
    }

    /** Asks first; a confirmed delete removes the item from the registry and reloads it. */
    private suspend fun deleteItem(item: RegItem) {
        // Suspends until the overlay returns an event.
        val answer = dialogShower.dispatchDialogEvent(
            BottomAlertOverlay(
                headingTitle = resources.getString(R.string.delete),
                headingBody = resources.getString(R.string.delete_item_description),
                primaryButtonText = resources.getString(R.string.delete),
                dismissText = resources.getString(R.string.cancel),
                primaryTextColor = AppColors.alertAccent,
                dismissTextColor = OverlayDefaults.background,
            )
        )
        // A cancel or any other answer leaves the item and the loading flag untouched.
        if (answer != BottomAlertOverlay.Event.PrimaryButtonClicked) return
        isLoading.value = true
        // The call on sessionStore takes the item's id; only on success is the registry reloaded,
        // and a failure goes to errorReporter instead.
        sessionStore.loadItemPage(item.id)
            .onSuccess { registryRepository.refreshRegistry() }
            .onFailure { errorReporter.showThrowable(it) }
        isLoading.value = false
    }

    /** The choose-category sheet moves the item; the registry is then reloaded without it here. */
    private suspend fun moveToCategory(item: RegItem) {
        // The overlay performs the move itself; any output other than ItemMovedToCategory leaves
        // the registry as it is.
        val output = dialogShower.dispatchDialogEvent(chooseCategoryFactory.create(OrganizeItemsChooseCategoryOverlayScreen(item)))
        if (output is OrganizeItemsChooseCategoryOverlay.Output.ItemMovedToCategory) {
            registryRepository.refreshRegistry()
        }
    }

    /** Shows the items in their new order at once and saves it; a failed save puts the old order back. */
    private suspend fun moveItems(from: Int, to: Int) {
        // This snapshot is taken before the move and is kept as the order to restore if the save
        // fails.
        val items = registryRepository.getRegistry2()?.let { sortedItemsForCategory(it) }.orEmpty()
        pendingCategoryChoice.value = ListUtils.moveItem(from, to, items)
        isLoading.value = true
        // Loads the first page only when the session store has no items yet, so that the reorder
        // has a list to act on.
        if (sessionStore.getItems() == null) sessionStore.loadFirstPage()
        // The save uses selectedCategory's id, which can differ from screen.categoryId after an
        // edit result.
        sessionStore.reorderItem(from, to, selectedCategory.value.id).onFailure {
            pendingCategoryChoice.value = items
            errorReporter.showThrowable(it)
        }
        isLoading.value = false
    }

    /**
     * Each call rebuilds the State from the registry, cart and local snapshot fields.
     */
    @Composable
    override fun present(): OrganizeItemsScreen.State {
        // Runs on every composition, before any dialog is dispatched.
        dialogShower.init()
        val scope = rememberCoroutineScope()
        val currentRegistry = registryRepository.state.collectAsState().value.getValueOrNull()
        // Filtering and sorting are redone only when the registry value changes; for example,
        // items with rows 1, 5 and 3 in this category come out as 5, 3, 1.
        val items = remember(currentRegistry) {
            currentRegistry?.let { sortedItemsForCategory(it) } ?: emptyList()
        }
        // Also runs on the first composition, when nothing is pending; later, a new list from the
        // registry drops the local order so that the saved order shows.
        LaunchedEffect(items) {
            if (pendingCategoryChoice.value != null) {
                pendingCategoryChoice.value = null
            }
        }

        // A pending local order wins over the registry's order until the effect above clears it.
        val shownItems = pendingCategoryChoice.value ?: items
        val cart = cartRepository.cartFlow.collectAsState().value.getValueOrNull()
        // Recomputed when the shown list or the cart changes. With no cart, or an item absent from it,
        // the badge uses quantity zero.
        val badgeTextByItemId = remember(shownItems, cart) {
            // associate keeps the last entry if two items share an id.
            shownItems.associate { item ->
                val quantity = cart?.findItemInCart(item)?.quantity
                item.id to item.getBadge(quantity.orZero(), resources)?.text
            }
        }

        // The peek animation shows until PeekABooAnimationShown stores true.
        val hasSeenItemPeekAnimation = prefs.getBooleanAsState("has_seen_organize_item_peek_animation")

        // An edited category replaces selectedCategory, so the title shown and the category id
        // used by later reorders follow it.
        editCategoryResults.rememberAnsweringNavigator(navigator, EditCategoryScreen.Result::class) {
            selectedCategory.value = it.category
        }
        RememberCopyToListNavigator(scope)
        ImpressionEffect {
            utils.trackScreenView(AnalyticsEvents.EventLocation.REGISTRY_MINUS_ORGANIZE_ITEM_SCREEN)
        }
        // Reading the values here means the event lambda below captures this composition's
        // category, which is the id EditClicked opens.
        val isLoading = this.isLoading.value
        val selectedCategory = this.selectedCategory.value

        // Fetched on every composition; with no user, hasOtherLists is false.
        val user = userProvider.getUser()

        // badgeTextMap drops items whose badge has no text, so {a to "x", b to null} becomes {a to
        // "x"}.
        return OrganizeItemsScreen.State(
            items = shownItems,
            isLoading = isLoading,
            category = selectedCategory,
            shouldShowPeekAnimation = !hasSeenItemPeekAnimation.value,
            hasOtherLists = user?.hasMultipleRegistries ?: false,
            badgeTextMap = badgeTextByItemId.mapNotNull { (id, text) -> text?.let { id to it } }.toMap(),
        ) {
            // Suspend actions run in the remembered scope, which Compose cancels when present()
            // leaves composition.
            when (it) {
                OrganizeItemsScreen.Event.BackPressed -> navigator.pop()
                is OrganizeItemsScreen.Event.MoveItems -> scope.launch { moveItems(it.from, it.to) }
                OrganizeItemsScreen.Event.EditClicked -> editCategoryResults.goTo(EditCategoryScreen(selectedCategory.id))
                is OrganizeItemsScreen.Event.CopyToListClicked -> registryRepository.getRegistry2()?.let { registry ->
                    copyToListResults.goTo(CopyToListScreen(it.item, registry.id, AnalyticsEvents.EventLocation.REGISTRY_MINUS_ORGANIZE_ITEM_SCREEN))
                }
                is OrganizeItemsScreen.Event.DeleteClicked -> scope.launch { deleteItem(it.item) }
                is OrganizeItemsScreen.Event.MoveCategoryClicked -> scope.launch { moveToCategory(it.item) }
                // The key must match the one read for hasSeenItemPeekAnimation; after this write
                // the State reports shouldShowPeekAnimation as false.
                OrganizeItemsScreen.Event.PeekABooAnimationShown -> prefs.edit { putBoolean("has_seen_organize_item_peek_animation", true) }
            }
        }
    }

    /**
     * Filters by screen.categoryId, not by selectedCategory, and sorts the highest row first.
     */
    fun sortedItemsForCategory(registry: Registry): List<RegItem> {
        return registry.items
            .filter { it.categoryId == screen.categoryId }
            .sortedByDescending { it.row }
    }
}

/*
 * Builds the item details state in two modes: editing an item already on the registry, found by id
 * in the shared item list, or adding a product carried by the screen. The text fields, category
 * and purchases child presenters are made once, with the presenter. The header, option toggles,
 * similar items and offers are made only once the item is known, because they start from its
 * values. present() gathers each child's state, keeps the quantity itself and works out whether
 * anything differs from the stored item. It answers events by saving, adding, copying or deleting
 * through the item list, then popping.
 */
package st.babyli.babylist.feature.registry.regitemdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.slack.circuit.foundation.rememberAnsweringNavigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState.RegistryOffersParentEvent
import st.babyli.babylist.feature.registry.offers.RegistryOffersPresenter
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen.Event
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen.RegItemDetailsState
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionScreen
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListScreen
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderPresenter
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryPresenter
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryScreen
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedPresenter
import st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ItemDetailsOptionTogglesScreen
import st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ScreenPresenter
import st.babyli.babylist.feature.registry.regitemdetails.quantity.ItemDetailsQuantityScreen
import st.babyli.babylist.feature.registry.regitemdetails.textfields.ItemDetailsTextFieldsPresenter
import st.babyli.babylist.feature.registry.regitemdetails.textfields.ItemDetailsTextFieldsScreen
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenter
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegItemType
import st.babyli.babylist.model.registry.UpdateRegItemData
import st.babyli.babylist.model.valueOrNull
import unnamed.ErrorReporter
import com.slack.circuit.runtime.Navigator
import unnamed.RegItemListViewModel
import unnamed.RegItemWithCategory
import unnamed.ActiveRegistryRepository

/**
 * The registry item details screen: an item on the registry ([RegItemDetailsScreen.Edit]) or a
 * product about to be added ([RegItemDetailsScreen.Add]). Each section is the state of its own
 * presenter (header, option toggles, note, category, offers, similar items); leaving an edited
 * item saves what changed in its sections, adding puts the product on the registry.
 */
class RegItemDetailsPresenter(
    val screen: RegItemDetailsScreen,
    private val navigator: Navigator,
    private val registryRepository: ActiveRegistryRepository,
    private val itemList: RegItemListViewModel,
    private val errorReporter: ErrorReporter,
    private val headerFactory: RegItemDetailsHeaderPresenter.Factory,
    private val optionTogglesFactory: ScreenPresenter.Factory,
    private val textFieldsFactory: ItemDetailsTextFieldsPresenter.Factory,
    private val categoryFactory: ItemDetailsCategoryPresenter.Factory,
    private val similarItemsFactory: SimilarItemsPresenter.Factory,
    private val offersFactory: RegistryOffersPresenter.PresenterFactory,
    private val markAsPurchasedFactory: MarkAsPurchasedPresenter.Factory,
) : Presenter<RegItemDetailsState> {

    interface PresenterFactory {
        fun create(screen: RegItemDetailsScreen, navigator: Navigator): RegItemDetailsPresenter
    }

    /**
     * regItemId is set only for an Edit screen and addableProduct only for an Add screen.
     * isAddMode follows from the product alone.
     */
    private val regItemId: Int? = (screen as? RegItemDetailsScreen.Edit)?.regItemId
    private val addableProduct = (screen as? RegItemDetailsScreen.Add)?.addableProduct
    private val isAddMode = addableProduct != null

    /**
     * The text fields get the item id, null when adding, and whether the product being added is a
     * cash fund. That flag is false in edit mode.
     */
    private val textFields = textFieldsFactory.create(
        ItemDetailsTextFieldsScreen(regItemId, addableProduct?.isCashFund == true, screen.eventLocation)
    )
    private val purchases = markAsPurchasedFactory.create(navigator)
    private val category = categoryFactory.create(
        navigator, ItemDetailsCategoryScreen(regItemId, addableProduct, screen.eventLocation)
    )

    /**
     * For a stored item, the header starts from its stored values and editable flags. Otherwise it
     * starts from the addable product, typed as a cash fund or a product, with an empty title when
     * the product has none. This is only called once ready is true, so in edit mode item is never
     * null here.
     */
    private fun headerScreen(item: RegItem?): RegItemDetailsHeaderScreen = if (item != null) {
        RegItemDetailsHeaderScreen(
            regItemId = item.id,
            type = item.itemType,
            title = item.title,
            price = item.priceDisplay.price,
            imageUrl = item.getImageUrl(),
            tempImageUrl = item.tempImageUrl,
            isPriceEditable = item.isPriceEditable,
            isTitleEditable = item.isTitleEditable,
            showViewOffersLink = item.productOffers.isNotEmpty(),
            isSavingsFund = item.isSavingsFund,
            stockStatus = item.stockStatus,
        )
    } else {
        RegItemDetailsHeaderScreen(
            type = if (addableProduct?.isCashFund == true) RegItemType.CashFund else RegItemType.Product,
            title = addableProduct?.title.orEmpty(),
            price = addableProduct?.price,
            imageUrl = addableProduct?.imageUrl,
            potentialImageUrls = addableProduct?.potentialImageURLs,
        )
    }

    /**
     * Toggles for a stored item start from its flags and carry its type and eligibility. For a
     * product, each flag is true only when the product says so, and a missing product counts as
     * false.
     */
    private fun optionTogglesScreen(item: RegItem?): ItemDetailsOptionTogglesScreen = if (item != null) {
        ItemDetailsOptionTogglesScreen(
            regItemId = item.id,
            initialType = item.itemType,
            initialIsMustHave = item.isFavorite,
            initialIsPrivate = item.isPrivate,
            initialOpenToSecondHand = item.isOpenToSecondhand,
            isExternalRegistry = item.isExternalRegistry,
            isSecondHandEligible = item.isSecondhandEligible,
        )
    } else {
        ItemDetailsOptionTogglesScreen(
            initialIsMustHave = addableProduct?.isFavorite == true,
            initialIsPrivate = addableProduct?.isPrivate == true,
            initialOpenToSecondHand = addableProduct?.isOpenToSecondhand == true,
        )
    }

    @Composable
    override fun present(): RegItemDetailsState {
        val scope = rememberCoroutineScope()
        val items by itemList.pagingState.collectAsState()
        // The item is looked up by id in the current page data whenever the list or the id
        // changes. It stays null in add mode and while the loaded pages lack it.
        val item = remember(items, regItemId) { regItemId?.let { id -> items.valueOrNull?.find { it.id == id } } }
        // An item opened before the list has it (a link, another screen) loads the list.
        LaunchedEffect(regItemId) {
            // Loads the first page only when the id is not yet in the list. An item already
            // present causes no load.
            if (regItemId != null && itemList.findItemById(regItemId) == null) itemList.loadFirstPage()
        }
        // The header and toggles start from the item's values, so they are made once it is known.
        val ready = isAddMode || item != null
        // Example: in edit mode before loading, ready is false, so these are null and default
        // States are used. When the item appears, ready turns true and each remember block runs
        // once, building its presenter from that item. Later changes to the item do not rebuild
        // them.
        val header = remember(ready) { if (ready) headerFactory.create(navigator, headerScreen(item)) else null }
        val toggles = remember(ready) { if (ready) optionTogglesFactory.create(optionTogglesScreen(item)) else null }
        // Similar items and offers need a stored item, so they stay null in add mode. Like the
        // header, they are fixed to the item seen when ready first became true.
        val similarItems = remember(ready) { item?.let { similarItemsFactory.create(SimilarItemsScreen(it.id)) } }
        val offers = remember(ready) {
            item?.let {
                offersFactory.create(
                    RegistryOffersScreen(it.id, it.title, it.getImageUrl().orEmpty(), true, screen.eventLocation, screen.eventLocation)
                )
            }
        }

        // Because it is keyed by ready, the saved quantity starts over when the item arrives. It
        // is 1 before that. Afterwards it is the item's total, else the product's quantity, else
        // 1. A quantity of -1 stands for unlimited, as set by the unlimited check below.
        var quantity by rememberSaveable(ready) {
            mutableStateOf(item?.totalQuantity ?: addableProduct?.quantity ?: 1)
        }
        var isSaving by remember { mutableStateOf(false) }
        // The list chosen on the copy-to-list screen opens its categories, where the item is copied.
        val copyToList = rememberAnsweringNavigator<CopyToListScreen.CopyToListScreenResult>(navigator) { result ->
            if (result is CopyToListScreen.CopyToListScreenResult.CopyRegistryItem) {
                navigator.goTo(CopyToListChooseCategoryScreen(result.registry.id, result.item, screen.eventLocation))
            }
        }

        // Children not yet created fall back to default States, so the screen can draw before the
        // item loads.
        val headerState = header?.present() ?: RegItemDetailsHeaderScreen.State()
        val togglesState = toggles?.let { optionTogglesState(it, item) } ?: ItemDetailsOptionTogglesScreen.State()
        val textFieldsState = textFields.present()
        val categoryState = category.present()
        // View alternatives opens the similar items details for the current item. With no item,
        // the event does nothing.
        val similarItemsState = similarItems?.present(SimilarItemsScreen.SimilarItemsParentState { event ->
            when (event) {
                is SimilarItemsScreen.SimilarItemsParentState.Event.ViewAlternatives -> item?.let {
                    navigator.goTo(
                        RegItemSimilarItemsDetailsScreen(it.id, it.productId, it.title, it.getImageUrl(), it.stockStatus,
                            it.purchasedQuantity, it.isBabylistProductDiscontinued)
                    )
                }
            }
        })
        val offersState = offers?.present(RegistryOffersParentState(false, null) { event ->
            onOffersEvent(event)
        })
        val purchasesState = item?.let {
            // The purchases section gets the item paired with its category from the active
            // registry. The category is null when there is no registry or no category with the
            // item's id.
            purchases.present(RegItemWithCategory(it, registryRepository.getRegistry2()?.categories?.find { c -> c.id == it.categoryId }))
        }
        val quantityState = if (ready) {
            // Quantity counts as changed only for a stored item. Example: an item with a total of
            // 3 set to 5 has changes, and setting it back to 3 clears them. Unchecking unlimited
            // resets the quantity to 1, not to the earlier value.
            ItemDetailsQuantityScreen.State(
                hasUnsavedChanges = item != null && quantity != item.totalQuantity,
                isAddingItem = isAddMode,
                quantity = quantity,
                eventSink = { event ->
                    when (event) {
                        is ItemDetailsQuantityScreen.Event.QuantityUpdated -> quantity = event.quantity
                        is ItemDetailsQuantityScreen.Event.UnlimitedCheckChanged -> quantity = if (event.isChecked) -1 else 1
                    }
                },
            )
        } else {
            null
        }

        // Unsaved changes exist only for a stored item. They are any section's own flag, or a
        // chosen category that differs from the item's; no chosen category counts as unchanged. In
        // add mode this is always false, so Exit never saves.
        val hasUnsavedChanges = item != null && (headerState.hasUnsavedChanges || togglesState.hasUnsavedChanges ||
            textFieldsState.hasUnsavedChanges || quantityState?.hasUnsavedChanges == true ||
            categoryState.selectedCategoryOption?.category?.id.let { it != null && it != item.categoryId })

        return RegItemDetailsState(
            isAddingItem = isAddMode,
            type = item?.itemType ?: headerState.type,
            headerState = headerState,
            optionTogglesState = togglesState,
            textFieldsState = textFieldsState,
            categoryState = categoryState,
            quantityState = quantityState,
            purchasesState = purchasesState,
            offersState = offersState,
            similarItems = similarItemsState,
            cashFundTitle = item?.title.orEmpty(),
            hasUnsavedChanges = hasUnsavedChanges,
            isSaving = isSaving,
        ) { event ->
            when (event) {
                is Event.Exit -> scope.launch {
                    // Exit with saveChanges saves only when something changed. If the save fails,
                    // the error has been shown and the screen stays open. Otherwise, or with
                    // nothing to save, the screen pops.
                    if (item != null && event.saveChanges && hasUnsavedChanges) {
                        isSaving = true
                        val saved = save(item, headerState, togglesState, textFieldsState, categoryState, quantity)
                        isSaving = false
                        if (!saved) return@launch
                    }
                    navigator.pop()
                }
                // Adding pops only on success. On failure, isSaving is cleared and the screen
                // stays for another try.
                Event.AddItem -> scope.launch {
                    isSaving = true
                    val added = add(headerState, togglesState, textFieldsState, categoryState, quantity)
                    isSaving = false
                    if (added) navigator.pop()
                }
                // Copying needs both the item and the active registry, and without either the
                // event is ignored. The list chosen there comes back to copyToList's handler
                // above.
                Event.CopyToAnotherList -> item?.let {
                    registryRepository.getRegistry2()?.let { registry ->
                        copyToList.goTo(CopyToListScreen(it, registry.id, screen.eventLocation))
                    }
                }
                is Event.DeleteItem -> item?.let { scope.delete(it) }
                Event.ClearFocus, Event.Recover, Event.Navigation.ErrorTarget,
                is Event.EditBannerClick, is Event.CashFundClickEvent -> Unit
            }
        }
    }

    /** The toggles presenter holds the flags; the state and its unsaved changes are read here. */
    private fun optionTogglesState(toggles: ScreenPresenter, item: RegItem?): ItemDetailsOptionTogglesScreen.State {
        // Changes are counted against the stored item's flags only when there is one, so in add
        // mode hasUnsavedChanges is false here. The event sink is the toggles presenter's own
        // handler, so a toggle changes its values and the next present() reads them.
        val isMustHave = toggles.isMustHave.value
        val isPrivate = toggles.isPrivate.value
        val openToSecondhand = toggles.openToSecondhand.value
        return ItemDetailsOptionTogglesScreen.State(
            hasUnsavedChanges = item != null && (isMustHave != item.isFavorite || isPrivate != item.isPrivate ||
                openToSecondhand != item.isOpenToSecondhand),
            isMustHave = isMustHave,
            isPrivate = isPrivate,
            isPrivateSwitchEnabled = toggles.isPrivateSwitchEnabled,
            isCategoryPrivate = toggles.screen.isCategoryPrivate,
            openToSecondhand = openToSecondhand,
            isSecondHandEligible = toggles.screen.isSecondHandEligible,
            isExternalRegistry = toggles.screen.isExternalRegistry,
            eventSink = toggles::handleEvent,
        )
    }

    /**
     * Only requests to add or edit a buying option are handled, each by opening its screen for the
     * given item. Any other offers event is ignored.
     */
    private fun onOffersEvent(event: RegistryOffersParentEvent) {
        when (event) {
            is RegistryOffersParentEvent.OpenAddBuyingOffer -> navigator.goTo(AddBuyingOptionScreen(event.regItem, null))
            is RegistryOffersParentEvent.OpenEditBuyingOffers -> navigator.goTo(EditBuyingOptionScreen(event.regItem, event.offer))
            else -> Unit
        }
    }

    private suspend fun save(
        item: RegItem,
        header: RegItemDetailsHeaderScreen.State,
        toggles: ItemDetailsOptionTogglesScreen.State,
        textFields: ItemDetailsTextFieldsScreen.State,
        category: ItemDetailsCategoryScreen.UiState,
        quantity: Int,
    ): Boolean {
        // The update carries every field from the section states, not only the changed ones. The
        // category falls back to the item's own when none is chosen. The original URL is sent only
        // for external registry items and is null otherwise.
        val update = UpdateRegItemData(
            id = item.id,
            note = textFields.note,
            isFavorite = toggles.isMustHave,
            title = header.title,
            isPrivate = toggles.isPrivate,
            isOpenToSecondhand = toggles.openToSecondhand,
            categoryId = category.selectedCategoryOption?.category?.id ?: item.categoryId,
            originalUrl = if (item.isExternalRegistry) textFields.externalRegistryUrl else null,
            imageUrl = header.imageUrl,
            tempImageUrl = header.tempImageUrl,
            totalQuantity = quantity,
        )
        // A failed Result is shown through the error reporter. The returned boolean tells Exit
        // whether to pop.
        return itemList.updateRegItem(update)
            .onFailure { errorReporter.showThrowable(it) }
            .isSuccess
    }

    private suspend fun add(
        header: RegItemDetailsHeaderScreen.State,
        toggles: ItemDetailsOptionTogglesScreen.State,
        textFields: ItemDetailsTextFieldsScreen.State,
        category: ItemDetailsCategoryScreen.UiState,
        quantity: Int,
    ): Boolean {
        // Without an addable product, as in edit mode, nothing is added and false is returned.
        val product = addableProduct ?: return false
        val toAdd = product.copy(
            title = header.title,
            price = header.price,
            imageUrl = header.imageUrl,
            note = textFields.note,
            isFavorite = toggles.isMustHave,
            isPrivate = toggles.isPrivate,
            isOpenToSecondhand = toggles.openToSecondhand,
            categoryId = category.selectedCategoryOption?.category?.id ?: product.categoryId,
            quantity = quantity,
        )
        // The quantity goes both onto the copied product and, as text, into the call. A failure is
        // shown and turns into false.
        return itemList.addProduct(toAdd, false, quantity.toString())
            .onFailure { errorReporter.showThrowable(it) }
            .isSuccess
    }

    /**
     * Deleting pops the screen only on success. A failure is shown and the screen stays open.
     * Deleting does not set isSaving.
     */
    private fun CoroutineScope.delete(item: RegItem) = launch {
        itemList.regItemApi.deleteRegItem(item.id)
            .onSuccess { navigator.pop() }
            .onFailure { errorReporter.showThrowable(it) }
    }
}

package st.babyli.babylist.feature.registry.regitemdetails

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.main.RegistryScreen
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftScreen
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryScreen
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedState
import st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ItemDetailsOptionTogglesScreen
import st.babyli.babylist.feature.registry.regitemdetails.quantity.ItemDetailsQuantityScreen
import st.babyli.babylist.feature.registry.regitemdetails.textfields.ItemDetailsTextFieldsScreen
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen
import st.babyli.babylist.model.product.AddableProduct
import st.babyli.babylist.model.registry.RegItemType
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * The registry item details screen: [Add] puts a product on the registry, [Edit] opens an item
 * already on it (by its id, on the registry of [Edit.registrySlug] when one is named, else the
 * current one).
 */
sealed interface RegItemDetailsScreen : Screen {
    val eventLocation: AnalyticsEvents.EventLocation

    @Parcelize
    data class Add(
        val addableProduct: AddableProduct,
        override val eventLocation: AnalyticsEvents.EventLocation,
    ) : RegItemDetailsScreen

    @Parcelize
    data class Edit(
        val regItemId: Int,
        override val eventLocation: AnalyticsEvents.EventLocation,
        val registrySlug: String? = null,
    ) : RegItemDetailsScreen

    /**
     * An item of a registry kept elsewhere: the header offers an RSVP to buy it, or shows it as
     * transferred.
     */
    enum class ExternalRegistryState { Rsvp, Transfer }

    /**
     * The details screen: the item's sections, each the state of its own presenter; a section
     * that does not apply to the item is null.
     */
    data class RegItemDetailsState(
        val isAddingItem: Boolean,
        val type: RegItemType,
        val headerState: RegItemDetailsHeaderScreen.State,
        val optionTogglesState: ItemDetailsOptionTogglesScreen.State,
        val textFieldsState: ItemDetailsTextFieldsScreen.State,
        val categoryState: ItemDetailsCategoryScreen.UiState,
        val quantityState: ItemDetailsQuantityScreen.State? = null,
        val purchasesState: MarkAsPurchasedState? = null,
        val groupGiftState: ItemDetailsGroupGiftScreen.State? = null,
        val offersState: RegistryOffersScreen.State? = null,
        val similarItems: SimilarItemsScreen.State? = null,
        val editBanner: RegistryScreen.EditBannerInfo? = null,
        val errorState: ErrorState? = null,
        val deleteWarningRes: Int? = null,
        val cashFundTitle: String = "",
        val hasUnsavedChanges: Boolean = false,
        val isSaving: Boolean = false,
        val eventSink: (Event) -> Unit = {},
    ) : CircuitUiState {
        sealed interface ErrorState {
            val messageRes: Int

            data class Recoverable(override val messageRes: Int) : ErrorState
            data class Navigable(override val messageRes: Int) : ErrorState
        }
    }

    sealed interface Event : CircuitUiEvent {
        data object ClearFocus : Event
        /** Leaves the screen; an edited item's unsaved changes are saved first. */
        data class Exit(val saveChanges: Boolean = true) : Event
        data object AddItem : Event
        data class EditBannerClick(val banner: RegistryScreen.EditBannerInfo) : Event
        data object Recover : Event
        sealed interface Navigation : Event {
            data object ErrorTarget : Navigation
        }
        data class DeleteItem(val state: RegItemDetailsState) : Event
        data object CopyToAnotherList : Event
        data class CashFundClickEvent(val state: RegItemDetailsState) : Event
    }
}

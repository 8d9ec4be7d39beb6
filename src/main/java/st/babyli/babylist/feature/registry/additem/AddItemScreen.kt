/*
 * Defines a parcelable Circuit screen for adding one product to a registry. The UI sends Event
 * values through the state's eventSink. AddItemState holds the form values, validation flags,
 * loading and error data, and an effectFlow of one-off Effects such as opening the image chooser.
 * AddItemState also implements RegItemDetails: most item-detail properties are fixed constants,
 * and type and showOpenToSecondhand come from the product's cash-fund flag.
 */
package st.babyli.babylist.feature.registry.additem

import fund.FundInfo
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetails
import st.babyli.babylist.model.product.AddableProduct
import st.babyli.babylist.model.registry.RegItemType
import st.babyli.babylist.model.registry.RegistryCategory
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import kotlinx.coroutines.flow.Flow

/**
 * Parcelize generates the Parcelable code, so the product property must itself be parcelable.
 */
@Parcelize
class AddItemScreen(
    val product: AddableProduct,
) : Screen {

    sealed interface Event : CircuitUiEvent {
        data object BackPressed : Event
        data object SaveClicked : Event
        data class CategoryUpdated(val category: RegistryCategory) : Event
        data class QuantityUpdated(val quantity: Int) : Event
        data class NoteUpdated(val note: String) : Event
        data object ImageClicked : Event
        data class ImageChosen(val imageUrl: String) : Event
        data class OptionCheckChanged(val option: RegItemDetails.Option, val isChecked: Boolean) : Event
        data object EditProductInfoClicked : Event
        data object EditFundPreferencesClicked : Event
    }

    data class AddItemState(
        override val title: String,
        override val displayPrice: String,
        override val categories: ArrayList<RegistryCategory>,
        override val selectedCategory: RegistryCategory?,
        override val quantity: Int,
        override val isMustHave: Boolean,
        override val note: String,
        override val isPrivate: Boolean,
        override val openToSecondhand: Boolean,
        override val imageUrl: String,
        override val showViewOffersLink: Boolean = false,
        override val isTitleValid: Boolean,
        val product: AddableProduct,
        val areCategoriesLoading: Boolean = false,
        val isPriceValid: Boolean,
        val paymentPreferences: String?,
        val tempImageUrl: String?,
        val errorData: ErrorData?,
        val isLoading: Boolean,
        val effectFlow: Flow<Effect>,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState, RegItemDetails {
        /**
         * The type is only ever CashFund or Product here. For example, a product with isCashFund
         * true gives CashFund, so showOpenToSecondhand is false. Any other product gives Product,
         * so it is true.
         */
        override val type: RegItemType
            get() = if (product.isCashFund) RegItemType.CashFund else RegItemType.Product
        /**
         * These fixed values mean an item in this state has no fund info or subtitle, options are
         * off, it is not a favor, gift or taxable item, and it is always enabled.
         */
        override val fundInfo: FundInfo? = null
        override val isOptionEnabled: Boolean = false
        override val isFavor: Boolean = false
        override val isGift: Boolean = false
        override val isTaxable: Boolean = false
        override val subtitle: String? = null
        override val isEnabled: Boolean = true
        override val showOpenToSecondhand: Boolean
            get() = type != RegItemType.CashFund && type != RegItemType.Favor

        /**
         * Holds the validation failures a save can report.
         */
        sealed interface ErrorData {
            data object NoSelectedPaymentPreferenceError : ErrorData
            /**
             * Both flags are carried, so one error tells which field failed. For example, (false,
             * true) means only the title is invalid.
             */
            data class InvalidPriceOrTitle(val isTitleValid: Boolean, val isPriceValid: Boolean) : ErrorData
        }
    }

    /**
     * These are one-off actions sent through effectFlow rather than kept as state values.
     */
    sealed interface Effect {
        data class ShowChooseImageBottomSheet(val overlay: ChooseImageOverlay) : Effect
    }
}

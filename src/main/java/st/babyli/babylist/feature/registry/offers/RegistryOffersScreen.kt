/*
 * Defines a parcelable Circuit screen that lists the buying offers for one registry item, with its
 * UI state, row models and the events the UI sends back. State holds the rows as a persistent
 * list, and each row pairs a ProductOffer with the button Action and Availability to display. The
 * UI reports every interaction by passing an Event to State.eventSink, and whoever built that
 * State handles it.
 */
package st.babyli.babylist.feature.registry.offers

import androidx.annotation.StringRes
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.main.RegistryScreen
import st.babyli.babylist.model.DiscountOptions
import st.babyli.babylist.model.ProductOffer
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ButtonStyle
import unnamed.ItemGroup
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * Parcelize lets the screen and its arguments be saved and restored. Two EventLocation values are
 * kept separately: one for this offers view and one for the place the user came from.
 */
@Parcelize
data class RegistryOffersScreen(
    val regItemId: Int,
    val title: String,
    val imageUrl: String,
    val allowEditIcon: Boolean,
    val offersEventLocation: EventLocation,
    val referringEventLocation: EventLocation,
) : Screen {

    data class State(
        val offers: PersistentList<UiRegistryOffer>,
        val isLoading: Boolean,
        val showSuccessBanner: Boolean,
        val bannerState: RegistryScreen.EditBannerInfo?,
        val lastVisitedOfferId: Int?,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState {

        /**
         * Gives an empty, non-loading state with no banner and no last-visited offer. Its
         * eventSink ignores every event, so anything sent before a real state arrives is dropped.
         */
        constructor() : this(
            offers = persistentListOf(),
            isLoading = false,
            showSuccessBanner = false,
            bannerState = null,
            lastVisitedOfferId = null,
            eventSink = {}
        )
    }

    data class UiRegistryOffer(
        val productOffer: ProductOffer,
        val showEditIcon: Boolean,
        val action: Action,
        val availability: Availability,
        val discountOptions: DiscountOptions?,
    ) {

        /**
         * The button area of a row is one of these. None and NotifyBackInStockConfirmation carry
         * no button styling, the ActionStyle objects describe a button, and QuantityPicker carries
         * a cart item and its count.
         */
        sealed interface Action {

            /**
             * A button can be drawn from these three values alone. A null iconRes, as in
             * NotifyBackInStock, means a button with no icon.
             */
            sealed interface ActionStyle : Action {
                val iconRes: Int?

                @get:StringRes
                val labelRes: Int

                val style: ButtonStyle
            }

            data object None : Action
            data object AddToCart : ActionStyle {

                override val iconRes: Int? = R.drawable.outline_add_shopping_cart_24

                @get:StringRes
                override val labelRes: Int = R.string.rvoa_button_label_add_to_cart

                override val style: ButtonStyle = ButtonStyle.Primary
            }

            data object View : ActionStyle {
                override val iconRes: Int? = R.drawable.local_offer_24px

                @get:StringRes
                override val labelRes: Int = R.string.rvoa_button_label_view

                override val style: ButtonStyle = ButtonStyle.Secondary
            }

            data object NotifyBackInStock : ActionStyle {
                override val iconRes: Int? = null

                @get:StringRes
                override val labelRes: Int = R.string.rvoa_button_label_notify

                override val style: ButtonStyle = ButtonStyle.Primary
            }

            data object NotifyBackInStockConfirmation : Action

            data class QuantityPicker(val cartItemUuid: String, val quantity: Int) : Action
        }

        /**
         * Either a price model with optional availability text, or plain label text in place of a
         * price.
         */
        sealed interface Availability {
            data class Price(
                val blPriceAndPromoModel: ItemGroup,
                val availabilityText: String?
            ) : Availability

            data class Label(val text: String) : Availability
        }
    }

    sealed interface Event : CircuitUiEvent {
        data class CloseBannerClicked(val offer: ProductOffer) : Event
        data class EditBuyingOptionClicked(val offer: ProductOffer) : Event
        /**
         * Sends the whole UI row rather than only its ProductOffer, so the handler can see which
         * Action the pressed button showed.
         */
        data class OfferButtonClicked(val offer: RegistryOffersScreen.UiRegistryOffer) : Event
        data class OfferRowClicked(val offer: ProductOffer) : Event
        data object OffersViewed : Event
        data object BannerCtaClicked : Event
        data class UpdateBannerViewed(val offer: ProductOffer) : Event
        data class UpdateOffer(val offerId: Int?, val showSuccessBanner: Boolean) : Event
        data class DiscountOptionsExpanded(val expanded: Boolean) : Event
        data object AddBuyingOptionClicked : Event

        /**
         * Sends both the current and the requested quantity, so the handler gets the change
         * without reading state.
         */
        data class UpdateCartItemQuantity(
            val cartItemUuid: String,
            val currentQuantity: Int,
            val newQuantity: Int,
        ) : Event
    }
}

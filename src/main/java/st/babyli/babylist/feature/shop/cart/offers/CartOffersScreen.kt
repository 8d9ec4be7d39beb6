/*
 * Defines the cart offers screen as a parcelable Circuit screen, along with the states its UI
 * renders, the events the UI sends back and the offer models shown in lists. Every state carries
 * an eventSink, so back, link-out, apply and remove events can be sent from any state. Applied
 * offers add savings and usage text, and available offers split into eligible ones and ineligible
 * ones with an optional reason.
 */
package st.babyli.babylist.feature.shop.cart.offers

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.cart.CartOffers
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data object CartOffersScreen : Screen {
  sealed interface State : CircuitUiState {
    val eventSink: (Event) -> Unit

    data class NoOffers(
      override val eventSink: (Event) -> Unit,
    ) : State

    data class Loading(
      override val eventSink: (Event) -> Unit,
    ) : State

    /**
     * Unlike Loading, this state keeps the formatted total savings and both offer lists, together
     * with its own isLoading flag.
     */
    data class OffersList(
      val isLoading: Boolean,
      val totalSavings: String,
      val appliedOffers: ImmutableList<Offer.Applied>,
      val availableOffers: ImmutableList<Offer.AvailableOffer>,
      override val eventSink: (Event) -> Unit,
    ) : State
  }

  sealed interface Event : CircuitUiEvent {
    data object GoBack : Event

    data object OnLinkOutClicked : Event

    /**
     * Applying takes only an available offer and removing takes only an applied one, so the event
     * types enforce this pairing.
     */
    data class ApplyOfferClicked(
      val availableOffer: Offer.AvailableOffer,
    ) : Event

    data class RemoveOfferClicked(
      val appliedOffer: Offer.Applied,
    ) : Event
  }

  sealed interface Offer {
    val name: String
    val expiresAtText: String?
    val type: CartOffers.Type

    data class Applied(
      override val name: String,
      override val type: CartOffers.Type,
      val id: Int?,
      override val expiresAtText: String?,
      val usageText: String?,
      val savings: String,
    ) : Offer

    sealed interface AvailableOffer : Offer {
      // Offers that are not applied yet carry no id.
      data class Eligible(
        override val name: String,
        override val type: CartOffers.Type,
        val id: Int? = null,
        override val expiresAtText: String?,
      ) : AvailableOffer

      data class Ineligible(
        override val name: String,
        override val type: CartOffers.Type,
        val id: Int? = null,
        override val expiresAtText: String?,
        val reason: String?,
      ) : AvailableOffer
    }
  }
}

/*
 * Events that the purchases section sends to its presenter: one opens the mark-as-purchased flow,
 * and four carry the token of the row whose button was pressed.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

sealed interface MarkAsPurchasedEvent {
  data object MarkAPurchaseClicked : MarkAsPurchasedEvent {
    override fun toString() = "MarkAPurchaseClicked"
  }

  data class ReservationPurchaseClicked(val token: String) : MarkAsPurchasedEvent
  data class ReservationShareClicked(val token: String) : MarkAsPurchasedEvent
  data class ReservationCancelClicked(val token: String) : MarkAsPurchasedEvent
  data class PurchaseClicked(val token: String) : MarkAsPurchasedEvent
}

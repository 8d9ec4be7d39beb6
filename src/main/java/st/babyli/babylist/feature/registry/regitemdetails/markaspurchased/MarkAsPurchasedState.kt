/*
 * Holds the immutable UI state for the purchases section, which present rebuilds on each
 * composition, along with an eventSink for events going back. Each row is either a Purchase or a
 * Reservation, and its token is what the row's events send back.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import androidx.compose.ui.graphics.Color
import com.slack.circuit.runtime.CircuitUiState

data class MarkAsPurchasedState(
  val loading: Boolean,
  val showPurchasesSection: Boolean,
  val iconRes: Int?,
  val iconColor: Color,
  val headerTextRes: Int,
  val totalText: String,
  val showButton: Boolean,
  val buttonTextRes: Int,
  val showOverReservedBanner: Boolean,
  val rows: List<Row>,
  val eventSink: (MarkAsPurchasedEvent) -> Unit,
) : CircuitUiState {

  /**
   * Both row kinds have identical fields; present fills name, token and subText and leaves
   * headerText and surpriseText null.
   */
  sealed interface Row {
    val name: String
    val subText: String?
    val headerText: String?

    data class Reservation(
      override val name: String,
      val token: String,
      override val subText: String?,
      override val headerText: String?,
      val surpriseText: String?,
    ) : Row

    data class Purchase(
      override val name: String,
      val token: String,
      override val subText: String?,
      override val headerText: String?,
      val surpriseText: String?,
    ) : Row
  }

  /**
   * Written out by hand so the printed name is State, not the class name; eventSink prints with
   * the lambda's own toString.
   */
  override fun toString() = "State(" +
    "loading=$loading, " +
    "showPurchasesSection=$showPurchasesSection, " +
    "iconRes=$iconRes, " +
    "iconColor=$iconColor, " +
    "headerTextRes=$headerTextRes, " +
    "totalText=$totalText, " +
    "showButton=$showButton, " +
    "buttonTextRes=$buttonTextRes, " +
    "showOverReservedBanner=$showOverReservedBanner, " +
    "rows=$rows, " +
    "eventSink=$eventSink)"
}

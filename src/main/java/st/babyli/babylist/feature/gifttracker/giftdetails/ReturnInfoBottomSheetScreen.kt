/*
 * Declares a parcelable Circuit screen carrying a gift giver's name and email, plus the UI state
 * it renders and the two actions the UI reports back.
 */
package st.babyli.babylist.feature.gifttracker.giftdetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class ReturnInfoBottomSheetScreen(
  val giftGiverName: String,
  val giftGiverEmail: String,
) : Screen, Parcelable {

  /**
   * The UI shows bodyText and email, and reports user taps by passing an Event to eventSink.
   */
  data class State(
    val bodyText: AnnotatedText,
    val email: String,
    val eventSink: (Event) -> Unit,
  ) : CircuitUiState

  /**
   * Because the interface is sealed, an exhaustive when over Event must handle both taps.
   */
  sealed interface Event {
    data object OnClickChat : Event
    data object OnClickRequestInstructions : Event
  }
}

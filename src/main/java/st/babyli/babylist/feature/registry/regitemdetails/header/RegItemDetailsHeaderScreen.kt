/*
 * Describes the registry item header as a Circuit screen: the screen's parcelable properties carry
 * the item's title, price, images, stock and fund details, and `State` holds what the header UI
 * shows. The UI reports user actions back as `Event` values through `State.eventSink`. One-off
 * scroll requests arrive separately as `ScrollEvent` values on `State.effectFlow`, not as state
 * fields.
 */
package st.babyli.babylist.feature.registry.regitemdetails.header

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.model.StockStatus
import st.babyli.babylist.model.registry.RegItemType
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import kotlinx.coroutines.flow.Flow
import unnamed.EmptyFlow
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.CircuitUiEvent

@Parcelize
data class RegItemDetailsHeaderScreen(
  val regItemId: Int? = null,
  val type: RegItemType = RegItemType.Product,
  val title: String = "",
  val price: String? = null,
  val imageUrl: String? = null,
  val tempImageUrl: String? = null,
  val useInlineHeaderEditing: Boolean = false,
  val isPriceEditable: Boolean = true,
  val isTitleEditable: Boolean = true,
  val showViewOffersLink: Boolean = false,
  val isSavingsFund: Boolean = false,
  val savingsFundUrl: String? = null,
  val stockStatus: StockStatus? = null,
  val potentialImageUrls: List<String>? = null,
) : Screen {

  /**
   * Each event is also a CircuitUiEvent, so it can be passed wherever one is expected.
   */
  sealed interface Event : CircuitUiEvent {
    data object ImageClicked : Event
    data object ViewOffersClicked : Event
    data object EditDetailsClicked : Event
    data object ManageFundClicked : Event
    /**
     * Only this event carries data, the edited title text; the others are data objects with no
     * payload.
     */
    data class TitleUpdated(val title: String) : Event
    data object TransferExternalRegistryClicked : Event
  }

  /**
   * Unlike the screen, `price` and `title` are non-null here, so an absent value is an empty
   * string.
   */
  data class State(
    val hasUnsavedChanges: Boolean = false,
    val title: String = "",
    val price: String = "",
    val badgeText: String? = null,
    val imageUrl: String? = null,
    val tempImageUrl: String? = null,
    val isPriceEditable: Boolean = true,
    val isTitleEditable: Boolean = true,
    val stockStatusText: AnnotatedText? = null,
    val isEditable: Boolean = false,
    val showViewOffersLink: Boolean = false,
    val isSavingsFund: Boolean = false,
    val savingsFundUrl: String? = null,
    val type: RegItemType = RegItemType.Product,
    val useInlineHeaderEditing: Boolean = false,
    val isTitleValid: Boolean = true,
    val externalRegistryState: RegItemDetailsScreen.ExternalRegistryState? = null,
    val effectFlow: Flow<ScrollEvent> = EmptyFlow,
    val eventSink: (Event) -> Unit = {},
  ) : CircuitUiState

  /**
   * These are one-shot effects, so they travel on a flow rather than as fields of `State`.
   */
  sealed interface ScrollEvent {
    data object ScrollToEnd : ScrollEvent
  }
}

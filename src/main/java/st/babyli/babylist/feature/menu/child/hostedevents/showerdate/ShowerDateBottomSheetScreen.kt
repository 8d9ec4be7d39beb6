/*
 * Declares the shower date screen's parcelable key, its pop results, UI state, UI events and the
 * action offered for an existing event. The screen carries where it was opened from and an
 * optional existing event, whose date is parceled as a string through SimpleDateParceler.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import st.babyli.babylist.api.model.ApiHostedEventType
import unnamed.AnalyticsEvents.EventLocation
import unnamed.SimpleDate

@Parcelize
data class ShowerDateBottomSheetScreen(
  val referringLocation: EventLocation,
  val existingEvent: ExistingEvent?,
) : Screen {
  /**
   * These are the results the overlay finishes with, and Saved carries the saved event's id.
   */
  sealed interface NavEvent : PopResult {
    @Parcelize
    data object Dismiss : NavEvent

    @Parcelize
    data object Declined : NavEvent

    @Parcelize
    data object RemoveDateRequested : NavEvent

    @Parcelize
    data class Saved(
      val eventId: String,
    ) : NavEvent
  }

  /**
   * The UI reports UiEvent values back through eventSink.
   */
  data class State(
    val pickerDate: SimpleDate?,
    val dateString: String?,
    val dateErrorMessage: String?,
    val isSaveEnabled: Boolean,
    val isLoading: Boolean,
    val bottomLinkAction: ExistingEventAction,
    val eventSink: (UiEvent) -> Unit,
  ) : CircuitUiState

  sealed interface UiEvent : CircuitUiEvent {
    data object Save : UiEvent

    data object Close : UiEvent

    data object RemoveDate : UiEvent

    data class UpdateDate(
      val date: SimpleDate?,
    ) : UiEvent

    data object Decline : UiEvent
  }

  /**
   * This is the bottom link offered for an existing event, either removing its date or declining.
   */
  sealed interface ExistingEventAction {
    data object RemoveDate : ExistingEventAction

    data object Decline : ExistingEventAction
  }

  @Parcelize
  @TypeParceler<SimpleDate, SimpleDateParceler>()
  data class ExistingEvent(
    val eventId: String,
    val date: SimpleDate,
    val eventType: ApiHostedEventType,
  ) : Parcelable
}

/** Parcels a [SimpleDate] as its string form and parses it back. */
internal object SimpleDateParceler : Parceler<SimpleDate?> {
  override fun create(parcel: Parcel): SimpleDate? = parcel.readString()?.let { SimpleDate.parse(it) }

  /**
   * A null date is written as a null string, which create reads back as null.
   */
  override fun SimpleDate?.write(parcel: Parcel, flags: Int) {
    parcel.writeString(this?.toString())
  }
}

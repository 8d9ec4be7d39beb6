/*
 * Defines the parcelable guides screen, keyed by an analytics event location, along with its two
 * UI states and the user events it accepts.
 */
package st.babyli.babylist.feature.guides

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.placements.BannerScreen.State as BannerState
import st.babyli.babylist.model.feed.LinkFeedItem
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data class GuidesScreen(val eventLocation: AnalyticsEvents.EventLocation) : Screen {

  /**
   * Both states carry the banner state and the event sink, so the UI can render the banner and
   * send events before any guides arrive.
   */
  sealed interface UiState : CircuitUiState {
    val bannerState: BannerState
    val eventSink: (GuidesEvent) -> Unit

    data class Loading(
      override val bannerState: BannerState,
      override val eventSink: (GuidesEvent) -> Unit,
    ) : UiState

    data class Success(
      override val bannerState: BannerState,
      val guides: List<LinkFeedItem>,
      override val eventSink: (GuidesEvent) -> Unit,
    ) : UiState
  }

  sealed interface GuidesEvent : CircuitUiEvent {
    data object OnBackPressed : GuidesEvent

    data class OnClickGuide(val guide: LinkFeedItem) : GuidesEvent
  }
}

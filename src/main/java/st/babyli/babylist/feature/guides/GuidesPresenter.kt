/*
 * Builds the guides screen state from the guides source's stream, turning each loaded guide into a
 * feed item. It returns Success when at least one guide exists and Loading otherwise. Failures are
 * shown through the error reporter, and impressions are tracked. The banner presenter's state is
 * embedded in both states. Back events pop the navigator, while guide clicks only log an analytics
 * event.
 */
package st.babyli.babylist.feature.guides

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.guides.GuidesScreen.GuidesEvent
import st.babyli.babylist.feature.guides.GuidesScreen.UiState
import st.babyli.babylist.feature.placements.BannerAdPresenter
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.toLinkFeedItem
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.GuidesSource
import com.slack.circuitx.effects.ImpressionEffect
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

class GuidesPresenter
@AssistedInject
constructor(
  @Assisted private val screen: GuidesScreen,
  @Assisted private val navigator: Navigator,
  private val guidesSource: GuidesSource,
  private val analytics: EventTracker,
  private val errorReporter: ErrorReporter,
  private val eventTracker: EventTracker,
  bannerPresenterFactory: BannerAdPresenter.Factory,
) : Presenter<UiState> {

  // Created once per presenter instance, for the Guides banner placement, and presented on every
  // composition below.
  private val bannerPresenter =
    bannerPresenterFactory.create(BannerScreen(BannerScreen.Placement.Guides))

  @AssistedFactory
  fun interface PresenterFactory {
    fun createPresenter(screen: GuidesScreen, navigator: Navigator): GuidesPresenter
  }

  @Composable
  override fun present(): UiState {
    val guidesDataResult = guidesSource.guides.collectAsState().value
    // When the result carries no value, orEmpty gives an empty list, which falls through to
    // Loading below, so a failure also shows placeholders.
    val guides = guidesDataResult.getValueOrNull().orEmpty().map { it.toLinkFeedItem() }

    // Keyed on the result so a failure is reported once per new result rather than on every
    // recomposition.
    LaunchedEffect(guidesDataResult) {
      if (guidesDataResult is DataResult.Failure) {
        errorReporter.showThrowable(guidesDataResult.error)
      }
    }

    ImpressionEffect {
      analytics.trackScreenView(screen.eventLocation)
      eventTracker.onCntTabImpression()
    }

    val bannerState = bannerPresenter.present()

    val eventSink: (GuidesEvent) -> Unit = { event: GuidesEvent ->
      when (event) {
        is GuidesEvent.OnBackPressed -> {
          navigator.pop()
        }

        is GuidesEvent.OnClickGuide -> {
          // Only records the click with the guide's link and the screen's event location; nothing
          // here navigates or opens the link.
          analytics.articleLinkClicked(
            destinationIntent = event.guide.linkUrl,
            eventLocation = screen.eventLocation,
          )
        }
      }
    }
    return if (guides.isNotEmpty()) {
      UiState.Success(
        guides = guides,
        eventSink = eventSink,
        bannerState = bannerState,
      )
    } else {
      UiState.Loading(
        eventSink = eventSink,
        bannerState = bannerState,
      )
    }
  }
}

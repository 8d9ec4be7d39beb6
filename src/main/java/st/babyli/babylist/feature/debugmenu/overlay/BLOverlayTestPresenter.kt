/*
 * Drives a debug screen that opens test overlays and reports their results in a snackbar.
 * present() registers a result callback with the overlay host through rememberOverlayHostState,
 * passing this presenter, and returns a State holding the resulting host state plus an event sink
 * routed to onEvent. onEvent maps each event to a test screen and calls showOverlay with the
 * result type that screen produces. showOverlay first checks that the current host state has a
 * handler for that type, and only then asks the host's overlay navigator to show the screen. Back
 * presses pop the navigator, and the queueing event does nothing.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.reflect.full.createType
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestScreen.OverlayEvent
import unnamed.OverlayUtil
import unnamed.BLSnackbarVisuals
import unnamed.SimpleState
import unnamed.SnackbarIcon
import unnamed.StyledTextBuilder
import unnamed.overlayLogger
import unnamed.typeName

class BLOverlayTestPresenter @AssistedInject constructor(
  @Assisted private val navigator: Navigator,
  private val overlayHost: OverlayUtil,
  private val alertSink: SimpleState,
) : Presenter<BLOverlayTestScreen.State> {

  @AssistedFactory
  fun interface Factory {
    fun create(navigator: Navigator): BLOverlayTestPresenter
  }

  @Composable
  override fun present(): BLOverlayTestScreen.State {

    // The scope survives recomposition, and showSnackbar suspends, so each result launches a
    // coroutine here instead of blocking the callback.
    val scope = rememberCoroutineScope()
    // Overlay results are reported in a snackbar.
    val overlayHostState = overlayHost.rememberOverlayHostState(this) { result ->
      when (result) {
        is TestAlertScreen.AlertResult.Text -> scope.launch {
          // Any result other than AlertResult.Text reaches the else branch below, including
          // results from the bottom sheet screens, and shows the fixed dismissal text.
          alertSink.snackbarHostState.showSnackbar(BLSnackbarVisuals(StyledTextBuilder.buildStyledText(result.text, null, null), SnackbarIcon.Default))
        }
        else -> scope.launch {
          alertSink.snackbarHostState.showSnackbar(BLSnackbarVisuals(StyledTextBuilder.buildStyledText("Alert dismissed!", null, null), SnackbarIcon.Default))
        }
      }
    }.value
    // The sink lambda forwards every event to onEvent, so the UI never touches the navigator or
    // the overlay host directly.
    return BLOverlayTestScreen.State(
      overlayHostState = overlayHostState,
    ) { event -> onEvent(event) }
  }

  fun onEvent(event: OverlayEvent) {
    when (event) {
      // Pops this debug screen itself, not an overlay.
      OverlayEvent.OnBackPressed -> navigator.pop()

      OverlayEvent.ShowBasicBottomSheet -> {
        val screen = TestBottomSheetScreen("hello, basic bottom sheet here!")
        // The reified type argument decides which result handler showOverlay looks up, so it must
        // match the result type this screen returns.
        showOverlay<TestBottomSheetScreen.Result>(screen)
      }

      OverlayEvent.ShowAlert -> {
        val screen = TestAlertScreen("hello, basic alert here!")
        showOverlay<TestAlertScreen.AlertResult>(screen)
      }

      OverlayEvent.ShowComplexOverlay -> {
        val screen = TestComplexBottomSheetScreen(
          text = "hello, bottom sheet here that can show a stacked alert on top and navigate in various ways.",
        )
        showOverlay<TestComplexBottomSheetScreen.Result2>(screen)
      }

      // No overlay is shown for this event.
      OverlayEvent.ShowQueueingOverlays -> Unit
    }
  }

  // Shows the screen only when the current host handles results of type R.
  private inline fun <reified R : Any> showOverlay(screen: Screen) {
    overlayLogger.debug("showOverlay for result ${R::class}")
    // createType builds a KType with no type arguments from R's class. A null hostState also makes
    // this check fail, so an unset host logs the error instead of being skipped silently.
    if (overlayHost.hostState?.findResultHandler(R::class.createType()) == null) {
      overlayLogger.error(
        "Can't show overlay for screen " + screen +
          ", ensure host calls SetupHost and HandleOverlay for result type " + typeName(R::class),
      )
      return
    }
    // hostState is read again here, so the safe call still guards against it being null.
    overlayHost.hostState?.overlayNavigator?.show(screen)
  }
}

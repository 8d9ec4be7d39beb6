/*
 * A single function object whose action depends on branch. Branch 0 casts first to a coroutine
 * scope and second to a collaborators presenter, then launches removal for the incoming event. Any
 * other branch casts first to a bottom-sheet presenter and second to an action channel, then
 * dispatches the incoming navigation event. A constructor argument or p1 that does not match its
 * branch fails its cast with ClassCastException.
 */
package unnamed

import kotlin.reflect.full.createType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestScreen
import st.babyli.babylist.feature.debugmenu.overlay.TestAlertScreen
import st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetScreen
import st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetPresenter
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsPresenter
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen
import timber.log.Timber

class OverlayTestActionHandler(
  val branch: Int,
  val first: Any?,
  val second: Any?
) : (Any?) -> Any? {

  override operator fun invoke(p1: Any?): Any? {
    // Any branch value other than 0, including negatives, takes the bottom-sheet path.
    when (branch) {
      0 -> {
        first as CoroutineScope
        second as PartnerAndCollaboratorsPresenter
        val result = p1 as PartnerAndCollaboratorsScreen.Event.RemoveCollaborator
        // Removal runs in first's scope, so invoke returns before it completes.
        first.launch { second.removeCollaborator(result) }
        return Unit
      }

      else -> {
        val presenter = first as TestComplexBottomSheetPresenter
        val cmd = second as ActionChannel
        val presenterEvents = presenter.presenterEvents
        when (val screen = p1 as TestComplexBottomSheetScreen.Navigation) {
          TestComplexBottomSheetScreen.Navigation.ShowComplexBottomSheet -> {

            val overlayScreen = TestComplexBottomSheetScreen("hello, nested bottom sheet here!")
            val logger = Timber
            logger.d("showOverlay for result ${TestComplexBottomSheetScreen.Result2::class}")
            // The overlay is pushed only if the host has a handler registered for Result2; a null
            // host also yields null and falls to the warning.
            val old = presenterEvents.host?.findResultHandler(TestComplexBottomSheetScreen.Result2::class.createType())
            if (old != null) {
              presenterEvents.host?.overlayNavigator?.push(overlayScreen)
            } else {
              logger.w("Can't show overlay for screen $overlayScreen, ensure host calls SetupHost and HandleOverlay for result type ${ViewFinder.describe(TestComplexBottomSheetScreen.Result2::class)}")
            }

          }
          is TestComplexBottomSheetScreen.Navigation.ActivityNavigate -> {
            // With keepOpen the test screen goes straight to the underlying navigator and the
            // sheet stays; otherwise it is sent as a Result2.GoTo result.
            if (screen.keepOpen) {

              presenter.overlayNavigator.navigator.goTo(BLOverlayTestScreen)
            } else {

              presenter.sendResult(TestComplexBottomSheetScreen.Result2.GoTo(BLOverlayTestScreen))
            }
          }

          is TestComplexBottomSheetScreen.Navigation.CircuitNavigate -> {
            // Dismiss is sent first when keepOpen is false; the navigation below runs either way.
            if (!screen.keepOpen) {
              presenter.sendResult(TestComplexBottomSheetScreen.Result2.Dismiss)
            }

            presenter.navigator.navigateWithDefaults(DeeplinkNavigator, null)
          }

          TestComplexBottomSheetScreen.Navigation.ActivityNavigateForResult -> {
            cmd.send(ActivityIntentProvider.create())
          }

          TestComplexBottomSheetScreen.Navigation.ComplexShowAlert -> {

            val overlayScreen = TestAlertScreen("hello, nested alert here!")
            val logger = Timber
            logger.d("showOverlay for result ${TestAlertScreen.AlertEvent::class}")
            // Same handler check as the bottom-sheet case, keyed on AlertEvent instead of Result2.
            val old = presenterEvents.host?.findResultHandler(TestAlertScreen.AlertEvent::class.createType())
            if (old != null) {
              presenterEvents.host?.overlayNavigator?.push(overlayScreen)
            } else {
              logger.w("Can't show overlay for screen $overlayScreen, ensure host calls SetupHost and HandleOverlay for result type ${ViewFinder.describe(
                  TestAlertScreen.AlertEvent::class)}")
            }
          }
        }
        return Unit
      }

    }
  }
}

/*
 * Runs the dialogs that follow choosing a shower date. handleBottomSheetResult shows the date
 * sheet, and a saved date leads to handleInviteReviewResult, which shows the save-the-date sheet,
 * tracks the chosen action, and then either opens the create/edit event screen or shows a
 * snackbar. Init must run in composition. It supplies the invite-review handler when the
 * constructor got none, and it registers a callback for the create/edit screen's output.
 * onCreateEditOutput hands a Saved output to that handler, so it needs the handler set first.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import unnamed.AnalyticsEvents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewResultHandler
import st.babyli.babylist.utility.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.DialogHost as Flow2
import unnamed.SimpleState as HeaderUseCaseHolder
import unnamed.OutputCallback
import com.slack.circuit.runtime.Navigator as OverlayNavigator
import unnamed.ResourceResolver
import unnamed.ResultChannel
import unnamed.BLSnackbarVisuals as ScreenRequest
import unnamed.SnackbarIcon as SnackbarIcons
import unnamed.StyledTextBuilder
import st.babyli.babylist.R

class ShowerDateOverlayHandler(
  private val dialogs: Flow2,
  private val navigator: OverlayNavigator,
  private val inviteReviewHandler: HostInviteReviewResultHandler?,
  private val inviteReviewHandlerFactory: HostInviteReviewResultHandler.Factory,
  internal val snackbarHost: HeaderUseCaseHolder,
  internal val resources: ResourceResolver,
  private val screenLauncher: ResultChannel<CreateEditHostedEventScreen.Output>,
  private val analytics: EventTracker
) {
  // Set from the constructor when a handler is given, otherwise by Init().
  private lateinit var currentInviteReviewHandler: HostInviteReviewResultHandler

  /**
   * Only a handler given to the constructor can be set here. Without one, the lateinit field stays
   * unset until Init runs.
   */
  init {
    if (inviteReviewHandler != null) {
      currentInviteReviewHandler = inviteReviewHandler
    }
  }

  /**
   * Init is composable and runs again on each recomposition, so the field is reassigned every time
   * with the same handler.
   */
  @Composable
  fun Init() {
    val scope = rememberCoroutineScope()

    currentInviteReviewHandler =
      if (inviteReviewHandler != null) {
        inviteReviewHandler
      } else {
        // remember keeps the handler built by the factory across recompositions. Its own Init is
        // still called on every pass.
        val tempHandler = remember { inviteReviewHandlerFactory.create(navigator) }
        tempHandler.Init()
        tempHandler
      }

    // The remember is keyed on this handler and the scope, so the OutputCallback is rebuilt only
    // when one of them changes.
    screenLauncher.rememberAnsweringNavigator(
      navigator,
      CreateEditHostedEventScreen.Output::class,
      remember(this, scope) {
        OutputCallback<CreateEditHostedEventScreen.Output>(this@ShowerDateOverlayHandler, scope)
      }
    )
  }

  private suspend fun handleInviteReviewResult(
    showerId: String,
    eventLocation: AnalyticsEvents.EventLocation
  ) {
    // The call suspends until the save-the-date sheet finishes. A null result is handled the same
    // way as Dismiss.
    when (dialogs.dispatchDialogEvent(ShowerSaveTheDateCreatedOverlay)) {
      ShowerSaveTheDateCreatedOverlay.OverlayAction.CreateInvite -> {
        // Both real choices record the same tracking call and differ only in the action label.
        EventTracker.runTracking {
          analytics.setInviteCreatedEventTracking(
            location = eventLocation,
            action = "Create invite",
            showerId = showerId
          )
        }

        // The shower id from the saved date becomes the eventId of the screen that creates the
        // invite.
        val screen =
          CreateEditHostedEventScreen(
            referringLocation = eventLocation,
            eventId = showerId
          )
        screenLauncher.goTo(screen)
        return
      }
      ShowerSaveTheDateCreatedOverlay.OverlayAction.SkipForNow -> {
        EventTracker.runTracking {
          analytics.setInviteCreatedEventTracking(
            location = eventLocation,
            action = "Skip for now",
            showerId = showerId
          )
        }
        // Skip, Dismiss and null all show the same shower_date_overlay_handler snackbar.
        // onCreateEditOutput uses it too when an invite is declined.
        snackbarHost.snackbarHostState.showSnackbar(ScreenRequest(StyledTextBuilder.buildStyledText(resources.getString(R.string.shower_date_overlay_handler), null, null), SnackbarIcons.Default))
        return
      }
      ShowerSaveTheDateCreatedOverlay.OverlayAction.Dismiss, null -> {
        snackbarHost.snackbarHostState.showSnackbar(ScreenRequest(StyledTextBuilder.buildStyledText(resources.getString(R.string.shower_date_overlay_handler), null, null), SnackbarIcons.Default))
        return
      }
    }
  }

  /**
   * Suspends while the date sheet is open. existingEvent is passed into the overlay, and
   * removeDate is the caller's action for a removal request.
   */
  suspend fun handleBottomSheetResult(
    eventLocation: AnalyticsEvents.EventLocation,
    existingEvent: ShowerDateBottomSheetScreen.ExistingEvent?,
    removeDate: (suspend () -> Unit)?
  ) {
    // The event is bound with val so that the Saved branch can read its eventId.
    when (val event = dialogs.dispatchDialogEvent(ShowerDateBottomSheetOverlay(eventLocation, existingEvent))) {
      ShowerDateBottomSheetScreen.NavEvent.Dismiss -> return
      ShowerDateBottomSheetScreen.NavEvent.Declined -> {
        snackbarHost.snackbarHostState.showSnackbar(ScreenRequest(StyledTextBuilder.buildStyledText(resources.getString(R.string.shower_collection_presenter_message_0889), null, null), SnackbarIcons.Default))
        return
      }
      is ShowerDateBottomSheetScreen.NavEvent.Saved -> {
        // Only a saved date moves on to the save-the-date sheet. This suspends again until that
        // sheet finishes.
        handleInviteReviewResult(event.eventId, eventLocation)
        return
      }
      // If removeDate is null, this returns without doing anything. Otherwise the callback is
      // invoked and awaited.
      ShowerDateBottomSheetScreen.NavEvent.RemoveDateRequested -> removeDate?.invoke() ?: return
      null -> return
    }
  }

  /**
   * The create/edit screen's answer: a saved invite goes on to its review; declining the invite
   * shows the same snackbar as skipping it.
   */
  fun onCreateEditOutput(output: CreateEditHostedEventScreen.Output, scope: CoroutineScope) {
    // Saved is handled synchronously. Throws if neither the constructor nor Init has set
    // currentInviteReviewHandler.
    when (output) {
      is CreateEditHostedEventScreen.Output.Saved -> currentInviteReviewHandler.onCreateEditResult(output)
      // The snackbar call suspends, so it runs in a coroutine launched in the scope the caller
      // passes in.
      CreateEditHostedEventScreen.Output.CreateInviteDeclined -> scope.launch {
        snackbarHost.snackbarHostState.showSnackbar(ScreenRequest(StyledTextBuilder.buildStyledText(resources.getString(R.string.shower_date_overlay_handler), null, null), SnackbarIcons.Default))
      }
    }
  }

  /**
   * Lets callers pass their own dialogs, navigator and optional handler. The other dependencies
   * come from whatever implements the factory.
   */
  fun interface Factory {
    fun create(
      dialogs: Flow2,
      navigator: OverlayNavigator,
      inviteReviewHandler: HostInviteReviewResultHandler?
    ): ShowerDateOverlayHandler
  }
}

package st.babyli.babylist.feature.registry.pauseresume.resume.emails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.CircuitContextHolder
import unnamed.DashboardScreen
import unnamed.DeeplinkNavigator
import unnamed.Icons
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegistryDeeplinkTarget
import unnamed.RegistryRepository2
import unnamed.SnackbarIntent
import unnamed.showErrorDialogOnFailure

/**
 * Holds the two subscription choices, which start from resumeRegistryData and are sent with the
 * unpause request.
 */
class ResumeEmailsPresenter @AssistedInject constructor(
  @Assisted private val screen: ResumeEmailsScreen,
  @Assisted private val navigator: Navigator,
  private val circuitContext: CircuitContextHolder,
  private val repository: RegistryRepository2,
  private val analytics: ErrorReporter,
  private val analyticsSink :DeeplinkNavigator,
  private val resourceProvider: EventTracker,
) : Presenter<ResumeEmailsScreen.State> {
  /**
   * Starts from the value passed in the screen arguments, not from a default.
   */
  private val emailsSubscribed: MutableState<Boolean> =
    mutableStateOf(value = screen.resumeRegistryData.subscribeToEmails)
  private val pushSubscribed: MutableState<Boolean> =
    mutableStateOf(value = screen.resumeRegistryData.subscribeToPush)
  private val showPushDialog = mutableStateOf(value = false)
  private val isSaving = mutableStateOf(value = false)

  @Composable
  override fun present(): ResumeEmailsScreen.State {
    val scope = rememberCoroutineScope()

    return ResumeEmailsScreen.State(
      subscribeToEmails = emailsSubscribed.value,
      subscribeToPush = pushSubscribed.value,
      showPushDisabledDialog = showPushDialog.value,
      isLoading = isSaving.value,
    ) { event ->
      when (event) {
        ResumeEmailsScreen.Event.ToggleEmailSubscription -> emailsSubscribed.value =
          !emailsSubscribed.value

        ResumeEmailsScreen.Event.TogglePushSubscription -> {
          // Push can only be toggled while device notifications are enabled. Otherwise the dialog
          // opens and pushSubscribed is left unchanged.
          if (analyticsSink.platformServices.isDeviceNotificationsEnabled) {
            pushSubscribed.value = !pushSubscribed.value
          } else {
            showPushDialog.value = true
          }
        }

        ResumeEmailsScreen.Event.PushDisabledDialogIgnored -> showPushDialog.value = false
        ResumeEmailsScreen.Event.ResumeRegistry -> {
          // Set before launching so the loading dialog covers the whole request. In this
          // presenter, only the error dialog's dismiss sets it back to false.
          isSaving.value = true
          scope.launch {
            // Sends the current switch values along with the registry uuid and the entry location.
            repository.unpauseRegistry(
              registryId = screen.resumeRegistryData.uuid,
              from = screen.from,
              subscribeToEmails = emailsSubscribed.value,
              subscribeToPush = pushSubscribed.value,
            )
              .showErrorDialogOnFailure(
                scope = scope,
                navigator = circuitContext.retrieve(),
                onRetry = { },
                onDismiss = { isSaving.value = false }
              )
              .onSuccess { registry ->
                navigator.pop()
                // The calls run in this order so the registry target is opened after
                // DashboardScreen is in place.
                navigator.replace(DashboardScreen())
                navigator.goTo(RegistryDeeplinkTarget(registry))
                // A snackbar is shown only when a SnackbarIntent can be found in the context.
                circuitContext.get<SnackbarIntent>()?.submitMessage(resourceProvider.getString(R.string.registry_resumed), icon = Icons.OutlinedArchive)
                analytics.onRegistryUnpaused(registry = registry, from = screen.from)
              }
          }
        }
        ResumeEmailsScreen.Event.GoBack -> navigator.pop()
        // Closes the dialog before leaving for settings. The push switch is not flipped, so it
        // must be toggled again afterwards.
        ResumeEmailsScreen.Event.OpenSystemSettings -> {
          showPushDialog.value = false
          analyticsSink.platformServices.openSystemNotificationSettings()
        }
      }
    }
  }

  /**
   * Screen and navigator are supplied for each navigation. The other constructor arguments come
   * from injection.
   */
  @AssistedFactory
  interface Factory {
    fun create(navigator: Navigator, screen: ResumeEmailsScreen): ResumeEmailsPresenter
  }
}

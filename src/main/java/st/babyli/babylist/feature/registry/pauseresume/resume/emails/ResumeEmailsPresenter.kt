/*
 * Runs the last step of resuming a paused registry, where the user picks email and push
 * resubscription. Both switch values start from the screen's ResumeRegistryData and live in
 * Compose state held by this presenter instance. Each UI event either flips one of those values or
 * drives the push-disabled dialog. ResumeRegistry sends one update request with the journey's
 * answers and the switch values. On success it unwinds the back stack with RegistryResumedResult;
 * on failure it clears the loading flag and reports the error.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.emails

import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.app.NotificationManagerCompat
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import st.babyli.babylist.model.registry.UpdateRegistryData
import unnamed.AdoptionAge
import unnamed.ErrorReporter
import unnamed.DeeplinkNavigator
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.RegistryResumedResult

class ResumeEmailsPresenter @AssistedInject constructor(
  @Assisted private val screen: ResumeEmailsScreen,
  @Assisted private val navigator: Navigator,
  private val repository: ActiveRegistryRepository,
  private val errorReporter: ErrorReporter,
  private val deeplinkNavigator: DeeplinkNavigator,
) : Presenter<ResumeEmailsScreen.State> {
  /**
   * Flipped only by ToggleEmailSubscription and sent as resubscribeEmails, so the request carries
   * whatever the switch showed at tap time.
   */
  private val emailsSubscribed: MutableState<Boolean> =
    mutableStateOf(value = screen.resumeRegistryData.subscribeToEmails)
  private val pushSubscribed: MutableState<Boolean> =
    mutableStateOf(value = screen.resumeRegistryData.subscribeToPush)
  /**
   * Becomes true when a push toggle is tried while notifications are off. Only
   * PushDisabledDialogIgnored and OpenSystemSettings set it back to false.
   */
  private val showPushDialog = mutableStateOf(value = false)
  /**
   * Feeds State.isLoading. Nothing resets it on success, because the screen is popped then.
   */
  private val isSaving = mutableStateOf(value = false)

  @Composable
  override fun present(): ResumeEmailsScreen.State {
    // The coroutine that sends the update belongs to this composition and is cancelled if the
    // presenter leaves composition.
    val scope = rememberCoroutineScope()

    // A new State is built on every recomposition from the current values. The event lambda reads
    // and writes the fields above and uses the scope.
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
          // Push only flips when the system allows this app's notifications. Example: with
          // notifications off and pushSubscribed false, the value stays false and the dialog opens
          // instead.
          if (NotificationManagerCompat.from(deeplinkNavigator.context).areNotificationsEnabled()) {
            pushSubscribed.value = !pushSubscribed.value
          } else {
            showPushDialog.value = true
          }
        }

        ResumeEmailsScreen.Event.PushDisabledDialogIgnored -> showPushDialog.value = false
        ResumeEmailsScreen.Event.ResumeRegistry -> {
          // Set before launching so the loading dialog covers the whole request; a failure sets it
          // back to false.
          isSaving.value = true
          scope.launch {
            // Unpauses the registry with the journey's answers and the current switch values.
            val data = screen.resumeRegistryData
            repository.updateRegistry(
              UpdateRegistryData(
                paused = false,
                // The adoption age is sent as the sign-up's onboarding sends it.
                onboarding = UpdateRegistryData.Onboarding(
                  isHavingMultiples = data.isHavingMultiples,
                  arrivalAge = when (data.adoptionArrivalAge) {
                    // Each AdoptionAge case maps to one fixed label, and a missing age stays null.
                    AdoptionAge.ZeroToThreeMonths -> "0-3 Months"
                    AdoptionAge.ThreeToSixMonths -> "3-6 Months"
                    AdoptionAge.SixToTwelveMonths -> "6-12 Months"
                    AdoptionAge.OneYearPlus -> "1 Year+"
                    null -> null
                  },
                ),
                family = UpdateRegistryData.Family(arrivalDate = data.arrivalDate?.toString()),
                resubscribeEmails = emailsSubscribed.value,
                resubscribePush = pushSubscribed.value,
              ),
              null,
            )
              .onFailure {
                // Clearing the flag closes the loading dialog, so the user can tap resume again
                // after the error is shown.
                isSaving.value = false
                errorReporter.showThrowable(it)
              }
              .onSuccess {
                // The journey ends: back to its first step, whose pop hands the resumed result to
                // the activity (the caller announces it).
                while (navigator.peekBackStack().size > 1) navigator.pop()
                // The loop leaves one screen on the stack, and this pop removes it while handing
                // back the result. Example: with three screens, the loop pops two plainly, then
                // this call pops the last.
                navigator.pop(RegistryResumedResult)
              }
          }
        }
        // Leaves this step without sending anything; the switch choices are dropped with the
        // presenter.
        ResumeEmailsScreen.Event.GoBack -> navigator.pop()
        ResumeEmailsScreen.Event.OpenSystemSettings -> {
          // The dialog closes before settings open. When the user returns, nothing rechecks
          // notifications, so they must toggle push again.
          showPushDialog.value = false
          val context = deeplinkNavigator.context
          // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when deeplinkNavigator's context
          // is not an Activity.
          context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
              .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
          )
        }
      }
    }
  }

  /**
   * Dagger supplies the repository, error reporter and deeplink navigator. Callers pass only the
   * navigator and the screen.
   */
  @AssistedFactory
  interface Factory {
    fun create(navigator: Navigator, screen: ResumeEmailsScreen): ResumeEmailsPresenter
  }
}

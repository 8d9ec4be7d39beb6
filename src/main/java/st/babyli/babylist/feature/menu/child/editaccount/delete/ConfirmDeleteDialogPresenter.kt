/*
 * Drives the account-deletion confirmation dialog. The paused flag and the formatted credit
 * balance are read from the repositories once, at construction. The loading flag lives in Compose
 * state that present reads on each recomposition. User events arrive through the state's
 * eventSink: confirming pops with a result, pausing runs the use case in a coroutine and pops with
 * RegistryPausedDialogKey on success, and closing pops with no result.
 */
package st.babyli.babylist.feature.menu.child.editaccount.delete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.model.registry.UpdateRegistryData
import unnamed.AnalyticsEvents
import unnamed.ErrorReporter
import unnamed.DeleteAccountUseCase
import st.babyli.babylist.data.CurrencyFormatter
import unnamed.RegistryPausedDialogKey
import unnamed.ActiveRegistryRepository
import unnamed.CurrentUserRepository
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

class ConfirmDeleteDialogPresenter(
    private val navigator: Navigator,
    registryRepository: ActiveRegistryRepository,
    userRepository: CurrentUserRepository,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val errorHandler: ErrorReporter,
) : Presenter<ConfirmDeleteDialogScreen.State> {
    /**
     * Held on the presenter rather than remembered; writes from the event handler recompose
     * present, which reads it below.
     */
    private val isLoadingState = mutableStateOf(false)
    /**
     * True only when a registry exists and its isPaused is true; later changes are not picked up
     * by this presenter.
     */
    private val isRegistryPaused = registryRepository.getRegistry2()?.isPaused == true
    /**
     * Null when the credit is zero or negative, so no balance is passed to the UI. For example,
     * 0.0 gives null.
     */
    private val userCreditBalance = userRepository.getUser()?.availableCredit
        ?.takeIf { it > 0.0 }
        ?.let {
            // Formats the credit from a second getUser call; the 0.0 fallback applies only if that
            // call yields no user or credit.
            CurrencyFormatter.format(
                userRepository.getUser()?.availableCredit ?: 0.0,
            )
        }

    fun interface Factory {
        fun create(navigator: Navigator): ConfirmDeleteDialogPresenter
    }

    @Composable
    override fun present(): ConfirmDeleteDialogScreen.State {
        // Coroutines launched from this scope are cancelled if present leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        val isLoading = isLoadingState.value

        return ConfirmDeleteDialogScreen.State(
            isLoading = isLoading,
            isRegistryPaused = isRegistryPaused,
            userCreditBalance = userCreditBalance,
            eventSink = { event ->
                when (event) {
                    // No deletion call is made here; the DeleteAccountConfirmed result is handed
                    // back to the previous screen through pop.
                    ConfirmDeleteDialogScreen.Event.DeleteAccount -> {
                        navigator.pop(ConfirmDeleteDialogScreen.DeleteAccountConfirmed)
                    }

                    ConfirmDeleteDialogScreen.Event.PauseRegistry -> {
                        // Set before launching so the emitted state shows loading for the whole
                        // call.
                        isLoadingState.value = true
                        coroutineScope.launch {
                            // Sends UpdateRegistryData with paused = true and the settings account
                            // analytics location; both outcome branches below clear the loading
                            // flag.
                            deleteAccountUseCase.execute(
                                updateRegistryData = UpdateRegistryData(
                                    paused = true,
                                ),
                                location = AnalyticsEvents.EventLocation.SETTINGS_MINUS_ACCOUNT,
                            ).onSuccess {
                                isLoadingState.value = false
                                // The loading flag is cleared before closing with the paused result.
                                navigator.pop(RegistryPausedDialogKey)
                            }.onFailure {
                                // On failure the dialog stays open and the throwable goes to
                                // ErrorReporter for display.
                                isLoadingState.value = false
                                errorHandler.showThrowable(it)
                            }
                        }
                    }

                    // Dismisses the dialog with no result.
                    ConfirmDeleteDialogScreen.Event.Close -> navigator.pop()
                }
            },
        )
    }
}

/*
 * Builds the state for the pause-confirmation sheet. The screen's CTA type picks a fixed Option
 * once, at construction. present() returns that option together with the current submitting flag
 * and a remembered event handler. isSubmitting is Compose state, so a write to it recomposes
 * present() into a fresh State. The navigator, repository and reporter are public because
 * PauseRegistryCoroutine reads them through the presenter.
 */
package st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog

import unnamed.AnalyticsEvents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorReporter
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogScreen.ConfirmButton as ButtonSize
import unnamed.EventHandler
import unnamed.ActiveRegistryRepository
import st.babyli.babylist.R

class ConfirmPauseDialogPresenter @AssistedInject constructor(
    @Assisted screen: ConfirmPauseDialogScreen,
    @Assisted val navigator: Navigator,
    val registryRepository: ActiveRegistryRepository,
    val errorReporter: ErrorReporter
) : Presenter<ConfirmPauseDialogScreen.State> {
    /**
     * Starts false; PauseRegistryCoroutine clears it after the pause update returns, whether it
     * succeeds or fails.
     */
    val isSubmitting = mutableStateOf(false)

    /**
     * Each CTA type maps to its own message, go-on button, message type and analytics location.
     */
    val option = when (screen.ctaType) {
        ConfirmPauseDialogScreen.CtaType.DeleteAccount -> ConfirmPauseDialogScreen.Option(
            messageRes = R.string.message_res,
            buttonSize = ButtonSize.Account,
            messageType = ConfirmPauseDialogScreen.MessageType.Account,
            location = EventLocation.SETTINGS_MINUS_ACCOUNT
        )

        ConfirmPauseDialogScreen.CtaType.CommunicationPreference -> ConfirmPauseDialogScreen.Option(
            messageRes = R.string.message_res_0247,
            buttonSize = ButtonSize.CommunicationPreferences,
            messageType = ConfirmPauseDialogScreen.MessageType.CommunicationPreferences,
            location = EventLocation.SETTINGS_MINUS_COMMUNICATION_PREFERENCES
        )
    }

    @Composable
    override fun present(): ConfirmPauseDialogScreen.State {
        val scope = rememberCoroutineScope()
        // Reading value inside the composable subscribes present() to the flag, so a change
        // triggers recomposition with the new value.
        val isSubmittingState = isSubmitting.value

        // Keyed on the presenter and scope, so the same handler survives recomposition and is
        // rebuilt only if either of them changes.
        val onEvent = remember(this, scope) {
            EventHandler(0, scope, this)
        }

        return ConfirmPauseDialogScreen.State(
            isSubmitting = isSubmittingState,
            option = option,
            onEvent = onEvent
        )
    }

    @AssistedFactory
    interface PresenterFactory {
        /**
         * Supplies the runtime screen and navigator; the repository and reporter come from
         * injection.
         */
        fun create(navigator: Navigator, screen: ConfirmPauseDialogScreen): ConfirmPauseDialogPresenter
    }
}

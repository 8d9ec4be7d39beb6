/*
 * Handles the dismiss request for the free breast pump notice. On DismissTask it sets loading and
 * calls updateRegistryDetails with the screen's state, insurance and eligibility values and
 * dismiss = true. On success it finishes the overlay with TaskDismissed; on failure it reports the
 * error and the overlay stays open. Loading lives in a field of the class, so it lasts as long as
 * the same presenter instance is reused.
 */
package st.babyli.babylist.feature.healthValidator.dismisstask

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.model.home.NoticeType
import unnamed.ErrorReporter
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegistryInteractor

class HealthValidatorDismissTaskPresenter(
    val screen: HealthValidatorDismissTaskScreen,
    val navigator: ConsumerAdapter<HealthValidatorDismissTaskOverlay.DismissTaskUiEvent>,
    val repository: RegistryInteractor,
    private val errorReporter: ErrorReporter
) : Presenter<HealthValidatorDismissTaskScreen.State> {

    interface DismissTaskPresenterFactory {
        fun create(
            navigator: ConsumerAdapter<HealthValidatorDismissTaskOverlay.DismissTaskUiEvent>,
            screen: HealthValidatorDismissTaskScreen,
        ): HealthValidatorDismissTaskPresenter
    }

    /**
     * It is read inside present, so each change recomposes the overlay; it is set before the
     * request and cleared on both outcomes.
     */
    private val isLoading = mutableStateOf(false)

    @Composable
    override fun present(): HealthValidatorDismissTaskScreen.State {
        val scope = rememberCoroutineScope()
        return HealthValidatorDismissTaskScreen.State(
            isLoading.value,
            remember(this, scope) {
                { event ->
                    when (event) {
                        HealthValidatorDismissTaskScreen.DismissTaskScreenEvent.DismissTask -> {
                            isLoading.value = true
                            // The request runs in the composition's scope, so it is cancelled if
                            // the overlay leaves composition.
                            scope.launch {
                                // Always sends dismiss = true for the free breast pump notice.
                                // isEligible is passed as the notice's eligible attribute.
                                repository.updateRegistryDetails(
                                    noticeId = NoticeType.FREE_BREAST_PUMP.value,
                                    eligible = screen.isEligible,
                                    stateId = screen.stateId,
                                    insuranceId = screen.insuranceId,
                                    dismiss = true,
                                ).onSuccess {
                                    isLoading.value = false
                                    navigator.finish(HealthValidatorDismissTaskOverlay.DismissTaskUiEvent.TaskDismissed)
                                }.onFailure {
                                    // The overlay stays open after an error, so the user can retry
                                    // or cancel.
                                    isLoading.value = false
                                    errorReporter.showThrowable(it)
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}

/*
 * Presents the unsupported insurance screen. On first composition it records in the registry store
 * that the free breast pump notice is not eligible, with the state, insurance and dismiss fields
 * all null. Back and close events pop the navigator. A dismiss-task event opens the dismiss task
 * overlay through the dialog host inside a composition-scoped coroutine. Only a TaskDismissed
 * result pops this screen, and it pops with a Dismissed result.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskOverlay as DismissTaskUi
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskScreen
import st.babyli.babylist.model.home.NoticeType
import com.slack.circuit.runtime.Navigator
import unnamed.RegistryInteractor as NoticeStore
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.DialogHost as ResultLauncher

class HealthValidatorUnsupportedInsurancePresenter(
  private val navigator: Navigator,
  private val noticeStore: NoticeStore,
  private val dismissTaskFactory: DismissTaskUi.DismissTaskUiFactory,
  private val resultLauncher: ResultLauncher,
) : Presenter<HealthValidatorUnsupportedInsuranceScreen.State> {

  /**
   * Assisted-style factory: the other dependencies come from elsewhere, and only the navigator is
   * supplied per screen.
   */
  interface UnsupportedInsurancePresenterFactory {
    fun create(navigator: Navigator): HealthValidatorUnsupportedInsurancePresenter
  }

  @Composable
  override fun present(): HealthValidatorUnsupportedInsuranceScreen.State {
    // Called on every recomposition, before the effect and event sink are set up.
    resultLauncher.init()
    // The scope is tied to this composition, so a dialog coroutine that is still running is
    // cancelled when the presenter leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so the registry update runs once each time the presenter enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
      noticeStore.updateRegistryDetails(
        noticeId = NoticeType.FREE_BREAST_PUMP.value,
        eligible = false,
        stateId = null,
        insuranceId = null,
        dismiss = null,
      )
    }
    return HealthValidatorUnsupportedInsuranceScreen.State(
      eventSink = { event ->
        when (event) {
          // Back and close share one branch, and both simply pop the current screen with no
          // result.
          HealthValidatorUnsupportedInsuranceScreen.UnsupportedInsuranceEvent.BackClicked,
          HealthValidatorUnsupportedInsuranceScreen.UnsupportedInsuranceEvent.CloseClicked -> navigator.pop()
          is HealthValidatorUnsupportedInsuranceScreen.UnsupportedInsuranceEvent.DismissTaskClicked -> {
            coroutineScope.launch {
              handleDismissTaskResult()
            }
          }
        }
      },
    )
  }

  private suspend fun handleDismissTaskResult() {
    // Suspends until the overlay reports its outcome, opening it with a dismiss-task screen whose
    // three arguments are all null.
    val result =
      resultLauncher.dispatchDialogEvent(dismissTaskFactory.create(HealthValidatorDismissTaskScreen(null, null, null)))
    // Any outcome other than TaskDismissed, such as the overlay being dismissed, leaves this
    // screen in place.
    if (result != DismissTaskUi.DismissTaskUiEvent.OverlayDismissed &&
      result is DismissTaskUi.DismissTaskUiEvent.TaskDismissed
    ) {
      navigator.goToSurvey(result)
    }
  }

  private fun Navigator.goToSurvey(result: DismissTaskUi.DismissTaskUiEvent.TaskDismissed) {
    when (result) {
      // TaskDismissed is matched by equality here, so this branch pops with the Dismissed screen
      // result.
      DismissTaskUi.DismissTaskUiEvent.TaskDismissed ->
        pop(HealthValidatorUnsupportedInsuranceScreen.ScreenResult.Dismissed)
    }
  }
}

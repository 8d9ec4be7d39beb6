/*
 * Drives the cash-fund variant of the mark-as-purchased overlay. It keeps form data in Compose
 * state holders, rebuilds an immutable CashFund state on each composition, and validates input as
 * events arrive. Amount edits, payment choice and Submit are handled here, while name edits fall
 * through to the shared handleEvent in the base class. A valid Submit sets submitting and launches
 * saveMarkAsPurchased on a remembered scope. The save's result either closes the overlay or clears
 * submitting and reports the error.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import st.babyli.babylist.model.registry.CashFundPaymentMethod
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.ReservationDataSource
import androidx.compose.ui.text.input.TextFieldValue
import unnamed.ErrorReporter
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.StringResolver

class MarkAsPurchasedCashFundOverlayPresenter(
    navigator: ConsumerAdapter<MarkAsPurchasedOverlay.Event>,
    context: CoroutineDispatcher,
    errorReporter: ErrorReporter,
    repository: ReservationDataSource,
    helper: StringResolver,
    val screen: MarkAsPurchasedOverlayScreen,
    ) : MarkAsPurchasedOverlayPresenter(navigator, errorReporter, helper, repository, context),
  Presenter<MarkAsPurchasedOverlayScreen.State.CashFund>  {
  interface Factory {
    fun create(screen: MarkAsPurchasedOverlayScreen, navigator: ConsumerAdapter<MarkAsPurchasedOverlay.Event>): MarkAsPurchasedCashFundOverlayPresenter
  }

  /**
   * Form fields for one overlay. paymentMethod starts null and Submit does not require it, so null
   * can reach the repository.
   */
  class MutableStateHolder : MarkAsPurchasedOverlayPresenter.StateHolder {
    override val selectedItem = mutableStateOf(TextFieldValue())
    override val itemNameBlank = mutableStateOf(false)
    override val submitting = mutableStateOf(false)
    val amountInput = mutableStateOf(TextFieldValue())
    val paymentMethod = mutableStateOf<CashFundPaymentMethod?>(null)
    val amountBlank = mutableStateOf(false)
    val amountNotNumeric = mutableStateOf(false)
  }

  @Composable
  override fun present(): MarkAsPurchasedOverlayScreen.State.CashFund {
    // Remembered so the same scope and state holder survive recomposition. The SupervisorJob keeps
    // one failed save from cancelling the scope for later ones.
    val scope = remember { CoroutineScope(context + SupervisorJob()) }
    val stateHolder = remember { MutableStateHolder() }

    return MarkAsPurchasedOverlayScreen.State.CashFund(
      selectedItem = stateHolder.selectedItem.value,
      itemNameBlank = stateHolder.itemNameBlank.value,
      submitting = stateHolder.submitting.value,
      eventSink = { event ->
        when (event) {
          is OnCashAmountChanged -> {
            val newText = event.amountTextInput.annotatedString.text
            if (newText.isNotBlank() && stateHolder.amountBlank.value) {
              stateHolder.amountBlank.value = false
            }
            // Recomputed on every edit: "12.5" gives false and "12a" gives true. "" gives false
            // because blank input is reported through amountBlank instead.
            stateHolder.amountNotNumeric.value = newText.isNotBlank() && newText.toDoubleOrNull() == null
            stateHolder.amountInput.value = event.amountTextInput
          }
          is OnPaymentMethodSelected -> {
            stateHolder.paymentMethod.value = event.paymentMethod
          }
          MarkAsPurchasedOverlayScreen.Event.Submit -> {
            // Sets the name error only. Submit never clears it; handleEvent does that once a
            // non-blank name arrives.
            if (!stateHolder.selectedItem.value.annotatedString.text.isNotBlank()) stateHolder.itemNameBlank.value = true
            val amountText = stateHolder.amountInput.value.annotatedString.text
            if (amountText.isBlank()) {
              stateHolder.amountBlank.value = true
            } else if (amountText.toDoubleOrNull() == null) {
              stateHolder.amountNotNumeric.value = true
            }
            // Launches only when no error flag is set, for example name "Crib fund" with amount
            // "50". submitting then stays true until handleSaveFailure resets it.
            if (!stateHolder.itemNameBlank.value && !stateHolder.amountBlank.value && !stateHolder.amountNotNumeric.value) {
              stateHolder.submitting.value = true
              scope.launch { saveMarkAsPurchased(stateHolder) }
            }
          }
          else -> handleEvent(stateHolder, event)
        }
      },
      amountInput = stateHolder.amountInput.value,
      paymentMethod = stateHolder.paymentMethod.value,
      amountBlank = stateHolder.amountBlank.value,
      amountNotNumeric = stateHolder.amountNotNumeric.value,
    )
  }
}

package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.util.Currency
import java.util.Locale
import st.babyli.babylist.R
import st.babyli.babylist.model.registry.CashFundPaymentMethod
import unnamed.CashFundContentLambda
import unnamed.EditProductInfoState
import unnamed.FormTextField
import unnamed.PrefixTransformation
import unnamed.VerticalSpacer

@Composable
fun CashFundBottomSheetContent(
  state: MarkAsPurchasedOverlayScreen.State.CashFund,
  onCashAmountChanged: (EditProductInfoState) -> Unit,
  onPaymentMethodSelected: (CashFundPaymentMethod) -> Unit,
) {
  val focusManager = LocalFocusManager.current
  Column(
    modifier = Modifier
      .verticalScroll(rememberScrollState())
      .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 24.dp)
      .fillMaxWidth(),
  ) {
    MarkAsPurchasedHeader(
      R.string.mark_as_purchased_cash_fund_title,
      R.string.content_description_cash_fund,
    )
    VerticalSpacer(16.dp)
    MarkAsPurchasedNameField(
      state = state,
      label = R.string.cash_fund_name_label,
      isCashFundNameField = true,
    )
    VerticalSpacer(16.dp)
    // Always shows the US currency symbol, whatever the device locale. It is applied as a visual
    // transformation, so the symbol never enters the text that the presenter parses.
    val prefix = PrefixTransformation(Currency.getInstance(Locale.US).symbol, null)
    val amountSupport = stringResource(R.string.cash_fund_amount_supporting_text)
    val amountError = state.amountBlank || state.amountNotNumeric
    // The blank-amount message takes priority, matching the order of the presenter's Save checks.
    val errorSupport = if (state.amountBlank) {
      stringResource(R.string.required_amount)
    } else {
      stringResource(R.string.invalid_amount)
    }

    // Each edit goes to the presenter, which revalidates it before it comes back as state.
    FormTextField(
      value = state.amountInput,
      onValueChange = { onCashAmountChanged(it) },
      label = amountSupport,

      isError = amountError,
      supportingText = errorSupport,
      visualTransformation = prefix,
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
      keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
      singleLine = true,
    )
    VerticalSpacer(16.dp)
    CashFundContentLambda(
      label = stringResource(R.string.payment_method_label),
      selected = state.paymentMethod,
      placeholder = stringResource(R.string.amount),
      entries = CashFundPaymentMethod.entries,
      itemLabel = { it.name },

    onPaymentMethodSelected = { onPaymentMethodSelected(it) },
    )
    MarkAsPurchasedSaveButton(state)
  }
}

@Composable
fun MarkAsPurchasedCashFundOverlayUi(
  state: MarkAsPurchasedOverlayScreen.State.CashFund,
) {
  // Maps UI callbacks to events on the state's eventSink.
  CashFundBottomSheetContent(
    state = state,
    onCashAmountChanged = { state.eventSink(OnCashAmountChanged(it)) },
    onPaymentMethodSelected = { state.eventSink(OnPaymentMethodSelected(it)) },
  )
}

/*
 * Renders the cash-fund overlay's scrollable form from a CashFund state: header, name field,
 * amount field, one radio row per payment method and the save button. It reads only the state and
 * reports edits through two callbacks. MarkAsPurchasedCashFundOverlayUi turns those callbacks into
 * OnCashAmountChanged and OnPaymentMethodSelected events for the presenter's eventSink, so
 * validation flags come back only as new state.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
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
import unnamed.AppTypography
import unnamed.BLTextField
import unnamed.PrefixTransformation
import unnamed.RadioButtonSelectorRow
import androidx.compose.ui.text.input.TextFieldValue
import unnamed.VerticalSpacer

@Composable
fun CashFundBottomSheetContent(
  state: MarkAsPurchasedOverlayScreen.State.CashFund,
  onCashAmountChanged: (TextFieldValue) -> Unit,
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
      screen = state,
      labelRes = R.string.cash_fund_name_label,
      showLabel = true,
    )
    VerticalSpacer(16.dp)
    // The prefix is the symbol of the currency tied to Locale.US, whatever the device locale.
    val prefix = PrefixTransformation(Currency.getInstance(Locale.US).symbol, null)
    val amountSupport = stringResource(R.string.cash_fund_amount_supporting_text)
    val amountError = state.amountBlank || state.amountNotNumeric
    // When both flags are set, the required-amount message wins. isError, not this choice, decides
    // whether any message is treated as an error.
    val errorSupport = if (state.amountBlank) {
      stringResource(R.string.required_amount)
    } else {
      stringResource(R.string.invalid_amount)
    }

    // Uses a number keyboard with a Done action that clears focus. The raw text still goes to the
    // presenter, which does the numeric check.
    BLTextField(
      value = state.amountInput,
      onValueChange = { onCashAmountChanged(it) },
      label = amountSupport,
      isError = amountError,
      errorText = errorSupport,
      visualTransformation = prefix,
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
      keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
      singleLine = true,
    )
    VerticalSpacer(16.dp)
    // One row per payment method, each labelled by its own string.
    Text(stringResource(R.string.payment_method_label), style = AppTypography.label)
    // No row is checked while paymentMethod is null. Tapping a row sends that method up instead of
    // changing any local state.
    CashFundPaymentMethod.entries.forEach { method ->
      RadioButtonSelectorRow(
        label = stringResource(method.stringRes),
        checked = state.paymentMethod == method,
        modifier = Modifier.fillMaxWidth(),
        onSelect = { onPaymentMethodSelected(method) },
      )
    }
    SaveMarkAsPurchasedButton(state)
  }
}

@Composable
fun MarkAsPurchasedCashFundOverlayUi(
  state: MarkAsPurchasedOverlayScreen.State.CashFund,
) {
  // Adapts the state's single eventSink into the two typed callbacks the content composable
  // expects.
  CashFundBottomSheetContent(
    state = state,
    onCashAmountChanged = { state.eventSink(OnCashAmountChanged(it)) },
    onPaymentMethodSelected = { state.eventSink(OnPaymentMethodSelected(it)) },
  )
}

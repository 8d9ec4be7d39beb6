/*
 * Draws the group gift sheet from two pieces of local Compose state, the current view and the goal
 * text, and reports to the caller only when a goal is submitted. The view starts at modalView and
 * moves from INFORMATIONAL to EDIT_GOAL or PREVIEW on the button; PREVIEW and EDIT_GOAL draw the
 * same goal field. The goal is parsed from the text on every recomposition, and that parsed value
 * both enables and labels the submit button.
 */
package st.babyli.babylist.feature.registry.regitemdetails.groupgift

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.GroupGiftModal.ModalView
import st.babyli.babylist.model.registry.RegItem
import unnamed.AppTypography

/**
 * The group gift sheet: the introduction leads on to the goal; the goal starts at the item's goal
 * (its price when it has none) and, once submitted as a positive amount, is put in [goalAmount]
 * before the sheet closes through [onClose].
 */
@Composable
fun GroupGiftOverlayContent(
    regItem: RegItem,
    modalView: ModalView,
    goalAmount: MutableState<Double?>,
    onClose: () -> Unit,
) {
    // Remembered from the first modalView only; a later modalView argument does not reset it.
    var view by remember { mutableStateOf(modalView) }
    // A goal of 0 or less counts as unset: with goal 0 and price 25.0, the field starts from 25.0.
    val startGoal = regItem.groupGiftGoalAmount.takeIf { it > 0 } ?: regItem.priceAsDouble
    // removePrefix drops a leading "$", so the field starts with the bare amount.
    var goalText by remember { mutableStateOf(CurrencyFormatter.format(startGoal, true).removePrefix("$")) }
    // Text that does not parse, is zero or is negative gives null, which disables submit.
    val goal = CurrencyFormatter.doubleFromString(goalText)?.takeIf { it > 0 }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.group_gift_title), style = AppTypography.bodyBold)
        if (view == ModalView.INFORMATIONAL) {
            Text(stringResource(R.string.group_gift_intro), Modifier.padding(vertical = 16.dp))
            // An item that is already a group gift goes on to editing its goal; any other item
            // goes to the preview.
            Button(onClick = { view = if (regItem.isGroupGift) ModalView.EDIT_GOAL else ModalView.PREVIEW }) {
                Text(stringResource(R.string.group_gift_fund_amount_title))
            }
        } else {
            OutlinedTextField(
                value = goalText,
                onValueChange = { goalText = it },
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                label = { Text(stringResource(R.string.group_gift_fund_amount_title)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )
            Button(
                onClick = {
                    goalAmount.value = goal
                    onClose()
                },
                enabled = goal != null,
            ) {
                // While no valid goal is typed, the label shows 0.0 formatted.
                Text(stringResource(R.string.submit_gift_amount, CurrencyFormatter.format(goal ?: 0.0)))
            }
        }
    }
}

/*
 * Renders the quantity section as a stateless composable that reads the given state and reports
 * each user change through its event sink. A column at the start holds a heading and an unlimited
 * checkbox, and a quantity picker sits at the top end of the same full-width box. Neither control
 * keeps its own value, so the checkbox and picker change only when the state's owner handles the
 * events and passes back a new state.
 */
package st.babyli.babylist.feature.registry.regitemdetails.quantity

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.regitemdetails.quantity.ItemDetailsQuantityScreen.Event.QuantityUpdated
import st.babyli.babylist.feature.registry.regitemdetails.quantity.ItemDetailsQuantityScreen.Event.UnlimitedCheckChanged
import unnamed.AppTypography
import unnamed.AppColors as ThemeColors
import unnamed.QuantityPicker

@Composable
fun ItemDetailsQuantityUi(state: ItemDetailsQuantityScreen.State) {
    // The Box layers the column and the picker in one full-width area, so each can align to its
    // own corner instead of sharing a row.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(top = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.reg_page_coming_soon),
                modifier = Modifier
                    .padding(start = 16.dp),
                style = AppTypography.bodyBold
            )
            // The row pairs the checkbox with its label, and the label's vertical centering lines
            // its text up with the box.
            Row(
                modifier = Modifier.padding(start = 2.dp)
            ) {
                // A quantity of -1 marks the item as unlimited.
                Checkbox(
                    state.quantity == -1,
                    onCheckedChange = { state.eventSink(UnlimitedCheckChanged(it)) }
                )
                Text(
                    stringResource(R.string.items_unlimited),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = AppTypography.bodyMedium.copy(color = ThemeColors.text.secondary)
                )
            }
        }
        // Both values come from the same state, so the shown number and the decrease rule always
        // agree.
        val quantity = state.quantity
        val isAddingItem = state.isAddingItem
        // While adding an item, the stepper can decrease only above 1, e.g. 2 to 1 but not 1 to 0.
        // For an existing item, decreasing is not blocked here.
        QuantityPicker(
            quantity,
            onValueChange = { state.eventSink(QuantityUpdated(it)) },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp),
            isDecreaseEnabled = !isAddingItem || quantity > 1,
        )
    }
}

/*
 * Draws the product form of the mark-as-purchased overlay purely from a State.Product. Every tap
 * is sent as an event through its eventSink, and the presenter answers with a new state. Top to
 * bottom it shows the heading, an optional price total, an error when no option is chosen, the
 * radio rows with the selected row's fields, and the save button. Only the selected option's row
 * expands, so at most one name field, one checkbox and one quantity picker show at a time.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen.State.Product.RadioOption
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.CheckboxSelectorRow
import unnamed.RadioButtonSelectorRow
import unnamed.VerticalSpacer

/**
 * Who purchased the item: one radio row per option. The chosen one opens its fields below it: the
 * name for someone else or a gift giver, the group-gift box for a gift on a group gift, and the
 * quantity when more than one is requested.
 */
@Composable
fun MarkAsPurchasedProductOverlayUi(state: MarkAsPurchasedOverlayScreen.State.Product) {
    // The column scrolls, so the form can grow past the sheet's height when an option expands.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 24.dp)
            .fillMaxWidth()
    ) {
        Text(stringResource(R.string.mark_items_as_purchased), style = AppTypography.heading)
        // The total line and its spacer appear only when the presenter supplies a total.
        state.purchasePriceTotal?.let {
            VerticalSpacer(4.dp)
            Text(it, style = AppTypography.body)
        }
        VerticalSpacer(16.dp)
        // optionMissing is set by the presenter; this only shows its error above the options.
        if (state.optionMissing) {
            Text(stringResource(R.string.overlay_composable_lambda_0830), style = AppTypography.body.copy(color = AppColors.text.error))
        }
        // Rows follow the enum's declared order: Self, Other, Gift.
        RadioOption.entries.forEach { option ->
            RadioButtonSelectorRow(
                label = stringResource(
                    when (option) {
                        RadioOption.Self -> R.string.mark_as_purchased_option_self
                        RadioOption.Other -> R.string.mark_as_purchased_option_other
                        RadioOption.Gift -> R.string.mark_as_purchased_option_gift
                    }
                ),
                checked = state.selectedOption == option,
                modifier = Modifier.fillMaxWidth(),
                onSelect = { state.eventSink(RadioOptionSelected(option)) },
            )
            // An option's fields are drawn only while it is selected, right under its own row.
            if (state.selectedOption == option) {
                // Self needs no name; Other and Gift both show the name field.
                if (option != RadioOption.Self) {
                    MarkAsPurchasedNameField(state, R.string.reserve_overlay_content_0909, false)
                }
                // The group-gift box shows only for Gift on a group registry, and its checked
                // value is groupGiftOption.
                if (option == RadioOption.Gift && state.isGroupRegistry) {
                    CheckboxSelectorRow(
                        label = stringResource(R.string.mark_as_purchased_disable_group_gift),
                        checked = state.groupGiftOption,
                        onCheckedChange = { state.eventSink(OnDisableGroupGiftChecked(it)) },
                    )
                }
                // The picker shows under whichever option is selected when hasQuantity is set;
                // changes go out as OnQuantityChangedAlt.
                if (state.hasQuantity) {
                    MarkAsPurchasedQuantityPicker(
                        modifier = Modifier.padding(start = 28.dp),
                        label = R.string.reserve_overlay_content,
                        style = AppTypography.label.copy(color = AppColors.text.secondary),
                        quantity = state.quantity,
                        onValueChange = { state.eventSink(OnQuantityChangedAlt(it)) },
                    )
                }
            }
        }
        // Save sits after all the rows, outside the loop, so it shows whatever option is selected.
        SaveMarkAsPurchasedButton(state)
    }
}

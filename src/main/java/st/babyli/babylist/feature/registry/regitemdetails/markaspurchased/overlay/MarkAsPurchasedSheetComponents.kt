/*
 * Composable pieces for a mark-as-purchased bottom sheet: a modal sheet wrapper, a header, an
 * item-name field, a quantity row and a save button. The name field and the save button talk only
 * to the screen State. The field reads its text from selectedItem and shows an error when
 * itemNameBlank is set. Each edit and each save tap goes back through eventSink. The quantity row
 * keeps no state of its own: the caller passes the quantity in and gets new values through
 * onValueChange.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppTypography
import unnamed.BLButton
import unnamed.BLTextField
import unnamed.ButtonSize
import unnamed.QuantityPicker

/**
 * The default sheet state skips the partially expanded stop, so the sheet opens straight to full
 * height. A swipe down or a tap outside only calls onDismiss, so taking the sheet off the screen
 * is left to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MarkAsPurchasedBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = Color.White
    ) {
        content()
    }
}

/**
 * Both arguments are string resource ids. The two texts are emitted with no container of their
 * own, so the caller's parent layout stacks them.
 */
@Composable
fun MarkAsPurchasedHeader(
    headerRes: Int,
    noteRes: Int
) {
    Text(
        text = stringResource(headerRes),
        style = AppTypography.heading
    )
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = stringResource(noteRes),
        style = AppTypography.body
    )
}

@Composable
fun MarkAsPurchasedNameField(
    screen: MarkAsPurchasedOverlayScreen.State,
    labelRes: Int,
    showLabel: Boolean
) {
    val focusManager = LocalFocusManager.current

    // Each keystroke sends MarkPurchase with the whole new text, so the field only shows what the
    // State echoes back through selectedItem. When itemNameBlank is true, the required-input error
    // string is shown.
    BLTextField(
        value = screen.selectedItem,
        onValueChange = { screen.eventSink(MarkAsPurchasedOverlayScreen.Event.MarkPurchase(it)) },
        label = stringResource(labelRes),
        isError = screen.itemNameBlank,
        errorText = stringResource(R.string.fund_data_money_input_error_required),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = if (showLabel) ImeAction.Next else ImeAction.Done
        ),
        // Moves on to the next field, or closes the keyboard on the last one
        keyboardActions = if (showLabel) {
            KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        } else {
            KeyboardActions(onDone = { focusManager.clearFocus() })
        },
        singleLine = true
    )
}

/**
 * The label takes all the spare width through weight(1f), which pushes the picker to the right
 * edge. Decrease is disabled once the quantity is 1 or less: at 2 it is on, at 1 it is off.
 * Loading is always false here.
 */
@Composable
fun MarkAsPurchasedQuantityPicker(
    modifier: Modifier = Modifier,
    label: Int,
    style: TextStyle,
    quantity: Int,
    onValueChange: (Int) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(label),
            modifier = Modifier.weight(1f),
            style = style
        )
        QuantityPicker(
            value = quantity,
            onValueChange = onValueChange,
            isDecreaseEnabled = quantity > 1,
            isLoading = false
        )
    }
}

/**
 * The 40dp spacer sits above the full-width button. A tap only sends Submit, and any check of the
 * entered values happens in the State's event handling.
 */
@Composable
fun SaveMarkAsPurchasedButton(screen: MarkAsPurchasedOverlayScreen.State) {
    Spacer(modifier = Modifier.height(40.dp))
    BLButton(
        text = stringResource(R.string.generic_save_button_text),
        size = ButtonSize.Large,
        onClick = { screen.eventSink(MarkAsPurchasedOverlayScreen.Event.Submit) },
        modifier = Modifier.fillMaxWidth()
    )
}

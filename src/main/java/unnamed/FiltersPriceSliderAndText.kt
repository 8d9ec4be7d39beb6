/*
 * Shows a price range filter as a range slider above a row of min and max text fields around a
 * currency icon. The caller owns every value: the slider shows selectedRange and reports drags
 * through onRangeSelected, and each field shows its text and reports edits and focus through its
 * callbacks. The slider and the fields share one focus manager, so dragging the slider clears any
 * focus a field holds.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlin.ranges.ClosedFloatingPointRange

/**
 * RangeSlider is an experimental Material 3 API, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterPriceSliderAndText(
    valueRange: ClosedFloatingPointRange<Float>,
    selectedRange: ClosedFloatingPointRange<Float>,
    minText: String,
    maxText: String,
    onRangeSelected: (ClosedFloatingPointRange<Float>) -> Unit,
    onMinFocus: () -> Unit,
    onMaxFocus: () -> Unit,
    onMinValueChange: (String) -> Unit,
    onMaxValueChange: (String) -> Unit
) {
    // playbackListener is the software keyboard controller and may be null. Both it and the focus
    // manager are passed to each field for its Done action.
    val playbackListener = LocalSoftwareKeyboardController.current
    val focusController = LocalFocusManager.current

    Column {
        // The slider shows only selectedRange, so unless the caller feeds the reported range back
        // in, the thumbs stay where they were.
        RangeSlider(
            value = selectedRange,
            valueRange = valueRange,
            onValueChange = { range ->
                focusController.clearFocus()
                onRangeSelected(range)
            }
        )

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            PriceTextField(minText, onMinFocus, playbackListener, focusController, onMinValueChange)

            Image(
                painter = painterResource(id = R.drawable.bl_ic_taka),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppColors.icon.secondary),
                modifier = Modifier.padding(horizontal = 20.dp)
            )

            PriceTextField(maxText, onMaxFocus, playbackListener, focusController, onMaxValueChange)
        }
    }
}

/**
 * The RowScope receiver gives access to weight. Both fields use weight 1, so they split the row
 * width left after the icon equally.
 */
@Composable
fun RowScope.PriceTextField(
    text: String,
    onFocus: () -> Unit,
    playbackListener: SoftwareKeyboardController?,
    focusController: FocusManager,
    onValueChange: (String) -> Unit
) {
    // On Done, the soft keyboard is hidden and focus is cleared before onFocus is called. So
    // onFocus also runs when editing ends, not only on focus gain.
    BLTextField(
        value = text,
        visualTransformation = PriceVisualTransformation(),
        modifier = Modifier.weight(1f).onFocusChanged {
            // Only gaining focus triggers onFocus; losing focus does nothing here.
            if (it.isFocused) onFocus()
        },
        placeholder = "",
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            playbackListener?.hide()
            focusController.clearFocus()
            onFocus()
        }),
        colors = BLTextFieldDefaults.colors(),
        onValueChange = { value -> onValueChange(value) }
    )
}

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Callers own the slider range and both texts; this composable holds no state of its own. The min
 * and max fields split the row width equally around the fixed-size currency icon.
 */
@Composable
fun FilterPriceSliderAndText(
    valueRange: FloatClosedRange,
    selectedRange: ClosedFloatingPointRange<Float>,
    minText: String,
    maxText: String,
    onRangeSelected: (ClosedFloatingPointRange<Float>) -> Unit,
    onMinFocus: () -> Unit,
    onMaxFocus: () -> Unit,
    onMinValueChange: (String) -> Unit,
    onMaxValueChange: (String) -> Unit
) {
    val playbackListener = LocalPlaybackListener.current
    val focusController = LocalFocusController.current

    Column {
        // Moving the slider clears text-field focus first, so a field being edited does not stay
        // focused while the range changes under it.
        AppRangeSlider(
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
 * Must be called inside a Row, because the field weights itself against its siblings.
 */
@Composable
fun RowScope.PriceTextField(
    text: String,
    onFocus: () -> Unit,
    playbackListener: PlaybackListener,
    focusController: FocusController,
    onValueChange: (String) -> Unit
) {
    // On Done, the playback listener is hidden and focus is cleared before onFocus is called. So
    // onFocus also runs when editing ends, not only on focus gain.
    AppTextField(
        value = text,
        visualTransformation = PriceVisualTransformation(),
        modifier = Modifier.weight(1f).onFocusChanged {
            // Only gaining focus is reported; losing focus calls nothing.
            if (it.isFocused) onFocus()
        },
        placeholder = "",
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            playbackListener.hide()
            focusController.clearFocus()
            onFocus()
        }),
        colors = textFieldColors(6),
        onValueChange = { value -> onValueChange(value) }
    )
}

package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A quantity with a decrease and an increase button. Each button hands the new value to
 * [onValueChange]; the shown value changes only when the caller passes it back. While [isLoading]
 * both buttons are off.
 */
@Composable
fun QuantityPicker(
    value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    isDecreaseEnabled: Boolean = value > 1,
    isLoading: Boolean = false,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onValueChange(value - 1) }, enabled = isDecreaseEnabled && !isLoading) {
            Text("\u2212", style = AppTypography.title)
        }
        Text(value.toString(), style = AppTypography.body)
        IconButton(onClick = { onValueChange(value + 1) }, enabled = !isLoading) {
            Text("+", style = AppTypography.title)
        }
    }
}

/*
 * Wraps the Material 3 Switch with an app thumb and a colour set built from the app palette.
 * Callers hold the checked state and receive each toggle through onCheckedChange.
 */
package unnamed

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun BLSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    colors: SwitchColors = BLSwitchDefaults.colors(),
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    // BLSwitchThumb gets the same checked value that the switch shows, so the thumb content
    // follows the current state.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        thumbContent = { BLSwitchThumb(checked = checked) },
        enabled = enabled,
        colors = colors
    )
}

object BLSwitchDefaults {
    @Composable
    fun colors(): SwitchColors {
        val thumb = BaseColors.thumb
        val checkedColor = ThemePalette.accent.color
        val uncheckedColor = AppColors.border.regular.color
        // The thumb colour is the same in all states. Track, border and icon share one colour per
        // checked state. When disabled, the track and icon drop to 30% alpha and the border
        // becomes transparent.
        return SwitchDefaults.colors(
            checkedThumbColor = thumb,
            checkedTrackColor = checkedColor,
            checkedBorderColor = checkedColor,
            checkedIconColor = checkedColor,
            uncheckedThumbColor = thumb,
            uncheckedTrackColor = uncheckedColor,
            uncheckedBorderColor = uncheckedColor,
            uncheckedIconColor = uncheckedColor,
            disabledCheckedThumbColor = thumb,
            disabledCheckedTrackColor = checkedColor.copy(alpha = 0.3f),
            disabledCheckedBorderColor = Color.Transparent,
            disabledCheckedIconColor = checkedColor.copy(alpha = 0.3f),
            disabledUncheckedThumbColor = thumb,
            disabledUncheckedTrackColor = uncheckedColor.copy(alpha = 0.3f),
            disabledUncheckedBorderColor = Color.Transparent,
            disabledUncheckedIconColor = uncheckedColor.copy(alpha = 0.3f)
        )
    }
}

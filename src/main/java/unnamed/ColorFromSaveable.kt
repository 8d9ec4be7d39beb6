/*
 * Restores a Color: false gives Color.Unspecified, anything else must be an Int ARGB.
 */
package unnamed

import androidx.compose.ui.graphics.Color

internal val ColorFromSaveable = { value: Any? ->
    if (value == false) Color.Unspecified else Color(ColorUtils.fromArgb(value as Int))
}

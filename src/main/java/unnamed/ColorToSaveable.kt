/*
 * Saves a Color as an Int from ColorUtils.toArgb, or as false when its packed value is 16.
 */
package unnamed

import androidx.compose.ui.graphics.Color

internal val ColorToSaveable = { _: SaverScope, color: Color ->
    color.value.takeUnless { it == 16L }?.let { ColorUtils.toArgb(it) } ?: false
}

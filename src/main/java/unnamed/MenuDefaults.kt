/*
 * Holds the default dropdown menu offset, which leaves the menu unshifted.
 */
package unnamed

import androidx.compose.ui.unit.DpOffset

public object MenuDefaults {
    public val DefaultOffset: DpOffset = DpOffset.Zero
}

/*
 * Holds nudge spacing; padding reuses SurfaceDefaults.elevation instead of its own value.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object NudgeSpacing {
    val padding: Dp = SurfaceDefaults.elevation
    val paddingValues = PaddingValuesImpl(12.dp, 0.dp, 12.dp, 0.dp)
}

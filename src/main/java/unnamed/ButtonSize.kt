/*
 * Each size fixes the height, in dp, that a button is drawn at.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Button heights. */
enum class ButtonSize(val height: Dp) {
    Small(32.dp),
    Medium(40.dp),
    Large(48.dp),
}

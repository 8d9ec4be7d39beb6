package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Clickable without a ripple: while the finger is down, [whilePressed] is applied instead (for
 * example a background), so the row itself shows the press.
 */
fun Modifier.pressableClickable(onClick: () -> Unit, whilePressed: Modifier.() -> Modifier): Modifier = composed {
    val interactions = remember { MutableInteractionSource() }
    val pressed by interactions.collectIsPressedAsState()
    thenIf(pressed) { whilePressed() }
        .clickable(interactionSource = interactions, indication = null, onClick = onClick)
}

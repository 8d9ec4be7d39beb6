package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

/**
 * Click handling of an icon button: an unbounded ripple of [rippleRadius] around the centre, the
 * button role, and [contentDescription] announced for the icon inside.
 */
fun Modifier.iconButtonClickable(
    rippleRadius: Dp,
    contentDescription: String?,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    this
        .semantics { if (contentDescription != null) this.contentDescription = contentDescription }
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false, radius = rippleRadius),
            enabled = enabled,
            role = Role.Button,
            onClick = onClick,
        )
}

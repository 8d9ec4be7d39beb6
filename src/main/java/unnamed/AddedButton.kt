/*
 * Draws the product card's add control as a 32 dp circle. Its fill, icon and icon tint all switch
 * on the one added flag, and taps go straight to the caller's onClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** A product card's round add button: a tick once the product is on the registry, else a plus. */
@Composable
fun AddedButton(modifier: Modifier, added: Boolean, onClick: () -> Unit) {
    // Modifier order matters here. Clipping before the background keeps the fill round, and the
    // padding comes last so it only insets the icon, leaving it 20 dp across.
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(if (added) AppColors.accent.main else AppColors.surface.primary)
            .rippleClickable(onClick = onClick)
            .padding(6.dp),
        contentAlignment = Alignment.Center,
    ) {
        // With a null content description, accessibility services do not announce the icon.
        Icon(
            if (added) Icons.Default.Check else Icons.Default.Add,
            contentDescription = null,
            tint = if (added) AppColors.text.inverse else AppColors.text.primary,
        )
    }
}

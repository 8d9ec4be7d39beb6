/*
 * Draws a 40dp circular badge showing one uppercased character, with a background chosen by
 * whether it belongs to the sender; a null character draws nothing.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
fun ContactFirstInitial(character: Char?, isSender: Boolean = true) {
    // Returning early leaves no badge at all, not an empty circle.
    if (character == null) return

    val bgColor = if (isSender) {
        AppColors.activeBackground
    } else {
        AppColors.inactiveBackground
    }

    Box(
        modifier = Modifier
            .background(bgColor, AppShapes.circle)
            .size(40.dp),
        contentAlignment = Alignment.Center
    ) {
        // Locale.US keeps the uppercase mapping the same on every device locale, so 'i' always
        // becomes 'I' rather than a locale-specific capital.
        val text = character.uppercase(Locale.US)
        Text(
            text = text,
            style = AppTypography.bodyBold.copy(
                color = AppColors.initialText,
            )
        )
    }
}

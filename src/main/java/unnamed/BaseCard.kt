/*
 * Wraps Material 3's Card so every such card shares the app's primary surface colour, leaving
 * callers to choose only the resting elevation.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A card on the surface colour, raised by [elevation], holding [content]. */
@Composable
fun BaseCard(
    modifier: Modifier = Modifier,
    elevation: Dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The content runs in the card's ColumnScope, so its children stack vertically.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = AppColors.surface.primary),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
        content = content,
    )
}

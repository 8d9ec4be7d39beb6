/*
 * Draws an error banner in Compose: a row of an info icon, error-coloured text and trailing
 * content the caller supplies.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Row with an error icon, the text, a spacer and the trailing [content] (the composable form of ErrorBanner.kt). */
@Composable
fun ErrorBanner(
    text: String,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit = {},
) {
    // The background comes before the padding in the chain, so the banner colour also fills the
    // horizontal padding.
    Row(
        modifier = modifier.background(AppColors.bannerYellow).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BLIcons.Info()
        Text(text = text, modifier = Modifier.padding(start = 8.dp), color = AppColors.text.error, style = AppTypography.bodySmall)
        // The weighted spacer takes all leftover width, pushing the trailing content to the row's
        // end; with the default empty content it only leaves a gap.
        Spacer(Modifier.weight(1f))
        content()
    }
}

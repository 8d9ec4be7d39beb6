/*
 * Draws one of three Material buttons, chosen by style, with content shared by all three: a 20dp
 * progress indicator while loading, or else an optional leading icon and the text. Loading and
 * enabled together decide whether the button takes clicks, and the size only sets a minimum
 * height.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The app's button: [text] in the given [style] and [size]. While [isLoading] it shows a progress
 * indicator in place of the text and takes no clicks.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Primary,
    size: ButtonSize = ButtonSize.Medium,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    // defaultMinSize sets a floor only, so a caller's modifier can still make the button taller
    // than size.height.
    val sized = modifier.defaultMinSize(minHeight = size.height)
    // Loading also disables the button, so a second click cannot fire while the first one's work
    // is running.
    val clickable = enabled && !isLoading
    // Built once so every style shows the same inner content.
    val content: @Composable () -> Unit = {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 8dp gap is added only after an icon, so a text-only button has no leading
                // space.
                if (leadingIcon != null) {
                    leadingIcon()
                    Spacer(Modifier.width(8.dp))
                }
                Text(text)
            }
        }
    }
    // Only Primary sets its container colour (accent.main); Secondary and Tertiary keep the
    // theme's defaults.
    when (style) {
        ButtonStyle.Primary -> Button(
            onClick = onClick,
            modifier = sized,
            enabled = clickable,
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent.main),
        ) { content() }
        ButtonStyle.Secondary -> OutlinedButton(onClick = onClick, modifier = sized, enabled = clickable) { content() }
        ButtonStyle.Tertiary -> TextButton(onClick = onClick, modifier = sized, enabled = clickable) { content() }
    }
}

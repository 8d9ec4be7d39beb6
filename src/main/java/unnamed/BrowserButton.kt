package unnamed

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** A button of the browser's bottom bar (an icon, greyed out when not enabled). */
@Composable
fun BrowserButton(onClick: () -> Unit, enabled: Boolean = true, content: @Composable () -> Unit) {
    IconButton(onClick = onClick, enabled = enabled) { content() }
}

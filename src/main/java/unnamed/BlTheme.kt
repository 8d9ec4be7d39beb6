package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The app's theme around Compose content hosted in a view-based screen. */
@Composable
fun BlTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Builds composable content that shows the given text in a single Text.
 */
internal fun dragHandleContent(text: String): @Composable () -> Unit = {
    Text(
        text = text,
    )
}

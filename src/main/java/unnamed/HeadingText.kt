package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A screen's heading line in the app's heading style. */
@Composable
fun Heading(text: String) {
    Text(text = text, style = AppTypography.heading, color = AppColors.text.primary)
}

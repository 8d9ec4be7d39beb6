package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** The app's clickable: the theme's ripple, the whole element as the target. */
fun Modifier.appClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(enabled = enabled, onClick = onClick)

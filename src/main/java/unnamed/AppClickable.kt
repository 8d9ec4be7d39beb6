package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier

/** The app's clickable: the theme's ripple, the whole element as the target. */
fun Modifier.appClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(enabled = enabled, onClick = onClick)

/** Clickable only when it has a click or a long click to hand on; [onClickLabel] names the click for accessibility. */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.optionalClickable(onClick: (() -> Unit)?, onLongClick: (() -> Unit)? = null, onClickLabel: String? = null): Modifier =
    if (onClick == null && onLongClick == null) this
    else combinedClickable(onClickLabel = onClickLabel, onLongClick = onLongClick, onClick = onClick ?: {})

package unnamed

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.Modifier

/** Calls [block] once, the first time some part of this element is laid out inside the window. */
fun Modifier.onFirstVisible(block: () -> Unit): Modifier = composed {
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(visible) { if (visible) block() }
    onGloballyPositioned { if (!it.boundsInWindow().isEmpty) visible = true }
}

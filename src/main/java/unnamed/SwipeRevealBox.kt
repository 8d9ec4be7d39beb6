package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A row whose [content] slides left by up to [actionWidth] to reveal [actions] at its end (given
 * their modifier and a close callback). With [showHint] the row slides half open and back once,
 * then [onHintShown] is called. [key] resets the slide when the row shows another item.
 */
@Composable
fun SwipeRevealBox(
    actionWidth: Dp,
    showHint: Boolean,
    key: Any,
    content: @Composable (Modifier) -> Unit,
    actions: @Composable (Modifier, () -> Unit) -> Unit,
    onHintShown: () -> Unit,
) {
    val widthPx = with(LocalDensity.current) { actionWidth.toPx() }
    val offset = remember(key) { Animatable(0f) }
    val scope = rememberCoroutineScope()
    if (showHint) {
        LaunchedEffect(key) {
            offset.animateTo(-widthPx / 2)
            offset.animateTo(0f)
            onHintShown()
        }
    }
    Box {
        actions(Modifier.align(Alignment.CenterEnd).fillMaxHeight()) { scope.launch { offset.animateTo(0f) } }
        content(
            Modifier
                .offset { IntOffset(offset.value.roundToInt(), 0) }
                .draggable(
                    orientation = Orientation.Horizontal,
                    state = rememberDraggableState { delta ->
                        scope.launch { offset.snapTo((offset.value + delta).coerceIn(-widthPx, 0f)) }
                    },
                    onDragStopped = {
                        offset.animateTo(if (offset.value < -widthPx / 2) -widthPx else 0f)
                    },
                ),
        )
    }
}

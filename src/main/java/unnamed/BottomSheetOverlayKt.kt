/*
 * Builds a modal bottom sheet: a full-screen scrim under a bottom-aligned column that the user can
 * drag vertically. Back press, scrim taps and the close button all call state.dismiss(), and
 * state.expand() is called once when the overlay enters composition. BottomSheet measures its own
 * height and passes it to state.updateAnchors. It then copies the draggable state's offset into a
 * local int that positions the column. The scrim fades in and accepts taps only while the
 * draggable state's current value is Expanded.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

@Composable
fun BottomSheetOverlay(
    state: BottomSheetState,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // One lambda serves both back handling and the scrim, so these two dismiss paths go through
    // the same state call.
    val onDismiss: () -> Unit = { state.dismiss() }
    BackHandler(onBack = onDismiss)
    // The Unit key runs this effect once per entry into composition, so recompositions do not call
    // expand again.
    LaunchedEffect(Unit) {
        state.expand()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The scrim is placed before the sheet in the Box, so the sheet draws over it.
        Scrim(
            color = SheetDefaults.scrimColor,
            onDismiss = onDismiss,
            isVisible = state.draggableState.currentValue == BottomSheetState.SheetValue.Expanded
        )
        BottomSheet(state = state, modifier = modifier, content = content)
    }
}

@Composable
fun BoxScope.BottomSheet(
    state: BottomSheetState,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val draggableState = state.draggableState
    // Starts from the current drag offset, or 0 when the anchors are not laid out yet
    val offsetY = remember {
        runCatching { mutableIntStateOf(draggableState.requireOffset().toInt()) }
            .getOrElse { mutableIntStateOf(0) }
    }
    // The height stays 0 until onSizeChanged reports a measurement. The effect below therefore
    // first runs with 0 and restarts once the real height arrives.
    val sheetHeight = remember { mutableFloatStateOf(0f) }
    // Anchors depend on the measured height, so they are rebuilt on each height change, and the
    // placement offset then follows the draggable state as it drags or animates.
    LaunchedEffect(sheetHeight.floatValue) {
        state.updateAnchors(sheetHeight.floatValue)
        // collect never completes on its own, so this coroutine lasts until a height change
        // cancels and restarts the effect. toInt truncates the float offset, for example 120.7
        // becomes 120.
        snapshotFlow { draggableState.offset }.collect { offsetY.intValue = it.toInt() }
    }

    // onSizeChanged comes before offset, so it reports the unshifted height. anchoredDraggable
    // follows offset, so the drag area moves with the sheet. The background is applied before
    // navigationBarsPadding, so it also fills the bar inset.
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .onSizeChanged { size -> sheetHeight.floatValue = size.height.toFloat() }
            .offset { IntOffset(0, offsetY.intValue) }
            .anchoredDraggable(draggableState, Orientation.Vertical)
            .background(AppColors.surface.primary, SheetDefaults.shape)
            .navigationBarsPadding()
    ) {
        // The caller's modifier reaches only the inner content column, not the sheet container.
        BottomSheetContent(state = state, modifier = modifier, content = content)
    }
}

@Composable
fun ColumnScope.BottomSheetContent(
    state: BottomSheetState,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The handle has no gesture of its own; dragging works because the whole column is
    // anchoredDraggable.
    DragHandle(modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 8.dp))
    // The close button calls dismiss directly, the same call that back press and scrim taps make.
    ActionRow(modifier = Modifier.padding(horizontal = 4.dp), onClose = {
        state.dismiss()
    })
    // The padding is chained after the caller's modifier, so it is applied inside whatever that
    // modifier sets.
    Column(
        modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        content()
    }
}

@Composable
fun DragHandle(modifier: Modifier) {
    Box(
        modifier = modifier
            .size(width = 36.dp, height = 4.dp)
            .background(AppColors.border.primary, AppShapes.pill)
    )
}

@Composable
fun ActionRow(modifier: Modifier, onClose: () -> Unit) {
    Row(modifier = modifier.fillMaxWidth()) {
        // This lowers the minimum touch target for the IconButton below from the Material default
        // of 48 dp to 44 dp.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 44.dp) {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

@Composable
fun Scrim(
    color: Color,
    onDismiss: () -> Unit,
    isVisible: Boolean
) {
    // With Color.Unspecified nothing is composed at all: no drawing, no tap handling and no
    // dismiss action.
    if (color != Color.Unspecified) {
        // When the scrim is hidden, the rect stays composed and fades to alpha 0 with the default
        // tween.
        val alpha by animateFloatAsState(
            targetValue = if (isVisible) 1f else 0f,
            animationSpec = tween()
        )
        val dismissLabel = stringResource(R.string.dismiss_label)
        // Only a visible scrim reacts to taps and exposes a dismiss action
        val dismissModifier = if (isVisible) {
            Modifier
                .pointerInput(onDismiss) {
                    detectTapGestures { onDismiss() }
                }
                .semantics(mergeDescendants = true) {
                    contentDescription = dismissLabel
                    // Returning true reports the accessibility click as handled.
                    onClick {
                        onDismiss()
                        true
                    }
                }
        } else {
            Modifier
        }
        // The animated alpha is multiplied with the color's own alpha when the rect is drawn.
        Canvas(modifier = Modifier.fillMaxSize().then(dismissModifier)) {
            drawRect(color = color, alpha = alpha)
        }
    }
}

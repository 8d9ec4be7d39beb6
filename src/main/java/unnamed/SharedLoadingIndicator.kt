package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

val LoadingStateLocal: ProvidableCompositionLocal<SharedLoadingState?> = compositionLocalOf { null }

@Composable
fun LoadingEffect(enabled: Boolean) {
    // Outside a SharedLoadingIndicator there is no state, and the effect is skipped.
    val loadingState = LoadingStateLocal.current ?: return
    val id = currentCompositeKeyHash.toLong()
    // Keyed on state, flag and call-site hash, so a changed flag registers anew.
    DisposableEffect(loadingState, id, enabled) {
        // The id is recorded only when enabled; leaving the composition drops it.
        if (enabled) loadingState.entries[id] = Unit
        onDispose { loadingState.entries.remove(id) }
    }
}

@Composable
fun SharedLoadingIndicator(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    content: @Composable () -> Unit,
) {
    // One state per call site survives recomposition and is shared with descendants through the
    // local.
    val loadingState = remember { SharedLoadingState() }

    CompositionLocalProvider(LoadingStateLocal provides loadingState) {
        Box(modifier) {
            content()
            // The loading dialog is only shown while something is pending.
            if (loadingState.entries.isNotEmpty()) {
                LoadingDialog(onDismiss = onRetry)
            }
        }
    }

}

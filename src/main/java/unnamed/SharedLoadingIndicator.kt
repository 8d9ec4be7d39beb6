package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

val LoadingStateLocal: ProvidedValueFactory<LoadingState2?> = ProvidedValueFactory { null }

@Composable
fun LoadingEffect(enabled: Boolean) {
    // Outside a SharedLoadingIndicator there is no state, and the effect is skipped.
    val loadingState = LoadingStateLocal.current ?: return
    val id = ComposablesHashing.currentKeyHash()
    // Keyed on state, flag and call-site hash, so a changed flag builds a new callback.
    val callback = remember(loadingState, enabled, id) {
        ToggleStateLambda(enabled, loadingState, id)
    }
    ComposeEffects.effect(loadingState, id, enabled, callback)
}

@Composable
fun SharedLoadingIndicator(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    content: ComposeLambda,
) {
    // One state per call site survives recomposition and is shared with descendants through the
    // local.
    val loadingState = remember { LoadingState2() }

    CompositionLocalProvider(LoadingStateLocal provides loadingState) {
        LoadingIndicatorContent(content, loadingState, onRetry)
    }

}

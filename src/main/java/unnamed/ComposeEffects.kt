package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/** Compose's side effects under the names the screens call them by. */
object ComposeEffects {
    @Composable
    fun launchedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit) {
        LaunchedEffect(key, block)
    }
}

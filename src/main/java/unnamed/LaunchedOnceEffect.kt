package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] the first time the caller composes, and not again when it comes back into
 * composition with its saved state (a screen returned to, a configuration change), unlike
 * LaunchedEffect(Unit), which runs on every entry.
 */
@Composable
fun LaunchedOnceEffect(block: suspend CoroutineScope.() -> Unit) {
    var launched by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (!launched) {
            launched = true
            block()
        }
    }
}

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** Compose's state holders under the names the screens call them by. */
object FlowBuilders {
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /** Kept across recreation (saved state), made by [init] the first time. */
    @Composable
    fun <T : Any> rememberSaveable(init: () -> T): T = androidx.compose.runtime.saveable.rememberSaveable(init = init)

    @Composable
    fun <T> collectAsState(flow: StateFlow<T>): State<T> = flow.collectAsState()
}

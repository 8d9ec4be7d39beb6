package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext

/**
 * Forwards every MutableState member to delegate and supplies its own coroutineContext.
 */
private class DelegatingState<T>(
    private val delegate: MutableState<T>,
    override val coroutineContext: CoroutineContext
) : ComponentState<T>, MutableState<T> by delegate

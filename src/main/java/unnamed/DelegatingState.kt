package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Forwards every ObservableState2 member to delegate and supplies its own coroutineContext.
 */
private class DelegatingState<T>(
    private val delegate: ObservableState2<T>,
    override val coroutineContext: CoroutineContext
) : ComponentState<T>, ObservableState2<T> by delegate

package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that scrolls the held list to [index] with [scrollOffset].
 */
class DelayedInvokeLambda2(
    private val listStateHolder: ListStateHolder,
    private val index: Int,
    private val scrollOffset: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the scroll runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        listStateHolder.listState.scrollTo(index, scrollOffset)
    }

}

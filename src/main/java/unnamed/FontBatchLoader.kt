/*
 * Tries a list of font requests in order and exposes the first typeface that loads as readable
 * state. runAll walks the items and hands each eligible one to the cache's loadTypeface, with
 * loadFontSafely as the loader; loadFontSafely turns timeouts and ordinary errors into null. The
 * first non-null result is wrapped with the request's synthesis, weight and style, stored in
 * state, and the loop stops. However runAll ends, the listener gets one Completed result with the
 * final state and whether the coroutine is still active.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield

class FontBatchLoader(
    private val items: List<FontRequestItem>,
    initial: Any?,
    private val request: TypefaceLoadRequest,
    private val dispatcher: TypefaceLoadCache,
    private val listener: (FontLoadResult.Completed) -> Unit,
    private val scope: LoaderScope,
) : ReadableState<Any?> {
    private val state = mutableValueOf(initial)
    private var running = true

    override val value: Any?
        get() = state.value

    suspend fun runAll() {
        try {
            for (item in items) {
                // Only items whose status is 2 are tried; every other status is skipped.
                if (item.status() != 2) continue
                val result =
                    dispatcher.loadTypeface(item, scope) {
                        loadFontSafely(item)
                    }
                if (result == null) {
                    // Give other coroutines a turn before trying the next font.
                    yield()
                    continue
                }

                // If no item ever loads, state keeps the initial value passed to the constructor.
                state.value =
                    TypefaceResultFactory.create(
                        request.fontSynthesis,
                        result,
                        item,
                        request.fontWeight,
                        request.fontStyle,
                    )
                break
            }
        } finally {
            running = false
            // This runs in finally, so the listener is called on success, when all items fail, and
            // on cancellation.
            listener(
                FontLoadResult.Completed(
                    state.value,
                    coroutineContext.isActive,
                ),
            )
        }
    }

    private suspend fun loadFontSafely(item: FontRequestItem): Any? =
        try {
            // A load running past 15,000 ms makes withTimeoutOrNull return null, so the item
            // counts as failed and the loop moves on.
            withTimeoutOrNull(15_000) { item.load() }
        } catch (cancellationException: CancellationException) {
            // A CancellationException caught while this coroutine is still active is treated as a
            // failed load; if the coroutine itself was cancelled, it is rethrown so cancellation
            // continues upward.
            if (coroutineContext.isActive) {
                null
            } else {
                throw cancellationException
            }
        } catch (throwable: Exception) {
            // Other exceptions go to the context's exception handler, if one is installed, wrapped
            // with the item in the message, and the load then counts as failed.
            val exceptionHandler = coroutineContext[CoroutineExceptionHandler]
            exceptionHandler?.handleException(
                coroutineContext,
                IllegalStateException("Unable to load font $item", throwable),
            )
            null
        }
}

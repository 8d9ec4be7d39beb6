/*
 * Runs a suspending block against a wrapped MutableCoordinatorState whose run method starts input
 * sessions through launchHelper. Each call to run creates its own session reference, shared by
 * every request made through that wrapper. Both run methods return Nothing, so neither completes
 * normally.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

internal class ScopedBlockRunner(
    private val block: suspend (MutableCoordinatorState) -> Nothing,
    private val launchHelper: FocusStateImpl,
) {

    suspend fun run(scopeValue: MutableCoordinatorState): Nothing {
        // Created per call, so separate runs never share a session slot.
        val jobRef = AtomicReference<ActiveSession<Unit>>(null)

        val scopeDelegate =
            ScopeDelegate(scopeValue = scopeValue, jobRef = jobRef, launchHelper = launchHelper)

        block(scopeDelegate)
    }

    /**
     * Forwards coroutineContext and view to the wrapped state and changes only how run handles a
     * request.
     */
    private class ScopeDelegate(
        private val scopeValue: MutableCoordinatorState,
        private val jobRef: AtomicReference<ActiveSession<Unit>>,
        private val launchHelper: FocusStateImpl,
    ) : MutableCoordinatorState {
        override val coroutineContext: CoroutineContext
            get() = scopeValue.coroutineContext

        // The shared reference holds the running session, so a new request replaces the previous one.
        override suspend fun run(request: InputMethodRequest): Nothing =
            ScopeRunner.runScoped(
                SessionBlock(
                    { },
                    jobRef,
                    { launchHelper.startSession(request, scopeValue) },
                    null,
                ),
            )

        /**
         * Passed through unchanged, so a session sees the same view as the wrapped state.
         */
        override val view: View
            get() = scopeValue.view
    }
}

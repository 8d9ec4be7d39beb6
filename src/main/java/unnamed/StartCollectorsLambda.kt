/*
 * Starts two coroutines in the given scope, and only the second Job is returned. Cancelling that
 * Job leaves the first coroutine running; cancelling the scope stops both.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StartCollectorsLambda(val source: SharedFlowSource, val presenter: TouchCallbacks) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        // UNDISPATCHED runs each coroutine on the caller's thread until its first suspension, so
        // collection starts before invoke returns.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            ActionRunner.collectEach(source) { action ->
                presenter.handle(action)
            }
        }
        // This coroutine feeds the source to StateDispatcher with transform, state, error and
        // reset handlers that all call into the presenter.
        return scope.launch(start = CoroutineStart.UNDISPATCHED) {
            StateDispatcher.dispatch(
                source,
                StateTransform(presenter, 2),
                StateHandler(presenter, 1),
                ErrorHandler2(presenter, 1),
                ResetHandler(presenter)
            )
        }
    }
}

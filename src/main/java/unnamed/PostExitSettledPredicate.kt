/*
 * True only when a transition has settled: the old and new states are equal and both PostExit.
 */
package unnamed

import androidx.compose.animation.EnterExitState

object PostExitSettledPredicate : (EnterExitState, EnterExitState) -> Boolean {

    override fun invoke(oldState: EnterExitState, newState: EnterExitState): Boolean {
        return oldState == newState && newState == EnterExitState.PostExit
    }

}

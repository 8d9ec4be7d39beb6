/*
 * True only when both states are PostExit and the holder's current state isn't exitBlocked.
 */
package unnamed

internal class PostExitComparator(val paramsHolder: ParamsHolder) : (PostExitState, PostExitState) -> Boolean {
    override fun invoke(a: PostExitState, b: PostExitState): Boolean =
        a == PostExitState.PostExit && b == PostExitState.PostExit && !paramsHolder.state().exitBlocked
}

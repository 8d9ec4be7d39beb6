/*
 * Runs a feed session query with the view model's current session ID and, on success, saves the
 * returned ID, or null when it is blank.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedViewModel

class FeedLoadCoroutine(private val viewModel: DebugFeedViewModel) {

    suspend fun invokeSuspend() {
        // The cast throws if the session ID state does not hold a String.
        val result = viewModel.queryExecutor.execute(
            FeedSessionQuery(viewModel.sessionIdState.value as String)
        )
        if (result is FeedSessionQuery.Outcome.Success) {
            viewModel.saveSessionId(result.sessionId.takeIf { it.isNotBlank() })
        }
    }
}

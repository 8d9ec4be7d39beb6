/*
 * Saves the session id "wbw" on the feed presenter, or null when "wbw" is already current, so
 * repeated calls toggle it.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedPresenter

class ApplyFeedFilter(
    private val feed: DebugFeedPresenter,
){

    suspend operator fun invoke() {
        val sessionId = "wbw".takeIf {
            feed.sessionIdState.value != it
        }

        feed.saveSessionId(sessionId)
    }
}

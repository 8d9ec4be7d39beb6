/*
 * Suspends while running the given notices handler's click flow.
 */
package unnamed

import st.babyli.babylist.feature.notices.NoticesHandler

class ShowNoticesCoroutine(val notices: NoticesHandler) {
    suspend fun invoke() {
        NoticesHandler.runClickFlow(notices)
    }
}

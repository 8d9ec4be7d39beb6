/*
 * Resets the debug feed session: it flags saving, clears the stored session settings, refreshes
 * the feed, then clears the flag and shows the clear-session dialog.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedPresenter

internal class ClearFeedSessionAction(
    private val viewModel: DebugFeedPresenter
) {
    suspend fun run() {
        viewModel.isSaving.value = true

        val editor = viewModel.preferences.edit()
        editor.putString("feed_session_id", null)
        editor.putBoolean("feed_all_item_types", false)
        // commit writes synchronously, so the values are stored before the refresh starts.
        editor.commit()

        viewModel.feedRepository.refresh()

        viewModel.isSaving.value = false
        viewModel.showClearSessionDialog()
    }
}

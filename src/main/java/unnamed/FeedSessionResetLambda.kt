/*
 * Toggles the stored all-item-types flag and clears the feed session id, then refreshes the feed.
 * It then shows the set-session or clear-session dialog depending on the new flag.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedPresenter

class FeedSessionResetLambda(private val viewModel: DebugFeedPresenter) {

    public final suspend fun invoke(): Unit {
        val presenter = viewModel
        // The new flag is the inverse of the current state; the cast throws if the value is not a
        // Boolean.
        val allItemTypes = !(presenter.allItemTypesState.value as Boolean)
        presenter.isSaving.value = true
        val editor = presenter.preferences.edit()
        editor.putString("feed_session_id", null)
        editor.putBoolean("feed_all_item_types", allItemTypes)
        // commit() writes before returning, so the refresh runs after the stored values change.
        editor.commit()
        presenter.feedRepository.refresh()
        presenter.isSaving.value = false
        if (allItemTypes) {
            presenter.showSetSessionDialog()
        } else {
            presenter.showClearSessionDialog()
        }
    }

}

package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.chat.SierraChatActivity

/**
 * Adds the fragment supplied by the activity's Sierra helper to the chat container of this
 * [SierraChatActivity], then calls [SierraChatActivity.updateContent] on the main dispatcher.
 */
internal class ChatFragmentLauncher(private val activity: SierraChatActivity) {
    /**
     * Returns once the transaction is committed, without waiting for updateContent.
     */
    suspend fun launch() {
        val fragment = activity.chatController.getFragment()
        // commit() only schedules the transaction, so the fragment may not be attached yet when
        // this returns.
        activity.supportFragmentManager.beginTransaction().add(
            R.id.chat_fragment_container,
            fragment,
        ).commit()

        // Tied to the activity's lifecycleScope, so the update is cancelled if that scope ends
        // first.
        activity.lifecycleScope.launch(activity.mainDispatcher) {
            activity.updateContent(false)
        }
    }
}

package st.babyli.babylist.helpers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Entry points into the live chat, which opens from the menu screen.
 */
object LiveChatHelper {
    private const val MENU_ACTIVITY = "st.babyli.babylist.feature.menu.MenuActivity"

    /**
     * The intent a chat notification opens: the menu screen on a fresh task, asked to open the
     * chat.
     */
    fun createContentIntent(context: Context): PendingIntent {
        val intent = Intent().setClassName(context, MENU_ACTIVITY)
            .putExtra("arg_zendesk_chat", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }
}

package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.menu.MenuActivity

/** The live chat: the menu activity, asked through its intent to open the chat. */
data object LiveChatDestination : NavigationDestination {
    override fun createIntent(context: Context): Intent =
        MenuActivity.Launcher.createIntent(context, null).putExtra("arg_zendesk_chat", true)
}

package st.babyli.babylist.feature.messagecenter

import unnamed.ScreenActivity
import unnamed.Screen

/**
 * Hosts the message center by supplying a new MessageCenterScreen.
 */
class MessageCenterActivity : ScreenActivity() {
    override fun createScreen(): Screen = MessageCenterScreen()
}

package st.babyli.babylist.feature.messagecenter

import unnamed.BaseScreenActivity
import unnamed.Screen

/**
 * Hosts the message center by supplying a new MessageCenterScreen.
 */
class MessageCenterActivity : BaseScreenActivity() {
    override fun createScreen(): Screen = MessageCenterScreen()
}

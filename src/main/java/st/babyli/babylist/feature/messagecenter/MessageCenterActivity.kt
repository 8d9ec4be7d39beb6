/*
 * Hosts the message center by returning a new MessageCenterScreen as the activity's screen.
 */
package st.babyli.babylist.feature.messagecenter

import unnamed.ScreenActivity
import com.slack.circuit.runtime.screen.Screen

class MessageCenterActivity : ScreenActivity() {
    override fun createScreen(): Screen = MessageCenterScreen()
}

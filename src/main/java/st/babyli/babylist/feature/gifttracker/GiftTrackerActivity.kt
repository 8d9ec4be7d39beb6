/*
 * Hosts the gift tracker as an activity whose only screen is GiftTrackerScreen.
 */
package st.babyli.babylist.feature.gifttracker

import com.slack.circuit.runtime.screen.Screen
import unnamed.ScreenActivity

class GiftTrackerActivity : ScreenActivity() {

    override fun createScreen(): Screen = GiftTrackerScreen
}

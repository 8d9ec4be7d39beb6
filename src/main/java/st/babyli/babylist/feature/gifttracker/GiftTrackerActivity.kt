package st.babyli.babylist.feature.gifttracker

import unnamed.Screen
import unnamed.ScreenActivity

/**
 * Activity whose screen is always GiftTrackerScreen.
 */
class GiftTrackerActivity : ScreenActivity() {

    override fun createScreen(): Screen = GiftTrackerScreen
}

package st.babyli.babylist.feature.gifttracker

import unnamed.Screen
import unnamed.wf1

/**
 * Activity whose screen is always GiftTrackerScreen.
 */
class GiftTrackerActivity : wf1() {

    override fun A(): Screen = GiftTrackerScreen
}

/*
 * Navigation destination singleton that builds an explicit intent to launch GiftTrackerActivity.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.gifttracker.GiftTrackerActivity

object GiftTrackerIntentFactory : NavigationDestination {

    override fun createIntent(context: Context): Intent = Intent(context, GiftTrackerActivity::class.java)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equality depends only on the type, and hashCode is a constant, so the two stay
        // consistent.
        return other is GiftTrackerIntentFactory
    }

    override fun hashCode(): Int = -1123882534

    override fun toString(): String = "GiftTracker"
}

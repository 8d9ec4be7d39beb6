/*
 * Describes navigation to the landing activity, optionally carrying a deep link URL as an intent
 * extra. Equality and hash depend only on that URL, so two destinations with the same link, or
 * both with none, are equal.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.landing.LandingActivity

class LandingDeepLink(val deeplink: String?) : DeeplinkNavigator.NavigationDestination {
    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
    override val flags: Int? = 0x10008000

    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, LandingActivity::class.java)
        val url = deeplink
        if (url != null) {
            // When there is no link the extra is left out entirely rather than stored as null.
            intent.putExtra("deeplinkUrl", url)
        }
        return intent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LandingDeepLink) {
            return false
        }
        return deeplink == other.deeplink
    }

    override fun hashCode(): Int {
        return deeplink?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Landing(deeplink=" + deeplink + ")"
    }
}

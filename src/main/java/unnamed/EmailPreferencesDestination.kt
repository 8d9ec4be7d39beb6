/*
 * Deeplink target that builds a MenuActivity intent for the email preferences screen and gives the
 * singleton value-like equality, hashing and a fixed label.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.emailprefs.EmailPreferencesScreen

/**
 * Deeplink destination that opens the email preferences screen.
 */
object EmailPreferencesDestination : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent {
        return MenuActivity.Launcher.createIntent(context, EmailPreferencesScreen)
    }

    /**
     * Any instance of this type counts as equal, so equality holds across separately obtained
     * references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EmailPreferencesDestination) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A constant hash keeps hashCode consistent with the type-only equality above.
        return -952449972
    }

    override fun toString(): String {
        return "EmailPreferences"
    }
}

/*
 * A navigation destination that opens the menu activity on the transfer-and-link screen with setup
 * mode turned off.
 */
package unnamed

import android.content.Context
import android.content.Intent

import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkScreen

class TransferScreenIntent : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent {
        return MenuActivity.Launcher.createIntent(context, TransferAndLinkScreen(false))
    }

    /**
     * All instances are equal by type alone, so hashCode returns a single constant to stay
     * consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is TransferScreenIntent
    }

    override fun hashCode(): Int {
        return false.hashCode()
    }

    override fun toString(): String {
        return "Transfer(setupMode=false)"
    }
}

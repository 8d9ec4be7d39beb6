/*
 * Navigation destination that opens MenuActivity on an InsertCardsScreen created with true.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsScreen

/**
 * Navigation destination for the INSERT CARDS in a [MenuActivity].
 */
object InsertCardsDestination : DeeplinkNavigator.NavigationDestination {

    override fun createIntent(context: Context): Intent {
        return MenuActivity.Launcher.createIntent(context, InsertCardsScreen(true))
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is InsertCardsDestination
    }

    /**
     * equals treats any InsertCardsDestination as equal, so one fixed hash keeps equal values
     * hashing alike.
     */
    override fun hashCode(): Int {
        return -135593062
    }

    override fun toString(): String {
        return "InsertCards"
    }
}

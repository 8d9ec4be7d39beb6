package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.creditspromos.CreditsPromosScreen

/**
 * The credits screen of the menu, opened from a remaining-credit notice or the credit dialog.
 * The menu shows every credit of the user on one screen, whatever the [type].
 */
data class StoreCreditDestination(val type: StoreCredit.Type) : IntentFactory {
    override fun createIntent(context: Context): Intent =
        MenuActivity.Launcher.createIntent(context, CreditsPromosScreen)
}

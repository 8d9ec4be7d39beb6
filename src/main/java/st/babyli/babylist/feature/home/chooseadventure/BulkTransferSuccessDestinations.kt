package st.babyli.babylist.feature.home.chooseadventure

import android.content.Context
import android.content.Intent
import unnamed.DeeplinkNavigator
import unnamed.UrlDestination

/** Where "browse keepsakes" on the bulk-transfer success screen leads: the organizing app's page. */
const val BL_ORGANIZE_APP_URL = "https://organize.registry.example/"

/** A link no rule of the app places: it opens in the app's standard browser. */
typealias UnknownDeeplink = UrlDestination

/**
 * The app's own start, on top of the current task: "create a child's registry" leaves the transfer
 * flow for the app's entry, which routes a signed-in user to home and its registry set-up.
 */
object BabyListDeeplink : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent =
        requireNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) {
            "no launcher activity for ${context.packageName}"
        }

    override val flags: Int
        get() = Intent.FLAG_ACTIVITY_CLEAR_TOP
}

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The app's page in the Play store, where an available update is installed. */
object AppUpdateDestination : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
}

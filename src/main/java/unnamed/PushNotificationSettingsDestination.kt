package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** The system's notification settings of this app, where push is turned back on. */
object PushNotificationSettingsDestination : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
}

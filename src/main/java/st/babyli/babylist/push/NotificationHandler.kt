package st.babyli.babylist.push

import android.content.Intent
import android.net.Uri
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import st.babyli.babylist.App

/**
 * Opens the app when the user taps a push notification. A notification that carries a launch URL
 * hands it to the launcher activity as the intent's data, which routes it as a deep link.
 */
class NotificationHandler : OneSignal.NotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenResult) {
        val app = App.getInstance()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val launchUrl = result.notification?.payload?.launchURL
        if (!launchUrl.isNullOrBlank()) {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(launchUrl)
        }
        app.startActivity(intent)
    }
}

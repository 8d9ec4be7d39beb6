package st.babyli.babylist.push

import android.content.Intent
import android.net.Uri
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.ui.activity.SplashLauncherActivity

/**
 * Opens the app when the user taps a push notification. A notification that carries a launch URL
 * hands it to the launcher as the intent's data, which routes it as a deep link.
 */
class NotificationHandler : OneSignal.NotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenResult) {
        val app = BabyListApplication.getInstance()
        val intent = Intent(app, SplashLauncherActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val launchUrl = result.notification?.payload?.launchURL
        if (!launchUrl.isNullOrBlank()) {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(launchUrl)
        }
        app.startActivity(intent)
    }
}

package st.babyli.babylist.start

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OSNotificationPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.push.NotificationHandler
import st.babyli.babylist.services.BLMessagingService

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun everyChannelTypeGetsItsChannel() {
        BLMessagingService.getService().createAllChannels(app)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (type in BLMessagingService.Companion.ChannelType.values()) {
            assertNotNull(type.name, manager.getNotificationChannel(type.getChannelId()))
        }
    }

    @Test
    fun anOpenedNotificationWithALaunchUrlOpensTheLauncherOnThatUrl() {
        NotificationHandler().notificationOpened(openResult("https://www.cradleshop.example/list/ada"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("st.babyli.babylist.ui.activity.SplashLauncherActivity", started.component?.className)
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.cradleshop.example/list/ada", started.dataString)
    }

    @Test
    fun anOpenedNotificationWithoutALaunchUrlOpensTheLauncherPlainly() {
        NotificationHandler().notificationOpened(openResult(null))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("st.babyli.babylist.ui.activity.SplashLauncherActivity", started.component?.className)
        assertNull(started.data)
    }

    private fun openResult(launchUrl: String?): OSNotificationOpenResult {
        val result = OSNotificationOpenResult()
        result.notification = OSNotification().apply {
            payload = OSNotificationPayload().apply { launchURL = launchUrl }
        }
        return result
    }
}

/*
 * Exercises push handling on the application Robolectric creates. It checks channel creation for
 * every channel type and the notification-opened handler's intent to the splash launcher, with and
 * without a launch URL. It also checks the messaging service posting a chat message. Started
 * activities and posted notifications are read back from Robolectric's shadows of the application
 * and the notification manager, and openResult assembles OneSignal's result objects by hand.
 */
package st.babyli.babylist.start

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OSNotificationPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.menu.StandIn
import st.babyli.babylist.push.NotificationHandler
import st.babyli.babylist.services.BLMessagingService
import zendesk.chat.Chat

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun everyChannelTypeGetsItsChannel() {
        // createAllChannels registers the channels on the given context; the loop looks up each
        // type's id and names the type in any failure message.
        BLMessagingService.getService().createAllChannels(app)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (type in BLMessagingService.Companion.ChannelType.values()) {
            assertNotNull(type.name, manager.getNotificationChannel(type.getChannelId()))
        }
    }

    @Test
    fun anOpenedNotificationWithALaunchUrlOpensTheLauncherOnThatUrl() {
        // The intent is read from the application's started-activity queue, where the handler's
        // start lands.
        NotificationHandler().notificationOpened(openResult("https://www.cradleshop.example/list/ada"))
        val started = shadowOf(app).nextStartedActivity
        // The launcher is matched by class name; the URL reaches it unchanged as the data of an
        // ACTION_VIEW intent.
        assertEquals("st.babyli.babylist.ui.activity.SplashLauncherActivity", started.component?.className)
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.cradleshop.example/list/ada", started.dataString)
    }

    @Test
    fun anOpenedNotificationWithoutALaunchUrlOpensTheLauncherPlainly() {
        NotificationHandler().notificationOpened(openResult(null))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("st.babyli.babylist.ui.activity.SplashLauncherActivity", started.component?.className)
        // Without a launch URL, the intent still targets the launcher but carries no data.
        assertNull(started.data)
    }

    @Test
    fun aChatMessageFromTheAppsSenderIsPostedAsANotification() {
        // The application's set-up creates the channels (main thread) and starts chat (IO thread).
        StandIn.until { Chat.INSTANCE.providers() != null }
        // Built through Robolectric so the service's onCreate runs; the message is then handed to
        // it directly, with no delivery through Firebase.
        val service = Robolectric.buildService(BLMessagingService::class.java).create().get()
        // The bundle carries the sender, the type "message", the author and the text as the
        // message's data keys.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "436969257099")
            putString("type", "message")
            putString("author", "Ada")
            putString("message", "Your question got an answer")
        }))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if no notification or more than one was posted, so this message must post
        // exactly one.
        val posted = shadowOf(manager).allNotifications.single()
        // The notification must use the live chat channel, the app's live chat title string and
        // the message text as its body; the author is not checked.
        assertEquals(BLMessagingService.Companion.ChannelType.LIVE_CHAT_NOTIFICATION_CHANNEL.getChannelId(), posted.channelId)
        assertEquals(app.getString(R.string.zd_live_chat_notification_title), posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your question got an answer", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    private fun openResult(launchUrl: String?): OSNotificationOpenResult {
        // Starts from an empty result and sets only a notification whose payload holds the launch
        // URL, which is null in the plain case.
        val result = OSNotificationOpenResult()
        result.notification = OSNotification().apply {
            payload = OSNotificationPayload().apply { launchURL = launchUrl }
        }
        return result
    }
}

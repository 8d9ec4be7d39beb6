/*
 * Receives Firebase Cloud Messaging pushes and new device tokens. Every message is first offered
 * to Iterable; a message from the one support sender ID is parsed by Zendesk Chat's push provider
 * and turned into a system notification that reopens MenuActivity on the chat. A message from any
 * other sender that Iterable did not handle is reported as an UnsupportedMessageException. A new
 * token is saved to the device token preferences before Iterable is refreshed. The companion
 * creates one notification channel per ChatChannel entry, and the chat notification is posted on
 * one of those channels.
 */
package st.babyli.babylist.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService

import kotlin.random.Random

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.MenuActivity

import unnamed.ChatChannel
import unnamed.ExceptionReporter
import unnamed.IterableApiHolder
import timber.log.Timber
import unnamed.NotificationBuilder
import unnamed.NotificationSender
import unnamed.NumberUtils
import unnamed.Unreachable

import zendesk.chat.Chat
import zendesk.chat.PushData

class BLMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        Timber.i("Messaged received from: ${message.from}")

        if (message.data.isNotEmpty()) {
            Timber.d("Message payload: ${message.data}")
        } else {
            Timber.w("Message payload is empty")
        }

        // check if Iterable (itbl) sent the FCM Message
        val iterableItblMessage = IterableFirebaseMessagingService.handleMessageReceived(this, message)

        // supportSenderIds holds a single ID, which is the same one tested on the next line. If
        // the provider chain yields null, the message is dropped without being reported.
        if (message.from in supportSenderIds) {
            if (message.from == "436969257099") {
                Chat.INSTANCE.providers()
                    ?.pushNotificationsProvider()
                    ?.processPushNotification(message.data)?.let { pushData ->
                        Timber.i("Processing a push notification from ${pushData.author}")
                        // Build User Notification
                        val notificationTitle = when (pushData.type) {
                            // Any other push type leaves through Unreachable.throwError(). Because
                            // let is inline, that return exits onMessageReceived itself, not just
                            // the lambda, so no notification is built and the body log at the end
                            // is skipped.
                            PushData.Type.MESSAGE -> App.instance()
                                .getString(R.string.default_notification_channel_name)
                            PushData.Type.END -> App.instance()
                                .getString(R.string.agent_has_ended_chat)

                            else -> return Unreachable.throwError()
                        }
                        val builder = NotificationBuilder(
                            App.instance(),
                            ChatChannel.DEFAULT_CHAT_NOTIFICATION_CHANNEL_ID.channelId
                        )
                        builder.notification.icon = R.drawable.ic_notification_large
                        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(notificationTitle)
                        builder.contentText = NotificationBuilder.limitCharSequenceLength(pushData.message)

                        // Determine Priority.
                        builder.priority = message.priority

                        // Set PendingIntent to redirect user to the Zendesk chat
                        val chatEntryPoint =
                            MenuActivity.Launcher.createNewIntent(this, null)
                        // MenuActivity is expected to read this extra and open the Zendesk chat.
                        chatEntryPoint.putExtra("arg_zendesk_chat", true)
                        // A service has no activity task, so NEW_TASK is required here. CLEAR_TASK
                        // drops any existing task so that MenuActivity starts as its root.
                        chatEntryPoint.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        // From Android 12 on, a PendingIntent must declare whether it is mutable.
                        // Since request code 0 is reused, older versions update the extras of any
                        // existing matching PendingIntent instead of creating a new one.
                        val contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.getActivity(
                                this,
                                0,
                                chatEntryPoint,
                                PendingIntent.FLAG_IMMUTABLE
                            )
                        } else {
                            PendingIntent.getActivity(
                                this,
                                0,
                                chatEntryPoint,
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }
                        builder.contentIntent = contentIntent

                        // Remove notification after it has expired
                        builder.timeout = message.ttl

                        // setup notification auto cancel
                        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)

                        val notification = builder.build()
                        Timber.i("Sending notification on channel ${ChatChannel.DEFAULT_CHAT_NOTIFICATION_CHANNEL_ID.channelId}")

                        // Seeded with a constant, so every chat notification gets the same ID
                        val notificationId = Random(100).nextInt()

                        Timber.i("Notification Firing with ID: $notificationId")
                        val notificationSender = NotificationSender(this)
                        // The builder may place this extra in the notification. When it does, the
                        // notification goes through NotificationSender's side channel rather than
                        // straight to NotificationManager.
                        val extras = notification.extras
                        // Notifications flagged for the side channel are handed to it instead of the system
                        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                            val task = NotificationSender.NotifyTask(packageName, notificationId, notification)
                            // The lock ensures that concurrent messages create only one
                            // SideChannelManager. The task is posted to its handler with what = 0.
                            synchronized(NotificationSender.sideChannelLock) {
                                if (NotificationSender.sideChannelManager == null) {
                                    NotificationSender.sideChannelManager =
                                        NotificationSender.SideChannelManager(applicationContext)
                                }
                                NotificationSender.sideChannelManager.handler.obtainMessage(0, task).sendToTarget()
                            }
                            // This clears any notification the system is showing under the same
                            // ID, so only the side channel presents this one.
                            notificationSender.notificationManager.cancel(null, notificationId)
                        } else {
                            // A null tag means the notification is identified by notificationId
                            // alone, so each post replaces the previous one with that ID.
                            notificationSender.notificationManager.notify(null, notificationId, notification)
                        }
                    }
            }
        } else if (!iterableItblMessage) {
            // This local shadows the RemoteMessage parameter. Its own initializer still reads the
            // parameter, because a val is not in scope until it is declared.
            val message = "Received unsupported RemoteMessage from " +
                    "${message.from} with contents: ${message.data}"
            // The exception is reported, not thrown, so processing continues to the body log
            // below.
            ExceptionReporter.instance()
                .report(UnsupportedMessageException(message))
        }

        // Only messages that carry a notification payload log a body here; data-only messages skip
        // this step.
        message.notification?.let { notification ->
            Timber.v("Notification body: ${notification.body}")
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Later reads, including during refresh(), therefore already see the new token.
        val editor = App.instance().deviceTokenRepository.sharedPreferences.edit()
        editor.putString("firebase_token", token)
        editor.apply()
        // The logged value comes from Iterable's own token lookup, not from the token parameter.
        NumberUtils.log(
            "itblFCMMessagingService",
            "New Firebase Token generated: ${IterableFirebaseMessagingService.getFirebaseToken()}"
        )
        IterableApiHolder.instance.refresh()
    }

    companion object {

        /**
         * Nothing in this class assigns it.
         */
        var instance: BLMessagingService? = null

        val supportSenderIds = 436969257099L.let {
            listOf(it.toString())
        }

        fun createNotificationChannels(context: Context) {
            // Notification channels exist only from Android 8.0 (API 26), so older devices skip
            // channel setup entirely.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Calling this again is harmless: creating a channel whose ID already exists updates
            // its name and description rather than adding a second channel.
            val values = ChatChannel.entries
            for (channel in values) {
                val channelName: CharSequence = context.getString(channel.nameResId)
                val channelDescription: String = context.getString(channel.descriptionResId)
                val channelImportance: Int = NotificationManager.IMPORTANCE_DEFAULT
                val mChannel =
                    NotificationChannel(channel.channelId, channelName, channelImportance)
                mChannel.description = channelDescription // Configure the notification channel.
                notificationManager.createNotificationChannel(mChannel)
                Timber.v("Notification Channel created for ID: ${channel.channelId}")
            }
            notificationManager.deleteNotificationChannel("st.babyli.default_notification_channel")
        }
    }

    /**
     * This carries the sender and data text of an unhandled message to ExceptionReporter.
     */
    class UnsupportedMessageException(message: String) : Exception(message)
}

/*
 * Receives Firebase Cloud Messaging callbacks, keeps the messaging token in a companion field
 * backed by shared preferences, and turns chat pushes into system notifications. Each incoming
 * message is checked against the sender list. Messages from the listed sender go to the Zendesk
 * Chat push provider, and any PushData it returns passes through showChatNotification and
 * showNotification on the live chat channel. Messages from other senders are reported to
 * Crashlytics as UnsupportedMessageException. On API 26+ a channel must exist before notifications
 * can be posted on it, and createAllChannels creates one for every ChannelType.
 */
package st.babyli.babylist.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.helpers.LiveChatHelper

import zendesk.chat.Chat
import zendesk.chat.PushData

class BLMessagingService : FirebaseMessagingService() {
    /**
     * Sender ids whose messages are processed. Both isFromBabyListSender and the when branch in
     * onMessageReceived match against this value.
     */
    private val senderIds: List<String> = listOf("436969257099")

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // A new token is cached and persisted by saveToken, which ignores it if it equals the
        // cached one.
        saveToken(token)
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "Messaged received from: ${remoteMessage.from}")

        val messageData = remoteMessage.data
        if (messageData.isNotEmpty()) {
            Log.d(TAG, "Message payload: ${remoteMessage.data}")
        } else {
            Log.d(TAG, "Message payload is empty")
        }

        // Only the listed sender is routed here. Any other sender, or a null sender, falls through
        // to the Crashlytics report below.
        if (isFromBabyListSender(remoteMessage)) {
            // The chat provider may be absent, or it may return null for the payload. In either
            // case the safe calls stop and no notification is shown.
            when(remoteMessage.from) {
                "436969257099" -> Chat.INSTANCE.providers()?.pushNotificationsProvider()?.processPushNotification(remoteMessage.data)?.let { showChatNotification(remoteMessage, it) }
            }
        } else {
            // Received a message from an unknown sender
            // All app messages received should be processed in some way.
            val errorMessage: String =
                "Received unsupported RemoteMessage from ${remoteMessage.from} " +
                        "with contents: ${remoteMessage.data}"
            // Records a non-fatal report instead of throwing, so handling continues to the
            // notification log below.
            FirebaseCrashlytics.getInstance().recordException(
                UnsupportedMessageException(errorMessage)
            )
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Notification body: ${it.body}")
        }

    }

    companion object {
        private const val TAG = "BL_MESSAGING_SERVICE"
        /**
         * Assigned only by getService, which creates an instance on its first call and keeps it.
         */
        private var instance: BLMessagingService? = null
        /**
         * In-memory copy of the token. Only saveToken and fetchTokenBlocking assign it, so callers
         * outside can read it but not change it.
         */
        var fcmToken: String? = null
            private set

        /**
         * Returns the cached token, or does a blocking read of shared preferences when nothing is
         * cached yet.
         */
        fun getToken() : String? {
            return fcmToken ?: fetchTokenBlocking()
        }

        /**
         * Reads preferences on the IO dispatcher but waits for the result with runBlocking, so the
         * calling thread is held until the read finishes. A missing entry yields the empty
         * default, which is non-null and is therefore cached in fcmToken too.
         */
        private fun fetchTokenBlocking(): String? {
            val context = App.getInstance()
            val job = CoroutineScope(Dispatchers.IO).async {
                val sharedPref = context.getSharedPreferences(context.getString(R.string.user_preference), Context.MODE_PRIVATE)
                sharedPref.getString(context.getString(R.string.firebase_cloud_messaging_token), "")
            }
            return runBlocking {
                val t = job.await()
                t?.let { fcmToken = it }
                t
            }
        }

        fun getService() : BLMessagingService {
            return instance ?: BLMessagingService().also { instance = it }
        }

        /**
         * Each constant carries the channel id used both when its channel is created and when
         * notifications are built for it.
         */
        enum class ChannelType(private val value: String) {
            DEFAULT_NOTIFICATION_CHANNEL("st.babyli.default_notification_channel"),
            LIVE_CHAT_NOTIFICATION_CHANNEL("st.babyli.zendesk_live_chat");
            fun getChannelId() = this.value
        }
    }

    fun saveToken(token: String) {
        // If the same token arrives twice, comparing with the cached value skips the preference
        // write.
        val existingToken = fcmToken
        // If token is same as existing token, do nothing
        if (existingToken == token) return
        Log.d(TAG, "Persisting FCM token")
        // Persist the token in memory, then persist to shared Prefs for easier retrieval later
        fcmToken = token
        val context = App.getInstance()
        CoroutineScope(Dispatchers.IO).launch {
            with(
                context.getSharedPreferences(
                    context.getString(R.string.user_preference), Context.MODE_PRIVATE
                ).edit()
            ) {
                putString(context.getString(R.string.firebase_cloud_messaging_token), token)
                apply()
            }
        }

    }

    /**
     * Blanks only the stored copy. fcmToken keeps its in-memory value, so getToken goes on
     * returning it within the same process.
     */
    fun clearToken() {
        val context = App.getInstance()
        CoroutineScope(Dispatchers.IO).launch {
            with(
                context.getSharedPreferences(
                    context.getString(R.string.user_preference), Context.MODE_PRIVATE
                ).edit()
            ) {
                putString(context.getString(R.string.firebase_cloud_messaging_token), "")
                apply()
            }
        }

    }

    private fun isFromBabyListSender(message: RemoteMessage): Boolean {
        // message.from is nullable, so it is null-checked before the list lookup.
        return message.from != null && senderIds.contains(message.from)
    }

    /**
     * Does nothing below API 26. The live chat channel gets its own title and description, while
     * every other type uses the app name and an empty description. All channels use default
     * importance.
     */
    fun createNotificationChannel2(context: Context, channelType: ChannelType) {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = if(channelType === ChannelType.LIVE_CHAT_NOTIFICATION_CHANNEL) {
                context.resources.getString(R.string.zd_live_chat_notification_title)
            } else {
                context.resources.getString(R.string.app_name)
            }
            val description = if(channelType === ChannelType.LIVE_CHAT_NOTIFICATION_CHANNEL) {
                context.resources.getString(R.string.zd_live_chat_notification_channel_description)
            } else {
                ""
            }

            val channel =
                NotificationChannel(channelType.getChannelId(), name, NotificationManager.IMPORTANCE_DEFAULT).apply {
                    this.description = description
                }

            // Add the channel
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(channel)
            Log.d(TAG, "Notification Channel created for ID: ${channelType.getChannelId()}")
        }
    }

    fun createAllChannels(context: Context) {
        // Creates a channel for every ChannelType, so both ids exist before showChatNotification
        // posts on the live chat channel.
        for(item in ChannelType.values()) {
            createNotificationChannel2(context, item)
        }
    }

    private fun showChatNotification(remoteMessage: RemoteMessage, message: PushData) {
        Log.i(TAG, "Processing a push notification from ${message.author}")
        val application = App.getInstance()

        // Type MESSAGE gives the live chat title and END gives the chat-ended title. Any other
        // type, or a null type, uses the author field from the raw data, or the app name if that
        // field is absent.
        val title = message.type?.let {
            when(it) {
                PushData.Type.MESSAGE -> application.resources.getString(R.string.zd_live_chat_notification_title)
                PushData.Type.END -> application.resources.getString(R.string.zd_live_chat_ended_title)
                else -> remoteMessage.data["author"] ?: application.resources.getString(R.string.app_name)
            }
        } ?: remoteMessage.data["author"] ?: application.resources.getString(R.string.app_name)

        //Create the notification
        val channelType = ChannelType.LIVE_CHAT_NOTIFICATION_CHANNEL

        val builder = NotificationCompat.Builder(application, channelType.getChannelId()).apply {
            setSmallIcon(R.drawable.ic_stat_onesignal_default)
            setContentTitle(title)
            setContentText(message.message)
            setWhen(remoteMessage.sentTime)
            // Tapping opens the intent built by LiveChatHelper, and auto-cancel removes the
            // notification once it is tapped.
            setContentIntent(LiveChatHelper.createContentIntent(this@BLMessagingService))
            setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            setAutoCancel(true)
        }

        val note = builder.build()
        Log.d(TAG, "Sending notification on channel ${channelType.getChannelId()}")
        showNotification(note, this)
    }

    fun showNotification(note: Notification, context: Context) {
        // Random.nextInt(100) picks an id from 0 to 99, and notify replaces any shown notification
        // that has the same id.
        val id = Random.nextInt(100)
        Log.i(TAG, "Notification Firing with ID: $id" )
        NotificationManagerCompat.from(context).notify(
            id,
            note
        )
    }

    /**
     * Private, so it is built only here, for the Crashlytics report on unsupported senders.
     */
    private class UnsupportedMessageException(message: String) : java.lang.Exception(message)
}

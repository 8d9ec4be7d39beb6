// Stand-in for the YouTube Android Player API (binds to the YouTube app's player service on the
// device; no registry serves it): the client a player view connects to the player service with.
// Failures posted to its handler (message 3, the result) reach the failure listener on the main
// thread. This stand-in speaks no player service protocol: should a service ever be bound, it
// disconnects and reports that connecting failed; it never plays.
package youtubeclient

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import youtube.ConnectionFailedListener
import youtube.ConnectionListener
import youtube.InitializationResult

class ClientFactory {
    fun createClient(
        context: Context,
        apiKey: String,
        connectionListener: ConnectionListener,
        failedListener: ConnectionFailedListener,
    ): YouTubeClient = YouTubeClient(context, apiKey, connectionListener, failedListener)

    companion object {
        val instance = ClientFactory()
    }
}

class YouTubeClient(
    val context: Context,
    val apiKey: String,
    val connectionListener: ConnectionListener,
    val failedListener: ConnectionFailedListener,
) {
    var connecting = false
    var connection: Connection? = null

    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 3) {
                connecting = false
                failedListener.onInitializationFailure(msg.obj as InitializationResult)
            }
        }
    }

    fun releaseConnection() {
        connection?.let { context.unbindService(it) }
        connection = null
    }

    inner class Connection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            releaseConnection()
            handler.sendMessage(handler.obtainMessage(3, InitializationResult.ERROR_CONNECTING_TO_SERVICE))
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            connection = null
        }
    }
}

/*
 * A broadcast receiver that passes each received intent to the wrapped sink and drops the context.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class IntentForwardReceiver(val sink: BroadcastReceiverBase<Any>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = sink.onReceive(intent)
}

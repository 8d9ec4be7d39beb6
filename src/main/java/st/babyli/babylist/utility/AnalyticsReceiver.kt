/*
 * Forwards each received broadcast to a new AnalyticsEventDispatcher, and drops any broadcast that
 * arrives without a context.
 */
package st.babyli.babylist.utility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.AnalyticsEventDispatcher

class AnalyticsReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if(context != null) {
            AnalyticsEventDispatcher().onReceive(context, intent)
        }
    }
}

/*
 * When invoked, passes the context, the RescheduleReceiver class and the enable flag to z3c.a.
 */
package unnamed

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver

internal class RescheduleReceiverAction(private val context: Context) {
    suspend operator fun invoke(shouldEnable: Boolean) {
        z3c.a(context, RescheduleReceiver::class.java, shouldEnable)
    }
}

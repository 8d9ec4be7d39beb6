/*
 * Ties a store's observation to an Android broadcast receiver: starting registers the receiver
 * with the subclass's intent filter and stopping unregisters it, so each stop must follow a
 * matching start.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

abstract class BroadcastReceiverBase<T : Any>(context: Context, dispatcher: DispatcherProvider) : NotifyingStore<T>(context, dispatcher) {

    /**
     * One instance is kept so unregisterReceiver gets the same object that was registered.
     */
    private val receiver = IntentForwardReceiver(this)

    final override fun startObserving() {
        LogHolder.get().debug(ConstraintsTags.TAG, "${javaClass.simpleName}: registering receiver")
        appContext.registerReceiver(receiver, getIntentFilter())
    }

    abstract fun getIntentFilter(): IntentFilter?

    abstract fun onReceive(intent: Intent?)

    final override fun stopObserving() {
        LogHolder.get().debug(ConstraintsTags.TAG, "${javaClass.simpleName}: unregistering receiver")
        appContext.unregisterReceiver(receiver)
    }
}

/*
 * Base for a store that holds one value loaded and observed by subclasses, notifying listeners on
 * the main executor when setValue changes it.
 */
package unnamed

import android.content.Context

import java.util.LinkedHashSet

abstract class NotifyingStore<T : Any>(context: Context, @JvmField val dispatcher: DispatcherProvider) {

    @JvmField
    var value: T? = null

    @JvmField
    val appContext: Context = context.applicationContext

    @JvmField
    val lock = Any()

    @JvmField
    val listeners = LinkedHashSet<ValueCallback<T>>()

    abstract fun loadValue(): T

    abstract fun startObserving()

    abstract fun stopObserving()

    fun setValue(value: T) = synchronized(lock) {
        if (this.value == null || this.value != value) {
            this.value = value
            // Listeners are copied under the lock, so the posted task works on a snapshot rather
            // than the live set.
            val list = listeners.toList()
            dispatcher.mainExecutor.execute(NotifyListenersTask(0, list, this))
        }
    }
}

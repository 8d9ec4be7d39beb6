/*
 * Registers the shared component callbacks with the application context when a view attaches and
 * unregisters them when it detaches. The isRegistered flag in the shared state keeps repeated
 * attach or detach events from registering twice or unregistering callbacks that are not
 * registered.
 */
package unnamed

import android.view.View

class ComponentCallbacksRegistrar(val state: ComponentCallbacksState) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        val context = v.context
        if (!state.isRegistered) {
            context.applicationContext.registerComponentCallbacks(state.callbacks)
            state.isRegistered = true
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        val context = v.context
        if (state.isRegistered) {
            context.applicationContext.unregisterComponentCallbacks(state.callbacks)
            state.isRegistered = false
        }
    }
}

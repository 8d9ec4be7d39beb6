/*
 * Casts the fragment to BaseNavFragment and collects its events into a FlowEmitter for the target.
 */
package unnamed

import androidx.fragment.app.f

class FlowCollectorJob(val fragment: f, val target: MenuState) {
    suspend fun run() {
        FlowConversions.toFlow((fragment as BaseNavFragment).events).collect(FlowEmitter<Any?>(target))
    }
}

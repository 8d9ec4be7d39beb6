/*
 * Constraint of type 7 for network state; matches returns true for states that do not count as
 * usable.
 */
package unnamed

import android.os.Build

class NetworkStateConstraint(store: NotifyingStore<NetworkState>) :
    AbstractValueFilter<NetworkState>(store) {

    override val type: Int = 7

    override fun accept(state: WorkerRuntimeState): Boolean =
        state.network.type == NetworkType.CONNECTED

    override fun matches(network: NetworkState): Boolean {
        // From Android O a network must also be validated, so connected but unvalidated still
        // matches.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            !network.isConnected || !network.isValidated
        } else {
            !network.isConnected
        }
    }
}

/*
 * Constraint controller for work whose constraints carry a NetworkRequest. hasConstraint checks
 * for that request, and track builds a flow through TrackNetworkLambda. The synchronous check
 * gives no real answer.
 */
package unnamed

import android.net.ConnectivityManager

internal class NetworkRequestConstraintController(private val connectivityManager: ConnectivityManager) :
    FlowFilter {
    private val lastUpdate: Long = WorkConstraintsTracking.DELAY_MILLIS

    /**
     * Returns false for work without the constraint; with it, it logs an illegal-state message and
     * still returns false instead of answering.
     */
    override fun isCurrentlyConstrained2(data: WorkerRuntimeState) = when {
        !hasConstraint(data) -> false
        else -> {
            Logger4.illegalState("isCurrentlyConstrained() must never be called on" +
                    "NetworkRequestConstraintController. isCurrentlyConstrained() is called only " +
                    "on older platforms where NetworkRequest isn't supported")
            false
        }
    }

    override fun track(constraints: e44) = FlowFactory.create(TrackNetworkLambda(constraints, this, null))


    /**
     * A non-null networkRequest is the sole test for whether this controller applies to the work.
     */
    override fun hasConstraint(state: WorkerRuntimeState): Boolean {
        return state.constraints.networkRequest() != null
    }
}

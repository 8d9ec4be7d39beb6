/*
 * Pairs a fixed selected flag with an atomic slot for a pending Disposable and a progress value
 * that starts at 0.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class SelectionState(val selected: Boolean) {
    val pendingJob: AtomicReference<Disposable?> = AtomicReference(null)
    val progress: PercentageValue = PercentageValue(0.0f)
}

/*
 * Registers a cancel callback on an Android CancellationSignal through
 * CancellationHelper.setOnCancel.
 */
package unnamed

import android.os.CancellationSignal

object CancelSignalAction : (CancellationSignal, () -> Unit) -> Unit {
    override fun invoke(
        signal: CancellationSignal,
        onCancel: () -> Unit
    ) {
        CancellationHelper.setOnCancel(signal, onCancel)
    }
}

/*
 * Clears the owner's pending flush, then flushes it inside an "OnPositionedDispatch" trace section
 * that is closed even when the flush throws.
 */
package unnamed

import android.os.Trace

class PositionDispatchLambda(
    private val owner: LayoutDriver,
) : () -> Unit {
    override fun invoke() {
        owner.pendingFlush = null
        Trace.beginSection("OnPositionedDispatch")
        try {
            owner.flush()
        } finally {
            Trace.endSection()
        }
    }
}

/*
 * Wraps CancellationSupport.handle as a two-argument function that passes the signal and callback
 * straight through. Instance is one shared object for callers.
 */
package unnamed

import android.os.CancellationSignal

class CancellationLambda : Function2<CancellationSignal, () -> Unit, Unit> {
    override operator fun invoke(signal: CancellationSignal, cb: () -> Unit) {
        CancellationSupport.handle(signal, cb)
    }

    companion object {
        @JvmField
        val Instance: CancellationLambda = CancellationLambda()
    }
}

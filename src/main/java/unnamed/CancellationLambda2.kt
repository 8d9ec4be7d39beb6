/*
 * Acts as a two-argument function that hands a cancellation signal and its callback to
 * CancellationSupport.register. INSTANCE is a shared instance built with arity 2.
 */
package unnamed

import android.os.CancellationSignal
import kotlin.jvm.internal.Lambda

class CancellationLambda2(arity: Int) : Lambda<Unit>(arity),
    Function2<CancellationSignal, Function0<Unit>, Unit> {

    override fun invoke(signal: CancellationSignal, function: Function0<Unit>) {
        val supportFlag = CancellationSupport.stateFlag
        val configMode = CancellationConfig.mode

        CancellationSupport.register(signal, function)
    }

    companion object {
        @JvmField
        val INSTANCE = CancellationLambda2(2)
    }
}

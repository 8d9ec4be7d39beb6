/*
 * Function object that forwards a cancellation signal and its callback unchanged to uj4.b,
 * returning Unit.
 */
package unnamed

import android.os.CancellationSignal
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

object CancellationLambda3: Function2<CancellationSignal, Function0<Unit>, Unit>
{
    override fun invoke(signal: CancellationSignal, callback: Function0<Unit>)
    {
        uj4.b(signal, callback)
    }
}

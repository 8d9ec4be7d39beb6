/*
 * A zero-argument function that calls the stored callback with the stored int.
 */
package unnamed

import kotlin.Unit

class IntCallbackAction(val value: Int, val callback: Function1<Int, Unit>): Function0<Unit> {
    override fun invoke(): Unit {
        callback.invoke(value)
    }
}

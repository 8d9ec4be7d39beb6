/*
 * Creates, on each call, a BaseInputConnection with fullEditor false for the View held in a.a_5.
 */
package unnamed

import android.view.inputmethod.BaseInputConnection

public class FallbackInputConnectionFactory(@JvmField public val a: rng) : () -> BaseInputConnection {
    override fun invoke() =
        android.view.inputmethod.BaseInputConnection(a.a_5, /* fullEditor= */ false)
}

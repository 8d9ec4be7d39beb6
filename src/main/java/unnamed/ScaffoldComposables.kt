/*
 * Holds four composable lambdas built with composableLambdaInstance, each with tracking off and
 * with a key that also appears in the string it passes to rw3.f. All four share one shape and emit
 * nothing of their own. When composer.q passes on the low bits of changed, they only bracket an
 * empty body with rw3.f and rw3.e, each guarded by rw3.d(). Otherwise they call composer.F().
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ScaffoldComposables {
    /**
     * Key -39202156; the string given to rw3.f repeats this key and names Scaffold.kt:84.
     */
    val scaffoldLambda84 = composableLambdaInstance(-39202156, false) { composer: Composer, changed: Int ->
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            if (rw3.d()) {
                rw3.f(
                    "androidx.compose.material3.ComposableSingletons\$ScaffoldKt.lambda\$-39202156.<anonymous> (Scaffold.kt:84)",
                    -39202156, changed, -1
                )
            }
            if (rw3.d()) {
                rw3.e()
            }
        } else {
            composer.F()
        }
    }
    val scaffoldLambda85 = composableLambdaInstance(1582488484, false) { composer: Composer, changed: Int ->
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            if (rw3.d()) {
                rw3.f(
                    "androidx.compose.material3.ComposableSingletons\$ScaffoldKt.lambda\$1582488484.<anonymous> (Scaffold.kt:85)",
                    1582488484, changed, -1
                )
            }
            if (rw3.d()) {
                rw3.e()
            }
        } else {
            composer.F()
        }
    }
    val scaffoldLambda86 = composableLambdaInstance(414328099, false) { composer: Composer, changed: Int ->
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            if (rw3.d()) {
                rw3.f(
                    "androidx.compose.material3.ComposableSingletons\$ScaffoldKt.lambda\$414328099.<anonymous> (Scaffold.kt:86)",
                    414328099, changed, -1
                )
            }
            if (rw3.d()) {
                rw3.e()
            }
        } else {
            composer.F()
        }
    }
    val scaffoldLambda87 = composableLambdaInstance(-1514016380, false) { composer: Composer, changed: Int ->
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            if (rw3.d()) {
                rw3.f(
                    "androidx.compose.material3.ComposableSingletons\$ScaffoldKt.lambda\$-1514016380.<anonymous> (Scaffold.kt:87)",
                    -1514016380, changed, -1
                )
            }
            if (rw3.d()) {
                rw3.e()
            }
        } else {
            composer.F()
        }
    }
}

/*
 * Runs a composable body that, when the gate at the top passes, opens a node through the composer,
 * fills it in through four setter calls and then runs the wrapped content inside it. The node is
 * set up in a fixed order: first the modifier, the measure policy, the key hash and the local map
 * are read, then the node is opened with C(), then the setters run, then content runs, and t()
 * closes it. The trace label ties this body to AlertDialogContent in material3.
 */
package unnamed

import androidx.compose.runtime.Composer

class AlertDialogContentLambda(val content: Function2<Composer, Int, Unit>) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The first argument is bit 0 of changed; the second is false only when the low two bits
        // equal 2, so changed = 2 gives (0, false) and goes to F().
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            if (rw3.d()) {
                rw3.f(
                    "androidx.compose.material3.AlertDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:328)",
                    71284337, changed, -1
                )
            }
            val modifier = yt3.e(b9b.a.a, jj.b).X(rq8(pj.a.m))
            val measurePolicy = fu1.d(pj.a.a, false)
            val compositeKeyHash = utb.a(composer)
            val localMap = composer.o()
            val materialized = kw3.c(composer, modifier)
            val constructor = ew3.a.b_4
            // When k() returns null, utb.d() runs and an NPE is thrown, so no node is opened and
            // content never runs.
            if (composer.k() == null) {
                utb.d()
                throw NullPointerException()
            }
            composer.C()
            // The result of g() chooses between E(constructor) and p(), and it also forces the
            // key-hash update below.
            if (composer.g()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            xch.f(composer, measurePolicy, ew3.a.f_3)
            xch.f(composer, localMap, ew3.a.e_3)
            val setCompositeKeyHash = ew3.a.g
            // With g() false and y() equal to the hash read earlier, aj.b is not called.
            if (composer.g() || composer.y() != compositeKeyHash) {
                aj.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            xch.f(composer, materialized, ew3.a.d_3)
            // Content runs after all setters and before t(), so it composes inside this node.
            content.invoke(composer, 0)
            composer.t()
            if (rw3.d()) {
                rw3.e()
            }
        } else {
            composer.F()
        }
    }
}

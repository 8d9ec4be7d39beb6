/*
 * Composable that sizes a box from the first 32-bit half of the cuh composition value, converted
 * through cn5.q1. It emits one layout node with the fu1.d measure policy and runs content inside
 * it. When q reports that nothing changed, the body is skipped. In both cases a FullWidthBoxSetter
 * is registered as the restart action.
 */
package unnamed

import androidx.compose.runtime.Composer

fun FullWidthBox(
    content: be,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.i(-1396318082)
    if (restartComposer.q(changed and 1, (changed and 3) != 2)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.design.components.FullWidthBox (FullWidthBox.kt:19)",
                -1396318082,
                changed,
                -1,
            )
        }

        // The upper 32 bits of the cuh's a() are taken as an int, and q1 converts that int to the
        // width given to rlf.q.
        val screenWidth = ((restartComposer.J(xx3.u_2) as cuh).a() shr 32).toInt()
        val width = (restartComposer.J(xx3.h_2) as cn5).q1(screenWidth)
        val fullWidthModifier = rlf.q(rlf.t(b9b.a.a, null, 1), width)

        val measurePolicy = fu1.d(pj.a.a, false)

        val currentCompositeKeyHash = java.lang.Long.hashCode(utb.b(restartComposer))
        val applier = restartComposer.U()
        val modifier = kw3.c(restartComposer, fullWidthModifier)
        val factory = ew3.a.b_4
        if (restartComposer.a_5 == null) {
            utb.d()
        }

        restartComposer.C()
        // When S is set, a new node is made from the factory; otherwise p() is called instead. The
        // xch.f calls after this then set the node's policy, applier, key hash and modifier.
        if (restartComposer.S) {
            restartComposer.E(factory)
        } else {
            restartComposer.p()
        }

        xch.f(restartComposer, measurePolicy, ew3.a.f_3)
        xch.f(restartComposer, applier, ew3.a.e_3)
        xch.f(restartComposer, currentCompositeKeyHash, ew3.a.g)
        xch.e(restartComposer, ew3.a.h)
        xch.f(restartComposer, modifier, ew3.a.d_3)

        content.invoke(lu1.a_5, restartComposer, 54)

        restartComposer.Z(true)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        restartComposer.F()
    }

    val scope = restartComposer.b0()
    if (scope != null) {
        // The restart action keeps the same content and changed, so a recomposition reruns
        // FullWidthBox with them.
        scope.d = FullWidthBoxSetter(content, changed)
    }
}

/*
 * Builds a modifier from two animated values driven by tabPosition. All of this runs inside a
 * composer group keyed -1541271084, with optional trace markers around it.
 */
package unnamed

import androidx.compose.runtime.Composer

class TabIndicatorOffsetLambda(private val tabPosition: hbg) :
    Function3<b9b, Composer, Int, b9b> {
    override fun invoke(modifier: b9b, composer: Composer, int: Int): b9b {
        val currentComposer = composer
        currentComposer.N(-1541271084)
        // The trace section opens here and closes just before returning, each time only if rw3.d()
        // is true.
        if (rw3.d()) {
            rw3.f(
                "androidx.compose.material3.TabRowDefaults.tabIndicatorOffset.<anonymous> (TabRow.kt:1108)",
                -1541271084,
                int,
                -1
            )
        }
        val width = tabPosition.b
        val spatial = kbb.DefaultSpatial
        // Both animations use the same spatial spec obtained through mwc.c, so they move in step.
        val animatedDpState = uy.a(width, mwc.c(spatial, currentComposer), currentComposer)
        val animatedDpState2 = uy.a(tabPosition.a, mwc.c(spatial, currentComposer), currentComposer)
        // Applies rlf.e with 1.0f and then rlf.t to the incoming modifier before the keyed step.
        val modifier2 = rlf.t(rlf.e(modifier, 1.0f), pj.a.g, 2)
        val changed = currentComposer.M(animatedDpState2)
        var key = currentComposer.y()
        // The remembered key is rebuilt and stored only when animatedDpState2 has changed or
        // nothing is cached yet. Otherwise the value from y() is reused.
        if (changed || key === Composer.a.a) {
            key = pj1(animatedDpState2, 4)
            currentComposer.r(key)
        }
        // Joins the keyed modifier from lk3.a with the current value of animatedDpState, read as
        // jy5.
        val result = rlf.q(lk3.a(modifier2, key as Function1<*, *>), (animatedDpState.value as jy5).a)
        if (rw3.d()) {
            rw3.e()
        }
        // Closes the group opened by N. Every path reaches this line, which keeps the composer's
        // groups balanced.
        currentComposer.G()
        return result
    }
}

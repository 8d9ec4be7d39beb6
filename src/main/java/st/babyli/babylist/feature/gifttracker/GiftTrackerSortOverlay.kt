package st.babyli.babylist.feature.gifttracker

import unnamed.lw3
import unnamed.m2c
import unnamed.m74
import unnamed.nz7
import unnamed.oz7
import unnamed.pz7
import unnamed.rw3

/**
 * Offers the sort choices with sort preselected. It yields either Dismiss or SelectSort.
 */
class GiftTrackerSortOverlay(
    val sort: GiftTrackerScreen.Sort,
) : m2c<GiftTrackerSortOverlay.Action> {

    sealed interface Action {

        data object Dismiss : Action

        data class SelectSort(
            val sort: GiftTrackerScreen.Sort,
        ) : Action
    }

    override fun a(navigator: m74.a, composer: lw3, changed: Int) {
        val ps = composer.i(-919779172)
        // navigator takes bits 4 or 2, this takes 32 or 16, and the caller's bits are ORed in.
        val dirty = (if (ps.M(navigator)) 4 else 2) or changed or (if (ps.M(this)) 32 else 16)
        if (ps.q(dirty and 1, (dirty and 0x13) != 18)) {
            if (rw3.d()) {
                rw3.f(
                    "st.babyli.babylist.feature.gifttracker.GiftTrackerSortOverlay.Content (GiftTrackerSortOverlay.kt:36)",
                    -919779172, dirty, -1
                )
            }
            // Both callbacks capture only navigator, so they are rebuilt when its bits are 4.
            val navigatorChanged = (dirty and 0xe) == 4
            val empty = lw3.a.a
            var onDismiss = ps.y()
            if (navigatorChanged || onDismiss === empty) {
                onDismiss = nz7(navigator, 0)
                ps.r(onDismiss)
            }
            var onSelect = ps.y()
            if (navigatorChanged || onSelect === empty) {
                onSelect = oz7(navigator)
                ps.r(onSelect)
            }
            sortContent(
                sort,
                onDismiss as () -> Unit,
                null,
                onSelect as (GiftTrackerScreen.Sort) -> Unit,
                ps,
                0
            )
            if (rw3.d()) {
                rw3.e()
            }
        } else {
            ps.F()
        }
        val restartScope = ps.b0()
        if (restartScope != null) {
            // The restart reuses navigator and the original changed.
            restartScope.d = pz7(this, changed, 0, navigator)
        }
    }
}

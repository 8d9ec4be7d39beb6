package st.babyli.babylist.feature.gifttracker

import android.content.SharedPreferences

import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheet
import unnamed.GiftTrackerRepository
import unnamed.InitOverlayUtil
import unnamed.OverlayUtil
import unnamed.c55
import unnamed.h7
import unnamed.hd4
import unnamed.kx1
import unnamed.lw3
import unnamed.rw3
import unnamed.wl6
import unnamed.zn4

/**
 * Factory takes only overlayUtil and scope; the other dependencies are not Factory arguments.
 */
class GiftTrackerEventSink(
    val overlayUtil: OverlayUtil,
    val scope: hd4,
    val preferences: SharedPreferences,
    val analytics: h7,
    val repository: GiftTrackerRepository,
    val store: wl6,
    val giftGiverSheet: GiftGiverBottomSheet.Factory,
    val router: zn4,
    val initOverlayUtil: InitOverlayUtil,
) {
    interface Factory {
        fun create(
            overlayUtil: OverlayUtil,
            scope: hd4,
        ): GiftTrackerEventSink
    }

    fun InitOverlayUtil(changed: Int, composer: lw3) {
        val ps = composer.i(813145740)
        // The first slot is 4 or 2, depending on ps.z(this).
        val dirty = (if (ps.z(this)) 4 else 2) or changed
        if (ps.q(dirty and 1, (dirty and 3) != 2)) {
            if (rw3.d()) {
                rw3.f(
                    "st.babyli.babylist.feature.gifttracker.GiftTrackerEventSink.InitOverlayUtil (GiftTrackerEventSink.kt:41)",
                    813145740, dirty, -1
                )
            }
            // Content gets 0 rather than dirty.
            initOverlayUtil.Content(0, ps)
            if (rw3.d()) {
                rw3.e()
            }
        } else {
            ps.F()
        }
        val restartScope = ps.b0()
        if (restartScope != null) {
            restartScope.d = c55(changed, 1, this)
        }
    }

    /**
     * Query, sort and filter key are read inside the block. Their values when it runs are used,
     * not their values at call time.
     */
    fun saveSortSelection(action: GiftTrackerStateHolder.SearchState) {
        val block: suspend (hd4) -> Unit = {
            val query = action.query.value
            val sort = action.sort.value
            val filterKey = action.filter.value.key
            repository.search(query, sort, filterKey)
        }
        // The block runs under kx1.c with scope, so the reads above happen only then.
        kx1.c(scope, null, null, block, 3)
    }
}

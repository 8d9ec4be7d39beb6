/*
 * Renders the sort choice through two functions that take a Compose Composer and a changed mask as
 * explicit parameters. sortContent picks a sheet state and passes it to m8b.a, together with
 * onDismiss and a content lambda built by qz7 from sort and onSelect. sortOptions lays out the
 * sort title text, then one row per GiftTrackerScreen.Sort entry; each row is selected when it
 * equals sort and hands onSelect to sz7. Each function packs per-argument bits into a dirty mask
 * that decides whether its body runs. At the end, each stores an object built from its own
 * arguments on the result of ps.b0().
 */
package st.babyli.babylist.feature.gifttracker

import androidx.compose.ui.Modifier
import unnamed.ce3
import unnamed.ci2
import unnamed.eog
import unnamed.ew3
import unnamed.f48
import unnamed.ga1
import unnamed.i83
import unnamed.ka1
import unnamed.kp9
import unnamed.kw3
import unnamed.la1
import androidx.compose.runtime.Composer
import unnamed.m8b
import unnamed.mh
import unnamed.opg
import unnamed.pj
import unnamed.qz7
import unnamed.rlf
import unnamed.rw3
import unnamed.rwe
import unnamed.rz7
import unnamed.sz7
import unnamed.utb
import unnamed.vbf
import unnamed.xch
import unnamed.xsf
import unnamed.yt3
import unnamed.zd0
import st.babyli.babylist.R

fun sortContent(
    sort: GiftTrackerScreen.Sort,
    onDismiss: () -> Unit,
    sheetState: vbf?,
    onSelect: (GiftTrackerScreen.Sort) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val ps = composer.i(-1005579538)
    // Each argument has a slot in the mask: sort is 4 or 2, onDismiss 32 or 16, sheetState a fixed
    // 0x80, and onSelect 2048 or 1024. The higher value of each pair is used when its check
    // returns true.
    val dirty = changed or (if (ps.d(sort.ordinal)) 4 else 2) or (if (ps.z(onDismiss)) 32 else 16) or 0x80 or
        (if (ps.z(onSelect)) 2048 else 1024)
    val currentSheetState: vbf?
    if (ps.q(dirty and 1, (dirty and 0x493) != 1170)) {
        ps.A0()
        val dirtyWithoutSheetState: Int
        // Default sheet state unless the previous one can be reused
        if ((changed and 1) != 0 && !ps.h0()) {
            ps.F()
            // Clearing 0x380 removes the sheetState slot from the mask in both branches.
            dirtyWithoutSheetState = dirty and 0x380.inv()
            currentSheetState = sheetState
        } else {
            currentSheetState = m8b.f(6, 2, ps)
            dirtyWithoutSheetState = dirty and 0x380.inv()
        }
        ps.a0()
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.gifttracker.SortContent (GiftTrackerSortOverlay.kt:51)", -1005579538,
                dirtyWithoutSheetState, -1
            )
        }
        // Shifting right by 3 and masking with 0xe moves onDismiss's 32/16 bits down to 4/2. A
        // changed onDismiss (32) passes 4, and an unchanged one (16) passes 2.
        m8b.a(
            onDismiss, null, currentSheetState, 0.0f, false, null, f48.a.b, 0L, 0L, null, null, null,
            ce3.b(-538887856, qz7(sort, onSelect), ps), ps, (dirtyWithoutSheetState shr 3) and 0xe, 3072, 8122
        )
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        ps.F()
        currentSheetState = sheetState
    }
    val restartScope = ps.b0()
    if (restartScope != null) {
        // rz7 gets currentSheetState, the state actually used, together with the original changed
        // value rather than dirty.
        restartScope.d = rz7(sort, onDismiss, currentSheetState, onSelect, changed)
    }
}

fun sortOptions(
    sort: GiftTrackerScreen.Sort,
    onSelect: (GiftTrackerScreen.Sort) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val ps = composer.i(-194659079)
    // This uses the same scheme with two slots: sort is 4 or 2, and onSelect is 32 or 16.
    val dirty = (if (ps.d(sort.ordinal)) 4 else 2) or changed or (if (ps.z(onSelect)) 32 else 16)
    // The second argument is false only when dirty and 0x13 equals 18, that is, bit 1 is clear,
    // sort is at 2 and onSelect is at 16.
    if (ps.q(dirty and 1, (dirty and 0x13) != 18)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.gifttracker.ThankYouNoteTrackerSortContent (GiftTrackerSortOverlay.kt:65)",
                -194659079, dirty, -1
            )
        }
        val modifier = yt3.h(rlf.e(Modifier, 1.0f), 16.0f, 0.0f, 2)
        val measurePolicy = i83.a(zd0.c, pj.a.m, ps, 0)
        val compositeKeyHash = utb.b(ps).hashCode()
        val localMap = ps.U()
        val materializedModifier = kw3.c(ps, modifier)
        val constructor = ew3.a.b_4
        if (ps.a_5 == null) {
            utb.d()
            throw NullPointerException()
        }
        // Column layout node
        ps.C()
        if (ps.S) {
            ps.E(constructor)
        } else {
            ps.p()
        }
        xch.f(ps, measurePolicy, ew3.a.f_3)
        xch.f(ps, localMap, ew3.a.e_3)
        xch.f(ps, compositeKeyHash, ew3.a.g)
        xch.e(ps, ew3.a.h)
        xch.f(ps, materializedModifier, ew3.a.d_3)
        eog.c(
            kp9.f(R.string.gift_tracker_sort_overlay_kt, 0, ps), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            opg.b(la1.d(ka1.f), ga1.b.c, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214), ps, 0,
            0, 131070
        )
        xsf.d(12.0f, ps, 0)
        ps.N(-2147294578)
        for (option in GiftTrackerScreen.Sort.entries) {
            // The label text comes from each option's own label resource id.
            val label = kp9.f(option.label, 0, ps)
            val selected = option == sort
            // invalid is true when onSelect's slot holds 32, or when ps.d returns true for this
            // option's ordinal. Only then, or when ps.y() gives back Composer.a.a, is a new sz7
            // built and passed to ps.r. Otherwise the value read back serves as the click handler.
            val invalid = ((dirty and 0x70) == 32) or ps.d(option.ordinal)
            var onClick = ps.y()
            if (invalid || onClick === Composer.a.a) {
                onClick = sz7(0, onSelect, option)
                ps.r(onClick)
            }
            rwe.a(0, ps, label, onClick as () -> Unit, selected)
        }
        ps.Z(false)
        if (mh.e(32.0f, ps, 0, true)) {
            rw3.e()
        }
    } else {
        ps.F()
    }
    val restartScope = ps.b0()
    if (restartScope != null) {
        // As in sortContent, the stored ci2 receives the original changed value, not the computed
        // dirty mask.
        restartScope.d = ci2(sort, changed, 2, onSelect)
    }
}

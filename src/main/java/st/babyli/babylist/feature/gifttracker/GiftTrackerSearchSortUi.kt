package st.babyli.babylist.feature.gifttracker

import unnamed.Modifier
import unnamed.bue
import unnamed.ew3
import unnamed.gc1
import unnamed.hm3
import unnamed.jz7
import unnamed.kp9
import unnamed.kw3
import unnamed.kz7
import unnamed.lw3
import unnamed.lz7
import unnamed.mje
import unnamed.n71
import unnamed.of6
import unnamed.p71
import unnamed.pj
import unnamed.q71
import unnamed.qje
import unnamed.rlf
import unnamed.rw3
import unnamed.s75
import unnamed.utb
import unnamed.vh2
import unnamed.wh2
import unnamed.wh7
import unnamed.xch
import unnamed.xsf
import unnamed.xx3
import unnamed.y61
import unnamed.yt3
import unnamed.zd0
import unnamed.zte

/**
 * Search bar first, then the sort and filter buttons, all in one row.
 */
fun GiftTrackerScreen.State.searchSortUi(composer: lw3, changed: Int) {
    val ps = composer.i(183281257)
    // State bits go in the first slot: 4 when ps.M(this) is true, 2 otherwise. The caller's bits
    // are kept by the OR.
    val dirty = (if (ps.M(this)) 4 else 2) or changed
    // Skips the body when the inputs are unchanged
    if (ps.q(dirty and 1, (dirty and 3) != 2)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.gifttracker.GiftTrackerSearchSortUi (GiftTrackerSearchSortUi.kt:31)",
                183281257, dirty, -1
            )
        }
        val modifier = yt3.j(rlf.e(Modifier, 1.0f), 16.0f, 0.0f, 8.0f, 0.0f, 10)
        val measurePolicy = mje.a(zd0.a, pj.a.j, ps, 48)
        val compositeKeyHash = utb.b(ps).hashCode()
        val localMap = ps.U()
        val materializedModifier = kw3.c(ps, modifier)
        val constructor = ew3.a.b_4
        if (ps.a_5 == null) {
            utb.d()
            throw NullPointerException()
        }
        // Row layout node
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
        // Moves the receiver's bits into the 0x30 slot that searchBar reads for State, and 6 fills
        // its first slot. For example, dirty 4 gives (32 and 0x70) or 6 = 38, and dirty 2 gives
        // 22.
        searchBar(ps, ((dirty shl 3) and 0x70) or 6)
        xsf.b(8.0f, ps, 0)
        // Masking with 0xe keeps only the first-slot bits, 4 or 2, for sortFilterButtons.
        sortFilterButtons(ps, dirty and 0xe)
        ps.Z(true)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        ps.F()
    }
    val restartScope = ps.b0()
    if (restartScope != null) {
        // The restart is given the original changed, not dirty.
        restartScope.d = gc1(changed, 2, this)
    }
}

fun GiftTrackerScreen.State.searchBar(composer: lw3, changed: Int) {
    val ps = composer.i(2110768243)
    val rowScope = qje.a
    var dirty = if ((changed and 6) == 0) {
        (if (ps.M(rowScope)) 4 else 2) or changed
    } else {
        changed
    }
    // State is checked only when the caller left the 0x30 bits unset.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (ps.M(this)) 32 else 16)
    }
    // This is the same skip rule over two slots: 18 is 16 plus 2, both unchanged, with bit 1
    // clear.
    if (ps.q(dirty and 1, (dirty and 0x13) != 18)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.gifttracker.GiftTrackerSearch (GiftTrackerSearchSortUi.kt:86)",
                2110768243, dirty, -1
            )
        }
        val focusController = ps.J(xx3.i_3) as wh7
        val modifier = yt3.j(rowScope.a(Modifier, 1.0f, true), 0.0f, 16.0f, 0.0f, 8.0f, 5)
        // A null query shows as an empty field.
        val value = searchQuery ?: ""
        val placeholder = kp9.f(2132019227, 0, ps)
        // The State bits are 32 when changed and 16 when unchanged.
        val stateChanged = (dirty and 0x70) == 32
        val empty = lw3.a.a
        // Lambdas are remembered until the state changes
        var onIconClick = ps.y()
        if (stateChanged || onIconClick === empty) {
            onIconClick = s75(this, 1)
            ps.r(onIconClick)
        }
        var onSearch = ps.y()
        // onSearch captures focusController as well as this, so ps.z(focusController) is part of
        // its check.
        if ((stateChanged or ps.z(focusController)) || onSearch === empty) {
            onSearch = jz7(0, this, focusController)
            ps.r(onSearch)
        }
        var onValueChange = ps.y()
        if (stateChanged || onValueChange === empty) {
            onValueChange = of6(this, 1)
            ps.r(onValueChange)
        }
        y61.a(
            modifier, zte.Small, bue.Inverted, value, placeholder, false, null,
            onIconClick as Function0<Unit>, onSearch as Function1<Any?, Unit>, onValueChange as Function1<Any?, Unit>,
            null, ps, 432, 0, 1120
        )
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        ps.F()
    }
    val restartScope = ps.b0()
    if (restartScope != null) {
        restartScope.d = kz7(this, changed)
    }
}

fun GiftTrackerScreen.State.sortFilterButtons(composer: lw3, changed: Int) {
    val ps = composer.i(986786048)
    // Same first-slot rule as searchSortUi: 4 or 2 for State.
    val dirty = (if (ps.M(this)) 4 else 2) or changed
    if (ps.q(dirty and 1, (dirty and 3) != 2)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.gifttracker.SortFilterButtons (GiftTrackerSearchSortUi.kt:48)",
                986786048, dirty, -1
            )
        }
        val modifierCompanion = Modifier
        val filterModifier = yt3.j(modifierCompanion, 0.0f, 8.0f, 0.0f, 0.0f, 13)
        val currentSort = sort
        // The filter label is resolved first and then formatted into the outer string.
        val filterText = kp9.g(2132018200, arrayOf<Any?>(kp9.f(filter.label, 0, ps)), ps)
        val buttonStyle = q71.a.a
        // Highlighted when a non-default choice is active
        val filterIcon: p71 = if (filter != GiftTrackerScreen.Filter.All) p71.d.a else p71.a.a
        // When this is 4, both click lambdas are rebuilt.
        val stateChanged = (dirty and 0xe) == 4
        val empty = lw3.a.a
        var onFilterClick = ps.y()
        if (stateChanged || onFilterClick === empty) {
            onFilterClick = vh2(this, 1)
            ps.r(onFilterClick)
        }
        n71.b(filterModifier, buttonStyle, filterIcon, filterText, onFilterClick as Function0<Unit>, hm3.a, ps, 12582912)
        val sortModifier = yt3.j(modifierCompanion, 0.0f, 8.0f, 0.0f, 0.0f, 13)
        val sortText = kp9.g(2132018202, arrayOf<Any?>(kp9.f(currentSort.shortLabel, 0, ps)), ps)
        // Newest counts as the default sort here, the way All does for the filter.
        val sortIcon: p71 = if (currentSort != GiftTrackerScreen.Sort.Newest) p71.d.a else p71.a.a
        var onSortClick = ps.y()
        if (stateChanged || onSortClick === empty) {
            onSortClick = lz7(this, 0)
            ps.r(onSortClick)
        }
        n71.b(sortModifier, buttonStyle, sortIcon, sortText, onSortClick as Function0<Unit>, hm3.b, ps, 12582912)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        ps.F()
    }
    val restartScope = ps.b0()
    if (restartScope != null) {
        restartScope.d = wh2(changed, 1, this)
    }
}

/*
 * Turns a cart summary state into Compose UI. CartSummary picks NonEmptyState or EmptyState by the
 * state's subtype. NonEmptyState lays out a column that may show an item-count callout and, when
 * showDetails is set, product images, an offers row, line items, a breakdown, the total, callout
 * banners and a shipping disclaimer. Every function folds per-parameter bits into its changed
 * mask, lets composer.q decide whether the body runs or composer.F is called, and stores a restart
 * lambda built from the caller's original changed value. Click handlers are cached with composer.y
 * and composer.r and rebuilt only when their inputs' bits say so.
 */
package st.babyli.babylist.feature.shop.cart.summary

import st.babyli.babylist.feature.shop.cart.CartLocals
import unnamed.ak2
import unnamed.al7
import androidx.compose.ui.Modifier
import unnamed.bk2
import unnamed.ce3
import unnamed.cx5
import unnamed.dk2
import unnamed.e84
import unnamed.ek2
import unnamed.eog
import unnamed.ew3
import unnamed.f48
import unnamed.fk2
import unnamed.fu1
import unnamed.ga1
import unnamed.gk2
import unnamed.hk2
import unnamed.i83
import unnamed.ijg
import unnamed.ik2
import unnamed.jc0
import unnamed.jg7
import unnamed.jk2
import unnamed.ka1
import unnamed.kk2
import unnamed.kp9
import unnamed.ku0
import unnamed.kw3
import unnamed.kz1
import unnamed.l9b
import unnamed.la1
import com.slack.circuit.runtime.Navigator
import unnamed.lu1
import androidx.compose.runtime.Composer
import unnamed.mje
import unnamed.mz0
import unnamed.opg
import unnamed.p8h
import unnamed.pj
import unnamed.ptf
import unnamed.pv8
import unnamed.qf1
import unnamed.qse
import unnamed.rlf
import unnamed.rw3
import unnamed.s6c
import unnamed.sj2
import unnamed.t10
import unnamed.tj2
import unnamed.u11
import unnamed.uj2
import unnamed.utb
import unnamed.vj2
import unnamed.wj2
import unnamed.wt0
import unnamed.xch
import unnamed.xj2
import unnamed.xsf
import unnamed.xt0
import unnamed.yd0
import unnamed.yj2
import unnamed.yt3
import unnamed.zd0
import unnamed.zj2
import st.babyli.babylist.R

/**
 * The state subtype is the only branching choice here, and the modifier is forwarded unchanged to
 * whichever child renders.
 */
fun CartSummary(
    modifier: Modifier,
    state: CartSummaryScreen.CartSummaryState,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.i(1467985510)
    var changed2 = changed
    // Bits 1 to 3 of changed hold the modifier's status. When the caller leaves them at zero, the
    // function fills them itself: 4 when composer.M(modifier) returns true, 2 otherwise. The state
    // uses bits 4 to 6 the same way, with 32 and 16.
    if (changed and 6 == 0) {
        changed2 = (if (composer.M(modifier)) 4 else 2) or changed
    }
    if (changed and 0x30 == 0) {
        changed2 =
            changed2 or if (composer.M(state)) 32 else 16
    }
    // Example: changed 0, M(modifier) true and M(state) false give 4 or 16 = 20. Then 20 and 0x13
    // is 16, not 18, so the second argument is true. It is false only when bit 0 is clear and both
    // slots read 2 and 16 (masked result 18), and then the else branch calls composer.F instead of
    // running the body.
    if (composer.q(changed2 and 1, (changed2 and 0x13) != 18)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.shop.cart.summary.CartSummaryUi (CartSummaryUi.kt:70)",
                1467985510,
                changed2,
                -1
            )
        }
        // Each branch opens with composer.N under its own key and closes with composer.Z(false),
        // so the two subtypes never share the content recorded between those calls.
        if (state is CartSummaryScreen.CartSummaryState.NonEmptyState) {
            composer.N(1984806788)
            NonEmptyState(
                state,
                modifier,
                composer,
                changed2 shl 3 and 112 or (changed2 shr 3 and 14)
            )
            composer.Z(false)
        } else {
            if (state !is CartSummaryScreen.CartSummaryState.EmptyState) {
                // A state that is neither subtype ends here by throwing the value ijg.a returns,
                // so any new subtype needs its own branch above.
                throw ijg.a(composer, 1984804944, false)
            }
            composer.N(1984809185)
            EmptyState(
                state,
                modifier,
                composer,
                changed2 shl 3 and 112 or (changed2 shr 3 and 14)
            )
            composer.Z(false)
        }
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer.F()
    }
    // Lets the runtime restart this group on recomposition
    val scope = composer.b0()
    if (scope != null) {
        // The restart lambda gets the caller's changed, not changed2, so a restarted call
        // recomputes the slot bits instead of reusing this pass's results. When b0 returns null,
        // nothing is stored.
        scope.d = jc0(modifier, changed, 2, state)
    }
}

fun NonEmptyState(
    state: CartSummaryScreen.CartSummaryState.NonEmptyState,
    modifier: Modifier,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.i(1672330636)
    var changed2 = changed
    if (changed and 6 == 0) {
        changed2 = (if (composer.M(state)) 4 else 2) or changed
    }
    if (changed and 0x30 == 0) {
        changed2 = changed2 or if ((composer.M(modifier))) 32 else 16
    }
    if (composer.q(changed2 and 1, (changed2 and 0x13) != 18)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.shop.cart.summary.NonEmptyState (CartSummaryUi.kt:78)",
                1672330636,
                changed2,
                -1
            )
        }
        // The event sink is read from CartLocals.LocalEventSink and cast to Navigator, so a value
        // of any other type makes the cast throw. It is used only by the offers click handler.
        val eventSink = composer.J(CartLocals.LocalEventSink) as Navigator
        // The caller's modifier is wrapped first by yt3.j with 16f on three sides and 0f on the
        // fourth, then by rlf.d with 1f, then by qse.f with a value from qse.e and true. The
        // result passes through kw3.c before it is set on the column node.
        val scrollModifier = qse.f(
            rlf.d(yt3.j(modifier, 16.0f, 16.0f, 16.0f, 0.0f, 8), 1.0f),
            qse.e(
                0,
                0,
                1,
                composer
            ),
            true
        )
        val colMeasurePolicy = i83.a(zd0.c, pj.a.m, composer, 0)
        val keyHash = utb.b(composer).hashCode()
        val currentCompositionLocalMap = composer.U()
        val modifier2 = kw3.c(composer, scrollModifier)
        val factory = ew3.a.b_4
        // Nodes can only be emitted when an applier is present
        if (composer.a_5 == null) {
            utb.d()
            throw NullPointerException()
        }
        // composer.C opens the column node, which is matched by the composer.Z(true) after the
        // last child, so everything emitted in between belongs to it.
        composer.C()
        // When composer.S is true, the node is created through E with factory. Otherwise p is
        // called and factory is not used.
        if (composer.S) {
            composer.E(factory)
        } else {
            composer.p()
        }
        // The measure policy, local map, key hash, the xch.e step and the modifier are applied in
        // this same order for every node in this file.
        xch.f(composer, colMeasurePolicy, ew3.a.f_3)
        xch.f(composer, currentCompositionLocalMap, ew3.a.e_3)
        xch.f(composer, keyHash, ew3.a.g)
        xch.e(composer, ew3.a.h)
        xch.f(composer, modifier2, ew3.a.d_3)
        val empty = Composer.a.a
        // The callout appears only for a positive itemCount. Zero or a negative count takes the
        // empty branch, which still opens and closes its own keyed group.
        if (state.itemCount > 0) {
            composer.N(1287186836)
            composer.N(-2036683893)
            val builder = t10.b(0)
            composer.N(-2036682578)
            val styleIndex =
                builder.h(opg.b(ka1.f, 0L, 0L, al7.g, null, null, 0L, null, null, 0L, null, null, 16777211).a_5)
            // builder.f runs in finally with the index from builder.h even if resolving the plural
            // string throws. The count is both the quantity and the format argument: itemCount 3
            // selects the form for 3 and fills 3 into it.
            try {
                val count = state.itemCount
                builder.d(kp9.e(R.plurals.cart_summary_ui, count, arrayOf<Any>(count), composer, 0))
            } finally {
                builder.f(styleIndex)
            }
            composer.Z(false)
            val message = builder.j()
            composer.Z(false)
            val containerColor = f48.b.b
            val text = kp9.f(R.string.cart_summary_ui_text, 0, composer)
            var onClick = composer.y()
            // The click lambda is rebuilt only when the state field reads 4 or y returned the
            // Composer.a.a sentinel. Otherwise the earlier instance is reused, so its identity holds
            // across passes with an unchanged state.
            if ((changed2 and 14) == 4 || onClick === empty) {
                onClick = ek2(state, 0)
                composer.r(onClick)
            }
            val action = xt0.b(
                text,
                onClick as () -> Unit,
                null,
                12
            )
            val composable = null
            // ku0.c receives the styled message, the availability icon, the f48.b.b container
            // color and the action built from the cta text and cached click. Every other content
            // argument is null.
            ku0.c(
                composable,
                message,
                composable,
                composable,
                CartSummaryIcons.availabilityIcon,
                composable,
                containerColor,
                action,
                composable,
                composer,
                24576,
                301
            )
            // This 16f spacer follows the callout only when the callout is shown.
            xsf.d(16.0f, composer, 0)
            composer.Z(false)
        } else {
            composer.N(1288213184)
            composer.Z(false)
        }
        // With showDetails false, the column holds at most the callout. Otherwise the children
        // come in this fixed order: images, a 20f spacer, the optional offers row with a 16f
        // spacer, line items, breakdown, total, a 16f spacer, callout banners, the disclaimer and
        // a final 16f spacer.
        if (state.showDetails) {
            composer.N(1288273510)
            // ProductImages and CalloutBanners take the state as their first parameter, so the
            // state's slot bits pass through unshifted as changed2 and 14.
            val stateChanged = changed2 and 14
            ProductImages(state, composer, stateChanged)
            xsf.d(20.0f, composer, 0)
            val offers = state.offers
            if (offers == null) {
                composer.N(1288378103)
                composer.Z(false)
            } else {
                composer.N(1288378104)
                // The offers handler captures both the state and the event sink. It is rebuilt
                // when composer.M reports the sink changed, when the state slot reads 4, or when y
                // returns the sentinel.
                val invalid = composer.M(eventSink) or (stateChanged == 4)
                var onOffersClick = composer.y()
                if (invalid || onOffersClick === empty) {
                    onOffersClick = fk2(0, state, eventSink)
                    composer.r(onOffersClick)
                }
                // Children given 0 as their changed argument compute all of their own slot bits.
                OffersRow(offers, onOffersClick as () -> Unit, composer, 0)
                xsf.d(16.0f, composer, 0)
                composer.Z(false)
            }
            LineItems(state.lineItems, composer, 0)
            CartSummaryBreakdown.Breakdown(state.breakdown, composer, 0)
            Total(state.total, composer, 0)
            xsf.d(16.0f, composer, 0)
            CalloutBanners(state, composer, stateChanged)
            ShippingDisclaimer(state.shippingDisclaimer, composer, 0)
            xsf.d(16.0f, composer, 0)
            composer.Z(false)
        } else {
            composer.N(1288944288)
            composer.Z(false)
        }
        composer.Z(true)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer.F()
    }
    val scope = composer.b0()
    if (scope != null) {
        scope.d = gk2(changed, 0, state, modifier)
    }
}

fun EmptyState(
    emptyState: CartSummaryScreen.CartSummaryState.EmptyState,
    modifier: Modifier,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.i(719578106)
    var changed22 = changed
    if (changed and 6 == 0) {
        changed22 = (if (composer.M(emptyState)) 4 else 2) or changed
    }
    if (changed and 0x30 == 0) {
        changed22 = changed22 or if ((composer.M(modifier))) 32 else 16
    }
    if (composer.q(changed22 and 1, (changed22 and 0x13) != 18)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.shop.cart.summary.EmptyState (CartSummaryUi.kt:163)",
                719578106,
                changed22,
                -1
            )
        }
        val title = kp9.f(R.string.cart_summary_ui_title, 0, composer)
        val body = kp9.f(R.string.cart_summary_ui_body, 0, composer)
        val cta = kp9.f(R.string.cart_summary_ui_cta, 0, composer)
        // qf1 captures emptyState and is rebuilt only when the state slot reads 4 or y returns the
        // sentinel.
        var onClick = composer.y()
        if ((changed22 and 14) == 4 || onClick === Composer.a.a) {
            onClick = qf1(emptyState, 1)
            composer.r(onClick)
        }
        mz0.d(
            body,
            onClick as () -> Unit,
            modifier,
            0L,
            cta,
            title,
            CartSummaryIcons.emptyStateIcon,
            composer,
            changed22 shl 3 and 0x380 or 0x180000,
            8
        )
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer.F()
    }
    val scope = composer.b0()
    if (scope != null) {
        scope.d = dk2(emptyState, modifier, changed)
    }
}

fun CalloutBanners(
    nonEmptyState: CartSummaryScreen.CartSummaryState.NonEmptyState,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.i(-973951183)
    var changed2 = changed
    if (changed and 6 == 0) {
        changed2 = (if (composer.M(nonEmptyState)) 4 else 2) or changed
    }
    // With one parameter the test is (changed2 and 3) != 2, which is false only when bit 0 is
    // clear and the state slot reads 2.
    if (composer.q(changed2 and 1, (changed2 and 3) != 2)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.shop.cart.summary.CalloutBanners (CartSummaryUi.kt:147)",
                -973951183,
                changed2,
                -1
            )
        }
        val discountBanner = nonEmptyState.discountBanner
        // A null banner emits nothing, not even a spacer, but still opens and closes an empty
        // group under a different key from the non-null branch.
        if (discountBanner == null) {
            composer.N(1819462936)
            composer.Z(false)
        } else {
            composer.N(1819462937)
            // The click lambda captures both the banner and the state. A change to either, flagged
            // by composer.M on the banner or by the state slot reading 4, rebuilds it.
            val invalid = composer.M(discountBanner) or ((changed2 and 14) == 4)
            var onClick = composer.y()
            if (invalid || onClick === Composer.a.a) {
                onClick = ik2(0, discountBanner, nonEmptyState)
                composer.r(onClick)
            }
            DiscountBanner(discountBanner, onClick as () -> Unit, composer, 0)
            xsf.d(16.0f, composer, 0)
            composer.Z(false)
        }
        val shippingBanner = nonEmptyState.shippingBanner
        if (shippingBanner == null) {
            composer.N(1819793241)
            composer.Z(false)
        } else {
            composer.N(1819793242)
            ShippingBanner(shippingBanner, composer, 0)
            xsf.d(16.0f, composer, 0)
            composer.Z(false)
        }
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer.F()
    }
    val scope = composer.b0()
    if (scope != null) {
        scope.d = jk2(nonEmptyState, changed)
    }
}

fun DiscountBanner(
    discountBanner: CartSummaryScreen.DiscountBanner,
    userClick: () -> Unit,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.i(1533748148)
    // Unlike the functions above, this never checks whether the caller already filled a slot. It
    // always ors in the results of composer.M for the banner and composer.z for the click. Its
    // caller passes 0, so M true and z false give, for example, 4 or 16 = 20.
    val changed2 = (if (composer.M(discountBanner)) 4 else 2) or changed or
        (if (composer.z(userClick)) 32 else 16)
    if (composer.q(changed2 and 1, (changed2 and 0x13) != 18)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.shop.cart.summary.DiscountBanner (CartSummaryUi.kt:331)",
                1533748148,
                changed2,
                -1
            )
        }
        val title = discountBanner.title
        val description = discountBanner.description
        // Highlighted banners use ptf.a.a. Others use f48.b.b, the same value NonEmptyState gives
        // the item-count callout.
        val container = if (discountBanner.isHighlighted) ptf.a.a else f48.b.b
        var onClick = composer.y()
        // The click slot is bits 4 to 6 (mask 0x70), so 32 means composer.z returned true. With
        // changed2 = 20 the masked value is 16, and the cached yj2 wrapper is reused.
        if ((changed2 and 0x70) == 32 || onClick === Composer.a.a) {
            onClick = yj2(userClick, 0)
            composer.r(onClick)
        }
        // The modifier from l9b.d, built around the cached lambda, is ku0.c's first argument. The
        // item-count callout instead passes its handler inside an action.
        val click = l9b.d(Modifier, 0.0f, null, null, 0L, null, onClick as () -> Unit, composer, 6, 127)
        val composable = null
        ku0.c(
            click,
            description,
            title,
            composable,
            CartSummaryIcons.discountIcon,
            composable,
            container,
            composable,
            composable,
            composer,
            24576,
            424
        )
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer.F()
    }
    val scope = composer.b0()
    if (scope != null) {
        scope.d = zj2(discountBanner, changed, 0, userClick)
    }
}

fun ShippingBanner(banner: CartSummaryScreen.ShippingBanner, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.i(-1069588984)
    val changed2 = (if (composer.M(banner)) 4 else 2) or changed
    if (composer.q(changed2 and 1, (changed2 and 3) != 2)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.shop.cart.summary.ShippingBanner (CartSummaryUi.kt:315)",
                -1069588984,
                changed2,
                -1
            )
        }
        val title = banner.title
        val description = banner.description
        // No lambda is cached here. banner.onClick goes straight to l9b.b together with
        // ak2(banner), so a new ak2 instance is made every time the body runs.
        val onClick = banner.onClick
        val semanticsBlock = ak2(banner)
        val click = l9b.b(Modifier, onClick, semanticsBlock, composer, 6)
        ku0.c(click, description, title, null, CartSummaryIcons.shippingIcon, null, 0L, null, null, composer, 24576, 488)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer.F()
    }
    val scope = composer.b0()
    if (scope != null) {
        scope.d = bk2(changed, 0, banner)
    }
}

fun OffersRow(
    offers: CartSummaryScreen.Offers,
    onClick: () -> Unit,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.i(-1159894646)
    // The applier is read once at entry and checked before each of the two nodes below. Both nodes
    // are created from the same factory.
    val applier = composer.a_5
    val changed2 = changed or (if (composer.M(offers)) 4 else 2) or (if (composer.z(onClick)) 32 else 16)
    if (composer.q(changed2 and 1, (changed2 and 0x13) != 18)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.shop.cart.summary.OffersRow (CartSummaryUi.kt:222)",
                -1159894646,
                changed2,
                -1
            )
        }
        val fullWidth = rlf.e(Modifier, 1.0f)
        var rememberedClick = composer.y()
        // tj2 wraps onClick and is rebuilt only when the click slot reads 32 or y returns the
        // sentinel.
        if ((changed2 and 0x70) == 32 || rememberedClick === Composer.a.a) {
            rememberedClick = tj2(onClick, 0)
            composer.r(rememberedClick)
        }
        val click = l9b.d(fullWidth, 0.0f, null, null, 0L, null, rememberedClick as () -> Unit, composer, 6, 127)
        val colMeasurePolicy = i83.a(zd0.h(16.0f, true, yd0()), pj.a.m, composer, 0)
        val keyHash = utb.b(composer).hashCode()
        val currentCompositionLocalMap = composer.U()
        val modifier = kw3.c(composer, click)
        val factory = ew3.a.b_4
        if (applier == null) {
            utb.d()
            throw NullPointerException()
        }
        composer.C()
        if (composer.S) {
            composer.E(factory)
        } else {
            composer.p()
        }
        xch.f(composer, colMeasurePolicy, ew3.a.f_3)
        xch.f(composer, currentCompositionLocalMap, ew3.a.e_3)
        xch.f(composer, keyHash, ew3.a.g)
        xch.e(composer, ew3.a.h)
        xch.f(composer, modifier, ew3.a.d_3)
        // The column holds a divider, the row, then a second divider, and both dividers use
        // dividerColors.a.
        val dividerColors = f48.d
        cx5.a(null, 1.0f, dividerColors.a, composer, 0, 1)
        val rowModifier = rlf.e(Modifier, 1.0f)
        val rowMeasurePolicy = mje.a(zd0.a, pj.a.k, composer, 48)
        val rowKeyHash = utb.b(composer).hashCode()
        val rowCompositionLocalMap = composer.U()
        val rowModifier2 = kw3.c(composer, rowModifier)
        if (applier == null) {
            utb.d()
            throw NullPointerException()
        }
        // The row is opened inside the column. The first Z(true) below closes the row, and the
        // second closes the column after the trailing divider.
        composer.C()
        if (composer.S) {
            composer.E(factory)
        } else {
            composer.p()
        }
        xch.f(composer, rowMeasurePolicy, ew3.a.f_3)
        xch.f(composer, rowCompositionLocalMap, ew3.a.e_3)
        e84.b(rowKeyHash, composer, ew3.a.g, composer, ew3.a.h)
        xch.f(composer, rowModifier2, ew3.a.d_3)
        val dotModifier = rlf.m(Modifier, 16.0f)
        val colors = f48.f
        u11.a_5.n(dotModifier, colors.a, composer, 0)
        xsf.b(4.0f, composer, 0)
        eog.c(
            kp9.f(R.string.cart_summary_ui_0639, 0, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            la1.c(ka1.f, ga1.b.b), composer, 0, 0, 131070
        )
        composer.N(1181714891)
        val badgeText = offers.badgeText
        val badgeStyle = offers.badgeStyle
        // The badge and the 4f gap before it appear only when both badgeText and badgeStyle are
        // non-null, so either one being null hides the badge. The surrounding N and Z(false) pair
        // keeps the group even when nothing is shown.
        if (badgeText != null && badgeStyle != null) {
            xsf.b(4.0f, composer, 0)
            wt0.a(badgeText, null, badgeStyle, null, null, composer, 0, 26)
        }
        composer.Z(false)
        xsf.a(54, composer)
        val icon = s6c.a(R.drawable.cart_summary_ui_icon, 0, composer)
        val tint = colors.d
        // The drawable and its description string are the same resources ProductImages uses for
        // its icon.
        pv8.b(icon, kp9.f(R.string.cart_summary_ui, 0, composer), null, tint, composer, 8, 4)
        composer.Z(true)
        cx5.a(null, 1.0f, dividerColors.a, composer, 0, 1)
        composer.Z(true)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer.F()
    }
    val scope = composer.b0()
    if (scope != null) {
        scope.d = uj2(offers, onClick, changed, 0)
    }
}

fun ProductImages(
    nonEmptyState: CartSummaryScreen.CartSummaryState.NonEmptyState,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.i(-1157657091)
    var changed2 = changed
    if (changed and 6 == 0) {
        changed2 = (if (composer.M(nonEmptyState)) 4 else 2) or changed
    }
    if (composer.q(changed2 and 1, (changed2 and 3) != 2)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.shop.cart.summary.ProductImages (CartSummaryUi.kt:184)",
                -1157657091,
                changed2,
                -1
            )
        }
        val fullWidth = rlf.e(Modifier, 1.0f)
        var onClick = composer.y()
        // The vj2 wrapper captures the state and is rebuilt only when the state slot reads 4 or y
        // returns the sentinel.
        if ((changed2 and 14) == 4 || onClick === Composer.a.a) {
            onClick = vj2(nonEmptyState, 0)
            composer.r(onClick)
        }
        val click = l9b.d(fullWidth, 0.0f, null, null, 0L, null, onClick as () -> Unit, composer, 6, 127)
        val boxMeasurePolicy = fu1.d(pj.a.a, false)
        val keyHash = utb.b(composer).hashCode()
        val currentCompositionLocalMap = composer.U()
        val modifier = kw3.c(composer, click)
        val factory = ew3.a.b_4
        if (composer.a_5 == null) {
            utb.d()
            throw NullPointerException()
        }
        composer.C()
        if (composer.S) {
            composer.E(factory)
        } else {
            composer.p()
        }
        xch.f(composer, boxMeasurePolicy, ew3.a.f_3)
        xch.f(composer, currentCompositionLocalMap, ew3.a.e_3)
        xch.f(composer, keyHash, ew3.a.g)
        xch.e(composer, ew3.a.h)
        xch.f(composer, modifier, ew3.a.d_3)

        // The content lambda from wj2 is passed through ce3.b under a fixed key. yt3.j gets 40f in
        // its third float here, while the icon below is aligned inside the same box with pj.a.f.
        jg7.b(
            yt3.j(Modifier, 0.0f, 0.0f, 40.0f, 0.0f, 11),
            zd0.h(8.0f, true, yd0()),
            null,
            null,
            0,
            1,
            ce3.b(676853170, wj2(nonEmptyState), composer),
            composer,
            1769472,
            28
        )
        val icon = s6c.a(R.drawable.cart_summary_ui_icon, 0, composer)
        val tint = f48.f.d
        val contentDescription =
            kp9.f(R.string.cart_summary_ui, 0, composer)
        val iconModifier = lu1.a_5.a(Modifier, pj.a.f)
        pv8.b(
            icon, contentDescription,
            iconModifier, tint, composer, 8, 0
        )
        composer.Z(true)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer.F()
    }
    val scope = composer.b0()
    if (scope != null) {
        scope.d = xj2(nonEmptyState, changed)
    }
}

fun LineItems(state: List<CartSummaryScreen.LineItem>, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.i(-371617706)
    val applier = composer.a_5
    // The list slot uses composer.z rather than composer.M. When that yields 2 and bit 0 is clear,
    // arg1 and 3 equals 2, and the loop is skipped.
    val arg1 = changed or if (composer.z(state)) 4 else 2
    if (composer.q(arg1 and 1, (arg1 and 3) != 2)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.shop.cart.summary.LineItems (CartSummaryUi.kt:268)",
                -371617706,
                arg1,
                -1
            )
        }
        // Each item emits a full-width row with its name, then a nested row with its price, then
        // an 8f spacer. Three items give three rows and three spacers, including one after the
        // last row. An empty list emits nothing between the trace calls.
        state.forEach { lineItem ->
            val modifier = rlf.e(Modifier, 1.0f)
            val arrangement = zd0.g
            val alignment = pj.a.k
            val rowMeasurePolicy = mje.a(arrangement, alignment, composer, 54)
            val keyHash = utb.b(composer).hashCode()
            val currentCompositionLocalMap = composer.U()
            val modifier2 = kw3.c(composer, modifier)
            val factory = ew3.a.b_4
            if (applier == null) {
                utb.d()
                throw NullPointerException()
            }
            composer.C()
            if (composer.S) {
                composer.E(factory)
            } else {
                composer.p()
            }
            xch.f(composer, rowMeasurePolicy, ew3.a.f_3)
            xch.f(composer, currentCompositionLocalMap, ew3.a.e_3)
            xch.f(composer, keyHash, ew3.a.g)
            xch.e(composer, ew3.a.h)
            xch.f(composer, modifier2, ew3.a.d_3)
            val name = lineItem.name
            val style = ka1.f
            val basic = ga1.b
            eog.c(
                name,
                null,
                basic.b,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                0,
                0,
                131066
            )
            // The nested price row gets a bare Modifier and reuses the outer factory and the
            // captured applier.
            val priceMeasurePolicy = mje.a(zd0.a, alignment, composer, 48)
            val keyHash2 = utb.b(composer).hashCode()
            val currentCompositionLocalMap2 = composer.U()
            val modifier22 = kw3.c(composer, Modifier)
            if (applier == null) {
                utb.d()
                throw NullPointerException()
            }
            composer.C()
            if (composer.S) {
                composer.E(factory)
            } else {
                composer.p()
            }
            xch.f(composer, priceMeasurePolicy, ew3.a.f_3)
            xch.f(composer, currentCompositionLocalMap2, ew3.a.e_3)
            e84.b(keyHash2, composer, ew3.a.g, composer, ew3.a.h)
            xch.f(composer, modifier22, ew3.a.d_3)
            val price = lineItem.price
            eog.c(
                price,
                null,
                basic.b,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                0,
                0,
                131066
            )
            // The first Z(true) closes the price row and the second closes the item's row, so the
            // spacer lies outside both.
            composer.Z(true)
            composer.Z(true)
            xsf.d(8.0f, composer, 0)
        }
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer.F()
    }
    val scope = composer.b0()
    if (scope != null) {
        scope.d = kz1(changed, 1, state)
    }
}

fun Total(total: String, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.i(713117105)
    val changed2 = changed or if (composer.M(total)) 4 else 2
    if (composer.q(changed2 and 1, (changed2 and 3) != 2)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.shop.cart.summary.Total (CartSummaryUi.kt:296)",
                713117105,
                changed2,
                -1
            )
        }
        val fullWidth = rlf.e(Modifier, 1.0f)
        val rowMeasurePolicy = mje.a(zd0.g, pj.a.j, composer, 6)
        val keyHash = utb.b(composer).hashCode()
        val currentCompositionLocalMap = composer.U()
        val modifier = kw3.c(composer, fullWidth)
        val factory = ew3.a.b_4
        if (composer.a_5 == null) {
            utb.d()
            throw NullPointerException()
        }
        composer.C()
        if (composer.S) {
            composer.E(factory)
        } else {
            composer.p()
        }
        xch.f(composer, rowMeasurePolicy, ew3.a.f_3)
        xch.f(composer, currentCompositionLocalMap, ew3.a.e_3)
        xch.f(composer, keyHash, ew3.a.g)
        xch.e(composer, ew3.a.h)
        xch.f(composer, modifier, ew3.a.d_3)
        val s1 = kp9.f(R.string.cart_summary_ui_s, 0, composer)
        val style = ka1.f
        // The label and the amount each get their own la1.d result built from ka1.f.
        val labelStyle = la1.d(style)
        val base = ga1.b
        eog.c(
            s1, null, base.b, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0,
            131066
        )
        val style2 = la1.d(style)
        // total is also eog.c's first argument, so its slot bits pass through as changed2 and 14,
        // while the label call gets 0.
        eog.c(
            total,
            null,
            base.b,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            style2,
            composer,
            changed2 and 14,
            0,
            131066
        )
        composer.Z(true)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer.F()
    }
    val scope = composer.b0()
    if (scope != null) {
        scope.d = hk2(changed, 0, total)
    }
}

fun ShippingDisclaimer(
    disclaimer: CartSummaryScreen.CartSummaryState.NonEmptyState.ShippingDisclaimer,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.i(-578941217)
    val changed2 = (if (composer.M(disclaimer)) 4 else 2) or changed
    if (composer.q(changed2 and 1, (changed2 and 3) != 2)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.shop.cart.summary.ShippingDisclaimer (CartSummaryUi.kt:350)",
                -578941217,
                changed2,
                -1
            )
        }
        val text = disclaimer.text
        var onClick = composer.y()
        // kk2 captures the disclaimer and is rebuilt only when the slot reads 4 or y returns the
        // sentinel. The modifier built from it is p8h.a's second argument.
        if ((changed2 and 14) == 4 || onClick === Composer.a.a) {
            onClick = kk2(disclaimer, 0)
            composer.r(onClick)
        }
        p8h.a(
            text,
            l9b.d(Modifier, 0.0f, null, null, 0L, null, onClick as () -> Unit, composer, 6, 127),
            null,
            0,
            composer,
            0,
            12
        )
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer.F()
    }
    val scope = composer.b0()
    if (scope != null) {
        scope.d = sj2(changed, 0, disclaimer)
    }
}

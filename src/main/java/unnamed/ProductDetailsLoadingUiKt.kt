/*
 * Produces the product-details loading placeholder. ProductDetailsLoadingUi opens an outer node
 * group holding a BrushColor.placeholder box, a details group, a spacer and a footer group, all
 * built from SkeletonText lines, SpacerLayout gaps and fu1.a boxes. The details group calls
 * ImageAttributeRow and TextAttributeRow; each row adds a heading line and a qv9.b row whose
 * content lambda stays in the composer after the first pass. Each function runs either its body or
 * composer.F(), depending on composer.q, and then stores a capturing object in the scope from
 * composer.b0().
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * Key 1403333768 goes to both composer.i and rw3.f. ProductDetailsLoadingUi passes changed as 54
 * (0x36): 0x36 and 0x13 is 0x12, which is 18, and 54 and 1 is 0, so composer.q receives (0,
 * false).
 */
@Suppress("UNCHECKED_CAST")
public fun ImageAttributeRow(changed: Int, parentComposer: Composer) {
    val composer = parentComposer.i(1403333768)
    if (composer.q(changed and 1, (changed and 0x13) != 18)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.shop.productdetails.ImageAttributeRow (ProductDetailsLoadingUi.kt:85)",
                1403333768,
                changed,
                -1
            )
        }
        SpacerLayout.verticalSpace(24.0f, composer, 0)
        SkeletonText.line(0.23f, 0.0f, composer, 6)
        SpacerLayout.verticalSpace(12.0f, composer, 0)
        val modifier = rlf.e(b9b.a.a, 1.0f)
        // The modifier, the arrangement and the qv9.b arguments all match TextAttributeRow, so the
        // two rows differ only in heading width and content lambda.
        val arrangement = zd0.h(
            8.0f,
            true,
            yd0()
        )
        // The content lambda is built only when the slot read returns Composer.a.a. Otherwise the
        // stored lambda is reused as is.
        var obj = composer.y()
        if (obj == Composer.a.a) {
            // The count is fixed at 1 here, whereas TextAttributeRow forwards its itemCount to
            // ProductDetailsEffectLambda.
            obj = LazyListContent(1)
            composer.r(obj)
        }
        qv9.b(
            modifier,
            null,
            null,
            arrangement,
            null,
            null,
            false,
            null,
            obj as (Any?) -> Unit,
            composer,
            6,
            494
        )
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        // When composer.q returns false, only composer.F() runs; the composer.b0() step below
        // still runs on both paths.
        composer.F()
    }
    val recomposeScope = composer.b0()
    if (recomposeScope != null) {
        // ImageAttributeRowLambda captures nothing, not even changed, unlike the objects stored by
        // the other two functions.
        recomposeScope.d = ImageAttributeRowLambda()
    }
}

/**
 * Key -1903444225 goes to composer.i and rw3.f. Here the second argument to composer.q is changed
 * != 0 with no mask, so any nonzero changed gives true.
 */
public fun ProductDetailsLoadingUi(changed: Int, parentComposer: Composer) {
    val composer = parentComposer.i(-1903444225)
    // applier is read only once; each of the three group openings checks it and, if it is null,
    // calls utb.d() and then throws NullPointerException before composer.C() runs.
    val applier = composer.a_5
    if (composer.q(changed and 1, changed != 0)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.shop.productdetails.ProductDetailsLoadingUi (ProductDetailsLoadingUi.kt:34)",
                -1903444225,
                changed,
                -1
            )
        }
        val companion = b9b.a.a
        val modifier = rlf.d(
            companion,
            1.0f
        )
        // arrangement and horizontalAlignment feed all three i83.a calls, so the outer, details
        // and footer groups get their policy from identical arguments.
        val arrangement = zd0.c
        val horizontalAlignment = pj.a.m
        val columnMeasurePolicy = i83.a(
            arrangement,
            horizontalAlignment,
            composer,
            0
        )
        val hashCode = utb.b(composer).hashCode()
        val compositionLocals = composer.U()
        val modifier2 = kw3.c(composer, modifier)
        val nodeConstructor = ew3.a.b_4
        if (applier == null) {
            utb.d()
            throw NullPointerException()
        }
        // Every group opening keeps one order: composer.C(), then composer.E(nodeConstructor) if
        // composer.S is true or composer.p() otherwise, then measure policy, composition locals,
        // key hash and modifier. The later groups fold the xch.f and xch.e key-hash pair into
        // NodeUpdateHelper.setKeyHash.
        composer.C()
        if (composer.S) {
            composer.E(nodeConstructor)
        } else {
            composer.p()
        }
        val setMeasurePolicy = ew3.a.f_3
        xch.f(composer, columnMeasurePolicy, setMeasurePolicy)
        val setCompositionLocals = ew3.a.e_3
        xch.f(composer, compositionLocals, setCompositionLocals)
        val setCompositeKeyHash = ew3.a.g
        xch.f(composer, hashCode, setCompositeKeyHash)
        val applyKeyHash = ew3.a.h
        xch.e(composer, applyKeyHash)
        val setModifier = ew3.a.d_3
        xch.f(composer, modifier2, setModifier)
        // First child of the outer group: a full-width box with BrushColor.placeholder and a null
        // shape argument.
        fu1.a(
            td1.c(
                if0.a(rlf.e(companion, 1.0f), 1.0f, false),
                BrushColor.placeholder(composer),
                null,
                6
            ),
            composer,
            0
        )
        val fullWidth = rlf.e(
            companion,
            1.0f
        )
        val colorCompanion = f48.a
        val backgroundColor = colorCompanion.b
        val rectangleShape = rhd.a
        val detailsModifier = yt3.f(
            td1.d(
                fullWidth,
                backgroundColor,
                rectangleShape
            ),
            20.0f
        )
        val measurePolicy1 = i83.a(
            arrangement,
            horizontalAlignment,
            composer,
            0
        )
        val hashCode1 = utb.b(composer).hashCode()
        val currentCompositionLocalMap = composer.U()
        val modifier3 = kw3.c(composer, detailsModifier)
        if (applier == null) {
            utb.d()
            throw NullPointerException()
        }
        composer.C()
        if (composer.S) {
            composer.E(nodeConstructor)
        } else {
            composer.p()
        }
        xch.f(composer, measurePolicy1, setMeasurePolicy)
        xch.f(composer, currentCompositionLocalMap, setCompositionLocals)
        NodeUpdateHelper.setKeyHash(hashCode1, composer, setCompositeKeyHash, composer, applyKeyHash)
        xch.f(composer, modifier3, setModifier)
        SkeletonText.line(0.28f, 0.0f, composer, 6)
        SpacerLayout.verticalSpace(8.0f, composer, 0)
        SkeletonText.line(0.42f, 0.0f, composer, 6)
        SpacerLayout.verticalSpace(8.0f, composer, 0)
        SkeletonText.line(0.23f, 0.0f, composer, 6)
        SpacerLayout.verticalSpace(8.0f, composer, 0)
        SkeletonText.line(0.15f, 0.0f, composer, 6)
        // All three rows get changed 54; the two text rows differ only in heading width (0.3f and
        // 0.25f) and item count (4 and 3).
        ImageAttributeRow(54, composer)
        TextAttributeRow(0.3f, 4, 54, composer)
        TextAttributeRow(0.25f, 3, 54, composer)
        // composer.Z(true) ends the details group, so the 16.0f spacer and the footer group that
        // follow are children of the outer group.
        composer.Z(true)
        SpacerLayout.verticalSpace(16.0f, composer, 0)
        val footerModifier = yt3.g(
            td1.d(
                rlf.e(
                    companion,
                    1.0f
                ),
                colorCompanion.b,
                rectangleShape
            ),
            20.0f,
            24.0f
        )
        val columnMeasurePolicy1 = i83.a(
            arrangement,
            horizontalAlignment,
            composer,
            0
        )
        val hashCode2 = utb.b(composer).hashCode()
        val compositionLocals4 = composer.U()
        val modifier4 = kw3.c(composer, footerModifier)
        if (applier == null) {
            utb.d()
            throw NullPointerException()
        }
        composer.C()
        if (composer.S) {
            composer.E(nodeConstructor)
        } else {
            composer.p()
        }
        xch.f(composer, columnMeasurePolicy1, setMeasurePolicy)
        xch.f(composer, compositionLocals4, setCompositionLocals)
        NodeUpdateHelper.setKeyHash(hashCode2, composer, setCompositeKeyHash, composer, applyKeyHash)
        xch.f(composer, modifier4, setModifier)
        SkeletonText.line(0.25f, 0.0f, composer, 6)
        SpacerLayout.verticalSpace(16.0f, composer, 0)
        SkeletonText.line(0.3f, 0.0f, composer, 6)
        SpacerLayout.verticalSpace(16.0f, composer, 0)
        val buttonModifier = rlf.f(
            rlf.e(
                companion,
                1.0f
            ),
            60.0f
        )
        val shape = ColorsHolder.placeholderShape
        // This is the same fu1.a and td1.c call as the top box, but it uses buttonModifier, passes
        // ColorsHolder.placeholderShape instead of null, and passes 4 instead of 6.
        fu1.a(
            td1.c(
                buttonModifier,
                BrushColor.placeholder(composer),
                shape,
                4
            ),
            composer,
            0
        )
        SpacerLayout.verticalSpace(8.0f, composer, 0)
        SkeletonText.line(0.18f, 0.0f, composer, 6)
        // Closes both open columns and reports whether tracing is active
        if (NodeEndHelper.endNodes(
                composer,
                true,
                true
            )
        ) {
            rw3.e()
        }
    } else {
        composer.F()
    }
    val r1 = composer.b0()
    if (r1 != null) {
        // ComposeLambda5 captures changed, the only input this function has besides the composer.
        r1.d = ComposeLambda5(changed)
    }
}

/**
 * Same structure and changed test as ImageAttributeRow, except that the caller supplies the
 * heading width and the row's item count.
 */
@Suppress("UNCHECKED_CAST")
public fun TextAttributeRow(widthFraction: Float, itemCount: Int, changed: Int, parentComposer: Composer) {
    val composer = parentComposer.i(-1738190474)
    if (composer.q(changed and 1, (changed and 0x13) != 18)) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.shop.productdetails.TextAttributeRow (ProductDetailsLoadingUi.kt:104)",
                -1738190474,
                changed,
                -1
            )
        }
        SpacerLayout.verticalSpace(24.0f, composer, 0)
        SkeletonText.line(widthFraction, 0.0f, composer, 6)
        SpacerLayout.verticalSpace(12.0f, composer, 0)
        val modifier = rlf.e(
            b9b.a.a,
            1.0f
        )
        val arrangement2 = zd0.h(
            8.0f,
            true,
            yd0()
        )
        var obj = composer.y()
        if (obj == Composer.a.a) {
            // The lambda keeps the itemCount it was built with, and the check looks only for
            // Composer.a.a, so a later call with another count reuses it. Callers here pass the
            // constants 4 and 3.
            obj = ProductDetailsEffectLambda(itemCount)
            composer.r(obj)
        }
        qv9.b(
            modifier,
            null,
            null,
            arrangement2,
            null,
            null,
            false,
            null,
            obj as (Any?) -> Unit,
            composer,
            6,
            494
        )
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer.F()
    }
    val r = composer.b0()
    if (r != null) {
        // FloatContent captures itemCount, widthFraction and changed, which is every input except
        // the composer.
        r.d = FloatContent(
            itemCount,
            widthFraction,
            changed
        )
    }
}

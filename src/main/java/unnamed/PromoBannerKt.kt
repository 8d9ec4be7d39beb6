/*
 * Draws a promotional banner from a PromoBannerModel, choosing by variant ordinal between a sale
 * box layout (ordinals 0 to 2) and a plain column layout (ordinal 3). renderPromoBanner builds the
 * optional link text once and hands it down, so each child receives it as a nullable
 * annotatedText. Every function follows one pattern: it folds its parameters into a flags word,
 * either runs its body or calls F, and then stores in scope.d a lambda that re-calls itself with
 * bit 0 set. At each call, flags are repacked with shifts and masks so that each parameter's
 * two-bit field lands in the slot where the callee reads it.
 */
package unnamed

import java.util.Locale
import androidx.compose.runtime.Composer

/**
 * The incoming flags are OR-ed with each parameter's field below, not replaced, so bits the caller
 * set survive into i3.
 */
fun renderPromoBanner(
    modifier: b9b,
    model: PromoBannerModel,
    onAction: () -> Unit,
    onEvent: (String) -> Unit,
    composer: Composer,
    flags: Int,
) {
    val composer2 = composer.i(-1126287972)
    // Fields by position are modifier 4 or 2, model 32 or 16, onAction 256 or 128 and onEvent 2048
    // or 1024, taking the higher value when the composer2 check returns true. For example, if only
    // model's check passes, the result is flags or 2 or 32 or 128 or 1024.
    val i3 =
        flags or
            (if (composer2.M(modifier)) 4 else 2) or
            (if (composer2.M(model)) 32 else 16) or
            (if (composer2.z(onAction)) 256 else 128) or
            (if (composer2.z(onEvent)) 2048 else 1024)
    // 0x493 is 1171, which covers bit 0 and the low bit of each field. The second argument is
    // false only when bit 0 is clear and all four fields hold their lower values, which sum to
    // 2+16+128+1024 = 1170.
    if (composer2.q(i3 and 1, (i3 and 0x493) != 1170)) {
        if (rw3.d()) {
            rw3.f("st.babyli.babylist.design.components.PromoBanner (PromoBanner.kt:112)", -1126287972, i3, -1)
        }

        // Blank link text is treated as absent.
        val linkText =
            model.linkText
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    // The link builder receives onEvent, the same callback that the subtitle
                    // fallback later hands to LinkText.
                    AnnotatedStringLinks.buildAnnotatedStringWithLink(it, model.textStyle.a_5, onEvent)
                }

        // Dispatch is by ordinal, so reordering BannerBackground's entries changes which layout
        // each variant gets. Any ordinal above 3 reaches the throwing branch.
        when (model.variant.ordinal) {
            0, 1, 2 -> {
                // Every branch here and below opens with N and its own key and closes with
                // Z(false), even when it emits nothing.
                composer2.N(-30963322)
                // SalePromoBanner takes model before modifier, so these two fields are swapped.
                // Model's 16/32 shifts right by 3 to 2/4, and modifier's 2/4 shifts left by 3 to
                // 16/32, while the onAction and onEvent fields keep their positions under 0x380
                // and 0x1c00.
                SalePromoBanner(
                    ((i3 shr 3) and 0xe) or ((i3 shl 3) and 0x70) or (i3 and 0x380) or (i3 and 0x1c00),
                    linkText,
                    composer2,
                    modifier,
                    model,
                    onAction,
                    onEvent,
                )
                composer2.Z(false)
            }

            3 -> {
                composer2.N(-30954517)
                // The parameter order matches here, so the 0x1ffe mask passes bits 1 to 12
                // unchanged and clears only bit 0.
                BannerContent(i3 and 0x1ffe, linkText, composer2, modifier, model, onAction, onEvent)
                composer2.Z(false)
            }

            else -> throw ijg.a(composer2, -30967004, false)
        }

        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer2.F()
    }

    // Re-invokes this banner when its scope is recomposed.
    val scope = composer2.b0()
    if (scope != null) {
        // The stored lambda re-calls with the same arguments and flags or 1, so on a re-run i3 has
        // bit 0 set.
        scope.d = { restartComposer: Composer, _: Int ->
            renderPromoBanner(modifier, model, onAction, onEvent, restartComposer, flags or 1)
        }
    }
}

/**
 * Column layout for ordinal 3: a background in model.backgroundColor with shape a81.e, then an
 * image from model.imageResource, then BannerTextContent, all inside one column node.
 */
fun BannerContent(
    flags: Int,
    annotatedText: t10?,
    composer: Composer,
    modifier: b9b,
    model: PromoBannerModel,
    onAction: () -> Unit,
    onEvent: (String) -> Unit,
) {
    val composer2 = composer.i(366705627)
    // Each field is computed only when the caller left its slot zero. renderPromoBanner always
    // fills the first four slots, so on that path these composer2 checks are skipped.
    var i2 = if ((flags and 6) == 0) (if (composer2.M(modifier)) 4 else 2) or flags else flags
    if ((flags and 0x30) == 0) {
        i2 = i2 or (if (composer2.M(model)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        i2 = i2 or (if (composer2.z(onAction)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        i2 = i2 or (if (composer2.z(onEvent)) 2048 else 1024)
    }
    if ((flags and 0x6000) == 0) {
        // The annotatedText slot lies above renderPromoBanner's 0x1ffe mask, so on that path this
        // check always runs.
        i2 = i2 or (if (composer2.M(annotatedText)) 16384 else 8192)
    }
    // This is the same test as in renderPromoBanner with a fifth field: 0x2493 adds 8192 to 1171,
    // and 9362 is the sum of the five lower values 2+16+128+1024+8192.
    if (composer2.q(i2 and 1, (i2 and 0x2493) != 9362)) {
        if (rw3.d()) {
            rw3.f("st.babyli.babylist.design.components.CoopBrandPromoBanner (PromoBanner.kt:282)", 366705627, i2, -1)
        }
        val backgroundColor = model.backgroundColor
        val shape = a81.e
        val baseModifier = rlf.e(m33.b(td1.d(modifier, backgroundColor, shape), shape), 1.0f)
        val columnMeasurePolicy = i83.a(zd0.c, pj.a.m, composer2, 0)
        val compositeKeyHash = utb.b(composer2).hashCode()
        val localMap = composer2.U()
        val materialized = kw3.c(composer2, baseModifier)
        val constructor = ew3.a.b_4
        if (composer2.a_5 == null) {
            utb.d()
        }

        // Emit the column node and apply its policy, locals, key hash and modifier.
        composer2.C()
        if (composer2.S) {
            composer2.E(constructor)
        } else {
            composer2.p()
        }
        xch.f(composer2, columnMeasurePolicy, ew3.a.f_3)
        xch.f(composer2, localMap, ew3.a.e_3)
        xch.f(composer2, compositeKeyHash, ew3.a.g)
        xch.e(composer2, ew3.a.h)
        xch.f(composer2, materialized, ew3.a.d_3)

        val imageModifier = if0.a(rlf.e(b9b.a.a, 1.0f), 2.0f, false)
        xkf.a(model.imageResource, model.imageDescription, imageModifier, v64.a.a, composer2, 1573248, 1976)
        // Modifier's field is dropped. Shifting right by 3 moves model's 16/32 to 2/4, onAction to
        // 16/32, onEvent to 128/256 and annotatedText's 8192/16384 to 1024/2048, which is
        // BannerTextContent's parameter order.
        BannerTextContent(
            model,
            onAction,
            onEvent,
            annotatedText,
            composer2,
            (i2 shr 3) and 0x1ffe,
        )
        // Z(true) pairs with the C() call above, whereas the Z(false) calls pair with N.
        composer2.Z(true)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer2.F()
    }

    val scope = composer2.b0()
    if (scope != null) {
        scope.d = { restartComposer: Composer, _: Int ->
            BannerContent(flags or 1, annotatedText, restartComposer, modifier, model, onAction, onEvent)
        }
    }
}

/**
 * Stacks the title, then annotated text or else the subtitle, then an optional CoopBrand action
 * button, with 8.0f spacers before the optional texts and 12.0f before the button.
 */
fun BannerTextContent(
    model: PromoBannerModel,
    onAction: () -> Unit,
    onEvent: (String) -> Unit,
    annotatedText: t10?,
    composer: Composer,
    flags: Int,
) {
    val composer2 = composer.i(-1348572409)
    var i2 = if ((flags and 6) == 0) (if (composer2.M(model)) 4 else 2) or flags else flags
    if ((flags and 0x30) == 0) {
        i2 = i2 or (if (composer2.z(onAction)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        i2 = i2 or (if (composer2.z(onEvent)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        i2 = i2 or (if (composer2.M(annotatedText)) 2048 else 1024)
    }
    // There are four fields as in renderPromoBanner, so the same 1171/1170 test applies.
    if (composer2.q(i2 and 1, (i2 and 0x493) != 1170)) {
        if (rw3.d()) {
            rw3.f("st.babyli.babylist.design.components.CoopBrandTextContent (PromoBanner.kt:312)", -1348572409, i2, -1)
        }
        val columnModifier = yt3.f(rlf.e(b9b.a.a, 1.0f), 16.0f)
        val columnMeasurePolicy = i83.a(zd0.e, pj.a.m, composer2, 6)
        val compositeKeyHash = utb.b(composer2).hashCode()
        val localMap = composer2.U()
        val materialized = kw3.c(composer2, columnModifier)
        val constructor = ew3.a.b_4
        // Stays null unless the annotated-text branch runs, and that null is what selects the
        // subtitle fallback below.
        var annotatedShown: Unit? = null
        if (composer2.a_5 == null) {
            utb.d()
        }

        // Emit the column node and apply its policy, locals, key hash and modifier.
        composer2.C()
        if (composer2.S) {
            composer2.E(constructor)
        } else {
            composer2.p()
        }
        xch.f(composer2, columnMeasurePolicy, ew3.a.f_3)
        xch.f(composer2, localMap, ew3.a.e_3)
        xch.f(composer2, compositeKeyHash, ew3.a.g)
        xch.e(composer2, ew3.a.h)
        xch.f(composer2, materialized, ew3.a.d_3)

        // The title is always emitted; every other text element after it is conditional.
        eog.c(model.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, model.titleStyle, composer2, 0, 0, 131070)
        if (annotatedText == null) {
            composer2.N(-1398391079)
            composer2.Z(false)
        } else {
            composer2.N(-1398391078)
            Spacers.VerticalSpacer(8.0f, composer2, 6)
            // (i2 shr 9) and 0xe moves annotatedText's 1024/2048 field down to 2/4.
            AnnotatedTexts.AnnotatedText(annotatedText, null, model.textStyle, 0, composer2, (i2 shr 9) and 0xe, 10)
            composer2.Z(false)
            annotatedShown = Unit
        }
        // Without annotated text, fall back to the subtitle.
        if (annotatedShown == null) {
            composer2.N(-1398171164)
            val subtitle = model.subtitle
            // A non-null subtitle is shown even when it is blank; only linkText is filtered for
            // blankness.
            if (subtitle == null) {
                composer2.N(-1398171165)
                composer2.Z(false)
            } else {
                composer2.N(-1398171164)
                Spacers.VerticalSpacer(8.0f, composer2, 6)
                val style = model.textStyle
                // i2 and 0x380 passes onEvent's field unshifted, since it already sits at 128/256.
                LinkTexts.LinkText(
                    subtitle,
                    null,
                    model.textColor,
                    0,
                    style,
                    0,
                    false,
                    0L,
                    0L,
                    0L,
                    false,
                    onEvent,
                    composer2,
                    0,
                    i2 and 0x380,
                    12582650,
                )
                composer2.Z(false)
            }
            composer2.Z(false)
        } else {
            // When annotated text was shown, an empty N/Z pair with its own key still runs, so
            // both paths emit one group here.
            composer2.N(1756005458)
            composer2.Z(false)
        }
        val str = model.ctaText
        // Without ctaText no button is emitted, and onAction is not used anywhere else in this
        // function.
        if (str == null) {
            composer2.N(-1397857569)
            composer2.Z(false)
        } else {
            composer2.N(-1397857568)
            Spacers.VerticalSpacer(12.0f, composer2, 6)
            // Shifting left by 6 moves onAction's 16/32 field to 1024/2048, and 0x180 is always
            // OR-ed in.
            ActionButtons.ActionButton(
                str,
                model.ctaColors,
                ActionButtonStyle.CoopBrand,
                onAction,
                null,
                false,
                null,
                null,
                null,
                composer2,
                ((i2 shl 6) and 0x1c00) or 0x180,
                496,
            )
            composer2.Z(false)
        }
        composer2.Z(true)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer2.F()
    }

    val scope = composer2.b0()
    if (scope != null) {
        scope.d = { restartComposer: Composer, _: Int ->
            BannerTextContent(model, onAction, onEvent, annotatedText, restartComposer, flags or 1)
        }
    }
}

/**
 * Draws four decorative shapes, all in the same color, each placed against a different pj.a
 * alignment within the box scope lu1.a_5 and adjusted through lk3.c.
 */
fun PromoBannerAssets(
    color: Long,
    composer: Composer,
    flags: Int,
) {
    val composer2 = composer.i(-1214647555)
    // color is the only parameter and sits in the second field, 32 or 16. SalePromoBanner passes
    // 6, which fills the unused first field.
    val i2 = (if (composer2.e(color)) 32 else 16) or flags
    // 0x13 is 19, which is bit 0 plus 2 plus 16. The second argument is false only when bit 0 is
    // clear, bit 1 is set and color's field is 16.
    if (composer2.q(i2 and 1, (i2 and 0x13) != 18)) {
        if (rw3.d()) {
            rw3.f("st.babyli.babylist.design.components.PromoBannerAssets (PromoBanner.kt:180)", -1214647555, i2, -1)
        }
        val alignment = pj.a.g
        val boxScope = lu1.a_5
        val base = b9b.a.a
        val matchArg = lk3.c(boxScope.a(base, alignment), 16.0f, 0.0f, 2)
        // Each icon call keeps color's field at 16/32 and always adds 0x180.
        val iconFlags = (i2 and 0x70) or 0x180
        val icons = ShapeIcons
        icons.ShapeFlower2(matchArg, color, composer2, iconFlags)
        icons.ShapeHalfCircle(lk3.c(boxScope.a(base, pj.a.a), 40.0f, 0.0f, 2), color, composer2, iconFlags)
        // Only the triangle's modifier also passes through rlf.m with 80.0f before lk3.c.
        icons.ShapeTriangle(lk3.c(rlf.m(boxScope.a(base, pj.a.c), 80.0f), 0.0f, 32.0f, 1), color, composer2, iconFlags)
        icons.ShapeBottomEnd(lk3.c(boxScope.a(base, pj.a.i), -56.0f, 0.0f, 2), color, composer2, iconFlags)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer2.F()
    }

    val scope = composer2.b0()
    if (scope != null) {
        scope.d = { restartComposer: Composer, _: Int ->
            PromoBannerAssets(color, restartComposer, flags or 1)
        }
    }
}

/**
 * Box layout for ordinals 0 to 2: a brush or color background, optional decorative assets emitted
 * first, then the content column.
 */
fun SalePromoBanner(
    flags: Int,
    annotatedText: t10?,
    composer: Composer,
    modifier: b9b,
    model: PromoBannerModel,
    onAction: () -> Unit,
    onEvent: (String) -> Unit,
) {
    val composer2 = composer.i(2013558532)
    // Here model occupies the first field and modifier the second, which is the order
    // renderPromoBanner repacked for.
    var i3 = if ((flags and 6) == 0) (if (composer2.M(model)) 4 else 2) or flags else flags
    if ((flags and 0x30) == 0) {
        i3 = i3 or (if (composer2.M(modifier)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        i3 = i3 or (if (composer2.z(onAction)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        i3 = i3 or (if (composer2.z(onEvent)) 2048 else 1024)
    }
    if ((flags and 0x6000) == 0) {
        i3 = i3 or (if (composer2.M(annotatedText)) 16384 else 8192)
    }
    if (composer2.q(i3 and 1, (i3 and 0x2493) != 9362)) {
        if (rw3.d()) {
            rw3.f("st.babyli.babylist.design.components.SalePromoBanner (PromoBanner.kt:150)", 2013558532, i3, -1)
        }
        val brush = model.backgroundBrush
        val base = b9b.a.a
        // A brush background wins over the plain background color.
        val background =
            brush?.let { td1.c(base, it, a81.e, 4) }
                ?: td1.d(base, model.backgroundColor, a81.e)
        val boxModifier = rlf.e(modifier.X(background), 1.0f)
        val boxMeasurePolicy = fu1.d(pj.a.a, false)
        val compositeKeyHash = utb.b(composer2).hashCode()
        val localMap = composer2.U()
        val materialized = kw3.c(composer2, boxModifier)
        val constructor = ew3.a.b_4
        if (composer2.a_5 == null) {
            utb.d()
        }

        // Emit the box node and apply its policy, locals, key hash and modifier.
        composer2.C()
        if (composer2.S) {
            composer2.E(constructor)
        } else {
            composer2.p()
        }
        xch.f(composer2, boxMeasurePolicy, ew3.a.f_3)
        xch.f(composer2, localMap, ew3.a.e_3)
        xch.f(composer2, compositeKeyHash, ew3.a.g)
        xch.e(composer2, ew3.a.h)
        xch.f(composer2, materialized, ew3.a.d_3)

        // Assets are emitted only when hasSaleAssets is true, using assetColor with flags 6.
        if (model.hasSaleAssets) {
            composer2.N(-269490791)
            PromoBannerAssets(model.assetColor, composer2, 6)
            composer2.Z(false)
        } else {
            composer2.N(-269430248)
            composer2.Z(false)
        }
        // Model's 2/4 moves up to 16/32 and the first slot is filled with 6, so
        // SalePromoBannerContent skips its own boxScope check. onAction, onEvent and annotatedText
        // stay in place, and modifier's field is dropped; for example, a model field of 4 becomes
        // 32.
        SalePromoBannerContent(
            model = model,
            onAction = onAction,
            onEvent = onEvent,
            annotatedText = annotatedText,
            composer = composer2,
            flags = ((i3 shl 3) and 0x70) or 0x6 or (i3 and 0x380) or (i3 and 0x1C00) or (i3 and 0xE000),
        )
        composer2.Z(true)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer2.F()
    }

    val scope = composer2.b0()
    if (scope != null) {
        scope.d = { restartComposer: Composer, _: Int ->
            SalePromoBanner(flags or 1, annotatedText, restartComposer, modifier, model, onAction, onEvent)
        }
    }
}

/**
 * Column aligned by pj.a.e within the box scope: an optional uppercase eyebrow, the title,
 * annotated text or else the subtitle, and an optional Sale action button.
 */
fun SalePromoBannerContent(
    model: PromoBannerModel,
    onAction: () -> Unit,
    onEvent: (String) -> Unit,
    annotatedText: t10?,
    composer: Composer,
    flags: Int,
) {
    val composer2 = composer.i(-583063125)
    val boxScope = lu1.a_5
    // boxScope takes the first field even though it is not a parameter. SalePromoBanner always
    // fills that slot with 6, so on that path this check is skipped.
    var i2 = if ((flags and 6) == 0) (if (composer2.M(boxScope)) 4 else 2) or flags else flags
    if ((flags and 0x30) == 0) {
        i2 = i2 or (if (composer2.M(model)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        i2 = i2 or (if (composer2.z(onAction)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        i2 = i2 or (if (composer2.z(onEvent)) 2048 else 1024)
    }
    if ((flags and 0x6000) == 0) {
        i2 = i2 or (if (composer2.M(annotatedText)) 16384 else 8192)
    }
    if (composer2.q(i2 and 1, (i2 and 0x2493) != 9362)) {
        if (rw3.d()) {
            rw3.f("st.babyli.babylist.design.components.SalePromoBannerContent (PromoBanner.kt:217)", -583063125, i2, -1)
        }
        val alignment = pj.a.e
        val base = b9b.a.a
        val columnModifier = yt3.g(boxScope.a(base, alignment), 24.0f, 20.0f)
        val columnMeasurePolicy = i83.a(zd0.c, pj.a.n, composer2, 48)
        val compositeKeyHash = utb.b(composer2).hashCode()
        val localMap = composer2.U()
        val materialized = kw3.c(composer2, columnModifier)
        val constructor = ew3.a.b_4
        var annotatedShown: Unit? = null
        if (composer2.a_5 == null) {
            utb.d()
        }

        // Emit the column node and apply its policy, locals, key hash and modifier.
        composer2.C()
        if (composer2.S) {
            composer2.E(constructor)
        } else {
            composer2.p()
        }
        xch.f(composer2, columnMeasurePolicy, ew3.a.f_3)
        xch.f(composer2, localMap, ew3.a.e_3)
        xch.f(composer2, compositeKeyHash, ew3.a.g)
        xch.e(composer2, ew3.a.h)
        xch.f(composer2, materialized, ew3.a.d_3)

        val eyebrow = model.eyebrow
        val style = model.textStyle
        if (eyebrow == null) {
            composer2.N(-1155293383)
            composer2.Z(false)
        } else {
            composer2.N(-1155293382)
            // Locale.ROOT keeps the uppercasing independent of the device locale.
            val upperEyebrow = eyebrow.uppercase(Locale.ROOT)
            // The style starts from TextStyleTokens.eyebrow recolored with model.textColor and is
            // then passed through SaleTextStyles.eyebrow.
            val eyebrowStyle =
                SaleTextStyles.eyebrow(
                    opg.b(TextStyleTokens.eyebrow, model.textColor, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214),
                )
            eog.c(upperEyebrow, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, eyebrowStyle, composer2, 0, 0, 131070)
            Spacers.VerticalSpacer(8.0f, composer2, 6)
            composer2.Z(false)
        }
        val title = model.title
        val titleStyle = model.titleStyle
        // Only LARGE_SALE wraps the title's modifier in lk3.c with 2.0f; the other sale variants
        // use the bare base modifier.
        eog.c(
            title,
            if (model.variant == BannerBackground.LARGE_SALE) lk3.c(base, 0.0f, 2.0f, 1) else base,
            0L,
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
            titleStyle,
            composer2,
            0,
            0,
            131068,
        )
        if (annotatedText == null) {
            composer2.N(-1154667431)
            composer2.Z(false)
        } else {
            composer2.N(-1154667430)
            Spacers.VerticalSpacer(8.0f, composer2, 6)
            // (i2 shr 12) and 0xe moves annotatedText's 8192/16384 field down to 2/4.
            AnnotatedTexts.AnnotatedText(annotatedText, null, SaleTextStyles.body(style), 0, composer2, (i2 shr 12) and 0xe, 10)
            composer2.Z(false)
            annotatedShown = Unit
        }
        // Without annotated text, fall back to the subtitle.
        if (annotatedShown == null) {
            composer2.N(-1154439580)
            val subtitle = model.subtitle
            if (subtitle == null) {
                composer2.N(-1154439581)
                composer2.Z(false)
            } else {
                composer2.N(-1154439580)
                Spacers.VerticalSpacer(8.0f, composer2, 6)
                val subtitleStyle = SaleTextStyles.body(style)
                // (i2 shr 3) and 0x380 moves onEvent's 1024/2048 field to 128/256.
                LinkTexts.LinkText(
                    subtitle,
                    null,
                    model.textColor,
                    0,
                    subtitleStyle,
                    0,
                    false,
                    0L,
                    0L,
                    0L,
                    false,
                    onEvent,
                    composer2,
                    0,
                    (i2 shr 3) and 0x380,
                    12582650,
                )
                composer2.Z(false)
            }
            composer2.Z(false)
        } else {
            composer2.N(516941530)
            composer2.Z(false)
        }
        val str = model.ctaText
        if (str == null) {
            composer2.N(-1154117305)
            composer2.Z(false)
        } else {
            composer2.N(-1154117304)
            Spacers.VerticalSpacer(12.0f, composer2, 6)
            // Shifting left by 3 moves onAction's 128/256 field to 1024/2048, the same slot
            // BannerTextContent reaches with a shift of 6.
            ActionButtons.ActionButton(
                str,
                model.ctaColors,
                ActionButtonStyle.Sale,
                onAction,
                null,
                false,
                null,
                null,
                null,
                composer2,
                ((i2 shl 3) and 0x1c00) or 0x180,
                496,
            )
            composer2.Z(false)
        }
        composer2.Z(true)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        composer2.F()
    }

    val scope = composer2.b0()
    if (scope != null) {
        // The stored lambda re-calls with the same arguments and flags or 1, as in the other
        // functions.
        scope.d = { restartComposer: Composer, _: Int ->
            SalePromoBannerContent(model, onAction, onEvent, annotatedText, restartComposer, flags or 1)
        }
    }
}

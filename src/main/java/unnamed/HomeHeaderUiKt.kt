/*
 * Renders a collapsing header. HomeHeaderUi picks a title and an optional sub line from its state,
 * wraps a collapsed and an expanded content slot with ce3.b, and passes both to
 * CollapsingHeader.scaffold. The collapsed slot puts an optional curved sub line and icon above
 * BigText, which draws the same text three times in different styles. The expanded slot shows a
 * frame image, illustration, title, subtitle and CTA button, and leaves each one out when its data
 * is null. Each composable builds a dirty mask from its arguments and runs its body only when ps.q
 * accepts that mask, otherwise calling ps.F(). When ps.b0() returns a scope, each one stores a
 * restart object with its original arguments in it.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import java.util.Locale
import androidx.compose.runtime.Composer

/**
 * The one ky5(20f) value fills all four cje arguments. FrameImage uses largeShape for its
 * background and both outer borders.
 */
@JvmField
val largeShape: cje = ky5(20f).let { cje(it, it, it, it) }

/**
 * Same pattern with 14f. FrameImage clips the image to this shape and draws the image's inner 1.0f
 * outline with it.
 */
@JvmField
val smallShape: cje = ky5(14f).let { cje(it, it, it, it) }

/**
 * IllustrationImage passes this value through rlf.f for its image modifier.
 */
@JvmField
val illustrationHeight = 184f

/**
 * This is the base for all three BigText passes. Each pass copies it with opg.b and changes only
 * the color, the shadow or the v1g argument.
 */
@JvmField
val titleTextStyle = opg(0L, egi.d(40), null, TextStyles.fontFamily, 0L, 0L, 3, 0, 0L, 16744413)

/**
 * Puts three eog.c calls inside one node, all built from titleTextStyle. The first uses
 * offsetModifier, Palette.headlineText and the n4f shadow. The second uses
 * ThemeColors.content.color with v1g built from strokeWidth. The third uses outlineOffsetModifier
 * with v1g of 6.0f.
 */
fun BigText(text: String, composer: Composer, changed: Int) {
    val ps = composer.i(-1233749232)
    // The text argument's bits sit at 16 and 32: 32 when ps.M(text) is true, else 16, ORed with
    // the caller's changed bits.
    val dirty = changed or (if (ps.M(text)) 32 else 16)
    // Mask 0x13 keeps bits 1, 2 and 16. With changed 2 and text unchanged, dirty is 18, the masked
    // value is 18, and the second argument is false. With changed 0, dirty is 16, which is not 18,
    // so the argument is true.
    if (ps.q(dirty and 1, (dirty and 0x13) != 18)) {
        if (rw3.d()) {
            // Runs only when rw3.d() is true and is paired with the rw3.e() call after the node
            // ends. The key is the same one given to composer.i.
            rw3.f("com.example.registryapp.feature.home.header.BigText (HomeHeaderUi.kt:237)", -1233749232, dirty, -1)
        }
        val densityLocal = xx3.h_2
        // Both values come from the same density local through cn5.A1. The 2.0f result becomes the
        // width given to v1g in the second pass. The 3.0f result becomes the shadow's vertical
        // offset.
        val strokeWidth = (ps.J(densityLocal) as cn5).A1(2.0f)
        val shadowOffsetY = (ps.J(densityLocal) as cn5).A1(3.0f)
        val horizontal = pj.a.n
        val alignModifier = rq8(horizontal)
        val measurePolicy = fu1.d(pj.a.a, false)
        val keyHash = utb.b(ps).hashCode()
        val localMap = ps.U()
        val modifier = kw3.c(ps, alignModifier)
        val constructor = ew3.a.b_4
        if (ps.a_5 == null) {
            utb.d()
            throw NullPointerException()
        }
        // Inserts or reuses the layout node and applies its policy, locals and modifier.
        ps.C()
        if (ps.S) {
            ps.E(constructor)
        } else {
            ps.p()
        }
        xch.f(ps, measurePolicy, ew3.a.f_3)
        xch.f(ps, localMap, ew3.a.e_3)
        xch.f(ps, keyHash, ew3.a.g)
        xch.e(ps, ew3.a.h)
        xch.f(ps, modifier, ew3.a.d_3)
        val companion = b9b.a.a
        val offsetModifier = cq9.e(companion, 2.0f)
        val textColor = Palette.headlineText
        val shadowColor = ThemeColors.content.color
        // Offset(0, shadowOffsetY) packed into a long.
        val shadowOffset = (shadowOffsetY.toRawBits().toLong() and 0xffffffffL) or
            (0.0f.toRawBits().toLong() shl 32)
        // shadowOffset holds x = 0f in the high 32 bits and y in the low 32 bits. The 0xffffffffL
        // mask drops the sign extension that a negative y's Int bits would otherwise spread into
        // the high half.
        val shadow = n4f(0.0f, shadowColor, shadowOffset)
        val style = titleTextStyle
        val shadowedStyle = opg.b(style, textColor, 0L, null, null, null, 0L, shadow, null, 0L, null, null, 16769022)
        // Shifts the text argument's bits from 16/32 down to 2/4. For example, dirty 32 gives 4
        // and dirty 16 gives 2.
        val textChanged = dirty shr 3 and 0xe
        // Only this pass carries the shadow. The other two leave the shadow argument null and set
        // a v1g value instead.
        eog.c(text, offsetModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, shadowedStyle, ps,
            textChanged or 0x30, 0, 131068)
        eog.c(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            opg.b(style, ThemeColors.content.color, 0L, null, null, null, 0L, null,
                v1g(strokeWidth, 0.0f, 0, 0, null, 30), 0L, null, null, 16760830),
            ps, textChanged, 0, 131070)
        val outlineOffsetModifier = lk3.b(companion, 1.0f, 2.0f)
        // Repeats the stroke with a fixed 6.0f rather than the density-converted strokeWidth, and
        // adds outlineOffsetModifier.
        eog.c(text, outlineOffsetModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            opg.b(style, ThemeColors.content.color, 0L, null, null, null, 0L, null,
                v1g(6.0f, 0.0f, 0, 0, null, 30), 0L, null, null, 16760830),
            ps, textChanged, 0, 131068)
        ps.Z(true)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        // Taken when ps.q returns false, so none of the drawing above runs on this call.
        ps.F()
    }
    val scope = ps.b0()
    if (scope != null) {
        // The restart object gets the caller's original changed value, not dirty.
        scope.d = BigTextRestart(text, changed)
    }
}

/**
 * Lays out in order a gap of 12 when highlighted or 2 otherwise, then the curved sub line and icon
 * when sub is set, then a 12 gap, then BigText. It ends through GroupHelpers.endWithSpacer with
 * 16.0f.
 */
fun CollapsedContent(sub: String?, text: String, highlighted: Boolean, composer: Composer, changed: Int) {
    val ps = composer.i(1591471306)
    // Argument bits: sub uses 2/4, text uses 16/32 and highlighted uses 128/256 (through ps.b).
    val dirty = (if (ps.M(sub)) 4 else 2) or changed or (if (ps.M(text)) 32 else 16) or
        (if (ps.b(highlighted)) 256 else 128)
    // 0x93 keeps bits 1, 2, 16 and 128, and 146 is 2+16+128. With changed 0 and every check false,
    // dirty is exactly 146, so the second argument is false.
    if (ps.q(dirty and 1, (dirty and 0x93) != 146)) {
        if (rw3.d()) {
            rw3.f("com.example.registryapp.feature.home.header.CollapsedContent (HomeHeaderUi.kt:121)", 1591471306,
                dirty, -1)
        }
        val columnModifier = rlf.e(b9b.a.a, 1.0f)
        val measurePolicy = i83.a(zd0.c, pj.a.m, ps, 0)
        val keyHash = utb.b(ps).hashCode()
        val localMap = ps.U()
        val modifier = kw3.c(ps, columnModifier)
        val constructor = ew3.a.b_4
        if (ps.a_5 == null) {
            utb.d()
            throw NullPointerException()
        }
        ps.C()
        if (ps.S) {
            ps.E(constructor)
        } else {
            ps.p()
        }
        xch.f(ps, measurePolicy, ew3.a.f_3)
        xch.f(ps, localMap, ew3.a.e_3)
        xch.f(ps, keyHash, ew3.a.g)
        xch.e(ps, ew3.a.h)
        xch.f(ps, modifier, ew3.a.d_3)
        Spacers.vertical(if (highlighted) 12.0f else 2.0f, ps, 0)
        // The sub line and its icon appear together or not at all. The two branches use different
        // ps.N keys.
        if (sub == null) {
            ps.N(1883569776)
            ps.Z(false)
        } else {
            ps.N(1883569777)
            // dirty and 0xe forwards sub's 2/4 bits unchanged, which is the same slot
            // HeaderCurvedText reads for its text.
            HeaderCurvedText(sub, ps, dirty and 0xe)
            val painter = s6c.a(R.drawable.home_header_ui_kt_painter, 0, ps)
            val tint = ThemeColors.content.color
            pv8.b(painter, null, rq8(pj.a.n), tint, ps, 56, 0)
            ps.Z(false)
        }
        Spacers.vertical(12.0f, ps, 0)
        // dirty and 0x70 keeps text's 16/32 bits where BigText reads its text bits. The 6 adds
        // bits 2 and 4.
        BigText(text, ps, dirty and 0x70 or 6)
        if (GroupHelpers.endWithSpacer(16.0f, ps, 0, true)) {
            rw3.e()
        }
    } else {
        ps.F()
    }
    val scope = ps.b0()
    if (scope != null) {
        scope.d = CollapsedContentRestart(sub, changed, text, highlighted)
    }
}

/**
 * Lists the state fields top to bottom. It puts gaps of 16 after each image, 4 after the title and
 * 8 before the CTA, and finishes through endWithSpacer(20.0f).
 */
fun ExpandedContent(
    state: ExpandedHeaderContent,
    onCtaClicked: (String, String) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val ps = composer.i(153833258)
    // state uses bits 2/4 and onCtaClicked uses 16/32 (through ps.z).
    val dirty = (if (ps.M(state)) 4 else 2) or changed or (if (ps.z(onCtaClicked)) 32 else 16)
    if (ps.q(dirty and 1, (dirty and 0x13) != 18)) {
        if (rw3.d()) {
            rw3.f("com.example.registryapp.feature.home.header.ExpandedContent (HomeHeaderUi.kt:150)", 153833258,
                dirty, -1)
        }
        val columnModifier = yt3.h(rlf.e(b9b.a.a, 1.0f), 32.0f, 0.0f, 2)
        val horizontal = pj.a.n
        val measurePolicy = i83.a(zd0.c, horizontal, ps, 48)
        val keyHash = utb.b(ps).hashCode()
        val localMap = ps.U()
        val modifier = kw3.c(ps, columnModifier)
        val constructor = ew3.a.b_4
        if (ps.a_5 == null) {
            utb.d()
            throw NullPointerException()
        }
        ps.C()
        if (ps.S) {
            ps.E(constructor)
        } else {
            ps.p()
        }
        xch.f(ps, measurePolicy, ew3.a.f_3)
        xch.f(ps, localMap, ew3.a.e_3)
        xch.f(ps, keyHash, ew3.a.g)
        xch.e(ps, ew3.a.h)
        xch.f(ps, modifier, ew3.a.d_3)
        // The frame image needs both frameImageUrl and frameColor. color.a is what FrameImage
        // receives as borderColor.
        ps.N(15668699)
        val frameImageUrl = state.frameImageUrl
        val illustrationUrl = state.illustrationUrl
        val color = state.frameColor
        if (frameImageUrl != null && color != null) {
            FrameImage(0, color.a, ps, frameImageUrl)
            Spacers.vertical(16.0f, ps, 0)
        }
        ps.Z(false)
        if (illustrationUrl == null) {
            ps.N(485930333)
            ps.Z(false)
        } else {
            ps.N(485930334)
            IllustrationImage(illustrationUrl, ps, 0)
            Spacers.vertical(16.0f, ps, 0)
            ps.Z(false)
        }
        val title = state.title
        if (title == null) {
            ps.N(486069089)
            ps.Z(false)
        } else {
            ps.N(486069090)
            eog.c(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextTokens.bodyStyle, ps, 0, 0,
                131070)
            Spacers.vertical(4.0f, ps, 0)
            ps.Z(false)
        }
        val subtitle = state.subtitle
        if (subtitle == null) {
            ps.N(486267892)
            ps.Z(false)
        } else {
            ps.N(486267893)
            val subtitleStyle = TextStyles.withWeight(TextTokens.labelStyle, FontWeights.Emphasized)
            eog.c(subtitle, null, 0L, 0L, null, 0L, qfg(3), 0L, 0, false, 0, 0, null, subtitleStyle, ps, 0, 0,
                130046)
            ps.Z(false)
        }
        // The CTA needs both ctaText and ctaUrl. If either is null, only the ps.N group is opened
        // and closed.
        ps.N(15693408)
        val ctaText = state.ctaText
        val ctaUrl = state.ctaUrl
        if (ctaText != null && ctaUrl != null) {
            Spacers.vertical(8.0f, ps, 0)
            val style = ButtonStyle.Secondary
            val size = ButtonSize.Medium
            // True when the callback slot reads exactly 32, which comes from ps.z(onCtaClicked) or
            // the caller's changed bits.
            val callbackChanged = (dirty and 0x70) == 32
            val invalid = ps.M(ctaUrl) or callbackChanged or ps.M(ctaText)
            // The stored click lambda is reused unless ctaUrl, ctaText or the callback changed, or
            // ps.y() returns the Composer.a.a sentinel. In those cases a new CtaClickAction bound
            // to the current values is passed to ps.r.
            var onClick = ps.y()
            if (invalid || onClick === Composer.a.a) {
                onClick = CtaClickAction(onCtaClicked, ctaUrl, ctaText)
                ps.r(onClick)
            }
            Buttons.labelButton(ctaText, style, size, onClick as Function0<*>, null, false, null, null, null, ps,
                432, 496)
        }
        ps.Z(false)
        if (GroupHelpers.endWithSpacer(20.0f, ps, 0, true)) {
            rw3.e()
        }
    } else {
        ps.F()
    }
    val scope = ps.b0()
    if (scope != null) {
        scope.d = ContentRestart(state, onCtaClicked, changed, 1)
    }
}

/**
 * Draws text with a platform Paint inside le2.a. It keeps the Typeface, the Paint and the draw
 * lambda across calls.
 */
fun HeaderCurvedText(text: String, composer: Composer, changed: Int) {
    val ps = composer.i(642963422)
    val dirty = (if (ps.M(text)) 4 else 2) or changed
    if (ps.q(dirty and 1, (dirty and 3) != 2)) {
        if (rw3.d()) {
            rw3.f("com.example.registryapp.feature.home.header.HeaderCurvedText (HomeHeaderUi.kt:284)", 642963422,
                dirty, -1)
        }
        val density = ps.J(xx3.h_2) as cn5
        val spanStyle = TextStyles.themed(TextTokens.curvedHeaderStyle).a_5
        val fontResolver = ps.J(xx3.k_2) as yj7.a
        val resolverChanged = ps.M(fontResolver)
        var cachedTypeface = ps.y()
        val empty = Composer.a.a
        // The Typeface is recomputed when fontResolver changed or the slot is empty. Missing span
        // parts fall back to al7.f for weight, 0 for style and 65535 for synthesis.
        if (resolverChanged || cachedTypeface === empty) {
            val family = spanStyle.f
            val weight = spanStyle.c ?: al7.f
            val styleValue = spanStyle.d?.a ?: 0
            val synthesisValue = spanStyle.e?.a ?: 65535
            cachedTypeface = fontResolver.a(family, weight, styleValue, synthesisValue).value as Typeface
            ps.r(cachedTypeface)
        }
        val typeface = cachedTypeface as Typeface
        var cachedPaint = ps.y()
        // Created only when its slot is empty, and reused after that.
        if (cachedPaint === empty) {
            val paint = Paint()
            cachedPaint = paint
            paint.isAntiAlias = true
            paint.typeface = typeface
            paint.textSize = density.J0(spanStyle.b)
            paint.color = jl3.k(ThemeColors.content.color)
            // With CENTER, Canvas.drawText places the middle of the text at the x coordinate it is
            // given.
            paint.textAlign = Paint.Align.CENTER
            ps.r(cachedPaint)
        }
        val paint = cachedPaint as Paint
        val modifier = rlf.f(rlf.e(b9b.a.a, 1.0f), 25.0f)
        // (dirty and 0xe) == 4 means the text slot reports a change. Either that or ps.z(paint)
        // builds a new TextPaintDraw.
        val textChanged = (dirty and 0xe) == 4
        val invalid = ps.z(paint) or textChanged
        var onDraw = ps.y()
        if (invalid || onDraw === empty) {
            onDraw = TextPaintDraw(1, text, paint)
            ps.r(onDraw)
        }
        le2.a(modifier, onDraw as Function1<*, *>, ps, 6)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        ps.F()
    }
    val scope = ps.b0()
    if (scope != null) {
        scope.d = CurvedTextRestart(text, changed)
    }
}

/**
 * Loads url through z08.a at illustrationHeight. The url's 2/4 bits go straight into the flags
 * along with 0x61b0.
 */
fun IllustrationImage(url: String, composer: Composer, changed: Int) {
    val ps = composer.i(-752760930)
    val dirty = (if (ps.M(url)) 4 else 2) or changed
    if (ps.q(dirty and 1, (dirty and 3) != 2)) {
        if (rw3.d()) {
            rw3.f("com.example.registryapp.feature.home.header.IllustrationImage (HomeHeaderUi.kt:226)", -752760930,
                dirty, -1)
        }
        z08.a(url, null, rlf.f(b9b.a.a, illustrationHeight), null, v64.a.b, 0.0f, null, null, ps,
            dirty and 0xe or 0x61b0, 2024)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        ps.F()
    }
    val scope = ps.b0()
    if (scope != null) {
        scope.d = IllustrationImageRestart(url, changed)
    }
}

/**
 * borderColor takes bits 2/4 (through ps.e) and url takes 16/32. ExpandedContent calls it as
 * FrameImage(0, color.a, ps, frameImageUrl).
 */
fun FrameImage(changed: Int, borderColor: Long, composer: Composer, url: String) {
    val ps = composer.i(1026562388)
    val dirty = (if (ps.e(borderColor)) 4 else 2) or changed or (if (ps.M(url)) 32 else 16)
    if (ps.q(dirty and 1, (dirty and 0x13) != 18)) {
        if (rw3.d()) {
            rw3.f("com.example.registryapp.feature.home.header.FrameImage (HomeHeaderUi.kt:193)", 1026562388, dirty,
                -1)
        }
        // if0.a with 1.33f sizes the full-width frame. td1.d then fills it with
        // FrameColors.defaults.background in largeShape.
        val ratioModifier = if0.a(rlf.e(b9b.a.a, 1.0f), 1.33f, false)
        val background = FrameColors.defaults.background
        val outerShape = largeShape
        val backgroundModifier = td1.d(ratioModifier, background, outerShape)
        val outline = Palette.frameBorder
        // Applies two ir1.a layers on largeShape: 1.0f in Palette.frameBorder first, then 6.0f in
        // borderColor.
        val framedModifier = ir1.a(ir1.a(backgroundModifier, 1.0f, outline, outerShape), 6.0f, borderColor, outerShape)
        val innerShape = smallShape
        // The image goes through m33.b with smallShape, yt3.f with 6.0f and a 1.0f
        // Palette.frameBorder ir1.a. The shift dirty shr 3 and 0xe moves url's 16/32 bits to 2/4,
        // so 32 becomes 4.
        z08.a(url, null, ir1.a(yt3.f(m33.b(framedModifier, innerShape), 6.0f), 1.0f, outline, innerShape), null,
            v64.a.c, 0.0f, null, null, ps, dirty shr 3 and 0xe or 0x6030, 2024)
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        ps.F()
    }
    val scope = ps.b0()
    if (scope != null) {
        scope.d = FrameImageRestart(changed, url, borderColor)
    }
}

fun HomeHeaderUi(
    state: HomeHeaderState,
    headerState: CollapsingHeaderState,
    modifier: b9b,
    highlighted: Boolean,
    composer: Composer,
    changed: Int,
) {
    val ps = composer.i(1536134351)
    // Argument bits: state uses 2/4, headerState 16/32, modifier 128/256 and highlighted
    // 1024/2048.
    val dirty = (if (ps.M(state)) 4 else 2) or changed or (if (ps.M(headerState)) 32 else 16) or
        (if (ps.M(modifier)) 256 else 128) or (if (ps.b(highlighted)) 2048 else 1024)
    // 0x493 keeps bits 1, 2, 16, 128 and 1024, and 1170 is 2+16+128+1024. With changed 0 and every
    // check false, dirty is 1170, so the argument is false.
    if (ps.q(dirty and 1, (dirty and 0x493) != 1170)) {
        if (rw3.d()) {
            rw3.f("com.example.registryapp.feature.home.header.HomeHeaderUi (HomeHeaderUi.kt:82)", 1536134351,
                dirty, -1)
        }
        // HeaderCtaHandler is rebuilt when state's bits equal 4 or the slot holds Composer.a.a.
        // Otherwise the stored handler is reused.
        val stateChanged = (dirty and 0xe) == 4
        var cachedHandler = ps.y()
        if (stateChanged || cachedHandler === Composer.a.a) {
            cachedHandler = HeaderCtaHandler(state)
            ps.r(cachedHandler)
        }
        val onCtaClicked = cachedHandler as Function2<*, *, *>
        val count = state.count
        val headline = state.headline
        val title: Pair<String, String?>
        // A non-null count wins: count 3 selects the R.plurals.greeting form for 3, with 3 as its
        // format argument, paired with R.string.sub. Otherwise a headline pairs with
        // R.string.sub_09ae. Otherwise state.title is used with a null sub, which CollapsedContent
        // leaves out.
        if (count != null) {
            ps.N(102324745)
            val greeting = kp9.e(R.plurals.greeting, count, arrayOf<Any>(count), ps, 0)
            // Uppercasing follows Locale.getDefault(), so a letter such as i maps differently
            // under a Turkish default.
            val sub = kp9.f(R.string.sub, 0, ps).uppercase(Locale.getDefault())
            title = Pair(greeting, sub)
            ps.Z(false)
        } else if (headline != null) {
            ps.N(102565274)
            val sub = kp9.f(R.string.sub_09ae, 0, ps).uppercase(Locale.getDefault())
            title = Pair(headline, sub)
            ps.Z(false)
        } else {
            ps.N(102699938)
            ps.Z(false)
            title = Pair(state.title, null)
        }
        val text = title.first
        val sub = title.second
        // dirty shr 6 and 0xe moves modifier's 128/256 bits to 2/4. dirty and 0x70 keeps
        // headerState's 16/32 bits. 0xd80 is 128+256+1024+2048 for the two ce3.b slots.
        // highlighted's bits are not forwarded.
        CollapsingHeader.scaffold(
            modifier,
            headerState,
            ce3.b(-160127810, CollapsedContentSlot(sub, text, highlighted), ps),
            ce3.b(-2094334209, ExpandedContentSlot(state, onCtaClicked), ps),
            ps,
            (dirty shr 6 and 0xe) or 0xd80 or (dirty and 0x70),
        )
        if (rw3.d()) {
            rw3.e()
        }
    } else {
        ps.F()
    }
    val scope = ps.b0()
    if (scope != null) {
        scope.d = HomeHeaderRestart(state, headerState, modifier, highlighted, changed)
    }
}

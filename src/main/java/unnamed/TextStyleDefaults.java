/*
 * Holds four composable lambda singletons, an empty serializer array and buildTextStyle, which
 * turns a text style with unset fields into a fully resolved one. It copies the span and paragraph
 * parts field by field, replacing each missing value with a default. It resolves content-dependent
 * text direction against the layout direction. It then builds a new style that carries the input's
 * platform style.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TextStyleDefaults {
    public static final TextStyleDefaults INSTANCE = new TextStyleDefaults();
    public static final ComposableLambda NORMAL;
    public static final ComposableLambda MEDIUM;
    public static final ComposableLambda BOLD;
    public static final ComposableLambda LIGHT;
    public static final KSerializer[] EMPTY_SERIALIZERS;

    static {
        // Each lambda gets a fixed key and false for tracking, so it is created once, at class
        // initialization.
        NORMAL = ComposableLambdaKt.composableLambdaInstance(-1518521136, false, new NormalContent());
        MEDIUM = ComposableLambdaKt.composableLambdaInstance(408715349, false, new MediumContent(1));
        BOLD = ComposableLambdaKt.composableLambdaInstance(82210879, false, new BoldContent(1));
        LIGHT = ComposableLambdaKt.composableLambdaInstance(-2117549030, false, new LightContent());
        EMPTY_SERIALIZERS = new KSerializer[0];
    }

    public static final TextStyle2 buildTextStyle(TextStyle2 style, LayoutDirection2 layoutDirection) {
        Object companion = TextStyle2.Companion;
        SpanStyle2 spanStyle = style.spanStyle;
        ForegroundStyle defaultColor = SpanStyleDefaults.DEFAULT_COLOR;
        ForegroundStyle foreground = spanStyle.foreground.orElse(new DefaultSupplier());
        long fontSize = spanStyle.fontSize;
        UnitType[] unitTypes = TextUnits.UNIT_TYPES;
        // The bits under mask 0xff00000000 hold a packed text unit's type, and all-zero bits mean
        // unspecified, so only then is the default font size used.
        long resolvedFontSize = (fontSize & 0xff00000000L) == 0L ? SpanStyleDefaults.DEFAULT_FONT_SIZE : fontSize;
        BrandModel fontWeight = spanStyle.fontWeight == null ? BrandModel.DEFAULT : spanStyle.fontWeight;
        CategoryModel fontStyle = new CategoryModel(spanStyle.fontStyle != null ? spanStyle.fontStyle.value : 0);
        ColorModel fontSynthesis = new ColorModel(spanStyle.fontSynthesis != null ? spanStyle.fontSynthesis.value : 65535);
        FontFamily fontFamily = spanStyle.fontFamily == null ? FontFamily.DEFAULT : spanStyle.fontFamily;
        String fontFeatureSettings = spanStyle.fontFeatureSettings == null ? "" : spanStyle.fontFeatureSettings;
        long letterSpacing = spanStyle.letterSpacing;
        // Letter spacing uses the same packed-unit check as font size.
        long resolvedLetterSpacing = (letterSpacing & 0xff00000000L) == 0L ? SpanStyleDefaults.DEFAULT_LETTER_SPACING : letterSpacing;
        BaselineShift baselineShift = spanStyle.baselineShift;
        float shift;
        if (baselineShift != null) {
            shift = baselineShift.value;
        } else {
            shift = 0.0F;
        }
        // A missing shift and a NaN shift both end up as 0, so NaN never reaches the resolved
        // style.
        BaselineShift resolvedBaselineShift = new BaselineShift(!Float.isNaN(shift) ? shift : 0.0F);
        TextGeometricTransform geometricTransform = spanStyle.textGeometricTransform == null ? TextGeometricTransform.DEFAULT : spanStyle.textGeometricTransform;
        LocaleSet localeList = spanStyle.localeList;
        // When no locale list is set, the current one from PlatformLocaleDelegate is used.
        if (localeList == null) {
            LocaleSet defaultLocales = LocaleSet.DEFAULT;
            localeList = PlatformLocaleDelegate.INSTANCE.current();
        }
        long background = spanStyle.background;
        // Only a background of exactly 16 is replaced by the default; any other value, including
        // 0, is kept.
        long resolvedBackground = background == 16L ? SpanStyleDefaults.DEFAULT_BACKGROUND : background;
        ListingModel textDecoration = spanStyle.textDecoration == null ? ListingModel.DEFAULT : spanStyle.textDecoration;
        Shadow shadow = spanStyle.shadow == null ? Shadow.Default : spanStyle.shadow;
        DrawStyle drawStyle = spanStyle.drawStyle == null ? BlendModeHolder.DEFAULT : spanStyle.drawStyle;
        // The span's platform style is copied unchanged and gets no default.
        SpanStyle2 resolvedSpanStyle = new SpanStyle2(foreground, resolvedFontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, resolvedLetterSpacing, resolvedBaselineShift, geometricTransform, localeList, resolvedBackground,
                textDecoration, shadow, spanStyle.platformStyle, drawStyle);

        ParagraphStyleData paragraph = style.paragraphStyle;
        int defaultTextAlign = ParagraphStyleUtil.defaultInt;
        // A text align of 0 means unset and becomes 5; any other value passes through.
        int textAlign = paragraph.textAlign == 0 ? 5 : paragraph.textAlign;
        int textDirection = 5;
        int direction = paragraph.textDirection;
        // content-based and unspecified directions are resolved against the layout direction
        if (direction == 3) {
            // For direction 3, layout ordinal 0 gives 4, and ordinal 1 leaves the starting value
            // of 5; for example, direction 3 with ordinal 1 resolves to 5.
            int ordinal = layoutDirection.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Any other ordinal calls noWhenBranchMatched, and if that returns, the method
                    // returns null.
                    Errors.noWhenBranchMatched();
                    return null;
                }
            } else {
                textDirection = 4;
            }
        } else if (direction == 0) {
            // For direction 0, layout ordinal 0 gives 1 and ordinal 1 gives 2.
            int ordinal = layoutDirection.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Errors.noWhenBranchMatched();
                    return null;
                }
                textDirection = 2;
            } else {
                textDirection = 1;
            }
        } else {
            // Directions other than 0 and 3 are copied unchanged.
            textDirection = direction;
        }
        // Line height uses the same packed-unit check as font size.
        long lineHeight = (paragraph.lineHeight & 0xff00000000L) == 0L ? ParagraphStyleUtil.defaultLong : paragraph.lineHeight;
        TextIndent textIndent = paragraph.textIndent == null ? TextIndent.DEFAULT : paragraph.textIndent;
        // A line break of 0 takes the LineBreak default, and a hyphens value of 0 becomes 1.
        int lineBreak = paragraph.lineBreak == 0 ? LineBreak.DEFAULT : paragraph.lineBreak;
        int hyphens = paragraph.hyphens == 0 ? 1 : paragraph.hyphens;
        TextMotion textMotion = paragraph.textMotion == null ? TextMotion.DEFAULT : paragraph.textMotion;
        // The paragraph's platform style and line height style are copied unchanged, without
        // defaults.
        ParagraphStyleData paragraphStyle = new ParagraphStyleData(textAlign, textDirection, lineHeight, textIndent,
                paragraph.platformStyle, paragraph.lineHeightStyle, lineBreak, hyphens, textMotion);

        // The outer platform style is passed through unchanged.
        return new TextStyle2(resolvedSpanStyle, paragraphStyle, style.platformStyle);
    }
}

/*
 * Reads a text appearance style resource into fields and applies it to a TextPaint. The
 * constructor reads two styled-attribute arrays: one for size, colors, style, family and shadow,
 * and one for letter spacing. Typeface resolution shares the typeface and fontLoaded fields across
 * three paths. fetchFont loads synchronously, resolveTypeface falls back to a family name or a
 * generic family, and fetchFontAsync loads through a callback. updateDrawState and applyFont
 * choose among these paths and then set font, color, shadow, size and spacing on the paint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public Typeface typeface;
    /**
     * fontLoaded becomes true once any load path finishes or fails; after that, fetchFont returns
     * typeface without loading again.
     */
    public boolean fontLoaded = false;
    public float textSize;
    public ColorStateList textColor;
    public final int textStyle;
    public final int typefaceIndex;
    public final String fontFamilyName;
    public final int fontResId;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public TextAppearance(Context context, int textAppearanceResId) {
        TypedArray a =
                context.obtainStyledAttributes(
                        textAppearanceResId, StyleableAttrIds.textAppearanceAttrs);
        textSize = a.getDimension(0, 0.0f);
        textColor = ColorStateListResolver.resolve(context, a, 3);
        ColorStateListResolver.resolve(context, a, 4);
        ColorStateListResolver.resolve(context, a, 5);
        textStyle = a.getInt(2, 0);
        // The default of 1 makes resolveTypeface pick sans-serif when no generic family is set.
        typefaceIndex = a.getInt(1, 1);
        // Attribute 12 takes precedence over attribute 10 for the font family.
        int fontFamilyIndex = a.hasValue(12) ? 12 : 10;
        // A fontResId of 0 means no font resource, and hasFontResource and fetchFontAsync both
        // treat it as nothing to load.
        fontResId = a.getResourceId(fontFamilyIndex, 0);
        fontFamilyName = a.getString(fontFamilyIndex);
        a.getBoolean(14, false);
        shadowColor = ColorStateListResolver.resolve(context, a, 6);
        shadowDx = a.getFloat(7, 0.0f);
        shadowDy = a.getFloat(8, 0.0f);
        shadowRadius = a.getFloat(9, 0.0f);
        a.recycle();

        TypedArray a2 =
                context.obtainStyledAttributes(
                        textAppearanceResId, StyleableAttrIds.letterSpacingAttrs);
        // hasLetterSpacing records whether the style set a value, so applyTypefaceToPaint leaves
        // the paint's spacing alone otherwise.
        hasLetterSpacing = a2.hasValue(0);
        letterSpacing = a2.getFloat(0, 0.0f);
        a2.recycle();
    }

    public final void resolveTypeface() {
        // The family name is tried first. Only when that gives no typeface does typefaceIndex
        // choose a generic family: index 3 gives monospace, and an unknown index gives the
        // default.
        if (typeface == null && fontFamilyName != null) {
            this.typeface = Typeface.create(fontFamilyName, textStyle);
        }
        if (typeface == null) {
            switch (typefaceIndex) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            // The chosen generic family is recreated with textStyle so that requested bold or
            // italic carries over.
            this.typeface = Typeface.create(this.typeface, textStyle);
        }
    }

    public final Typeface fetchFont(Context context) {
        // The typeface is cached after the first full call, even when that call ended on the
        // fallback.
        if (fontLoaded) {
            return typeface;
        }
        // A restricted context skips resource loading and goes straight to the fallback below.
        if (!context
                .isRestricted()) {
            try {
                Typeface font = FontResources.getFont(context, fontResId);
                typeface = font;
                // A null font leaves typeface null, so resolveTypeface fills it in afterwards.
                if (font != null) {
                    typeface =
                            Typeface.create(font, textStyle);
                }
            } catch (UnsupportedOperationException
                    | Resources.NotFoundException e) {
            } catch (Exception e) {
                // Missing or unsupported font resources fall through silently and other errors are
                // logged; either way the fallback below applies.
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            }
        }
        resolveTypeface();
        fontLoaded = true;
        return typeface;
    }

    public final void fetchFontAsync(Context context, final BaseEncoder textPaint) {
        // A font that resolves synchronously is fetched directly; otherwise a fallback typeface is
        // set, so one is available while the load runs.
        if (hasFontResource(context)) {
            fetchFont(context);
        } else {
            resolveTypeface();
        }
        final int fontResId = this.fontResId;
        // With no font resource there is nothing to wait for, so the current typeface is final.
        if (fontResId == 0) {
            fontLoaded = true;
        }
        if (fontLoaded) {
            // The flag passed here is true, where the typeface is available now, and false from
            // onRetrieved, where the typeface arrives later.
            textPaint.applyTypeface(typeface, true);
            return;
        }
        try {
            FontResources.Callback callback = new FontResources.Callback() {
                @Override
                public final void onFailed(int result) {
                    // A failure also marks loading finished and forwards the result code to
                    // textPaint.
                    fontLoaded = true;
                    textPaint.setState(result);
                }

                @Override
                public final void onRetrieved(Typeface typeface) {
                    // The retrieved font is recreated with textStyle before it is stored and
                    // passed on.
                    typeface = Typeface.create(typeface, textStyle);
                    Typeface typeface2 = TextAppearance.this.typeface = typeface;
                    fontLoaded = true;
                    textPaint.applyTypeface(typeface2, false);
                }
            };
            ThreadLocal<TypedValue> cachedValue = FontResources.cachedValue;
            // In a restricted context the request fails immediately through the callback with code
            // -4, and no load is attempted.
            if (context.isRestricted()) {
                callback.onRequestFailed(-4);
            } else {
                FontResources.loadFont(
                        context,
                        fontResId,
                        new TypedValue(),
                        0,
                        callback,
                        false,
                        false);
            }
        } catch (Resources.NotFoundException e) {
            // NotFoundException sets state 1, and other exceptions log and set -3. Both mark
            // loading finished, so later calls apply the current typeface at once.
            fontLoaded = true;
            textPaint.setState(1);
        } catch (Exception e) {
            Log.d(
                    "TextAppearance",
                    "Error loading font " + fontFamilyName,
                    e);
            fontLoaded = true;
            textPaint.setState(-3);
        }
    }

    /**
     * Returns true only when fontResId is set, the context is not restricted, and loadFont returns
     * a typeface without a callback; only whether a result exists matters.
     */
    public final boolean hasFontResource(Context context) {
        Typeface fontResType = null;
        if (fontResId != 0) {
            ThreadLocal<TypedValue> cachedValue = FontResources.cachedValue;
            if (!context.isRestricted()) {
                fontResType = FontResources.loadFont(context, fontResId, new TypedValue(), 0, null, false, true);
            }
        }
        return fontResType != null;
    }

    public final void updateDrawState(Context context, TextPaint tp, BaseEncoder baseEncoder) {
        applyFont(context, tp, baseEncoder);
        ColorStateList colorStateList = textColor;
        // The color is chosen for the paint's drawable state and falls back to the list default;
        // with no color list a fixed constant color is used.
        tp.setColor(colorStateList != null ? colorStateList.getColorForState(tp.drawableState,
                colorStateList.getDefaultColor()) : -16777216);
        ColorStateList colorStateList2 = shadowColor;
        // With no shadow color list the shadow color is 0.
        int shadowColor2 = colorStateList2 != null ? colorStateList2.getColorForState(tp.drawableState, colorStateList2.getDefaultColor()) : 0;
        tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor2);
    }

    public final void applyFont(Context context, final TextPaint textPaint, final BaseEncoder baseEncoder) {
        if (hasFontResource(context)) {
            // A synchronously available font is applied directly, and no async load starts.
            applyTypefaceToPaint(context, textPaint, fetchFont(context));
            return;
        }
        resolveTypeface();
        // Applying the fallback first gives the paint a typeface before the async load, whose
        // FontLoadCallback receives the later result.
        applyTypefaceToPaint(context, textPaint, typeface);
        fetchFontAsync(
                context, new FontLoadCallback(this, context, textPaint, baseEncoder));
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface font) {
        Typeface typefaceForConfiguration =
                FontConfigurations.resolve(context.getResources().getConfiguration(), font);
        if (typefaceForConfiguration != null) {
            font = typefaceForConfiguration;
        }
        textPaint.setTypeface(font);
        int style = font.getStyle();
        // Styles requested but missing from the typeface are simulated on the paint.
        int fake = (~style) & textStyle;
        textPaint.setFakeBoldText((fake & 1) != 0);
        textPaint.setTextSkewX((fake & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(textSize);
        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }
}

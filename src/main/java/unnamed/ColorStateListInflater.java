/*
 * Builds a ColorStateList from a selector XML resource, applying a per-item alpha and an optional
 * target lightness (L*) to each color. createFromXml moves the parser to the first start tag and
 * hands off to createFromXmlInner. That method walks the selector's direct item children. For each
 * one it resolves a base color, recursing into createFromXml when the color points at another
 * color state list. It turns the remaining attributes into a state spec and appends the color and
 * spec to parallel growable arrays, which are trimmed into the result.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {
    /**
     * Reuses one TypedValue per thread, so item lookups don't allocate and inflations on different
     * threads don't share it. A nested recursive call on the same thread reuses it too, but
     * value.type is read before that recursion starts.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();

    public static ColorStateList createFromXml(Resources r, XmlResourceParser parser,
                                               Resources.Theme theme)
            throws IOException, XmlPullParserException {
        final AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // Skips text, comments and any other events before the root element.
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
            // Seek parser to start tag.
        }
        // Reached only when the document ended before any start tag.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return createFromXmlInner(r, parser, attrs, theme);
    }

    public static ColorStateList createFromXmlInner(Resources r, XmlPullParser parser,
                                                    AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {

        final String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(
                    parser.getPositionDescription() + ": invalid color state list tag " + name);
        }

        int type;
        // Items must sit exactly one level below the selector; deeper elements are skipped below.
        final int innerDepth = parser.getDepth() + 1;
        int depth;
        // Both arrays start with room for 20 items and are grown in step by the code at the end of
        // the loop.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[stateSpecList.length];
        int listSize = 0;
        // Stops at the end of the document or at the selector's own end tag, which is an END_TAG
        // whose depth is below innerDepth.
        while ((type=parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth=parser.getDepth()) >= innerDepth
                || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }

            // Ignores elements nested inside items and any sibling that isn't an item.
            if (depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }

            TypedArray a;
            // With a theme, theme attribute references in the item are resolved; without one, only
            // plain resource values are read.
            if (theme != null) {
                a = theme.obtainStyledAttributes(attrs, ColorStateListAttrs.ITEM, 0, 0);
            } else {
                a = r.obtainAttributes(attrs, ColorStateListAttrs.ITEM);
            }

            int baseColor;
            // Index 0 of ColorStateListAttrs.ITEM is read as the color; -1 means it is not a
            // resource reference.
            final int colorRes = a.getResourceId(0, -1);
            if (colorRes != -1) {
                TypedValue value = TYPED_VALUE_CACHE.get();
                if (value == null) {
                    value = new TypedValue();
                    TYPED_VALUE_CACHE.set(value);
                }
                r.getValue(colorRes, value, true);
                // A color literal resource is read directly; anything else is treated as an XML
                // resource.
                if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                        value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    baseColor = a.getColor(0, Color.MAGENTA);
                } else {
                    // Not a plain color: read it as a nested color state list.
                    XmlResourceParser nested = null;
                    try {
                        nested = r.getXml(colorRes);
                        // A nested color state list contributes only its default color. Any
                        // failure, including a non-XML resource, falls back to reading index 0 as
                        // a color, with magenta as the default.
                        baseColor = createFromXml(r, nested, theme)
                                .getDefaultColor();
                    } catch (Exception e) {
                        baseColor = a.getColor(0, Color.MAGENTA);
                    } finally {
                        if (nested != null) {
                            nested.close();
                        }
                    }
                }
            } else {
                baseColor = a.getColor(0, Color.MAGENTA);
            }

            float alphaF;
            // Index 1 wins over index 3 for alpha; with neither present, alpha is left unchanged
            // at 1.0.
            if (a.hasValue(1)) {
                alphaF = a.getFloat(1, 1.0f);
            } else if (a.hasValue(3)) {
                alphaF = a.getFloat(3, 1.0f);
            } else {
                alphaF = 1.0f;
            }
            float lStar;
            // The lightness default of -1 is outside 0–100, so it leaves hasLStar false and
            // disables the lightness step.
            if (Build.VERSION.SDK_INT >= 31 && a.hasValue(2)) {
                lStar = a.getFloat(2, -1.0f);
            } else {
                lStar = a.getFloat(4, -1.0f);
            }
            // Only the TypedArray is recycled; attrs stays readable for the state spec loop below.
            a.recycle();

            // Skip the color attributes; the remaining ones form the state spec.
            int numAttrs = attrs.getAttributeCount();
            int[] stateSpec = new int[numAttrs];
            int i = 0;
            // Each remaining attribute adds its resource id, positive when its value is true and
            // negated when false. For example, a state attribute with id N set to "false" adds -N.
            // Four ids are excluded because they hold the color and alpha values.
            for (int j = 0; j < numAttrs; j++) {
                final int stateResId = attrs.getAttributeNameResource(j);
                if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha
                        && stateResId != 2130968631 && stateResId != 2130969291) {
                    stateSpec[i++] = attrs.getAttributeBooleanValue(j, false)
                            ? stateResId
                            : -stateResId;
                }
            }
            // Trims the spec to the i state entries actually written.
            stateSpec = StateSet.trimStateSet(stateSpec, i);

            int color = baseColor;
            boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
            // For example, base alpha 255 with alphaF 0.5 gives (int) (127.5 + 0.5) = 128. The
            // clamp keeps alphaF values above 1 within 0..255.
            if (alphaF != 1.0f || hasLStar) {
                int alpha = ChecklistCategoryMapper.clampInt(
                        (int) (Color.alpha(baseColor) * alphaF + 0.5f), 0, 255);

                if (hasLStar) {
                    ColorCorrector2 cam = ColorCorrector2.fromColor(baseColor);
                    float hue = cam.hue;
                    float chroma = cam.chroma;

                    ColorSpaceWhitePoint d65 = ColorSpaceWhitePoint.D65;
                    // Near-grey colors, and targets that round to 0 or 100, skip the search and
                    // use the grey of that lightness.
                    if (chroma < 1.0 || Math.round(lStar) <= 0.0 || Math.round(lStar) >= 100.0) {
                        color = ColorUtils2.lstarToArgb(lStar);
                    } else {

                        hue = hue < 0.0f ? 0.0f : Math.min(360.0f, hue);

                        // Binary search over chroma for a color with the requested lightness.
                        search:
                        {
                            float low = 0.0f;
                            float high = chroma;
                            float currentChroma = chroma;
                            boolean firstPass = true;
                            ColorCorrector2 answer = null;

                            // The outer loop narrows the chroma range [low, high] until it is
                            // under 0.4 wide, aiming for the highest chroma that can reach the
                            // target L* at this hue.
                            while (Math.abs(low - high) >= 0.4f) {
                                float lStarErrorToBeat = 1000.0f;
                                float highLStar = 100.0f;
                                float lowLStar = 0.0f;
                                float deltaEToBeat = 1000.0f;
                                ColorCorrector2 closest = null;

                                // The inner loop bisects the lightness argument of fromJch,
                                // steering the candidate's measured L* toward lStar.
                                while (Math.abs(lowLStar - highLStar) > 0.01f) {
                                    float midLStar = (highLStar - lowLStar) / 2.0f + lowLStar;

                                    int clipped = ColorCorrector2.fromJch(midLStar, currentChroma, hue)
                                            .toXyz(ColorSpaceWhitePoint.D65);

                                    float red = ColorUtils2.linearized(Color.red(clipped));
                                    float green = ColorUtils2.linearized(Color.green(clipped));
                                    float blue = ColorUtils2.linearized(Color.blue(clipped));
                                    float[] yRow = ColorUtils2.SRGB_TO_XYZ[1];
                                    // Computes relative luminance Y from the linearized channels
                                    // using the second row of the sRGB-to-XYZ matrix, scaled to
                                    // 0..1.
                                    float y = (red * yRow[0] + green * yRow[1] + blue * yRow[2]) / 100.0f;
                                    float lstar;
                                    // This is the CIE L* formula: linear below the threshold and a
                                    // cube root above it. For example, Y = 1 gives 116 − 16 = 100.
                                    if (y <= 0.008856452f) {
                                        lstar = y * 903.2963f;
                                    } else {
                                        lstar = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                    }

                                    float error = Math.abs(lStar - lstar);
                                    // Accepts a candidate only when its L* is within 0.2 of the
                                    // target and its distance from the requested hue, d = 1.41 ·
                                    // (Euclidean distance)^0.63, is at most 1.
                                    if (error < 0.2f) {
                                        ColorCorrector2 output = ColorCorrector2.fromColor(clipped);
                                        ColorCorrector2 actual = ColorCorrector2.fromJch(
                                                output.lightness, output.chroma, hue);

                                        float dJ = output.brightness - actual.brightness;
                                        float dA = output.labA - actual.labA;
                                        float dB = output.labB - actual.labB;
                                        float d = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)),
                                                0.63) * 1.41);

                                        if (d <= 1.0f) {
                                            deltaEToBeat = d;
                                            lStarErrorToBeat = error;
                                            closest = output;
                                        }
                                    }
                                    // Exits early only on an exact match in both lightness and
                                    // distance.
                                    if (lStarErrorToBeat == 0.0f && deltaEToBeat == 0.0f) {
                                        break;
                                    }
                                    if (lstar < lStar) {
                                        lowLStar = midLStar;
                                    } else {
                                        highLStar = midLStar;
                                    }
                                }

                                // The first pass tries the full input chroma and finishes at once
                                // if it succeeds. Otherwise it restarts at the midpoint of the
                                // range.
                                if (firstPass) {
                                    if (closest != null) {
                                        color = closest.toXyz(d65);
                                        break search;
                                    }
                                    currentChroma = (high - low) / 2.0f + low;
                                    firstPass = false;
                                } else {
                                    // A failed chroma lowers the upper bound. A success is kept as
                                    // the best answer so far and raises the lower bound.
                                    if (closest == null) {
                                        high = currentChroma;
                                    } else {
                                        answer = closest;
                                        low = currentChroma;
                                    }
                                    currentChroma = (high - low) / 2.0f + low;
                                }
                            }

                            // When no chroma up to the original one reached the target, the color
                            // falls back to the grey of that lightness.
                            if (answer == null) {
                                color = ColorUtils2.lstarToArgb(lStar);
                            } else {
                                color = answer.toXyz(d65);
                            }
                        }
                    }
                }
                // Replaces the top byte with the computed alpha, overriding whatever alpha the
                // lightness step produced. For example, alpha 128 yields 0x80 in the top byte.
                color = (color & 0xFFFFFF) | (alpha << 24);
            }

            // Grows to 8 slots when listSize ≤ 4, otherwise doubles. Starting from 20, the first
            // growth happens at the 21st item and goes to 40.
            if (listSize + 1 > colorList.length) {
                int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
                System.arraycopy(colorList, 0, grownColors, 0, listSize);
                colorList = grownColors;
            }
            colorList[listSize] = color;
            if (listSize + 1 > stateSpecList.length) {
                int[][] grownSpecs = new int[listSize <= 4 ? 8 : listSize * 2][];
                System.arraycopy(stateSpecList, 0, grownSpecs, 0, listSize);
                stateSpecList = grownSpecs;
            }
            stateSpecList[listSize] = stateSpec;
            listSize++;
        }

        // Copies into exactly sized arrays because ColorStateList takes the arrays' lengths as the
        // item count.
        final int[] colors = new int[listSize];
        final int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }
}

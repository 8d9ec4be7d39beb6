/*
 * Draws one emoji glyph in the emoji typeface and first fills a rectangle behind it if the
 * resolved paint has a background color. The paint is resolved first. If character styles other
 * than this span cover the range, a reused TextPaint copy takes their draw state. Otherwise the
 * incoming paint is used, but only if it is a TextPaint. Typeface, color and style are changed
 * only for the drawing calls and restored afterwards, so the caller's paint leaves in the state it
 * came in.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class EmojiSpanWithBackground extends RasterizedEmojiSpan {
    /**
     * Created on first need and reused by later draw calls, so styled ranges don't allocate a new
     * TextPaint on each draw.
     */
    public TextPaint cachedPaint;

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Paint originalPaint = paint;
        boolean isSpanned = text instanceof Spanned;
        TextPaint textPaint = null;
        resolvePaint: {
            if (isSpanned) {
                CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
                if (spans.length != 0) {
                    int length = spans.length;
                    int index = 0;
                    // Other character styles apply on a copy of the paint.
                    if (length != 1 || spans[0] != this) {
                        textPaint = cachedPaint;
                        if (textPaint == null) {
                            textPaint = new TextPaint();
                            cachedPaint = textPaint;
                        }
                        textPaint.set(paint);
                        for (; index < spans.length; index++) {
                            CharacterStyle style = spans[index];
                            // Metric-affecting spans are skipped, because only their draw state
                            // could be applied here and the glyph's measured size is already
                            // fixed.
                            if (!(style instanceof MetricAffectingSpan)) {
                                style.updateDrawState(textPaint);
                            }
                        }
                        break resolvePaint;
                    }
                }
                if (paint instanceof TextPaint) {
                    textPaint = (TextPaint) paint;
                }
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        }

        Paint drawPaint = textPaint;
        // A bgColor of 0 means there is no background. The rectangle runs from x to x +
        // cachedWidth horizontally and from top to bottom vertically.
        if (drawPaint != null && textPaint.bgColor != 0) {
            float right = x + this.cachedWidth;
            int rectColor = drawPaint.getColor();
            Paint.Style rectStyle = drawPaint.getStyle();
            drawPaint.setColor(textPaint.bgColor);
            drawPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, drawPaint);
            // Style and color are restored in reverse order of change, so the same paint draws the
            // glyph with its original color.
            drawPaint.setStyle(rectStyle);
            drawPaint.setColor(rectColor);
        }

        androidx.emoji2.text.d.a();
        float baseline = y;
        if (drawPaint == null) {
            // With no TextPaint resolved, the glyph is drawn with the original paint and no
            // background has been painted.
            drawPaint = originalPaint;
        }
        GlyphRasterizer rasterizer = this.rasterizer;
        androidx.emoji2.text.h repo = rasterizer.repo;
        Typeface emojiTypeface = repo.d;
        Typeface typeface = drawPaint.getTypeface();
        drawPaint.setTypeface(emojiTypeface);
        // Each glyph takes two characters in the text, so index 3 draws the characters at offsets
        // 6 and 7.
        int charStart = rasterizer.index * 2;
        canvas.drawText(repo.b, charStart, 2, x, baseline, drawPaint);
        // Restores the caller's typeface so later text on this paint is unaffected.
        drawPaint.setTypeface(typeface);
    }

    public EmojiSpanWithBackground(GlyphRasterizer rasterizer) {
        super(rasterizer);
    }
}

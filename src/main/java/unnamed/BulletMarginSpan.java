/*
 * Draws a list bullet in the leading margin of a paragraph, reserving the theme's blockMargin as
 * the indent on every line. The bullet is drawn only on the first line where the span starts,
 * using a pooled Paint copied from the line's paint. Types 0 and 1 draw a filled or a stroked
 * oval, and any other type draws a filled square. The Paint, RectF and Rect come from SpanPool, so
 * each draw mutates objects that other spans holding the same pool also use.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class BulletMarginSpan implements LeadingMarginSpan {
    // API 24 and 25 need the bullet position computed from the layout width.
    public static final boolean isAndroidN = 24 == Build.VERSION.SDK_INT || 25 == Build.VERSION.SDK_INT;
    public final int bulletType;
    public final BulletListTheme style;
    public final Paint paint = SpanPool.paint;
    public final RectF rectF = SpanPool.rectF;
    public final Rect rect = SpanPool.rect;

    public BulletMarginSpan(BulletListTheme bulletListStyle, int bulletType) {
        this.style = bulletListStyle;
        this.bulletType = bulletType;
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return style.blockMargin;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint p, int x, int dir, int top, int lineBaseline, int lineBottom, CharSequence charSequence, int start, int end, boolean first, Layout layout) {
        RectF rectF = this.rectF;
        Rect rect = this.rect;
        // Drawing happens once per paragraph: only on a first line whose start offset is where
        // this span begins.
        if (first && BaseEncoder.isSpanStartAt(charSequence, this, start)) {
            Paint paint = this.paint;
            paint.set(p);
            int bulletMargin = this.style.blockMargin;
            paint.setColor(paint.getColor());
            int strokeWidth = this.style.strokeWidth;
            if (strokeWidth != 0) {
                paint.setStrokeWidth(strokeWidth);
            }
            int saveCount = canvas.save();
            try {
                // The size is half of the smaller of the margin and the rounded text height. For
                // example, a margin of 40 and a text height of 30 give 15. A nonzero theme
                // bulletWidth replaces that size only when it is not larger.
                int bulletSize = Math.min(bulletMargin, (int) ((paint.descent() - paint.ascent()) + 0.5f)) / 2;
                int bulletWidth = this.style.bulletWidth;
                if (bulletWidth != 0 && bulletWidth <= bulletSize) {
                    bulletSize = bulletWidth;
                }
                // Centres the bullet horizontally inside the margin. A margin of 40 and a size of
                // 15 give an offset of 12.
                int offset = (bulletMargin - bulletSize) / 2;
                int left;
                int right;
                // On these versions, x is corrected by a shift derived from the margin times
                // bulletType and, for right-to-left, the layout width. Using min and max keeps
                // left at or below right in either direction.
                if (isAndroidN) {
                    int shift;
                    if (dir < 0) {
                        shift = x - (layout.getWidth() - bulletMargin * this.bulletType);
                    } else {
                        shift = bulletMargin * this.bulletType - x;
                    }
                    int edgeStart = offset * dir + x;
                    int edgeEnd = dir * bulletSize + edgeStart;
                    left = Math.min(edgeStart, edgeEnd) + dir * shift;
                    right = Math.max(edgeStart, edgeEnd) + dir * shift;
                } else {
                    // For right-to-left (dir <= 0), the margin lies to the left of x. With x 200,
                    // margin 40 and offset 12, left is 172 and right is 187.
                    left = (dir <= 0 ? x - bulletMargin : x) + offset;
                    right = left + bulletSize;
                }
                // Centres the bullet vertically on the midpoint between ascent and descent
                // relative to the baseline, then moves it up by half the bullet size.
                int bulletTop = lineBaseline + (int) ((paint.descent() + paint.ascent()) / 2.0f + 0.5f) - bulletSize / 2;
                int bulletBottom = bulletSize + bulletTop;
                if (this.bulletType != 0 && this.bulletType != 1) {
                    rect.set(left, bulletTop, right, bulletBottom);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(rect, paint);
                } else {
                    rectF.set(left, bulletTop, right, bulletBottom);
                    Paint.Style style = this.bulletType == 0 ? Paint.Style.FILL : Paint.Style.STROKE;
                    paint.setStyle(style);
                    canvas.drawOval(rectF, paint);
                }
            } finally {
                // Restoring in finally returns the canvas to its saved state even if a draw call
                // throws.
                canvas.restoreToCount(saveCount);
            }
        }
    }
}

/*
 * Leading-margin span that adds no indent and draws a horizontal bar through the vertical middle
 * of each line it covers. The bar spans from the margin to the far edge in the text direction. It
 * uses a copy of the text paint with a modified color and the theme's rule width as its thickness.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class StyledBulletSpan implements LeadingMarginSpan {
    /**
     * The Rect and Paint come from SharedDrawObjects and are overwritten on every draw.
     */
    public final Rect rect = SharedDrawObjects.rect;
    public final Paint paint = SharedDrawObjects.paint;
    public final SpanTheme style;

    public StyledBulletSpan(SpanTheme spanTheme) {
        this.style = spanTheme;
    }

    @Override // android.text.style.LeadingMarginSpan
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // The bar is centered on the line's vertical middle; top 10 and bottom 30 give centerY 20.
        int centerY = (bottom - top) / 2 + top;
        Paint drawPaint = this.paint;
        // The text paint is copied first so that later changes don't alter the paint used for the
        // text.
        drawPaint.set(paint);
        SpanTheme style = this.style;
        style.getClass();
        // packAlphaInt receives the copied color and 25.
        drawPaint.setColor(BaseEncoder.packAlphaInt(drawPaint.getColor(), 25));
        drawPaint.setStyle(Paint.Style.FILL);
        int ruleWidth = style.ruleWidth;
        // A negative rule width keeps the stroke width copied from the text paint.
        if (ruleWidth >= 0) {
            drawPaint.setStrokeWidth(ruleWidth);
        }
        // The result rounds to half the stroke width: stroke 5 gives (int)(5.5)=5, then
        // 5/2+0.5=3.0, so halfHeight is 3 and the bar is 6 pixels tall; stroke 4 gives 2, so the
        // bar is 4 pixels tall.
        int halfHeight = (int) ((int) (drawPaint.getStrokeWidth() + 0.5F) / 2.0F + 0.5F);
        int right;
        if (dir > 0) {
            right = canvas.getWidth();
        } else {
            // right-to-left: the rule extends from the margin toward the left edge
            int left = x - canvas.getWidth();
            right = x;
            x = left;
        }
        Rect rect = this.rect;
        rect.set(x, centerY - halfHeight, right, centerY + halfHeight);
        canvas.drawRect(rect, drawPaint);
    }

    @Override // android.text.style.LeadingMarginSpan
    public final int getLeadingMargin(boolean z) {
        // Returning 0 means the span reserves no margin, so the text keeps its normal position.
        return 0;
    }
}

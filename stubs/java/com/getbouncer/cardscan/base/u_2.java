// Stand-in for the card-scan camera library's viewfinder overlay view (no registry serves it under these names), written from its callers in com/selviren.
package com.getbouncer.cardscan.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the camera image around the viewfinder frame: the scan screen hands it the frame
 * through {@link #b(RectF, int)}.
 */
public class u_2 extends View {

    /** The viewfinder frame, in this view's coordinates; null until the screen hands one. */
    protected RectF a;

    /** Scratch rectangle for drawing. */
    protected final RectF b = new RectF();

    /** The transfer mode that cuts the frame out of the darkened view. */
    protected final Xfermode d = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float cornerRadius;

    public u_2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // CLEAR acts on this view's own pixels only on a software layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /** Takes the viewfinder frame and its corner radius in pixels, and redraws. */
    public void b(RectF rectF, int cornerRadiusPx) {
        a = rectF;
        cornerRadius = cornerRadiusPx;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (a == null) {
            return;
        }
        canvas.drawColor(Color.argb(192, 0, 0, 0));
        paint.setXfermode(d);
        canvas.drawRoundRect(a, cornerRadius, cornerRadius, paint);
        paint.setXfermode(null);
    }
}

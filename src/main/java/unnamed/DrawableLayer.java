/*
 * Layer contract for drawing onto a canvas under a parent matrix, alpha and ShadowEffect, and for
 * reporting bounds into a RectF.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawableLayer extends w54 {
    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowEffect clipping);

    void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);
}

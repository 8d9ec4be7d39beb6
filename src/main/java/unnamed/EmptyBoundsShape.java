/*
 * A ContentScope that reports empty bounds and draws nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class EmptyBoundsShape extends ContentScope {
    public EmptyBoundsShape(DrawContext2 modifierContext, ShapeConfig config) {
        super(modifierContext, config);
    }

    @Override
    public final void getBounds(RectF bounds, Matrix matrix, boolean applyParents) {
        // The parent calculation runs first, then its result is overwritten with an all-zero
        // rectangle, so callers always see no area.
        super.getBounds(bounds, matrix, applyParents);
        bounds.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix current, int alpha, ShapePath shapePath) {
    }
}

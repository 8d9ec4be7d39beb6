/*
 * A ShapedDrawable whose copies draw their shape with a rectangular hole cut out. ClipState
 * carries the shape model plus the clip rectangle; newDrawable builds a ClippedDrawableCopy
 * sharing that state, setClipBounds edits the rectangle in place, and mutate gives this drawable
 * its own copy of the state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class ClippedDrawable extends ShapedDrawable {
    public static final int DEFAULT_FLAGS = 0;
    public ClipState clipState;

    public static final class ClipState extends ShapedDrawable.State {
        public final RectF clipRect;

        public ClipState(ShapeModel shapeModel, RectF clipRect) {
            super(shapeModel);
            this.clipRect = clipRect;
        }

        public ClipState(ClipState clipState) {
            super(clipState);
            // The rectangle is copied so that later edits through setClipBounds on a mutated
            // drawable do not reach the source state.
            this.clipRect = new RectF(clipState.clipRect);
        }

        @Override
        public final Drawable newDrawable() {
            ClippedDrawableCopy clippedDrawableCopy = new ClippedDrawableCopy(this);
            // The copy holds this same ClipState instance, so drawables made from one state share
            // one clip rectangle until mutate is called.
            clippedDrawableCopy.clipState = this;
            clippedDrawableCopy.invalidateSelf();
            return clippedDrawableCopy;
        }
    }

    public static final class ClippedDrawableCopy extends ClippedDrawable {
        public ClippedDrawableCopy(ShapedDrawable.State state) {
            super(state);
        }

        @Override
        public final void drawShape(Canvas canvas) {
            // An empty rectangle means no clipping, so the shape is drawn whole without touching
            // the canvas state.
            if (this.clipState.clipRect.isEmpty()) {
                super.drawShape(canvas);
                return;
            }
            canvas.save();
            // clipOutRect is used from API 26; older versions get the same cut-out with clipRect
            // and Region.Op.DIFFERENCE. The surrounding save and restore keep the clip from
            // reaching later drawing on the canvas.
            if (Build.VERSION.SDK_INT >= 26) {
                canvas.clipOutRect(this.clipState.clipRect);
            } else {
                canvas.clipRect(this.clipState.clipRect, Region.Op.DIFFERENCE);
            }
            super.drawShape(canvas);
            canvas.restore();
        }
    }

    @Override
    public final Drawable mutate() {
        this.clipState = new ClipState(this.clipState);
        return this;
    }

    public final void setClipBounds(float f, float f2, float f3, float f4) {
        RectF rectF = this.clipState.clipRect;
        // The invalidate is skipped when all four edges already match, so setting the same bounds
        // again causes no redraw.
        if (f != rectF.left || f2 != rectF.top || f3 != rectF.right || f4 != rectF.bottom) {
            rectF.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }

    public ClippedDrawable(ShapedDrawable.State state) {
        super(state);
    }
}

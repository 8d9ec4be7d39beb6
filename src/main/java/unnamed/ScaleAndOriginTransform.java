package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class ScaleAndOriginTransform extends AbstractDecoder {
    public static final ScaleAndOriginTransform instance = new ScaleAndOriginTransform();

    @Override
    public final void applyTransform(Matrix matrix, Rect rect, int viewWidth, int viewHeight, float focusX, float focusY, float sx, float sy) {
        float x = rect.left;
        float y = rect.top;

        matrix.setScale(sx, sy);
        matrix.postTranslate((int) (x + 0.5f), (int) (y + 0.5f));
    }

    @Override
    public final String toString() {
        return "";
    }

    public ScaleAndOriginTransform() {
        super(0);
    }
}

package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

public final class ViewTransformState extends TransformStateBase {
    public static final PointF DEFAULT_POINT = new PointF(2.0f, 2.0f);
    public Rect cropRect = null;
    public Matrix matrix = null;
    public final androidx.camera.view.b previewView;

    public ViewTransformState(androidx.camera.view.b bVar) {
        this.transform = null;
        this.previewView = bVar;
    }
}

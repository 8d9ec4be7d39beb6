package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class CenterCrop extends AbstractDecoder {

    public static final CenterCrop INSTANCE = new CenterCrop();

    @Override // unnamed.AbstractDecoder
    public final void applyTransform(Matrix matrix, Rect rect, int i, int i3, float f, float f2, float f4, float f5) {
        float f6;
        float f7;
        if (f5 > f4) {
            f6 = rect.left + ((rect.width() - (i * f5)) * 0.5f);
            f7 = rect.top;
            f4 = f5;
        } else {
            f6 = rect.left;
            f7 = rect.top + ((rect.height() - (i3 * f4)) * 0.5f);
        }
        matrix.setScale(f4, f4);
        matrix.postTranslate((int) (f6 + 0.5f), (int) (f7 + 0.5f));
    }

    @Override
    public final String toString() {
        return "center_crop";
    }

    public CenterCrop() {
        super(0);
    }
}

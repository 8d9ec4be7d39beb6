package unnamed;

import android.graphics.Matrix;
import android.view.View;

public class MatrixTransformCompat extends ViewAlphaCompat {
    public static boolean transformToGlobalSupported = true;
    public static boolean transformToLocalSupported = true;

    // Stops trying once the platform method turns out to be missing.
    public void transformToGlobal(View view, Matrix matrix) {
        if (transformToGlobalSupported) {
            try {
                TransformApi.transformMatrixToGlobal(view, matrix);
            } catch (NoSuchMethodError e) {
                transformToGlobalSupported = false;
            }
        }
    }

    public void transformToLocal(View view, Matrix matrix) {
        if (transformToLocalSupported) {
            try {
                TransformApi.transformMatrixToLocal(view, matrix);
            } catch (NoSuchMethodError e) {
                transformToLocalSupported = false;
            }
        }
    }

    public static final class TransformApi {
        public static void transformMatrixToGlobal(View view, Matrix matrix) {
            view.transformMatrixToGlobal(matrix);
        }

        public static void transformMatrixToLocal(View view, Matrix matrix) {
            view.transformMatrixToLocal(matrix);
        }
    }
}

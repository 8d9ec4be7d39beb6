/*
 * Geometry helpers that map one rectangle onto another with rotation and mirroring, detect crops,
 * classify rotations, compare aspect ratios and rotate sizes.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public final class TransformUtils {
    public static final RectF NORMALIZED_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    /**
     * The source rect is first mapped onto the square from -1 to 1. It is rotated by i degrees
     * there and, if z is set, mirrored horizontally, then mapped onto the target rect. Working in
     * that square keeps rotation and mirroring about the center.
     */
    public static Matrix getTransformMatrix(RectF rectF, RectF rectF2, int i, boolean z) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(rectF, NORMALIZED_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate(i);
        if (z) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix matrix2 = new Matrix();
        matrix2.setRectToRect(NORMALIZED_RECT, rectF2, Matrix.ScaleToFit.FILL);
        matrix.postConcat(matrix2);
        return matrix;
    }

    public static boolean hasCrop(Rect rect, Size size) {
        // A crop is any rect that does not start at 0,0 or does not cover the full size.
        return (rect.left == 0 && rect.top == 0 && rect.width() == size.getWidth() && rect.height() == size.getHeight()) ? false : true;
    }

    public static boolean isQuarterTurn(int i) {
        // 0 and 180 return false, and 90 and 270 return true. Any other value, including 360 or a
        // negative, goes to the error helper.
        if (i != 90 && i != 270) {
            switch (i) {
                case 0:
                case 180:
                    return false;
                default:
                    IllegalArgumentErrors.throwIllegal(StringFormat.withPrefix(i, "Invalid rotation degrees: "));
                    return false;
            }
        }
        return true;
    }

    public static boolean isAspectRatioMatch(Size size, boolean z, Size size2) {
        float width;
        float width2;
        float height;
        float height2;
        // When z is set, the first size's exact ratio serves as both bounds; otherwise the ratio
        // is widened by one pixel each way. The second size is always widened, and the check
        // passes when the two ranges overlap. Example: 1920x1080 against 1280x720, both near
        // 1.778, overlap and return true.
        if (z) {
            width2 = (float) size.getWidth() / size.getHeight();
            width = width2;
        } else {
            width = (size.getWidth() + 1.0f) / (size.getHeight() - 1.0f);
            width2 = (size.getWidth() - 1.0f) / (size.getHeight() + 1.0f);
        }
        height = (size2.getWidth() + 1.0f) / (size2.getHeight() - 1.0f);
        height2 = (size2.getWidth() - 1.0f) / (size2.getHeight() + 1.0f);
        return width >= height2 && height >= width2;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static Size rotateSize(Size size, int i) {
        // Only multiples of 90 pass the check. Example: -90 normalizes to 270, a quarter turn, so
        // width and height swap.
        CameraProfileHelper.checkArgument("Invalid rotation degrees: " + i, i % 90 == 0);
        return isQuarterTurn(normalizeDegrees(i)) ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    public static int normalizeDegrees(int i) {
        // Adding 360 before the second modulo maps negative input into 0 to 359. Example: -90
        // gives 270.
        return ((i % 360) + 360) % 360;
    }
}

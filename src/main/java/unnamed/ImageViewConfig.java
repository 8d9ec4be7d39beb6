package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ImageViewConfig {
    public static final spe DEFAULT_ALIGNMENT = spe.e;
    public static final tpe DEFAULT_SCALE_TYPE = tpe.e;
    public spe alignment;
    public Drawable drawable;
    public tpe errorScaleType;
    public tpe fallbackScaleType;
    public tpe placeholderScaleType;
    public tpe scaleType;
    public Resources resources;
}

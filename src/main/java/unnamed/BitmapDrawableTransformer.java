/*
 * Converts a Bitmap resource into a BitmapDrawable resource by pairing it with the held Resources
 * in an lv9.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableTransformer implements z8e<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTransformer(Resources resources) {
        this.resources = resources;
    }

    @Override public final b8e<BitmapDrawable> a(b8e<Bitmap> resource, rwb options) {
        // A null input yields null instead of a wrapper; options are never consulted.
        if (resource == null) {
            return null;
        }
        return new lv9(resources, resource);
    }
}

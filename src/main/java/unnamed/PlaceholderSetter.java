/*
 * Runnable that builds a loader request for path and, only when the request still allows a
 * placeholder, attaches the placeholder drawable. The request is sized to the ImageView's measured
 * size, given a kjc transformation, and sent into the view. Otherwise it only logs why nothing was
 * done.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class PlaceholderSetter implements Runnable {
    public final hjc loader;
    public final String path;
    public final Drawable placeholder;
    public final ImageView imageView;
    public final int transformationValue;

    public PlaceholderSetter(hjc loader, String path, Drawable placeholder, ImageView imageView, int transformationValue) {
        this.loader = loader;
        this.path = path;
        this.placeholder = placeholder;
        this.imageView = imageView;
        this.transformationValue = transformationValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        i5e request = this.loader.d(this.path);
        e5e.a builder = request.b;
        // A false c_4 leads to the "no placeholder" message and nothing else.
        if (request.c_4) {
            // A nonzero d leads to the "already set" message instead of a second placeholder.
            if (request.d == 0) {
                request.e = this.placeholder;
                ImageView imageView = this.imageView;
                // The measured size is read when run() executes, and it is 0 before the view has
                // been measured.
                builder.a(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
                request.b(new kjc(this.transformationValue, 0, -1));
                builder.e = true;
                builder.f = 17;
                request.a(imageView, null);
                return;
            }
            sn.d("Placeholder image already set.");
            return;
        }
        sn.d("Already explicitly declared as no placeholder.");
    }
}

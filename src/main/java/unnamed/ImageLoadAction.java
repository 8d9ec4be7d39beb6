/*
 * Image-loading action that puts a loaded bitmap into its target image view with a crossfade from
 * the current drawable. It then reports success or failure to an optional callback. Cancelling
 * sets the cancelled flag and drops the callback, so no later result reaches it. If target returns
 * no view, completion and failure do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageLoadAction extends LoadAction<ImageView> {
    public ImageLoadCallback callback;

    public ImageLoadAction(ImageLoader imageLoader, ImageView imageView, ImageRequest request, String str) {
        super(imageLoader, imageView, request, str);
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        if (this.callback != null) {
            this.callback = null;
        }
    }

    @Override
    public final void complete(Bitmap bitmap, int i) {
        // A null bitmap is reported through the assertion helper as a misuse, not passed to the
        // callback as a failure.
        if (bitmap != null) {
            ImageView imageView = (ImageView) this.target.get();
            if (imageView != null) {
                Context context = this.loader.context;
                int fadeDuration = CrossfadeDrawable.fadeDuration;
                Drawable drawable = imageView.getDrawable();
                // A running animation on the old drawable is stopped before that drawable becomes
                // the crossfade's starting image.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                }
                // The int given to complete is forwarded unchanged to the crossfade drawable.
                imageView.setImageDrawable(new CrossfadeDrawable(context, bitmap, drawable, i));
                ImageLoadCallback callback = this.callback;
                if (callback != null) {
                    callback.onSuccess();
                    return;
                }
                return;
            }
            return;
        }
        ActionAssertions.fail(this, "Attempted to complete action with no result!\n");
    }

    @Override
    public final void fail(Exception exc) {
        // On failure the current drawable stays in place; only its animation is stopped before the
        // error is reported.
        ImageView imageView = (ImageView) this.target.get();
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            ImageLoadCallback callback = this.callback;
            if (callback != null) {
                callback.onError(exc);
            }
        }
    }
}

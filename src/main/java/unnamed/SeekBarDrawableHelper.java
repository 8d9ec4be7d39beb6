/*
 * Rebuilds a seek bar's indeterminate and progress drawables from its XML attributes, turning
 * bitmap drawables into rounded shapes that repeat the bitmap across their width. applyDrawables
 * reads both attribute drawables and rebuilds every frame of an animated indeterminate drawable.
 * It then installs the results on the seek bar. tileDrawable walks LayerDrawable layers
 * recursively and rewrites BitmapDrawable leaves. A rewritten bitmap is wrapped in a ClipDrawable
 * when it is an animation frame or a progress or secondaryProgress layer, so its visible width
 * follows the drawable level.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsSeekBar;

/**
 * Helper for AbsSeekBar-like classes that replaces the bitmaps in the indeterminate and
 * progress drawables with tiled, rounded shape drawables.
 */
public class SeekBarDrawableHelper {

    /**
     * tileDrawable assigns it only while it is null, so it holds the first bitmap met. It stays
     * null if no BitmapDrawable is reached.
     */
    public Bitmap cachedBitmap;

    /**
     * The component this helper wraps.
     */
    public final AbsSeekBar seekBar;

    /**
     * Order matters: applyDrawables reads index 0 as the indeterminate drawable and index 1 as the
     * progress drawable, so reordering the array swaps them.
     */
    public static final int[] DRAWABLE_ATTRS =
            new int[]{
                    android.R.attr.indeterminateDrawable,
                    android.R.attr.progressDrawable
            };

    public SeekBarDrawableHelper(AbsSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    /**
     * Must be called with the seek bar's own attrs and defStyleAttr, because both are passed
     * straight to qug.e with DRAWABLE_ATTRS. Nothing is set when an attribute yields no drawable.
     */
    public void applyDrawables(AttributeSet attrs, int defStyleAttr) {
        final AbsSeekBar seekBar = this.seekBar;
        final Context seekBarContext = seekBar.getContext();

        final qug attributes =
                qug.e(
                        seekBarContext,
                        attrs,
                        DRAWABLE_ATTRS,
                        defStyleAttr);

        Drawable drawable = attributes.c(0);
        if (drawable != null) {
            // Only an AnimationDrawable is rebuilt. Any other indeterminate drawable is installed
            // exactly as it was read.
            if (drawable instanceof AnimationDrawable) {
                final AnimationDrawable animation = (AnimationDrawable) drawable;
                final int count = animation.getNumberOfFrames();
                final AnimationDrawable newAnimation = new AnimationDrawable();
                // The copy keeps the original's one-shot setting and, per frame, its duration, so
                // the timing matches the source animation.
                newAnimation.setOneShot(animation.isOneShot());
                for (int i = 0; i < count; i++) {
                    // Frames are clipped and set to level 10000. A ClipDrawable at that level
                    // shows its full width, where 5000 would show only the left half.
                    Drawable frame = tileDrawable(animation.getFrame(i), true);
                    // 10000 is the maximum drawable level
                    frame.setLevel(10000);
                    newAnimation.addFrame(frame, animation.getDuration(i));
                }
                // The wrapping animation gets the same full level as its frames.
                newAnimation.setLevel(10000);
                drawable = newAnimation;
            }
            seekBar.setIndeterminateDrawable(drawable);
        }

        drawable = attributes.c(1);
        if (drawable != null) {
            // The top-level progress drawable is passed with clip false. Only bitmap leaves
            // reached through a progress or secondaryProgress layer, or a bare bitmap, become a
            // clipped or plain shape.
            seekBar.setProgressDrawable(tileDrawable(drawable, false));
        }
        attributes.f();
    }

    /**
     * Returns a new drawable for LayerDrawable and BitmapDrawable inputs and returns any other
     * drawable unchanged. For a LayerDrawable, the clip argument is not passed down: each layer's
     * clip flag is recomputed from its id, so in a layer list with background, secondaryProgress
     * and progress, only the last two are clipped.
     */
    public final Drawable tileDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof e2i) {
            final Drawable inner = ((e2i) drawable).a();
            if (inner != null) {
                tileDrawable(inner, clip);
                ((e2i) drawable).b();
            }
        } else if (drawable instanceof LayerDrawable) {
            final LayerDrawable background = (LayerDrawable) drawable;
            final int n = background.getNumberOfLayers();
            final Drawable[] outDrawables = new Drawable[n];

            for (int i = 0; i < n; i++) {
                final int id = background.getId(i);
                outDrawables[i] =
                        tileDrawable(
                                background.getDrawable(i),
                                (id == android.R.id.progress || id == android.R.id.secondaryProgress));
            }

            // The LayerDrawable constructor takes only the layer array, so ids, gravity, size and
            // insets are copied onto the new layers afterwards. Without this loop, the progress
            // ids the seek bar looks up would be lost.
            final LayerDrawable newBg = new LayerDrawable(outDrawables);

            for (int i = 0; i < n; i++) {
                newBg.setId(i, background.getId(i));
                newBg.setLayerGravity(i, background.getLayerGravity(i));
                newBg.setLayerWidth(i, background.getLayerWidth(i));
                newBg.setLayerHeight(i, background.getLayerHeight(i));
                newBg.setLayerInsetLeft(i, background.getLayerInsetLeft(i));
                newBg.setLayerInsetRight(i, background.getLayerInsetRight(i));
                newBg.setLayerInsetTop(i, background.getLayerInsetTop(i));
                newBg.setLayerInsetBottom(i, background.getLayerInsetBottom(i));
                newBg.setLayerInsetStart(i, background.getLayerInsetStart(i));
                newBg.setLayerInsetEnd(i, background.getLayerInsetEnd(i));
            }

            return newBg;
        } else if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
            final Bitmap bitmap = bmpDrawable.getBitmap();
            if (cachedBitmap == null) {
                cachedBitmap = bitmap;
            }

            // Create a rounded rectangle shape with corner radii of 5 pixels

            float[] outerRadii = {5, 5, 5, 5, 5, 5, 5, 5};

            // Null inset and inner radii make a solid rounded rectangle with no cut-out.
            RoundRectShape roundRectShape = new RoundRectShape(outerRadii,null, null);

            // Create a ShapeDrawable from the rounded rectangle shape
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);

            // REPEAT tiles the bitmap along the width, so a 4-pixel-wide bitmap fills a 100-pixel
            // bar by repeating 25 times. CLAMP stretches the edge pixels vertically beyond the
            // bitmap's height.
            BitmapShader shader =
                    new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

            shapeDrawable.getPaint().setShader(shader);
            // Carries the source bitmap's colour filter over to the new paint, so a filter-based
            // tint survives the rewrite.
            shapeDrawable.getPaint().setColorFilter(bmpDrawable.getPaint().getColorFilter());

            // With left gravity and horizontal clipping, the shape is cut from the right as the
            // level drops.
            return clip ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
        }

        return drawable;
    }
}

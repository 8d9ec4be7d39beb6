/*
 * Holds one non-null Drawable and hands out new copies of it, falling back to the held instance
 * when no copy can be made, and readies bitmap-backed drawables before drawing.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableResource<T extends Drawable> implements b8e, Recyclable {
    public final T drawable;

    public DrawableResource(T t) {
        ComposeUtils2.checkNotNullWithMessage(t, "Argument must not be null");
        this.drawable = t;
    }

    @Override
    public final Object get() {
        T localConstantState = this.drawable;
        Drawable.ConstantState localConstantState2 = localConstantState.getConstantState();
        // Without a constant state no copy can be made, so callers then share the held drawable
        // itself.
        if (localConstantState2 == null) {
            return localConstantState;
        }
        return localConstantState2.newDrawable();
    }

    @Override
    public void prepareToDraw2() {
        T localDrawable = this.drawable;
        // Only BitmapDrawable and WrappedDrawable reach Bitmap.prepareToDraw; any other type is
        // left alone.
        if (localDrawable instanceof BitmapDrawable) {
            ((BitmapDrawable) localDrawable).getBitmap().prepareToDraw();
        } else if (localDrawable instanceof WrappedDrawable) {
            ((WrappedDrawable) localDrawable).state.content.bitmap.prepareToDraw();
        }
    }
}

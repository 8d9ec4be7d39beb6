/*
 * Bitmap drawable that fades its bitmap in over a placeholder drawable for 200 ms after
 * construction, then drops the placeholder and draws the bitmap plainly. Alpha, bounds and color
 * filter changes also go to the placeholder, so both layers match while the fade runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class CrossfadeDrawable extends BitmapDrawable
{

    public CrossfadeDrawable(Context context, Bitmap bitmap, Drawable drawable, int i)
    {
        super(context.getResources(), bitmap);
        alpha = 255;
        float density = context.getResources().getDisplayMetrics().density;
        // A mode of 1 skips the fade: no placeholder is kept and animating stays false.
        if (i != 1)
        {
            placeholder = drawable;
            animating = true;
            startTime = SystemClock.uptimeMillis();
        }
    }

    public final void draw(Canvas canvas)
    {
        if (!animating)
        {
            super.draw(canvas);
            return;
        }
        // Fade the bitmap in over the placeholder for 200 ms
        float f = (float)(SystemClock.uptimeMillis() - startTime) / 200F;
        // Example: 50 ms after start with alpha 255, f is 0.25, and the bitmap is drawn at alpha
        // 63 over the placeholder.
        if (f >= 1.0F)
        {
            animating = false;
            placeholder = null;
            super.draw(canvas);
            return;
        }
        Drawable drawable = placeholder;
        if (drawable != null)
        {
            drawable.draw(canvas);
        }
        // super.setAlpha is used so that neither the stored alpha nor the placeholder's alpha
        // changes, and the full value is restored after drawing.
        super.setAlpha((int)((float)alpha * f));
        super.draw(canvas);
        super.setAlpha(alpha);
    }

    public final void onBoundsChange(Rect rect)
    {
        Drawable drawable = placeholder;
        if (drawable != null)
        {
            drawable.setBounds(rect);
        }
        super.onBoundsChange(rect);
    }

    public final void setAlpha(int i)
    {
        alpha = i;
        Drawable drawable = placeholder;
        if (drawable != null)
        {
            drawable.setAlpha(i);
        }
        super.setAlpha(i);
    }

    public final void setColorFilter(ColorFilter colorfilter)
    {
        Drawable drawable = placeholder;
        if (drawable != null)
        {
            drawable.setColorFilter(colorfilter);
        }
        super.setColorFilter(colorfilter);
    }

    public static final int NO_FLAG;
    public int alpha;
    public boolean animating;
    public Drawable placeholder;
    public long startTime;

    static 
    {
        NO_FLAG = 0;
        new Paint();
    }
}

/*
 * RecyclerView smooth scroller whose speed is derived from screen density.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {
    public SlowSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Returns milliseconds per pixel as 100 ms per inch, so at 400 dpi each pixel takes 0.25
        // ms.
        return 100.0f / displayMetrics.densityDpi;
    }
}

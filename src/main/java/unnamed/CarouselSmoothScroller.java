/*
 * Smooth scroller for a CarouselLayoutManager that takes its scroll direction from the manager and
 * computes how far to move a target view along one axis. Which axis is active depends on the
 * manager's X0 result, so h and i never both return a nonzero distance.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends androidx.recyclerview.widget.l {
    public final CarouselLayoutManager layoutManager;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final PointF a(int i) {
        return this.layoutManager.a(i);
    }

    @Override
    public final int h(View view, int i) {
        // Returns 0 when the manager's u is null or X0 is false, which leaves this axis to i.
        if (this.layoutManager.u == null || !this.layoutManager.X0()) {
            return 0;
        }
        int position = RecyclerView.o.L(view);
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // The distance is p minus U0 for the view's adapter position and its T0 value, truncated
        // toward zero; p of 100 and an offset of 40.7 give 59.
        float offset = carouselLayoutManager.U0(position, carouselLayoutManager.T0(position));
        int i2 = this.layoutManager.p;
        return (int) (i2 - offset);
    }

    @Override
    public final int i(View view, int i) {
        // Mirror of h: this axis is active only when X0 is false.
        if (this.layoutManager.u == null || this.layoutManager.X0()) {
            return 0;
        }
        int position = RecyclerView.o.L(view);
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        float offset = carouselLayoutManager.U0(position, carouselLayoutManager.T0(position));
        int i2 = this.layoutManager.p;
        return (int) (i2 - offset);
    }
}

/*
 * Moves a tab indicator between two tabs by easing its left and right edges along different sine
 * curves, so the indicator stretches and then contracts.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class SineTabIndicatorAnimator extends com.google.android.material.tabs.a {
    @Override
    public final void b(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        float cos;
        float sin;
        RectF a = com.google.android.material.tabs.a.a(tabLayout, view);
        RectF a2 = com.google.android.material.tabs.a.a(tabLayout, view2);
        // When moving right, the left edge follows 1 - cos (slow start) and the right edge follows
        // sin (fast start); when moving left, the roles swap. For example, f = 0.5 gives an angle
        // of π/4, so 1 - cos ≈ 0.29 and sin ≈ 0.71.
        if (a.left < a2.left) {
            double d = (f * 3.141592653589793d) / 2.0d;
            cos = (float) (1.0d - Math.cos(d));
            sin = (float) Math.sin(d);
        } else {
            double d2 = (f * 3.141592653589793d) / 2.0d;
            cos = (float) Math.sin(d2);
            sin = (float) (1.0d - Math.cos(d2));
        }
        // At f = 1 the angle is π/2, so both fractions reach 1 and the indicator sits on the
        // second tab; top and bottom keep their current bounds.
        drawable.setBounds(Interpolators.lerpRounded((int) a.left, cos, (int) a2.left), drawable.getBounds().top, Interpolators.lerpRounded((int) a.right, sin, (int) a2.right), drawable.getBounds().bottom);
    }
}

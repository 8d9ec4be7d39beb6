/*
 * Binds a horizontally scrolling root to its four buttons, looking each one up by resource ID
 * under that root. The lookups run in a fixed order and stop at the first view not found, and that
 * view's resource name is then reported.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChipScrollBinding {
    public final HorizontalScrollView scrollView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final AppCompatButton fourthButton;

    public ChipScrollBinding(HorizontalScrollView scrollView, AppCompatButton first, AppCompatButton second,
                             AppCompatButton third, AppCompatButton fourth) {
        this.scrollView = scrollView;
        this.firstButton = first;
        this.secondButton = second;
        this.thirdButton = third;
        this.fourthButton = fourth;
    }

    /**
     * Precondition: viewRoot must itself be the HorizontalScrollView, since it is cast to one once
     * every lookup succeeds.
     */
    public static ChipScrollBinding bind(View viewRoot) {
        // resId is reassigned before each lookup, so on failure it still holds the ID of the first
        // view that was not found.
        int resId = R.id.one_day_button;
        AppCompatButton first = (AppCompatButton) xch.b(viewRoot, resId);
        if (first != null) {
            resId = R.id.three_days_button;
            AppCompatButton second = (AppCompatButton) xch.b(viewRoot, resId);
            if (second != null) {
                resId = R.id.seven_days_button;
                AppCompatButton third = (AppCompatButton) xch.b(viewRoot, resId);
                if (third != null) {
                    resId = R.id.one_month_button;
                    AppCompatButton fourth = (AppCompatButton) xch.b(viewRoot, resId);
                    if (fourth != null) {
                        resId = R.id.top_layout;
                        // The top layout is only checked for presence; it is not kept in the
                        // binding.
                        ConstraintLayout layout = (ConstraintLayout) xch.b(viewRoot, resId);
                        if (layout != null) {
                            return new ChipScrollBinding((HorizontalScrollView) viewRoot, first, second, third, fourth);
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null, with the message naming that view's resource. The
        // null return applies only if fail returns normally.
        Assertions.fail("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(resId)));
        return null;
    }
}

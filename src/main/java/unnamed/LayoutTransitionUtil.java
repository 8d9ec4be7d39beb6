/*
 * Holds a shared MarginLayoutParams with zero margins, and a recursive check for running
 * LayoutTransitions in a view tree.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutTransitionUtil {
    public static final ViewGroup.MarginLayoutParams zeroMargins;

    static {
        // Both dimensions are -1, which is ViewGroup.LayoutParams.MATCH_PARENT; the object is
        // built once at class load and shared through the static field.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        marginLayoutParams.setMargins(0, 0, 0, 0);
        zeroMargins = marginLayoutParams;
    }

    // Checks the view and all of its descendants for a running layout transition.
    public static boolean isAnyChildChangingLayout(View view) {
        // A plain view ends its branch with false. A group is checked before its children, depth
        // first, and the search stops at the first true.
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
        if (layoutTransition != null && layoutTransition.isChangingLayout()) {
            return true;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (isAnyChildChangingLayout(viewGroup.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Callbacks for nested scrolling, each carrying an int input type after the view and offset
 * arguments; onNestedPreScroll also receives an array for reporting consumed distance.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {
    void onNestedPreScroll (View nestedCurrentView,int nestedScrollOffsetX,int nestedScrollOffsetY, int[] nestedScrollConsumed, int nestedScrollInput);

    void onNestedScroll (View nestedCurrentView,int nestedScrollOffsetX,int nestedScrollOffsetY,int nestedScrollDistX,int nestedScrollDistY,int nestedScrollInput);

    void onNestedScrollAccepted (View parent, View child, int nestedScrollAxes, int nestedScrollInput);

    void onStopNestedScroll (View nestedLastScrollView, int nestedScrollInput);

    boolean onStartNestedScroll (View parent, View child, int nestedScrollAxes, int nestedScrollInput);
}

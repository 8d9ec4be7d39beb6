/*
 * Supplies a side sheet's drag geometry to a SheetOffsetCalculator by moving the sheet through its
 * layout params' left margin. Expanded and hidden offsets come from the behavior's fields, and the
 * release checks compare view positions or fling velocities against them. A getter's result can
 * feed other methods, as the hidden and expanded offsets do in calculateExpandedOffset and
 * isPositionPastEndEdge.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetOffsetCalculator extends SheetOffsetCalculator {
    public final SideSheetBehavior<? extends View> behavior;

    public SideSheetOffsetCalculator(SideSheetBehavior<? extends View> behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void adjustSheetOffset(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        marginLayoutParams.leftMargin = i;
    }

    @Override
    public final float calculateExpandedOffset(int i) {
        float expandedOffset = getExpandedOffset();
        // Linear position between the expanded and hidden offsets, e.g. expanded -20, hidden 80, i
        // 30 gives (30+20)/100 = 0.5.
        return (i - expandedOffset) / (getHiddenOffset() - expandedOffset);
    }

    @Override
    public final int getExpectedLeftMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin;
    }

    @Override
    public final int getExpectedRightMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin;
    }

    @Override
    public final int getExpandedOffset() {
        return -behavior.x - behavior.K;
    }

    @Override
    public final int getHiddenOffset() {
        // Clamped so the hidden offset is never negative.
        return Math.max(0, behavior.J + behavior.K);
    }

    @Override
    public final int getParentAbsoluteEnd() {
        return behavior.K;
    }

    @Override
    public final int getParentAbsoluteStart() {
        return -behavior.x;
    }

    @Override
    public final <V extends View> int getSheetAbsoluteEndWithMargin(V v) {
        return v.getRight() + behavior.K;
    }

    @Override
    public final int getSheetAbsoluteStart(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getLeft();
    }

    @Override
    public final int getSheetEdge() {
        return 1;
    }

    @Override
    public final boolean isPastReleaseThreshold(float f) {
        return f > 0.0f;
    }

    @Override
    public final boolean isPositionPastEndEdge(View view) {
        // True when the right edge is left of the midpoint of the span, e.g. hidden 80, expanded
        // -20 gives a threshold of 50.
        return view.getRight() < (getHiddenOffset() - getExpandedOffset()) / 2;
    }

    @Override
    public final boolean isReleasedVerticallyOnly(float xVelocity, float yVelocity) {
        float absXVelocity = Math.abs(xVelocity);
        // True only for a fling that is more horizontal than vertical and faster than 500 in the
        // horizontal direction.
        return absXVelocity > Math.abs(yVelocity) && absXVelocity > 500.0f;
    }

    @Override
    public final boolean isReleasingOutEdgeFromInEdge(View view, float xVelocity) {
        // Projects the left edge forward by the x velocity scaled by behavior.w and compares its
        // magnitude against 0.5.
        return Math.abs(((float) view.getLeft()) + (behavior.w * xVelocity)) > 0.5f;
    }

    @Override
    public final void refreshLayoutParamChecks(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        // The margin is replaced only when i is at most behavior.y; otherwise it is left as is.
        if (i <= behavior.y) {
            marginLayoutParams.leftMargin = i2;
        }
    }
}

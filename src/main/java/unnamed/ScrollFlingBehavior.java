/*
 * Lets a CoordinatorLayout child be dragged vertically and flung by moving its offset through
 * applyOffset. The k handler decides on ACTION_DOWN whether a drag may start, and it claims the
 * gesture once movement passes the touch slop. The v handler moves the offset on ACTION_MOVE and,
 * on ACTION_UP, starts an OverScroller fling that FlingRunnable advances each animation frame
 * until onFlingFinished. Both handlers share isBeingDragged, activePointerId, lastMotionY and
 * velocityTracker, and canDragView returns false unless a subclass overrides it, so by default no
 * drag starts.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class ScrollFlingBehavior<V extends View> extends ViewOffsetBehavior<V> {
    /**
     * -1 means no pointer is tracked, and it is reset to -1 on ACTION_DOWN, ACTION_UP and
     * ACTION_CANCEL.
     */
    public int activePointerId = -1;
    public FlingRunnable flingRunnable;
    public boolean isBeingDragged;
    public int lastMotionY;
    public OverScroller scroller;
    /**
     * Stays -1 until the first k call reads the scaled touch slop from ViewConfiguration.
     */
    public int touchSlop = -1;
    /**
     * Obtained on a drag-starting ACTION_DOWN, then recycled and set to null when the drag state
     * is reset, so it is null outside a drag.
     */
    public VelocityTracker velocityTracker;

    public ScrollFlingBehavior() {}

    /**
     * Used as the lower bound while dragging, so a drag keeps the offset between minus the child's
     * height and 0.
     */
    public int getMaxOffset(V child) {
        return -child.getHeight();
    }

    /**
     * Negated to give the lowest fling position, so a fling also stays between minus the height
     * and 0.
     */
    public int getMinOffset(V child) {
        return child.getHeight();
    }

    public void onFlingFinished(CoordinatorLayout coordinatorLayout, V child) {}

    /**
     * Clamps offset into [minOffset, maxOffset], stores it, and returns the current value minus
     * the new one. It changes nothing and returns 0 when minOffset is 0, when the current value
     * from w() is already outside the range, or when the clamped value equals it. For example,
     * current -10 with offset -30 and range -100 to 0 stores -30 and returns 20.
     */
    public int applyOffset(CoordinatorLayout coordinatorLayout, V child, int offset, int minOffset, int maxOffset) {
        int currentOffset = w();
        if (minOffset == 0 || currentOffset < minOffset || currentOffset > maxOffset) {
            return 0;
        }
        int clampedOffset = ChecklistCategoryMapper.clampInt(offset, minOffset, maxOffset);
        if (currentOffset == clampedOffset) {
            return 0;
        }
        // With a helper, the value goes into its d, and a() is called only when d actually
        // changes. Without a helper, the value is kept in b.
        ViewOffsetHelper viewOffsetHelper = this.a;
        if (viewOffsetHelper != null) {
            if (viewOffsetHelper.d != clampedOffset) {
                viewOffsetHelper.d = clampedOffset;
                viewOffsetHelper.a();
            }
        } else {
            this.b = clampedOffset;
        }
        return currentOffset - clampedOffset;
    }

    /**
     * Passes the full int range, so the value is never clamped and only an unchanged offset is
     * skipped; FlingRunnable relies on this to follow the scroller exactly.
     */
    public final void setTopAndBottomOffset(CoordinatorLayout coordinatorLayout, View view, int offset) {
        applyOffset(coordinatorLayout, (V) view, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public boolean canDragView(V child) {
        return false;
    }

    @Override
    public final boolean k(CoordinatorLayout coordinatorLayout, V child, MotionEvent motionEvent) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // During a drag on ACTION_MOVE, the gesture is claimed once the pointer moves more than
        // touchSlop pixels vertically from lastMotionY, and lastMotionY is then updated.
        if (motionEvent.getActionMasked() == 2 && this.isBeingDragged) {
            int pointerId = this.activePointerId;
            // A missing pointer id or pointer index gives up without claiming the event.
            if (pointerId == -1) {
                return false;
            }
            int pointerIndex = motionEvent.findPointerIndex(pointerId);
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(pointerIndex);
            if (Math.abs(y - this.lastMotionY) > this.touchSlop) {
                this.lastMotionY = y;
                return true;
            }
        }
        // On ACTION_DOWN a drag can start only when canDragView accepts the child and the touch
        // lies inside its bounds.
        if (motionEvent.getActionMasked() == 0) {
            this.activePointerId = -1;
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            this.isBeingDragged = canDragView(child) && coordinatorLayout.isPointInChildBounds(child, x, y);
            if (this.isBeingDragged) {
                this.lastMotionY = y;
                this.activePointerId = motionEvent.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                OverScroller overScroller = this.scroller;
                // A fling that is still running is stopped, and returning true claims the gesture;
                // this event is then not added to the tracker.
                if (overScroller != null && !overScroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Every other path feeds the event to the tracker, if one exists, and returns false.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        return false;
    }

    /**
     * Handles the child's touch events by masked action, and returns true while a drag is active
     * or when ACTION_UP started a fling.
     */
    @Override
    public final boolean v(CoordinatorLayout coordinatorLayout, V child, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        boolean flung = false;
        // The drag state is only reset on ACTION_UP and ACTION_CANCEL.
        resetDrag: {
            // Action 1 is ACTION_UP, 2 is ACTION_MOVE, 3 is ACTION_CANCEL and 6 is
            // ACTION_POINTER_UP. Any other action skips the reset and only feeds the tracker.
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        if (actionMasked == 6) {
                            // On ACTION_POINTER_UP, lifting index 0 hands tracking to index 1 and
                            // any other lift hands it to index 0. The new y is rounded by adding
                            // 0.5 before truncating.
                            int newPointerIndex = motionEvent.getActionIndex() == 0 ? 1 : 0;
                            this.activePointerId = motionEvent.getPointerId(newPointerIndex);
                            this.lastMotionY = (int) (motionEvent.getY(newPointerIndex) + 0.5f);
                        }
                        break resetDrag;
                    }
                } else {
                    // If the drag pointer is no longer in the event, ACTION_MOVE returns false
                    // before any offset change.
                    int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    if (pointerIndex == -1) {
                        return false;
                    }
                    int y = (int) motionEvent.getY(pointerIndex);
                    // dy is positive when the pointer moves up. For example, lastMotionY 200 and y
                    // 180 give dy 20, so the target offset is x() minus 20, clamped to minus the
                    // height through 0.
                    int dy = this.lastMotionY - y;
                    this.lastMotionY = y;
                    int maxOffset = getMaxOffset(child);
                    applyOffset(coordinatorLayout, child, x() - dy, maxOffset, 0);
                    break resetDrag;
                }
            } else {
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(motionEvent);
                    // Passing 1000 gives the active pointer's velocity in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                    int minOffset = -getMinOffset(child);
                    // Any previous fling runnable is removed first, so only one runnable advances
                    // the scroller at a time.
                    FlingRunnable flingRunnable = this.flingRunnable;
                    if (flingRunnable != null) {
                        child.removeCallbacks(flingRunnable);
                        this.flingRunnable = null;
                    }
                    if (this.scroller == null) {
                        this.scroller = new OverScroller(child.getContext());
                    }
                    // The fling starts at the current offset from w() with the rounded y velocity,
                    // bounded between minus getMinOffset and 0, with no horizontal range.
                    this.scroller.fling(0, w(), 0, Math.round(yVelocity), 0, 0, minOffset, 0);
                    // If the first computeScrollOffset already reports the fling finished,
                    // onFlingFinished is called at once instead of posting a runnable.
                    if (this.scroller.computeScrollOffset()) {
                        FlingRunnable newFlingRunnable = new FlingRunnable(coordinatorLayout, child);
                        this.flingRunnable = newFlingRunnable;
                        WeakHashMap<View, ViewAnimator> animators = ViewAnimatorRegistry.animators;
                        child.postOnAnimation(newFlingRunnable);
                    } else {
                        onFlingFinished(coordinatorLayout, child);
                    }
                    // Set whenever a tracker existed at ACTION_UP, even if the fling ended at
                    // once, so the event is reported as handled.
                    flung = true;
                }
            }
            // Reached only by ACTION_UP and ACTION_CANCEL. The tracker is recycled here, so the
            // feed below does nothing for those actions.
            this.isBeingDragged = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.recycle();
                this.velocityTracker = null;
            }
        }
        VelocityTracker velocityTracker3 = this.velocityTracker;
        if (velocityTracker3 != null) {
            velocityTracker3.addMovement(motionEvent);
        }
        return this.isBeingDragged || flung;
    }

    public ScrollFlingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Posted with postOnAnimation and advances the scroller by one step per run.
     */
    public final class FlingRunnable implements Runnable {
        public final CoordinatorLayout parent;
        public final V view;

        public FlingRunnable(CoordinatorLayout coordinatorLayout, V child) {
            this.parent = coordinatorLayout;
            this.view = child;
        }

        @Override // java.lang.Runnable
        public final void run() {
            OverScroller overScroller;
            V child = this.view;
            // A missing child or scroller ends the loop without calling onFlingFinished.
            if (child != null && (overScroller = ScrollFlingBehavior.this.scroller) != null) {
                if (overScroller.computeScrollOffset()) {
                    // While the scroller runs, the offset follows getCurrY through
                    // setTopAndBottomOffset and the runnable reposts itself. The first run that
                    // finds the scroller finished calls onFlingFinished.
                    ScrollFlingBehavior.this.setTopAndBottomOffset(this.parent, child, ScrollFlingBehavior.this.scroller.getCurrY());
                    WeakHashMap<View, ViewAnimator> animators = ViewAnimatorRegistry.animators;
                    child.postOnAnimation(this);
                    return;
                }
                ScrollFlingBehavior.this.onFlingFinished(this.parent, child);
            }
        }
    }
}

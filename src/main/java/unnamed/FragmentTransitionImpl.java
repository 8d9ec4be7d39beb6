package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class FragmentTransitionImpl {
    public abstract void addTarget(View view, Object transition);

    public abstract void addTargets(Object transition, ArrayList<View> views);

    public abstract void beginDelayedTransition(ViewGroup viewGroup, Object transition);

    public abstract boolean supportsTransition(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract Object mergeTransitions(Object first, Object second, Object third);

    public abstract Object combineTransitions(Object first, Object second);

    public abstract void setSharedElementTargets(Object transition, View view, ArrayList<View> views);

    public abstract void scheduleRemoveTargets(Object transition, Object enterTransition, ArrayList enteringViews, Object exitTransition, ArrayList exitingViews);

    public abstract void removeTarget(View view, Object transition);

    public abstract void setEpicenter(Object transition, Rect rect);

    public abstract void scheduleHideFragmentView(Object transition, View view, ArrayList<View> views);

    public abstract void swapSharedElementTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract Object wrapTransitionInSet(Object transition);

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    // Adds the view and its descendants that have a transition name, skipping views already in the list
    public static void collectNamedViews(List<View> list, View view) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i) == view) {
                return;
            }
        }
        WeakHashMap<View, ViewAnimator> animators = ViewCompatHolder.animators;
        if (ViewCompatHolder.api.getTransitionName(view) != null) {
            list.add(view);
        }
        for (int i = size; i < list.size(); i++) {
            View current = list.get(i);
            if (current instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) current;
                int childCount = viewGroup.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View childAt = viewGroup.getChildAt(childIndex);
                    boolean alreadyPresent = false;
                    for (int existing = 0; existing < size; existing++) {
                        if (list.get(existing) == childAt) {
                            alreadyPresent = true;
                            break;
                        }
                    }
                    if (!alreadyPresent && ViewCompatHolder.api.getTransitionName(childAt) != null) {
                        list.add(childAt);
                    }
                }
            }
        }
    }

    public static void getBoundsOnScreen(Rect rect, View view) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        RectF bounds = new RectF();
        bounds.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        view.getMatrix().mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());
        View parentView;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parentView.getParent()) {
            parentView = (View) parent;
            bounds.offset(-parentView.getScrollX(), -parentView.getScrollY());
            parentView.getMatrix().mapRect(bounds);
            bounds.offset(parentView.getLeft(), parentView.getTop());
        }
        int[] location = new int[2];
        view.getRootView().getLocationOnScreen(location);
        bounds.offset(location[0], location[1]);
        rect.set(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    public boolean canHandle(Object obj) {
        return false;
    }

    public void setCurrentFraction(Object obj, float f) {
    }

    public void setEpicenterCallback(Object obj, EpicenterCallback epicenterCallback) {
    }

    public boolean isSeekingSupported() {
        if (!FragmentManager.isLoggingEnabled(4)) {
            return false;
        }
        Log.i("FragmentManager", "Older versions of AndroidX Transition do not support seeking. Add dependency on AndroidX Transition 1.5.0 or higher to enable seeking.");
        return false;
    }

    public Object wrapTransition(ViewGroup viewGroup, Object obj) {
        return null;
    }

    public void clearEpicenter(Object obj) {
    }

    public void onFragmentTransitionEnd(androidx.fragment.app.f fragment, Object transition, CancelSignal signal, Runnable runnable) {
        onTransitionEnd(transition, signal, null, runnable);
    }

    public void onTransitionEnd(Object transition, CancelSignal signal, CancelAction cancelAction, Runnable runnable) {
        runnable.run();
    }
}

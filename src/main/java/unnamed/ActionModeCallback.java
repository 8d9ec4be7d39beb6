/*
 * Declares the operations a host calls on a toolbar or action-bar style bar: title, home and
 * display options, custom view, collapse and expand, key handling, and refresh. Subclasses must
 * implement the abstract methods. The state queries, the key shortcut, detach and the transition
 * adapter have defaults that report false, do nothing or return null. The nested layout params add
 * a gravity to margin params. The close listener is a single-method callback.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActionModeCallback {

    public static class ToolbarLayoutParams extends ViewGroup.MarginLayoutParams {

        /**
         * Starts as NO_GRAVITY. Only the copy constructor that takes another ToolbarLayoutParams
         * carries a gravity over.
         */
        public int gravity = Gravity.NO_GRAVITY;

        public ToolbarLayoutParams(@NonNull Context c, @Nullable AttributeSet attrs) {
            super(c, attrs);
        }

        public ToolbarLayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * A plain ViewGroup.LayoutParams source keeps gravity at NO_GRAVITY, even if that source
         * is a ToolbarLayoutParams seen through this type.
         */
        public ToolbarLayoutParams(@NonNull ViewGroup.LayoutParams source) {
            super(source);
        }

        public ToolbarLayoutParams(@NonNull ToolbarLayoutParams source) {
            super(source);
            this.gravity = source.gravity;
        }
    }

    public interface CloseListener {
        void onClose();
    }

    public abstract boolean isTitleVisible();

    public abstract void setHomeEnabled(boolean enable);

    public abstract int getDisplayOptions();

    public abstract Context getThemeContext();

    public abstract void setCustomView(boolean customView);

    public abstract void collapse();

    public abstract void expand();

    public boolean isExpanded() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public boolean isShowing() {
        return false;
    }

    public abstract boolean onKeyAction(int keyCode, KeyEvent event);

    public boolean onKeyShortcut(KeyEvent event) {
        return false;
    }

    public void onDetach() {

    }

    public abstract void setDisplayHomeAsUp(boolean display);

    public abstract void refresh();

    /**
     * The default returns null, so callers must handle a missing adapter.
     */
    @Nullable
    public n6 createTransitionAdapter(
            @NonNull y80.e listener) {
        return null;
    }

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleVisible(boolean titleOnly);
}

/*
 * When run, asks the input method manager to show the soft keyboard for a stored view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final View view;

    public ShowKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        // The manager is looked up through the view's own context on each run.
        view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
    }
}

/*
 * Disposable that removes a pre-draw listener from a view's tree observer.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListenerRemover implements CancelableAction {
    public final ViewTreeObserver observer;
    public final View view;
    public final PreDrawCallback listener;

    public PreDrawListenerRemover(ViewTreeObserver observer, View view, PreDrawCallback listener) {
        this.observer = observer;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        ViewTreeObserver observer = this.observer;
        // Calls on a ViewTreeObserver that is no longer alive throw IllegalStateException, so a
        // dead stored observer is replaced by the view's current one.
        if (!observer.isAlive()) {
            observer = null;
        }
        if (observer == null) {
            observer = this.view.getViewTreeObserver();
        }
        observer.removeOnPreDrawListener(this.listener);
    }
}

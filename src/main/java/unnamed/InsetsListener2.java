/*
 * Collapses incoming window insets into two combined values and forwards them to the tracker's
 * listeners, but only when one of them differs from the last pair seen. The insets are returned
 * unchanged.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class InsetsListener2 implements InsetsListener {
    public final InsetsTracker owner;

    public InsetsListener2(InsetsTracker insetsTracker) {
        this.owner = insetsTracker;
    }

    @Override // unnamed.InsetsListener
    public final WindowInsetsHolder applyInsets(View namedValue, WindowInsetsHolder windowInsetsC2) {
        InsetsTracker insetsTracker = this.owner;
        ArrayList<InsetsTracker.Listener> arrayList = insetsTracker.listeners;
        WindowInsetsHolder.Impl impl = windowInsetsC2.impl;
        // Each value merges two inset type masks with InsetValues.max. The second pair reads the
        // insets while ignoring visibility.
        InsetValues systemBars = InsetValues.max(impl.getInsets(519), impl.getInsets(64));
        InsetValues ime = InsetValues.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        if (!systemBars.equals(insetsTracker.lastSystemInsets) || !ime.equals(insetsTracker.lastImeInsets)) {
            insetsTracker.lastSystemInsets = systemBars;
            insetsTracker.lastImeInsets = ime;
            // The stored pair is updated before this loop runs. Listeners are called from the last
            // registered to the first.
            for (int v = arrayList.size() - 1; v >= 0; v--) {
                arrayList.get(v).onInsetsChanged(systemBars, ime);
            }
        }
        return windowInsetsC2;
    }
}

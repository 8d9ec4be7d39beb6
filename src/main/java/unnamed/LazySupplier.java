/*
 * Function0 that picks its result by kind. Kind 0 returns a snapshot of an ObservableState, kind 1
 * returns the FrameLayout currently held by a MutableState, and any other kind runs a wrapped
 * Function0 and returns Unit.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazySupplier implements Function0 {
    public final int kind;
    public final Object source;

    public LazySupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((ObservableState) obj).snapshot();
            case 1:
                // A null value passes through the cast, but a value of another type throws
                // ClassCastException.
                return (FrameLayout) ((MutableState) obj).getValue();
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Function1 taking a Throwable; it calls onHidden only when sheetState.d() returns false, and it
 * always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorCallback implements Function1 {
    public final vbf sheetState;
    public final Function0 onHidden;

    public ErrorCallback(final vbf sheetState, final Function0 onHidden) {
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override
    public final Object invoke(final Object o) {
        final Throwable t = (Throwable)o;
        // The decision rests on the sheet state alone, so a null or non-null Throwable takes the
        // same path.
        if (!this.sheetState.d()) {
            this.onHidden.invoke();
        }
        return Unit.INSTANCE;
    }
}

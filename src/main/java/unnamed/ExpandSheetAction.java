/*
 * Function0 that tests xbf.PartiallyExpanded through sheetState.e.d. Only when that returns true
 * does it pass a new j8b for the sheet to kx1.c with scope.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ExpandSheetAction implements Function0<Object> {
    public final vbf sheetState;
    public final CoroutineScope scope;

    public ExpandSheetAction(final vbf sheetState, final CoroutineScope scope) {
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        final vbf sheetState = this.sheetState;
        final boolean booleanValue = ((Boolean) sheetState.e.d.invoke(xbf.PartiallyExpanded)).booleanValue();
        final Boolean value = Boolean.TRUE;
        if (booleanValue) {
            kx1.c(this.scope, null, null, new j8b(sheetState, null), 3);
        }
        // TRUE is returned whether or not kx1.c was called.
        return value;
    }
}

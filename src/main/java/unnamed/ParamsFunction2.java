/*
 * Restart lambda that draws a row again by calling RowContent.render with the selection flag,
 * item, model and change callback it captured, plus the Composer it is given.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsFunction2 implements Function2 {
    public final Boolean selected;
    public final Object item;
    public final RowModel model;
    public final Function1 onChange;
    public final int changed;

    public ParamsFunction2(Boolean bl, Object object, RowModel rowModel, Function1 function1, int n) {
        this.selected = bl;
        this.item = object;
        this.model = rowModel;
        this.onChange = function1;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // OR-ing in the lowest bit forces the call to run; for example a captured changed of 6
        // becomes 7 before updateChangedFlags.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RowContent.render(this.selected, this.item, this.model, this.onChange, composer, n);
        return Unit.INSTANCE;
    }
}

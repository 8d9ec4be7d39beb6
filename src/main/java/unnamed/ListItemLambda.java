/*
 * Captures the arguments of HomeHeaderSummaryKt.summaryItem so that the call can be replayed later
 * with a supplied Composer. Both int values are kept. changed becomes the composer's changed
 * flags, and flags is passed through unchanged as the last argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {

    public final String label;
    public final String value;
    public final String hint;
    public final List options;
    public final String selected;
    public final Function0 onSelect;
    public final int changed;
    public final int flags;

    public ListItemLambda(
        String label,
        String value,
        String hint,
        List options,
        String selected,
        Function0 onSelect,
        int changed,
        int flags) {
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer comp = (Composer) composer;
        ((Integer) intValue).getClass();
        // Sets the low bit before updateChangedFlags. This local shadows the field flags, which is
        // still passed below as this.flags.
        int flags = this.changed | 1;
        int changedKey = RecomposeScopeImplKt.updateChangedFlags(flags);
        HomeHeaderSummaryKt.summaryItem(this.label,
            this.value,
            this.hint,
            this.options,
            this.selected,
            this.onSelect,
            comp,
            changedKey,
            this.flags);
        return Unit.INSTANCE;
    }
}

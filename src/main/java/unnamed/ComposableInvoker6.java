/*
 * Holds every argument of a BLRowKt.row call and replays that call when invoked with a Composer,
 * so the row can be composed again with the same inputs.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableInvoker6 implements Function2 {
    public final Modifier source;
    public final ComposableLambda params;
    public final Function3 content;
    public final Function2 onChange;
    public final Function0 onClick;
    public final String label;
    public final Function3 leading;
    public final Function3 trailing;
    public final int changedBits;
    public final int flagsMask;

    public ComposableInvoker6(Modifier source, ComposableLambda params, Function3 content, Function2 onChange, Function0 onClick, String label, Function3 leading, Function3 trailing, int changedBits, int flagsMask) {
        this.source = source;
        this.params = params;
        this.content = content;
        this.onChange = onChange;
        this.onClick = onClick;
        this.label = label;
        this.leading = leading;
        this.trailing = trailing;
        this.changedBits = changedBits;
        this.flagsMask = flagsMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 is set on the stored changed flags, which then pass through updateChangedFlags
        // before the replay; flagsMask is passed unchanged.
        int iPackBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        BLRowKt.row(this.source, this.params, this.content, this.onChange, this.onClick, this.label, this.leading, this.trailing, composer, iPackBits, this.flagsMask);
        return Unit.INSTANCE;
    }
}

/*
 * Stores the arguments for BLIcons.Search and, when called with a composer, replays them with the
 * captured modifier and timeout.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper3 implements Function2 {
    public final BLIcons content;
    public final Modifier modifier;
    public final long timeout;
    public final int flags;

    public ComposeLambdaWrapper3(BLIcons content, Modifier modifier, long timeout, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.timeout = timeout;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // Setting bit 0 before updateChangedFlags means flags 6 becomes 7, and flags 0 becomes 1.
        int packedChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The caller's changed value is only null-checked; the packed flags come from the captured
        // flags.
        this.content.Search(this.modifier, this.timeout, currentComposer, packedChanged);
        return Unit.INSTANCE;
    }
}

/*
 * Stores the arguments for BLIcons.CollapseOptions and replays them, together with the composer,
 * each time the lambda is invoked.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapperWithCount implements Function2 {
    public final BLIcons content;
    public final Modifier modifier;
    public final long timeout;
    public final int flags;
    public final int repeatCount;

    public ComposeLambdaWrapperWithCount(BLIcons content, Modifier modifier,
                                         long timeout, int flags, int repeatCount) {
        this.content = content;
        this.modifier = modifier;
        this.timeout = timeout;
        this.flags = flags;
        this.repeatCount = repeatCount;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is set on the captured flags before packing, so flags 4 becomes 5.
        int packedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // repeatCount is passed unchanged after the packed flags, in the position CollapseOptions
        // takes it.
        this.content.CollapseOptions(this.modifier, this.timeout, currentComposer, packedFlags, this.repeatCount);
        return Unit.INSTANCE;
    }
}

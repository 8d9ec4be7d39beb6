/*
 * Zero-argument callback that, on each invocation, launches the stored block wrapped in an slg on
 * the stored scope with jd4.UNDISPATCHED as the start argument, then returns Unit without waiting
 * for the block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchUndispatched implements Function0 {
    public final CoroutineScope scope;
    public final Function1 block;

    public LaunchUndispatched(CoroutineScope scope, Function1 block) {
        this.scope = scope;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        jd4 start = jd4.UNDISPATCHED;
        slg launchBlock = new slg(block, null);
        kx1.c(scope, null, start, launchBlock, 1);
        return Unit.INSTANCE;
    }
}

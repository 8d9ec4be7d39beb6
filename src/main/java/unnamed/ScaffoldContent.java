/*
 * Compose content lambda for a scaffold that forwards its stored container, color, top bar,
 * floating action and body to TopBarContent. It receives the composer and the changed-flags int,
 * and either composes that call or skips the group when Compose allows it. When tracing is active,
 * the call is wrapped in a trace start and end.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ScaffoldContent implements Function2 {
    public final ComposableLambda container;
    public final long color;
    public final Function2 topBar;
    public final Function0 floatingAction;
    public final Function3 bodyContent;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer)p1;
        final int intValue = (int)p2;
        // If the low two bits of the flags equal 2 and the composer permits skipping, the body is
        // skipped. For example, flags 2 can skip but 3 always runs.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            // rw3.f and rw3.e are each guarded by ComposerKt.isTraceInProgress(); keep them paired around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1426959502, intValue, -1, "st.babyli.babylist.design.components.BLScaffold.<anonymous> (BLScaffold.kt:79)");
            }
            // The second and fourth arguments are fixed to null and 0L, and the rest come from the
            // fields in order.
            TopBarKt.TopBarContent(this.container, null, this.color, 0L, this.topBar, this.floatingAction, this.bodyContent, composer, 0, 10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            // Required on the skip path, so the composer moves past the group it would have
            // produced.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ScaffoldContent(final ComposableLambda container, final long color, final Function2 topBar, final Function0 floatingAction, final Function3 bodyContent) {
        this.container = container;
        this.color = color;
        this.topBar = topBar;
        this.floatingAction = floatingAction;
        this.bodyContent = bodyContent;
    }
}

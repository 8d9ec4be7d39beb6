/*
 * Composable body of a dropdown button. It renders v00.c driven by the enabledState value, then
 * the caller's content, then an ly0.a element with the stored shape, but only while expanded is
 * true.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

public final class DropdownMenuButtonContent implements Function2 {
    public final ComposableLambda content;
    public final boolean expanded;
    public final z36 shape;
    public final MutableState enabledState;

    public DropdownMenuButtonContent(ComposableLambda content, boolean expanded, z36 shape, MutableState enabledState) {
        this.content = content;
        this.expanded = expanded;
        this.shape = shape;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits decide skipping. For example, 6 & 3 = 2 lets the body skip, while 7 & 3
        // = 3 runs it, and bit 1 also forces it.
        int intValue = ((Integer) obj2).intValue();
        // When composer.shouldExecute returns false, the whole body is skipped via F().
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end are each guarded by isTraceInProgress(), so they stay
                // paired.
                ComposerKt.traceEventStart(1154467687, intValue, -1, "com.example.app.ui.compose.DropdownMenuButton.<anonymous> (BLDropdownMenu.kt:107)");
            }
            // Reading enabledState during composition ties this lambda's recomposition to changes
            // in that state.
            v00.c((Boolean) this.enabledState.getValue(), null, pj6.c(null, 3), pj6.d(null, 3), null, ze3.a, composer, 200064, 18);
            this.content.invoke(composer, 0);
            // The two branches open groups with distinct keys, so Compose can tell the expanded
            // branch from the collapsed one when expanded flips.
            if (this.expanded) {
                composer.startReplaceGroup(-1350833718);
                ly0.a(this.shape, null, composer, 0, 2);
                composer.endReplaceGroup();
            } else {
                // The empty group keeps the group structure parallel to the expanded branch.
                composer.startReplaceGroup(-1350786629);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reuses the previously emitted content when nothing changed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

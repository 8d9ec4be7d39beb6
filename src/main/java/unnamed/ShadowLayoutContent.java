package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

// Composable content lambda; kind 0 renders the API switcher, kind 1 the wrapped
// content of the transparent shadow layout.
public final class ShadowLayoutContent implements Function2 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches need p1 to be an Composer and p2 to be an Integer; kind is fixed at
        // construction.
        switch (this.kind) {
            case 0:
                final Composer composer = (Composer)p1;
                ((Number)p2).intValue();
                ApiSwitcherOverlay.apiSwitcherContent((ApiSwitcherState)this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                final Composer composer2 = (Composer)p1;
                final int intValue = (int)p2;
                // Bit 0, and whether bits 0-1 differ from 2, go to q; when it returns false only
                // F() runs.
                if (composer2.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
                    // The trace start here and ComposerKt.traceEventEnd() below share the ComposerKt.isTraceInProgress() check and must stay
                    // paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(783597730, intValue, -1, "st.babyli.babylist.design.components.TransparentShadowLayout.<anonymous>.<anonymous> (TransparentShadowLayout.kt:38)");
                    }
                    ((ComposableLambda)this.target).invoke(composer2, Integer.valueOf(0));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ShadowLayoutContent(final ApiSwitcherState target, final int kind) {
        this.kind = 0;
        this.target = target;
    }

    public ShadowLayoutContent(final ComposableLambda target) {
        this.kind = 1;
        this.target = target;
    }
}

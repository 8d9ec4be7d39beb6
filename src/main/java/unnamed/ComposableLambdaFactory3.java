/*
 * Acts as a shared lambda body in which kind selects one of three behaviours. Kinds 0 and 1 are
 * composable bodies that take a Composer and an Integer of changed flags: kind 0 only traces, and
 * kind 1 draws a registry item detail divider. Any other kind ignores both arguments and returns a
 * new CapacityBufferFactory.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaFactory3 implements Function2 {
    private final int kind;

    public ComposableLambdaFactory3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping; for example, changed 3 runs the body, while changed 2 may skip. In
                // that case, skipToGroupEnd keeps the composer positioned past this group.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Trace start and trace end are each guarded by the same check, so they are
                    // emitted as a pair only while a trace is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2031299358, changed, -1, "st.babyli.babylist.design.components.ComposableSingletons$BLScaffoldKt.lambda$-2031299358.<anonymous> (BLScaffold.kt:34)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                int changed2 = (Integer) p2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-111962037, changed2, -1, "st.babyli.babylist.feature.registry.regitemdetails.ComposableSingletons$RegItemDetailsUiKt.lambda$-111962037.<anonymous> (RegItemDetailsUi.kt:302)");
                    }
                    st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsUiKt.regItemDetailDivider(0, composer2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 lands here.
                return new CapacityBufferFactory(0);
        }
    }
}

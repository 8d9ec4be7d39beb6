/*
 * Compose lambda whose variant picks one of three bodies: the back icon, an empty traced section,
 * or the product-details loading placeholder. The single-int constructor always selects variant 2;
 * the byte-marker constructor takes the variant directly. Variants 0 and 1 first ask the composer
 * whether to run, using the low bits of the changed mask, and skip the group otherwise, opening
 * trace events only while tracing is active.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda5 implements Function2 {
    public final int variant;

    public ComposeLambda5(int unused) {
        this.variant = 2;
    }

    public ComposeLambda5(byte marker, int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer lw = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                int intValue = num.intValue();
                // (intValue & 3) != 2 is false only when the low two bits are exactly 2: mask 6
                // gives 2 and lets the composer skip, while mask 1 gives 1 and the body runs.
                if (!lw.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    lw.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-387962850, intValue, -1, "st.babyli.babylist.design.components.ComposableSingletons$BLScaffoldKt.lambda$-387962850.<anonymous> (BLScaffold.kt:65)");
                }
                BLIcons.instance.Back(48, 1, lw, null);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 1:
                int intValue2 = num.intValue();
                if (!lw.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    lw.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1213081862, intValue2, -1, "st.babyli.babylist.feature.registry.main.ComposableSingletons$RegistryCategoryTabKt.lambda$1213081862.<anonymous> (RegistryCategoryTab.kt:55)");
                }
                // Variant 1 opens and closes a trace section around nothing, so it emits no
                // content.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                // Variant 2 only requires the mask to be non-null and passes a freshly packed
                // constant 1 in its place.
                num.getClass();
                int packBits = ChangeFlags.packBits(1);
                ProductDetailsLoadingUiKt.ProductDetailsLoading(packBits, lw);
                return Unit.INSTANCE;
        }
    }
}

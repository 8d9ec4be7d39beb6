/*
 * Two lambdas share this class, chosen by kind, with owner holding what the branch needs. Kind 0
 * turns a clicked brand and its index into a BrandClicked event on the tiles state. Any other kind
 * renders a dialog button that calls the owner Function0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.model.StoreOrBrand;

public final class StoreBrandLambda implements Function2 {
    public final int kind;
    public final Object owner;

    public StoreBrandLambda(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        Object owner = this.owner;
        switch (i) {
            case 0:
                BrandTilesState brandTilesState = (BrandTilesState) owner;
                // In this branch the first argument is the index and the second the StoreOrBrand;
                // a null brand throws NullPointerException at getClass.
                int intValue = ((Integer) first).intValue();
                StoreOrBrand storeOrBrand = (StoreOrBrand) second;
                storeOrBrand.getClass();
                brandTilesState.eventSink.invoke(new BrandTilesEvent.BrandClicked(storeOrBrand, intValue));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) owner;
                Composer composer = (Composer) first;
                int flags = ((Integer) second).intValue();
                // The button is composed unless the low two bits of the mask are exactly 2, in
                // which case the composer may skip the group.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1221407741, flags, -1, "st.babyli.babylist.feature.registry.compose.SaveAlertDialog.<anonymous> (SaveAlertDialog.kt:57)");
                    }
                    // The owner Function0 is the button's first argument, and all other arguments
                    // are fixed values.
                    DialogButtons.button(function0, null, false, null, null, null, null, FontResolverImpl.mediumWeight, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

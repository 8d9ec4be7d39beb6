/*
 * Two composable bodies share one Function2 class, selected by the int given to the constructor.
 * Each renders the same default close icon, and the two differ only in their trace key and label.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda5 implements Function2 {
    /**
     * This field only selects the branch: 0 takes the first body and any other value takes the
     * second.
     */
    public final int flags;

    public ComposableSingletonLambda5(int i) {
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.flags;
        boolean z = false;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false when the low two flag bits equal 2. If shouldExecute
                // then returns false, the icon is not emitted and the group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1267816474, intValue, -1, "st.babyli.babylist.feature.compareproductversions.ComposableSingletons$CompareProductVersionsUiKt.lambda$-1267816474.<anonymous> (CompareProductVersionsUi.kt:102)");
                    }
                    // Passes a null modifier and defaults with 7 as the last argument, the same
                    // call the other branch makes.
                    BLIcons.instance.Close(null, 0L, null, composer, 0, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2 ? true : z, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1275009594, intValue2, -1, "st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ComposableSingletons$ShareReservationOverlayKt.lambda$1275009594.<anonymous> (ShareReservationOverlay.kt:98)");
                    }
                    BLIcons.instance.Close(null, 0L, null, composer2, 0, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

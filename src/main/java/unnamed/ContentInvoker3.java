/*
 * Function2 whose behavior is picked by $r8$classId: branch 0 draws an edit icon in a traced
 * composable group, branch 1 re-invokes the orders heading composable, and any other id builds a
 * two-entry saved-state array from a tlc value.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.orders.OrdersUiKt;

public final class ContentInvoker3 implements Function2 {
    public final int $r8$classId;

    /**
     * This constructor ignores marker and always selects branch 1.
     */
    public ContentInvoker3(int marker) {
        this.$r8$classId = 1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                // The group is skipped when the low two bits equal 2 (bit 2 set, bit 1 clear);
                // otherwise the icon is drawn.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1258109073, flags, -1, "st.babyli.babylist.feature.registry.organize.items.ComposableSingletons$OrganizeItemsUiKt.lambda$-1258109073.<anonymous> (OrganizeItemsUi.kt:89)");
                    }
                    AppIcons.instance.Edit(null, 0L, null, composer, 0, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // The incoming flags are only null-checked; updateChangedFlags(1) is passed
                // instead.
                OrdersUiKt.heading(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            default: {
                Object[] saved = new Object[2];
                one scope = (one) first;
                tlc style = (tlc) second;
                // Slot 0 holds style.a and slot 1 the result of roe.a on style.b wrapped in qg6;
                // o63.d receives the array in that order.
                saved[0] = style.a;
                mne saver = roe.a_5;
                int matchValue = style.b;
                saved[1] = roe.a(new qg6(matchValue), voe.b, scope);
                return o63.d(saved);
            }
        }
    }

    /**
     * Takes the branch id directly, unlike the int constructor.
     */
    public ContentInvoker3(byte marker, int classId) {
        this.$r8$classId = classId;
    }
}

/*
 * One Function2 class serves two Compose lambdas, chosen by the $r8$classId that each constructor
 * sets. Id 0 re-runs OrderDateAndTotal with two stored strings. Id 1 draws the app bar for a
 * checklist category screen. f$0 and f$1 hold that case's two captured values, and invoke casts
 * them back according to the id.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.orders.details.OrderDetailsUiKt;
import st.babyli.babylist.feature.appbar.AppBar;
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryHolder;
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen;

public final class OrderDetailsLambda
implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    /**
     * The int argument is ignored; this constructor always selects id 0.
     */
    public OrderDetailsLambda(String string, String string2, int n) {
        this.$r8$classId = 0;
        this.f$0 = string;
        this.f$1 = string2;
    }

    public OrderDetailsLambda(RegistryChecklistCategoryHolder holder, RegistryChecklistCategoryScreen.State state) {
        this.$r8$classId = 1;
        this.f$0 = holder;
        this.f$1 = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.$r8$classId;
        boolean bl = true;
        Object object3 = this.f$1;
        Object object4 = this.f$0;
        // Any id other than 0 takes the default branch.
        switch (n) {
            case 0: {
                String string = (String)object4;
                // The Integer argument is only null-checked here, and the two strings go to
                // OrderDateAndTotal in the order they were stored.
                String string2 = (String)object3;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                OrderDetailsUiKt.OrderDateAndTotal(string, string2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                RegistryChecklistCategoryHolder holder = (RegistryChecklistCategoryHolder)object4;
                RegistryChecklistCategoryScreen.State state = (RegistryChecklistCategoryScreen.State)object3;
                Composer composer = (Composer)object;
                int n2 = (Integer)object2;
                // shouldExecute receives false only when the low two bits of the mask equal 2. For
                // example, 2 gives false while 0 or 3 give true. When the composer declines,
                // skipToGroupEnd jumps past the group.
                if (composer.shouldExecute((n2 & 3) == 2 ? false : bl, n2 & 1)) {
                    // Trace start and end calls wrap the body only while a trace is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1687195572, n2, -1, "st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryUi.Content.<anonymous> (RegistryChecklistCategoryUi.kt:114)");
                    }
                    AppBar appBar = holder.appBar;
                    AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.CHECKLIST;
                    boolean bl2 = composer.changed(state);
                    Object object5 = composer.rememberedValue();
                    // Reuse the remembered click callback unless the state changed
                    if (bl2 || object5 == Composer.Companion.getEmpty()) {
                        // The new callback is an EventSinkLambda built from the state with id 2.
                        // It is stored in the slot, so later recompositions reuse it while
                        // changed(state) stays false.
                        object5 = new EventSinkLambda(state, 2);
                        composer.updateRememberedValue(object5);
                    }
                    appBar.Content(location, false, 0L, (Function0)object5, composer, 6, 6);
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
}

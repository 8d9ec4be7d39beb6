/*
 * Composable section that renders one setting row per savings filter in the given state, and each
 * row gets its own click callback. Rows are emitted in list order inside one group, and the whole
 * group is skipped when Compose reports no change.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen;
import st.babyli.babylist.feature.registry.filter.RegistryFilterUiKt;

public final class RegistryFilterSectionComposable implements Function3 {
    public final RegistryFilterScreen.RegistryFilterState state;

    public RegistryFilterSectionComposable(RegistryFilterScreen.RegistryFilterState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        xg7 scope = (xg7) p1;
        Composer composer = (Composer) p2;
        int changed = ((Integer) p3).intValue();
        scope.getClass();
        // When shouldExecute returns false, the group is skipped and no rows or trace events are
        // produced. For example, changed = 16 passes false as the first argument.
        if (!composer.shouldExecute(((changed & 0x11) != 16), changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1973722877, changed, -1, "st.babyli.babylist.feature.registry.filter.SavingsSettings.<anonymous> (RegistryFilterUi.kt:388)");
            }

            RegistryFilterScreen.RegistryFilterState savedState = state;

            // An empty savingsFilters list renders nothing inside the group, but tracing still
            // starts and ends.
            for (RegistryFilterScreen.SavingsFilterState item : savedState.savingsFilters) {
                boolean selected = item.selected;
                Integer saved = item.savings;
                String label = item.label;

                // The click callback is cached in the composition. It is rebuilt only when the
                // state or this item changed, or when the slot holds Composer.Companion.getEmpty(). Otherwise the cached
                // instance is reused.
                boolean stateChanged = composer.changedInstance(savedState) | composer.changedInstance(item);
                Object onClick = composer.rememberedValue();
                if (stateChanged || onClick == Composer.Companion.getEmpty()) {
                    // The callback receives 1, the whole state and this item, so it is rebuilt
                    // whenever either reference differs.
                    onClick = new FilterToggleCallback(1, savedState, item);
                    composer.updateRememberedValue(onClick);
                }

                // Selected flag, savings and label are read from the item at composition time; the
                // remembered callback is passed with flags 0.
                RegistryFilterUiKt.itemSetting(selected, saved, label, (Function0) onClick, composer, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen;
import st.babyli.babylist.feature.registry.filter.RegistryFilterUiKt;

/**
 * Composable body that emits one item setting per savings filter. An empty filter list emits
 * nothing.
 */
public final class RegistryFilterSectionComposable implements Function3 {
    public final RegistryFilterScreen.RegistryFilterState state;

    public RegistryFilterSectionComposable(RegistryFilterScreen.RegistryFilterState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        xg7 scope = (xg7) p1;
        lw3 composer = (lw3) p2;
        int changed = ((Integer) p3).intValue();
        scope.getClass();
        // Same changed-bit rule as other composable bodies: bit 4 set with bit 0 clear passes
        // false.
        if (!composer.q(changed & 1, ((changed & 0x11) != 16))) {
            composer.F();
        } else {
            if (rw3.d()) {
                rw3.f("st.babyli.babylist.feature.registry.filter.SavingsSettings.<anonymous> (RegistryFilterUi.kt:388)",
                        1973722877, changed, -1);
            }

            RegistryFilterScreen.RegistryFilterState savedState = state;

            for (RegistryFilterScreen.SavingsFilterState item : savedState.savingsFilters) {
                boolean selected = item.selected;
                Integer saved = item.savings;
                String label = item.label;

                // The click callback is cached in the composition. It is rebuilt only when the
                // state or this item changed, or when the slot holds lw3.a.a. Otherwise the cached
                // instance is reused.
                boolean stateChanged = composer.M(savedState) | composer.M(item);
                Object onClick = composer.y();
                if (stateChanged || onClick == lw3.a.a) {
                    onClick = new FilterToggleCallback(1, savedState, item);
                    composer.r(onClick);
                }

                RegistryFilterUiKt.itemSetting(selected, saved, label, (Function0) onClick, composer, 0);
            }
            if (rw3.d()) {
                rw3.e();
            }
        }

        return Unit.INSTANCE;
    }
}

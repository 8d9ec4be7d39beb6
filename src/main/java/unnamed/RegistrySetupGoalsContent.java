/*
 * Composable content that shows a progress bar of completed setup goals out of all goals, followed
 * by a 20-unit vertical space. It reads the goal list from the captured setup state, counts the
 * completed goals, and passes the count and the list size to the bar. The body runs only when the
 * composer decides it must; otherwise the group is skipped.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.setup.RegistrySetupScreen;
import st.babyli.babylist.feature.registry.setup.RegistrySetupUiKt;
import st.babyli.babylist.model.registry.SetupGoal;
import kotlinx.collections.immutable.ImmutableList;

public final class RegistrySetupGoalsContent implements Function3 {
    public final RegistrySetupScreen.RegistrySetupState state;

    public RegistrySetupGoalsContent(RegistrySetupScreen.RegistrySetupState registrySetupState) {
        this.state = registrySetupState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ValueProvider valueProvider = (ValueProvider) obj;
        Composer composer2 = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // getClass() only null-checks the scope argument, which is otherwise unused.
        valueProvider.getClass();
        if (composer2.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(296591436, intValue, -1, "st.babyli.babylist.feature.registry.setup.RegistrySetupContent.<anonymous>.<anonymous>.<anonymous> (RegistrySetupUi.kt:122)");
            }
            RegistrySetupScreen.RegistrySetupState registrySetupState = this.state;
            ImmutableList<SetupGoal> categoryOptions = registrySetupState.goals;
            // Counts the completed setup goals.
            int i = 0;
            // An empty list skips the loop and leaves the count at 0.
            if (categoryOptions == null || !categoryOptions.isEmpty()) {
                int i2 = 0;
                for (SetupGoal setupGoal : categoryOptions) {
                    // The count grows only for completed goals, and a count that wraps below zero
                    // throws. Example: goals done, open, done give 2, so the bar shows 2 of 3.
                    if (setupGoal.isCompleted() && (i2 = i2 + 1) < 0) {
                        ArrayListFactory.throwCountOverflow();
                        throw null;
                    }
                }
                i = i2;
            }
            // The total is the full list size, so open goals count toward it.
            RegistrySetupUiKt.StepsCompletedProgressBar(i, registrySetupState.goals.size(), 0, composer2);
            SpacerLayout.verticalSpace(20.0f, composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

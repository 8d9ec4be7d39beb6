/*
 * Composable content block with two bodies chosen by classId. With 0 it draws an app-bar icon
 * button for an OrganizeItemsScreen state, and with any other value it draws the pull-down
 * carousel for registry screen params inside a column. Both bodies follow the same protocol:
 * decide from the flags whether the body must run, skip to the group end when the composer allows
 * it, and bracket the real work with trace start and end only while tracing is active.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.main.RegistryUiKt;
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenContentLambda12 implements Function3 {
    public final int classId;
    /**
     * Must be the state type that the chosen branch casts it to.
     */
    public final CircuitUiState uiState;

    public ScreenContentLambda12(CircuitUiState uiState, int i) {
        this.classId = i;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        boolean z = true;
        CircuitUiState uiState = this.uiState;
        switch (i) {
            case 0: {
                OrganizeItemsScreen.State state = (OrganizeItemsScreen.State) uiState;
                AppBarScope appBarScope = (AppBarScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                appBarScope.getClass();
                // Masking the flags with 17 and getting exactly 16 (the 16 bit set, the 1 bit
                // clear) passes false, so the composer may skip; any other result, such as 0 or
                // 17, forces the body to run.
                if (composer.shouldExecute((intValue & 17) == 16 ? false : z, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-91581743, intValue, -1, "st.babyli.babylist.feature.registry.organize.items.OrganizeItemsUi.<anonymous> (OrganizeItemsUi.kt:88)");
                    }
                    // The click action is rebuilt whenever state changes, and on first composition
                    // when nothing is remembered yet, so the button acts on the current state.
                    boolean changed = composer.changed(state);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ScreenActionThunk2(state, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    IconButton.Button((Function0) rememberedValue, null, false, null, null, null, ComposableCache3.iconContent, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                RegistryScreen.RegistryScreenParams registryScreenParams = (RegistryScreen.RegistryScreenParams) uiState;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                columnScope.getClass();
                if (composer2.shouldExecute((intValue2 & 17) == 16 ? false : z, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1459026572, intValue2, -1, "st.babyli.babylist.feature.registry.main.RegistryContent.<anonymous>.<anonymous>.<anonymous> (RegistryUi.kt:268)");
                    }
                    // Passes 0 as the changed flags for the carousel call.
                    RegistryUiKt.PullDownCarousel(registryScreenParams, composer2, 0);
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
}

/*
 * Composable content for the edit-cash-fund-preferences screen. It emits one button with fixed
 * cached content, and the button's click handler is built from the screen state and remembered in
 * the composer. Apart from a null check, the scope argument is not used. The body is skipped when
 * the flags say nothing changed.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen;

public final class PreferencesContentLambda implements Function3 {
    public final EditCashFundPreferencesScreen.State state;

    public PreferencesContentLambda(EditCashFundPreferencesScreen.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object box, Object object1, Object object2) {
        ContentScope scope = (ContentScope) box;
        Composer composer = (Composer) object1;
        int i = (Integer) object2;
        scope.getClass();
        // Runs unless the flags masked by 0x11 equal exactly 16, and bit 0 is also passed as the
        // force flag. For example, flags 16 skip, while flags 17 or 0 run.
        if (composer.shouldExecute((i & 0x11) != 16, i & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-882671077, i, -1, "st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesContent.<anonymous> (EditCashFundPreferencesUi.kt:79)");
            }
            EditCashFundPreferencesScreen.State state = this.state;
            Composer matrix = composer;
            // The click action is recreated only when the state changed or no value is stored yet,
            // so recompositions with the same state keep the same callback.
            boolean bl = matrix.changed(state);
            Object object = matrix.rememberedValue();
            if (bl || object == Composer.Companion.getEmpty()) {
                object = new EditPreferencesAction(state, 0);
                matrix.updateRememberedValue(object);
            }
            ButtonComposables.button((Function0) object, null, false, null, null, null, null, ComposableCache2.content, matrix, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

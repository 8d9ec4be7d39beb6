/*
 * Supplies a four-argument composable body that draws the add-buying-option content for the held
 * state. invoke works out the changed flags from its scope and resolver arguments. It draws the
 * content only when the composer does not let it skip, and otherwise jumps to the end of the
 * group. A trace event wraps the call only while tracing is active.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionScreen;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionUiKt;

public final class AddBuyingOptionContent implements Function4 {
    public final AddBuyingOptionScreen.AddBuyingOptionState option;

    public AddBuyingOptionContent(AddBuyingOptionScreen.AddBuyingOptionState addBuyingOptionState) {
        this.option = addBuyingOptionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope scope = (ComposeScope) obj;
        ComposeArgsResolver composeArgsResolver = (ComposeArgsResolver) obj2;
        Composer composer = (Composer) obj3;
        int changed = ScopeChangedFlags.compute((Integer) obj4, scope, composeArgsResolver);
        // The first argument is false only when the 0x81 bits of the flags equal exactly 128, for
        // example changed = 0x80. In that case the composer may skip, and the else branch jumps to
        // the group end.
        if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-283228742, changed, -1, "st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionUi.<anonymous> (AddBuyingOptionUi.kt:54)");
            }
            AddBuyingOptionUiKt.AddBuyingOptionContent(this.option, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

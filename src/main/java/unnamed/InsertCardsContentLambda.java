/*
 * Composable content lambda, taking four arguments, that draws the insert-cards new-order content
 * from the captured screen state. It casts its first three arguments to a scope, a float source
 * and the composer, folds the incoming flags with the first two, and skips when allowed.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen;
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderUiKt;

public final class InsertCardsContentLambda implements Function4 {
    public final InsertCardsNewOrderScreen.State screenState;

    public InsertCardsContentLambda(InsertCardsNewOrderScreen.State state) {
        this.screenState = state;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope composeScope = (ComposeScope) obj;
        FloatSource floatSource = (FloatSource) obj2;
        Composer composer = (Composer) obj3;
        // The raw Integer flags are combined with the scope and float source by
        // ChangedFlags.compute before the skip decision reads them.
        int changed = ChangedFlags.compute((Integer) obj4, composeScope, floatSource);
        // Bits 0 and 7 (mask 129) decide the call: 128 skips, while 129 and 0 both run the body.
        if (composer.shouldExecute((changed & 129) != 128, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-288968310, changed, -1, "st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderUi.<anonymous> (InsertCardsNewOrderUi.kt:77)");
            }
            // The content gets flags 0, so its own arguments are treated as unchanged-unknown and
            // it decides its skipping itself.
            InsertCardsNewOrderUiKt.insertCardsNewOrderContent(this.screenState, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skip keeps the previously emitted UI for this group rather than redrawing it.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

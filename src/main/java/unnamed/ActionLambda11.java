/*
 * Renders one of two composable bodies, picked by the mode the constructor sets: mode 0 draws a
 * mark-as-purchased overlay's Content with the stored consumer, and mode 1 draws the checklist
 * add-item app bar, whose action is tied to the screen state. The component and target fields hold
 * the two captured objects for whichever mode is active, and invoke casts them back to match.
 * Every path returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.appbar.AppBar;
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemUi;
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlay;

public final class ActionLambda11 implements Function2 {
    public final int mode;
    public final Object component;
    public final Object target;

    public ActionLambda11(
            RegistryChecklistAddItemUi ui,
            RegistryChecklistAddItemScreen.RegistryChecklistAddItemState state) {
        this.mode = 1;
        this.component = ui;
        this.target = state;
    }

    public ActionLambda11(MarkAsPurchasedOverlay overlay, ConsumerAdapter consumer, int secondary) {
        // Selects mode 0 and keeps the overlay and consumer for invoke.
        this.mode = 0;
        this.component = overlay;
        this.target = consumer;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        Composer composer;
        int flagsInt;

        switch (this.mode) {
            case 0:
                MarkAsPurchasedOverlay overlay0 = (MarkAsPurchasedOverlay) this.component;
                ConsumerAdapter consumer0 = (ConsumerAdapter) this.target;
                composer = (Composer) a0;
                ((Integer) a1).getClass();
                overlay0.Content(consumer0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                RegistryChecklistAddItemUi ui1 = (RegistryChecklistAddItemUi) this.component;
                RegistryChecklistAddItemScreen.RegistryChecklistAddItemState state1 = (RegistryChecklistAddItemScreen.RegistryChecklistAddItemState) this.target;

                composer = (Composer) a0;
                flagsInt = ((Integer) a1).intValue();
                // Only the value 2 in the low two bits makes simpleCheck false, which lets
                // shouldExecute skip the body through skipToGroupEnd; flags 2 give false, while
                // flags 0, 1 or 3 give true.
                boolean simpleCheck = (flagsInt & 3) != 2;

                if (composer.shouldExecute(simpleCheck, flagsInt & 1)) {
                    // Trace start and end use the same guard, so they stay paired within this
                    // group.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(772011586, flagsInt, -1, "st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemUi.Content.<anonymous> (RegistryChecklistAddItemUi.kt:76)");
                    }

                    AppBar appBar = ui1.appBar;
                    AnalyticsEvents.EventLocation loc = AnalyticsEvents.EventLocation.CHECKLIST;
                    // The click action is cached in the composer's remembered slot and rebuilt
                    // only when state1 changed or the slot is still empty, so recompositions with
                    // the same state give the app bar the same Function0 instance.
                    boolean stateChanged = composer.changed(state1);
                    Object existing = composer.rememberedValue();

                    if (stateChanged || existing == Composer.Companion.getEmpty()) {
                        existing = new StateActionLambda(state1, 2);
                        composer.updateRememberedValue(existing);
                    }

                    // The app bar is drawn at the CHECKLIST location with the remembered action as
                    // its Function0 argument.
                    appBar.Content(loc, false, 0L, (Function0) existing, composer, 6, 6);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else composer.skipToGroupEnd();

                break;
        }

        return Unit.INSTANCE;
    }
}

/*
 * Supplies the body of two composable content slots from a captured Circuit UI state, selected by
 * kind. Kind 0 shows the shoe-size UI, and any other kind shows a test bottom sheet with a spacer,
 * the state's text and a button. Both branches follow the same order. First the changed flags
 * decide whether to run. Then the work is wrapped in optional tracing, and a callback is
 * remembered, keyed on the state, so recompositions with an unchanged state reuse the same
 * callback object.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.debugmenu.overlay.TestBottomSheetScreen;
import st.babyli.babylist.feature.menu.child.debug.DebugUiKt;
import st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class SheetContentLambda implements Function3 {

    public final int kind;

    public final CircuitUiState target;

    public SheetContentLambda(CircuitUiState uiState, int kind) {
        this.kind = kind;
        this.target = uiState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object composerEmpty = Composer.Companion.getEmpty();
        int changedFlags;
        CircuitUiState uiState = target;
        // Local to each call and starts as true. It is cleared only by the flag pattern checked
        // below.
        boolean shouldRun = true;
        switch (kind) {
            case 0:
                ShoeSizeScreen.State state = (ShoeSizeScreen.State) uiState;
                ItemContentScope itemScope = (ItemContentScope) scopeArg;
                Composer composer = (Composer) composerArg;
                changedFlags = ((Number) changedArg).intValue();
                // Fails with NullPointerException for a null scope. The scope is not otherwise
                // read in this branch.
                itemScope.getClass();
                int forceBit = changedFlags & 1;
                // shouldRun becomes false only when bit 4 is set and bit 0 is clear. For example,
                // changed 16 gives false, while 17 and 0 give true. Bit 0 is also passed to
                // shouldExecute as the force bit.
                if ((changedFlags & 17) == 16) {
                    shouldRun = false;
                }
                if (composer.shouldExecute(shouldRun, forceBit)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // This start is paired with the traceEventEnd below, and both sit behind
                        // the same isTraceInProgress check.
                        ComposerKt.traceEventStart(-1715619149, changedFlags, -1, "st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShoeSizeUi.kt:41)");
                    }
                    ShoeSizeScreen.Model model = state.model;
                    boolean changed = composer.changed(state);
                    Object rememberedValue = composer.rememberedValue();
                    // A new callback is built when the composer reports that the state changed, or
                    // when nothing has been remembered yet. In the latter case rememberedValue
                    // returns the composer's empty marker.
                    if (changed || rememberedValue == composerEmpty) {
                        Object stateCallback = new StateCallbackLambda(state, 2);
                        composer.updateRememberedValue(stateCallback);
                        rememberedValue = stateCallback;
                    }
                    ShoeSizeUiKt.ShoeSizeUi(model, (Function1) rememberedValue, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When execution is declined, the composer jumps to the end of this group and
                    // does not emit it again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                TestBottomSheetScreen.State state2 = (TestBottomSheetScreen.State) uiState;
                SheetContentScope contentScope = (SheetContentScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                changedFlags = ((Number) changedArg).intValue();
                contentScope.getClass();
                int forceBit2 = changedFlags & 1;
                if ((changedFlags & 17) == 16) {
                    shouldRun = false;
                }
                if (composer2.shouldExecute(shouldRun, forceBit2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1856266159, changedFlags, -1, "st.babyli.babylist.feature.debugmenu.overlay.TestBottomSheetOverlay.<anonymous> (TestBottomSheetOverlay.kt:38)");
                    }
                    // Emits the 12-unit spacer, then the state's text, then the button, in that
                    // order.
                    SpacerLayout.Spacer(12.0f, composer2, 0);
                    DebugUiKt.DebugBasicText(state2.text, composer2, 0);
                    boolean changed2 = composer2.changed(state2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == composerEmpty) {
                        // Remembered the same way as the shoe-size callback, so the button keeps
                        // receiving the same callback object until the state changes.
                        Object bottomSheetLambda = new BottomSheetLambda(state2, 3);
                        composer2.updateRememberedValue(bottomSheetLambda);
                        rememberedValue2 = bottomSheetLambda;
                    }
                    DebugUiKt.DebugBasicButton("show alert (via host screen)", (Function0) rememberedValue2, composer2, 6);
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

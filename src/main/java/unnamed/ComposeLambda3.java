/*
 * Runs one of three small Compose bodies, chosen by lambdaId, each taking a receiver scope, the
 * Composer and a changed-flags Integer. Id 0 forwards to a captured composable with no skip check.
 * Id 1 shows the menu's log-out entry with a click handler remembered per menu state. Any other id
 * shows a 20 dp link-out icon only when the placement state asks for it. Each branch null-checks
 * its receiver and wraps its work in trace events when tracing is on.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.MenuScreen;
import st.babyli.babylist.feature.menu.MenuUiKt;
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen;

public final class ComposeLambda3 implements Function3 {
    /**
     * 0 and 1 pick the first two bodies; any other value picks the placement icon body.
     */
    public final int lambdaId;
    /**
     * Holds the composable, menu state or placement state, whichever the selected branch casts it
     * to.
     */
    public final Object captured;

    public ComposeLambda3(Object obj, int i) {
        this.lambdaId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.lambdaId;
        Object obj4 = this.captured;
        switch (i) {
            case 0: {
                ComposableLambda lambda = (ComposableLambda) obj4;
                ThemeProvider box = (ThemeProvider) obj;
                Composer composer = (Composer) obj2;
                // Unboxing the Integer throws NullPointerException if the flags are null.
                int intValue = (Integer) obj3;
                box.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1066781088, intValue, -1, "st.babyli.babylist.feature.menu.child.debug.DebugExpandableRow.<anonymous>.<anonymous> (DebugUi.kt:345)");
                }
                // Passes 0 as the inner composable's changed flags, whatever flags were received
                // here.
                lambda.invoke(composer, Integer.valueOf(0));
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MenuScreen.MenuState menuState = (MenuScreen.MenuState) obj4;
                ValueProvider glideHeaderView = (ValueProvider) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = (Integer) obj3;
                glideHeaderView.getClass();
                // Mask 17 keeps bits 0 and 4; the body is skipped only when shouldExecute
                // declines.
                if (composer2.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1099371927, intValue, -1, "st.babyli.babylist.feature.menu.MenuUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MenuUi.kt:89)");
                    }
                    // The handler is rebuilt only when menuState differs from the last composition
                    // or nothing is remembered yet, so LogOut receives the same Function0 across
                    // recompositions with the same state.
                    boolean changed = composer2.changed(menuState);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ClickActionRunner2(menuState, 3);
                        composer2.updateRememberedValue(remembered);
                    }
                    MenuUiKt.LogOut((Function0) remembered, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                PlacementBottomSheetScreen.PlacementBottomSheetState placementBottomSheetState = (PlacementBottomSheetScreen.PlacementBottomSheetState) obj4;
                AppBarScope appBar = (AppBarScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue = (Integer) obj3;
                appBar.getClass();
                if (composer3.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-528648581, intValue, -1, "st.babyli.babylist.feature.placements.bottomsheet.Buttons.<anonymous>.<anonymous> (PlacementOverlay.kt:235)");
                    }
                    // Each branch opens a replace group with its own key, so Compose tracks the
                    // icon and no-icon cases as separate groups. The empty group keeps the group
                    // structure balanced.
                    if (placementBottomSheetState.showLinkOutIcon) {
                        composer3.startReplaceGroup(675246719);
                        Modifier iconModifier = SizeModifier.size(Modifier.Companion, 20.0f);
                        BLIcons.instance.LinkOut(iconModifier, 0L, null, composer3, 0, 6);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(675377415);
                        composer3.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Each invocation casts the composer argument and calls one composable with flags fixed at
 * updateChangedFlags(1). For kind 0 it is the cancel-order sheet content, for kind 1 the database
 * list, and for any other kind the email row of a gift-giver Success state. A state of the wrong
 * subtype fails with ClassCastException at the cast, before anything is drawn.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetOverlayKt;
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen;
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesScreen;
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesUiKt;
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetOverlay;
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetScreen;
import com.slack.circuit.runtime.CircuitUiState;

/**
 * Renders one of three screen contents from a single CircuitUiState. kind decides which State subtype
 * target must be.
 */
public final class NavLambda implements Function2 {

    /**
     * Only 0 and 1 are matched explicitly, so every other value takes the email-row branch.
     */
    public final int kind;
    /**
     * One field serves all three branches, and each branch narrows it with its own cast.
     */
    public final CircuitUiState target;

    public NavLambda(CircuitUiState uiState, int flags, int kind) {
        this.kind = kind;
        this.target = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        CircuitUiState uiState = target;
        switch (kind) {
            case 0:
                CancelOrderBottomSheetScreen.State state = (CancelOrderBottomSheetScreen.State) uiState;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                CancelOrderBottomSheetOverlay.content(state, composer, changed);
                return Unit.INSTANCE;
            case 1:
                DebugDatabasesScreen.State state2 = (DebugDatabasesScreen.State) uiState;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                DebugDatabasesUiKt.databaseContent(state2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                GiftGiverBottomSheetScreen.State.Success success = (GiftGiverBottomSheetScreen.State.Success) uiState;
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                GiftGiverBottomSheetOverlayKt.emailRow(success, composer3, changed2);
                return Unit.INSTANCE;
        }
    }
}

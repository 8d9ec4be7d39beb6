/*
 * Composable lambda whose behaviour is chosen by the constructor. Mode 0 holds the invite review
 * screen state and shows its sticky footer when it is not loading. Mode 1 holds a function and
 * shows the orders navigation cards. invoke receives the Composer and changed flags; mode 1
 * ignores the flags and uses updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUiKt;
import st.babyli.babylist.feature.orders.OrdersUiKt;

public final class HostInviteReviewContent implements Function2 {
    public final int mode;
    public final Object content;

    public HostInviteReviewContent(HostInviteReviewScreen.State state) {
        this.mode = 0;
        this.content = state;
    }

    /**
     * The variant argument is not stored; every instance made by this constructor runs mode 1.
     */
    public HostInviteReviewContent(int variant, Function1 function1) {
        this.mode = 1;
        this.content = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                HostInviteReviewScreen.State state = (HostInviteReviewScreen.State) this.content;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Passes whether the low two flag bits differ from 2, plus the lowest bit, to
                // shouldExecute. For flags 2 the first test is false; when shouldExecute declines,
                // skipToGroupEnd keeps the earlier content.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-416841731, intValue, -1, "st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUi.<anonymous>.<anonymous> (HostInviteReviewUi.kt:111)");
                    }
                    // Each branch opens a replace group with its own key, so the composer keeps
                    // the footer and empty states apart; the loading branch emits nothing.
                    if (!state.isLoading) {
                        composer.startReplaceGroup(-1381513974);
                        HostInviteReviewUiKt.StickyFooter(state, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1381457275);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every mode other than 0 lands here; only mode 1 is ever set.
            default:
                Composer composer2 = (Composer) obj;
                OrdersUiKt.navigationCards((Function1) this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

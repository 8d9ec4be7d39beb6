/*
 * Draws the trailing app-bar content for the host invite review screen from a captured state. It
 * passes the changed flags to the composer's q and calls F when q returns false. Otherwise it
 * shows the options menu button unless the state is loading. Each branch calls N with its own key
 * and then G, so the loading and loaded paths use different keys.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUiKt;

public final class HostInviteReviewLambda implements Function3 {
    public final HostInviteReviewScreen.State $state;

    public HostInviteReviewLambda(HostInviteReviewScreen.State state) {
        this.$state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        pje $this$AppBar = (pje) p1;
        Composer $composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        // The receiver is touched only through getClass, so a null receiver throws
        // NullPointerException here.
        $this$AppBar.getClass();
        // This three-argument lambda masks with 17 (bits 0 and 4) rather than 3. For $changed 16
        // the second argument to q is false.
        if ($composer.q($changed & 1, ($changed & 17) != 16)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1096350372, $changed, -1, "st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUi.<anonymous>.<anonymous> (HostInviteReviewUi.kt:106)");
            }
            HostInviteReviewScreen.State state = this.$state;
            // While loading, nothing is drawn between N and G, so no menu button appears.
            if (state.isLoading) {
                $composer.N(-1852232802);
                $composer.G();
            } else {
                $composer.N(-1852311604);
                HostInviteReviewUiKt.OptionsMenuButton(state.optionsMenuState, $composer, 0);
                $composer.G();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}

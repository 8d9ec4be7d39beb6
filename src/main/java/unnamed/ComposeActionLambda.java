/*
 * A two-argument Compose content lambda whose behaviour is picked by kind. With 0 it draws the app
 * bar search icon with the captured click handler, with 1 it draws a dropdown menu entry's
 * optional trailing icon, and with any other value it draws the host invite review sticky footer
 * from the captured state. The first argument is the Composer and the second the changed flags.
 * payload's type must match kind, or the cast in invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.appbar.AppBarUi;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUiKt;

public final class ComposeActionLambda implements Function2 {
    public final int kind;
    public final Object payload;

    /**
     * kind2 becomes the branch selector, so payload must be a Function0 for 0, or a
     * HostInviteReviewScreen.State for any value other than 0 and 1.
     */
    public ComposeActionLambda(int kind, int kind2, Object payload) {
        this.kind = kind2;
        this.payload = payload;
    }

    public ComposeActionLambda(DropdownMenuState.MenuListEntry menuItem) {
        kind = 1;
        this.payload = menuItem;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                Function0 onClick = (Function0) payload;
                ((Number) second).intValue();
                AppBarUi.SearchIcon(onClick, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                DropdownMenuState.MenuListEntry menuItem = (DropdownMenuState.MenuListEntry) payload;
                Composer composer = (Composer) first;
                int changedBits = ((Integer) second).intValue();
                // Mask 3 reads the lowest two flag bits. With changedBits 2, the first argument is
                // false and bit 0 is clear, so shouldExecute may report false and the body is
                // skipped.
                if (!composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1908339937, changedBits, -1, "st.babyli.babylist.ui.compose.BLDropdownMenu.<anonymous>.<anonymous>.<anonymous> (BLDropdownMenu.kt:145)");
                }
                Function3 icon = menuItem.trailingIcon;
                if (icon == null) {
                    // Each branch opens a group with its own key, so the slot table keeps the
                    // with-icon and without-icon shapes apart. The single end call below closes
                    // whichever group was opened.
                    composer.startReplaceableGroup(1127079556);
                } else {
                    composer.startReplaceableGroup(36357405);
                    icon.invoke(SizeModifier.size(Modifier.Companion, 24.0f), composer, 0);
                }
                composer.endReplaceableGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                HostInviteReviewScreen.State state = (HostInviteReviewScreen.State) payload;
                ((Number) second).intValue();
                HostInviteReviewUiKt.StickyFooter(state, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Composable app-bar slot that draws the Info icon aligned to the end of the bar and tinted with
 * the theme's icon colour.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Alignment;

public final class InviteContactsLambda implements Function3 {
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int changed;
        AppBarScope appBarScope = (AppBarScope) arg0;
        Composer composer = (Composer) arg1;
        changed = (Integer) arg2;
        appBarScope.getClass();
        // When bits 1 and 2 of the mask are clear, the caller gave no information about the scope,
        // so the composer is asked and 4 (changed) or 2 (same) is recorded.
        if ((changed & 6) == 0) {
            changed |= composer.changed(appBarScope) ? 4 : 2;
        }
        // Example: arg2 = 16 with an unchanged scope gives 18, and 18 & 19 == 18 allows a skip. A
        // changed scope gives 20, and 20 & 19 == 16, so the icon is drawn again.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-553168920, changed, -1, "st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.ComposableSingletons$InviteContactsUiKt.lambda$-553168920.<anonymous> (InviteContactsUi.kt:226)");
            }
            long j = ColorTokens3.theme.content.icon.tint;
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = appBarScope.align(Alignment.AlignmentConstants.END, companion);
            AppIcons.instance.Info(modifier, j, null, composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

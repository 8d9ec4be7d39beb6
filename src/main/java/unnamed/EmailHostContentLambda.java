/*
 * Draws the email host body inside a box scope. invoke computes changed flags and skips the group
 * when the composer allows it. Otherwise it shows a loading dialog while the captured state is
 * loading, and in both cases then draws EmailHostContent with the captured modifier and state.
 * Trace events bracket the body only while tracing is active.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen;
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostUiKt;

public final class EmailHostContentLambda implements Function4 {
    /**
     * Despite its name, this holds the Modifier handed to EmailHostContent.
     */
    public final Modifier theme;
    public final EmailHostScreen.EmailHostState screen;

    public EmailHostContentLambda(EmailHostScreen.EmailHostState emailHostState, Modifier modifier) {
        this.screen = emailHostState;
        this.theme = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        BoxScope boxScope = (BoxScope) obj;
        ContentState contentState = (ContentState) obj2;
        Composer composer = (Composer) obj3;
        int i = ChangedFlags.compute((Integer) obj4, boxScope, contentState);
        // Bits 0 and 7 decide skipping: flags of 128 mask to 128 and allow a skip, while 129 or 0
        // force the body to run.
        if (composer.shouldExecute((i & 129) != 128, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(861015010, i, -1, "st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostUi.<anonymous> (EmailHostUi.kt:92)");
            }
            EmailHostScreen.EmailHostState emailHostState = this.screen;
            if (emailHostState.isLoading) {
                composer.startReplaceGroup(953503161);
                LoadingDialogKt.loadingDialog(null, null, composer, 0, 3);
                composer.endReplaceGroup();
            }
            else {
                // An empty group with its own key keeps the slot structure of this branch distinct
                // from the loading branch.
                composer.startReplaceGroup(953540640);
                composer.endReplaceGroup();
            }
            final EmailHostScreen.EmailHostState emailHostState2 = emailHostState;
            final Modifier modifier2 = this.theme;
            EmailHostUiKt.EmailHostContent(modifier2, emailHostState2, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

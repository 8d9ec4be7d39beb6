/*
 * Compose calls this function object to re-run ConfirmDeleteDialogUi when its scope restarts. It
 * replays the modifier, dialog state and change flags captured at the first call.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogScreen;
import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogUiKt;

// Restarts the confirm-delete dialog content with the captured arguments.
public final class ConfirmDeleteLambda implements Function2 {
    public final Modifier state;
    public final ConfirmDeleteDialogScreen.State dialogState;
    public final int changed;

    public ConfirmDeleteLambda(Modifier state, ConfirmDeleteDialogScreen.State dialogState,
                         int changed) {
        this.state = state;
        this.dialogState = dialogState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object object) {
        Composer c = (Composer) composerObj;
        ((Integer) object).intValue();
        // The caller's flags are unboxed and dropped. Instead, the captured changed value with bit
        // 1 ORed in goes through updateChangedFlags, so every replay passes the same adjusted
        // bits.
        int configureContext = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ConfirmDeleteDialogUiKt.ConfirmDeleteDialogUi(state, dialogState, c, configureContext);
        return Unit.INSTANCE;
    }
}

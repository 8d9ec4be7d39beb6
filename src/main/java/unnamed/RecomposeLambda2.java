/*
 * Restart lambda for the dialog composable. On each invoke it calls DialogUi.dialog again with
 * every captured argument and the current composer, so the dialog recomposes with the same inputs.
 * Only changed flags are recomputed; changedArg only has to be an Integer.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda2 implements Function2 {

    public final DialogState uiState;

    public final Function0 onDismiss;

    public final TextSpec titleText;

    public final TextSpec subtitleText;

    public final Modifier modifier;

    public final boolean enabled;

    public final ActionsSlot actions;

    /**
     * Changed flags saved from the first call; they are reused as the base for each restart.
     */
    public final int changedFlags;

    public RecomposeLambda2(DialogState uiState, Function0 onDismiss, TextSpec titleText, TextSpec subtitleText, Modifier modifier, boolean enabled, ActionsSlot actions, int changedFlags) {
        this.uiState = uiState;
        this.onDismiss = onDismiss;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.modifier = modifier;
        this.enabled = enabled;
        this.actions = actions;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit is set before updateChangedFlags, the same bit other lambdas here pass to
        // shouldExecute as flags & 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DialogUi.dialog(this.uiState, this.onDismiss, this.titleText, this.subtitleText, this.modifier, this.enabled, this.actions, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

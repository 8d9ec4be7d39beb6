/*
 * Compose restart callback that serves two screens, chosen by kind. Kind 0 redraws the
 * copy-to-list content, and every other kind runs the message-center navigator for communication
 * preferences. Both branches pass the stored flags with the low bit set through
 * updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.messagecenter.MessageCenterPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListScreen;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListUiKt;
import kotlinx.coroutines.CoroutineScope;

public final class DualScreenFunction implements Function2 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final int flags;

    /**
     * The parameters come in the order target, flags, kind, argument, which is not the field
     * order. target and argument must have the types that the chosen kind casts them to, because
     * invoke casts them without checking.
     */
    public DualScreenFunction(Object target, int flags, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        int flags = this.flags;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                // For kind 0, target must be a CopyToListScreen.CopyToListState and argument a
                // Modifier; otherwise the casts throw ClassCastException.
                CopyToListScreen.CopyToListState copyToListState = (CopyToListScreen.CopyToListState) target;
                Modifier modifier = (Modifier) argument;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                CopyToListUiKt.CopyToListContent(copyToListState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 lands here, so target must be a MessageCenterPresenter
                // and argument a CoroutineScope.
                MessageCenterPresenter messageCenterPresenter = (MessageCenterPresenter) target;
                CoroutineScope scope = (CoroutineScope) argument;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                messageCenterPresenter.communicationPreferencesNavigator(scope, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}

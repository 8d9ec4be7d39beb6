/*
 * Compose restart lambda with two jobs chosen by kind. With 0 it reruns EditRegistryLinkUi with
 * the stored Modifier and State. Any other kind reruns the presenter's Content with the stored
 * ContextProvider. Both pass the saved flags with bit 0x1 set through updateChangedFlags, so the
 * rerun gets the flags of the original call.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.registry.RegistryMenuPresenter;
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkScreen;
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkUiKt;

public final class ScreenUpdater implements Function2
{
    public final int kind;
    public final Object target;
    public final Object argument;
    public final int flags;

    /**
     * The constructor takes target, flags, kind and argument in that order, which differs from the
     * order the fields are declared.
     */
    public ScreenUpdater(final Object target, final int flags, final int kind, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final int kind = this.kind;
        final int flags = this.flags;
        final Object argument = this.argument;
        final Object target = this.target;
        switch (kind) {
            default: {
                final RegistryMenuPresenter registryMenuPresenter = (RegistryMenuPresenter)target;
                final ContextProvider contextProvider = (ContextProvider)argument;
                final Composer composer = (Composer)obj;
                ((Integer)obj2).getClass();
                registryMenuPresenter.Content(contextProvider, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                break;
            }
            case 0: {
                final Modifier modifier = (Modifier)target;
                final EditRegistryLinkScreen.State state = (EditRegistryLinkScreen.State)argument;
                final Composer composer2 = (Composer)obj;
                ((Integer)obj2).intValue();
                EditRegistryLinkUiKt.EditRegistryLinkUi(modifier, state, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

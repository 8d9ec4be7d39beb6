package unnamed;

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
     * Parameter order differs from field order: target, flags, kind, argument.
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
        // Kind 0 renders EditRegistryLinkUi. Every other kind renders the registry menu
        // presenter's Content.
        switch (kind) {
            default: {
                final RegistryMenuPresenter registryMenuPresenter = (RegistryMenuPresenter)target;
                final ContextProvider contextProvider = (ContextProvider)argument;
                // The second argument must be an Integer. Only its type is checked, and its value
                // is ignored.
                final lw3 composer = (lw3)obj;
                ((Integer)obj2).getClass();
                // The lowest bit of flags is always set before being passed through cx2.b, in both
                // branches.
                registryMenuPresenter.Content(contextProvider, composer, cx2.b(flags | 0x1));
                break;
            }
            case 0: {
                final b9b modifier = (b9b)target;
                final EditRegistryLinkScreen.State state = (EditRegistryLinkScreen.State)argument;
                final lw3 composer2 = (lw3)obj;
                ((Integer)obj2).intValue();
                EditRegistryLinkUiKt.EditRegistryLinkUi(modifier, state, composer2, cx2.b(flags | 0x1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

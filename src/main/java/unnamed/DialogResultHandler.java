/*
 * Handles a one-argument callback chosen by kind. Kind 0 turns confirm-delete dialog events into
 * navigation or a background pause. Every other kind passes registry items to
 * RegistryMenuPresenter.handleAction. The screen field is cast to the presenter that matches kind,
 * so a constructor caller must pair the two, or invoke throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogPresenter;
import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogScreen;
import st.babyli.babylist.feature.menu.child.editaccount.delete.DeleteAccountContinuation;
import st.babyli.babylist.feature.menu.registry.RegistryMenuPresenter;
import kotlinx.coroutines.CoroutineScope;

public final class DialogResultHandler implements Function1 {
    public final int kind;
    public final ntc screen;
    public final CoroutineScope scope;

    /**
     * Arguments arrive in the order kind, scope, screen, which differs from the field order.
     */
    public DialogResultHandler(int kind, CoroutineScope scope, ntc screen) {
        this.kind = kind;
        this.screen = screen;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object value) {
        CoroutineScope scope2;
        switch (this.kind) {
            case 0:
                ConfirmDeleteDialogPresenter presenter = (ConfirmDeleteDialogPresenter) this.screen;
                lib navigator = presenter.navigator;
                ConfirmDeleteDialogScreen.Event event = (ConfirmDeleteDialogScreen.Event) value;
                // A null event throws NullPointerException here, before any branch runs.
                event.getClass();

                boolean isClose = event.equals(ConfirmDeleteDialogScreen.Event.Close.instance);
                if (isClose) {
                    // Close passes null to the navigator's d.
                    navigator.d(null);
                } else if (event.equals(ConfirmDeleteDialogScreen.Event.PauseRegistry.instance)) {
                    // The loading state is set before the launch, so it is already true while
                    // DeleteAccountContinuation runs in scope.
                    presenter.isLoadingState.setValue(Boolean.TRUE);
                    kx1.c(this.scope, null, null,
                            new DeleteAccountContinuation(presenter, null), 3);
                } else if (event.equals(ConfirmDeleteDialogScreen.Event.DeleteAccount.instance)) {
                    navigator.d(ConfirmDeleteDialogScreen.DeleteAccountConfirmed.instance);
                } else {
                    // Any event other than the three handled cases goes to Unreachable.fail; the
                    // null return is reached only if fail returns.
                    Unreachable.fail();
                    return null;
                }
                return Unit.INSTANCE;

            default:
                RegistryMenuPresenter registryPresenter = (RegistryMenuPresenter) this.screen;
                RegistryItem action = (RegistryItem) value;
                scope2 = this.scope;
                // A null item does nothing, but Unit is still returned.
                if (action != null) {
                    registryPresenter.handleAction(action, scope2);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Event handler for the partner and collaborators step of registry setup that turns events into
 * coroutines on the captured scope. A skip event launches a snackbar coroutine with the presenter.
 * A selection event launches a submit coroutine that carries the event. Any other event type is
 * ignored. The handler returns Unit right after launching, without waiting for the coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsSkipEvent;
import st.babyli.babylist.feature.registry.setup.RegistrySetupPresenter;

public final class ScopeLaunchLambda implements Function1 {
    public final RegistrySetupPresenter setupState;
    public final ContextProvider scope;

    public ScopeLaunchLambda(ContextProvider scope, RegistrySetupPresenter setupState) {
        this.setupState = setupState;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent partnerAndCollaboratorsEvent = (PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent) arg;
        partnerAndCollaboratorsEvent.getClass();
        // The skip test is made first, so an event that is also a selection takes only the
        // snackbar path.
        boolean isSkip = partnerAndCollaboratorsEvent instanceof PartnerAndCollaboratorsSkipEvent;
        RegistrySetupPresenter registrySetupPresenter = this.setupState;
        ContextProvider scope = this.scope;
        if (isSkip) {
            CoroutineBuilders.launch(scope, null, null, new ShowSnackbarLambda(registrySetupPresenter, null), 3);
        } else if (partnerAndCollaboratorsEvent instanceof PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection) {
            CoroutineBuilders.launch(scope, null, null, new CollaboratorsSubmitLambda(registrySetupPresenter, partnerAndCollaboratorsEvent, null), 3);
        }
        return Unit.INSTANCE;
    }
}

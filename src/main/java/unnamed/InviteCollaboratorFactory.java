package unnamed;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorPresenter;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;
import com.slack.circuit.runtime.Navigator;

public final class InviteCollaboratorFactory implements InviteCollaboratorPresenter.Factory {

    public final ActivityComponentImpl.ComponentProvider component;

    public InviteCollaboratorFactory(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    /**
     * The invite form's status dialog is a new host per presenter; failures go to the activity's
     * error reporter, the invitation to the app's registry repository.
     */
    @Override
    public final InviteCollaboratorPresenter create(com.slack.circuit.runtime.Navigator navigator,
                                                    InviteCollaboratorScreen inviteCollaboratorScreen,
                                                    kotlin.jvm.functions.Function1<? super PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection, kotlin.Unit> result) {
        ActivityComponentImpl.ComponentProvider provider = component;
        AppComponent app = provider.appComponent;
        return new InviteCollaboratorPresenter(inviteCollaboratorScreen, navigator, result, new DialogHost(),
                provider.activityComponent.wl6Provider.get(),
                app.eventTracker.get(),
                app.registryRepo.get());
    }
}

package unnamed;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorPresenter;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorScreen;

public final class InviteCollaboratorFactory implements InviteCollaboratorPresenter.Factory {

    public final ActivityComponentImpl.ComponentProvider component;

    public InviteCollaboratorFactory(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final InviteCollaboratorPresenter create(com.slack.circuit.runtime.Navigator navigator,
                                                    InviteCollaboratorScreen inviteCollaboratorScreen,
                                                    PresenterContext context) {
        ActivityComponentImpl.ComponentProvider provider = component;
        SingletonComponent singletonComponent = provider.singletonComponent;
        return new InviteCollaboratorPresenter(inviteCollaboratorScreen, navigator, context, new InviteInputState(),
                provider.activityComponent.collaboratorRepositoryProvider.get(),
                singletonComponent.userRepositoryProvider.get(),
                singletonComponent.analyticsProvider.get());
    }
}

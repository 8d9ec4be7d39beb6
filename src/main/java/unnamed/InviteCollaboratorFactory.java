package unnamed;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorPresenter;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorScreen;

public final class InviteCollaboratorFactory implements InviteCollaboratorPresenter.Factory {

    public final ActivityComponent.SwitchingProvider component;

    public InviteCollaboratorFactory(ActivityComponent.SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public final InviteCollaboratorPresenter create(ScreenNavigator navigator,
                                                    InviteCollaboratorScreen inviteCollaboratorScreen,
                                                    PresenterContext context) {
        ActivityComponent.SwitchingProvider provider = component;
        SingletonComponent singletonComponent = provider.singletonComponent;
        return new InviteCollaboratorPresenter(inviteCollaboratorScreen, navigator, context, new InviteInputState(),
                provider.activityComponent.collaboratorRepositoryProvider.get(),
                singletonComponent.userRepositoryProvider.get(),
                singletonComponent.analyticsProvider.get());
    }
}

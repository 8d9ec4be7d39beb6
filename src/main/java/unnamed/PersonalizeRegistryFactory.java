package unnamed;

import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryPresenter;
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryScreen;

public final class PersonalizeRegistryFactory implements PersonalizeRegistryPresenter.Factory {

    public final ActivityComponentImpl.SwitchingProvider component;

    public PersonalizeRegistryFactory(ActivityComponentImpl.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final PersonalizeRegistryPresenter create(ScreenTargets navigator, PersonalizeRegistryScreen personalizeRegistryScreen) {
        // Dependencies are fetched on each create call, not when the factory is built. Tracker and
        // registry repository come from the activity component; the others come from the app
        // component.
        return new PersonalizeRegistryPresenter(personalizeRegistryScreen, navigator, this.component.activityComponent.tracker.get(), this.component.activityComponent.registryRepository.get(), this.component.appComponent.userSession.get(), this.component.appComponent.errorReporter(), this.component.appComponent.addPhotoFactory.get(), this.component.appComponent.appState.get(), new PaddingModifiers());
    }
}

package unnamed;

import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryPresenter;
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryScreen;
import com.slack.circuit.runtime.Navigator;

public final class PersonalizeRegistryFactory implements PersonalizeRegistryPresenter.Factory {

    public final ActivityComponentImpl.ComponentProvider component;

    public PersonalizeRegistryFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final PersonalizeRegistryPresenter create(com.slack.circuit.runtime.Navigator navigator, PersonalizeRegistryScreen personalizeRegistryScreen) {
        // Dependencies are fetched on each create call, not when the factory is built. The add-photo
        // factory and error reporter come from the activity component; the others come from the app
        // component.
        return new PersonalizeRegistryPresenter(personalizeRegistryScreen, navigator, this.component.activityComponent.addPhotoScreenFactory.get(), this.component.activityComponent.wl6Provider.get(), this.component.appComponent.registryRepo.get(), this.component.appComponent.stringResolver(), this.component.appComponent.userV3Repository.get(), this.component.appComponent.eventTracker.get(), new PresenterDependency());
    }
}

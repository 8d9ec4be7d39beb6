package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressPresenter;

/**
 * The activity component's factory of the resume journey's address step: the address repository,
 * the activity's error reporter, a fresh result channel for the address check screens, the
 * registry and the address form's presenter factory.
 */
public final class ResumeAddressPresenterFactoryImpl implements ResumeAddressPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public ResumeAddressPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public ResumeAddressPresenter create(Navigator navigator) {
        ActivityComponentImpl activity = component.activityComponent;
        return new ResumeAddressPresenter(navigator, activity.addressHandler(), activity.wl6Provider.get(),
                new ResultChannel<>(), component.appComponent.registryRepo.get(), activity.addressFactory.get());
    }
}

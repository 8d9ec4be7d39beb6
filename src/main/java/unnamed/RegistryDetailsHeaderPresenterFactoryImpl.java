package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderPresenter;

/**
 * The activity component's factory of the registry details header presenter: the registry
 * repository, the add-photo overlay's factory, the add-photo action (registry update, the
 * activity's error reporter, the event tracker) and the string resolver.
 */
public final class RegistryDetailsHeaderPresenterFactoryImpl implements RegistryDetailsHeaderPresenter.RegistryDetailsHeaderPresenterFactory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public RegistryDetailsHeaderPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public RegistryDetailsHeaderPresenter create(Navigator navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new RegistryDetailsHeaderPresenter(navigator, app.registryRepo.get(), activity.addPhotoScreenFactory.get(),
                new AddPhotoActionHandler(app.registryRepo.get(), activity.wl6Provider.get(), app.eventTracker.get()),
                app.stringResolver());
    }
}

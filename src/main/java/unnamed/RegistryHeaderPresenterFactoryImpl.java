package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.registry.main.header.RegistryHeaderPresenter;

/**
 * The activity component's factory of the registry tab's header presenter: the registry
 * repository, the user's role on it, the switch-registry handler, the add-photo overlay and action,
 * a fresh result channel for the insert cards order, the activity's snackbar state and the tracker.
 */
public final class RegistryHeaderPresenterFactoryImpl implements RegistryHeaderPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public RegistryHeaderPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public RegistryHeaderPresenter create(Navigator navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new RegistryHeaderPresenter(navigator, app.registryRepo.get(), activity.registryDebugSupport(),
                activity.switchRegistryHandler(), activity.addPhotoScreenFactory.get(),
                new AddPhotoActionHandler(app.registryRepo.get(), activity.wl6Provider.get(), app.eventTracker.get()),
                new ResultChannel<>(), activity.sofProvider.get(), app.eventTracker.get());
    }
}

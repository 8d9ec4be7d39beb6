/*
 * Builds the registry menu's presenter whenever one is requested, handing it the screen's own
 * navigator and screen along with the registry repository and event tracker from the app
 * component. The activity's navigator, overlay support, switch-registry handler, shower-date
 * factory and sofProvider come from the activity component. Only the LauncherFactory is
 * constructed fresh in this method.
 */
package unnamed;

import st.babyli.babylist.feature.menu.registry.RegistryMenuPresenter;
import st.babyli.babylist.feature.menu.registry.RegistryMenuScreen;
import com.slack.circuit.runtime.Navigator;

/** The activity component's factory of the registry menu's presenter (binding 197). */
public final class RegistryMenuPresenterFactoryImpl implements RegistryMenuPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public RegistryMenuPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public RegistryMenuPresenter create(com.slack.circuit.runtime.Navigator navigator, RegistryMenuScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activityComponent = component.activityComponent;
        // Arguments are positional and must follow the presenter constructor's order. The
        // navigator given to create and the activity navigator from the component are two separate
        // parameters.
        return new RegistryMenuPresenter(navigator, screen, app.registryRepo.get(), activityComponent.activityNavigator.get(),
                app.eventTracker.get(), new LauncherFactory(), activityComponent.overlaySupport(), activityComponent.switchRegistryHandler(),
                activityComponent.showerDateFactory.get(), activityComponent.sofProvider.get());
    }
}

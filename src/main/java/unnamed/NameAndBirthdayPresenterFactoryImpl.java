/*
 * Builds the name and birthday presenter from the navigator and screen given by the caller. It
 * adds wl6Provider's value and the add-photo screen factory from the activity component, and a
 * date formatter built on the app's string resolver.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayPresenter;
import st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayScreen;

/**
 * The activity component's factory of NameAndBirthdayPresenter (binding 147).
 */
public final class NameAndBirthdayPresenterFactoryImpl implements NameAndBirthdayPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public NameAndBirthdayPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final NameAndBirthdayPresenter create(Navigator navigator, NameAndBirthdayScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // A new DateFormatter is built for each presenter around the app's string resolver, not
        // taken from a provider.
        return new NameAndBirthdayPresenter(navigator,
                screen,
                activity.wl6Provider.get(),
                new DateFormatter(app.stringResolver()),
                activity.addPhotoScreenFactory.get());
    }
}

package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesPresenter;
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen;

/**
 * The activity component's factory of the wishlist preferences' presenter (binding 243): the
 * registry repository and the activity's error reporter, as its sibling edit-name-and-birthday
 * presenter (binding 242) gets them.
 */
public final class WishlistPreferencesPresenterFactoryImpl implements WishlistPreferencesPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public WishlistPreferencesPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public WishlistPreferencesPresenter create(Navigator navigator, WishlistPreferencesScreen screen) {
        return new WishlistPreferencesPresenter(navigator, screen, component.appComponent.registryRepo.get(),
                component.activityComponent.wl6Provider.get());
    }
}

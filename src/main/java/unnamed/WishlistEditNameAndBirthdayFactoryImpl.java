package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayPresenter;
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen;

/**
 * The activity component's factory of the presenter that edits a wishlist's name and birthday,
 * saved to the active registry; failures go to the activity's error reporter.
 */
public final class WishlistEditNameAndBirthdayFactoryImpl implements WishlistEditNameAndBirthdayPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public WishlistEditNameAndBirthdayFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public WishlistEditNameAndBirthdayPresenter create(Navigator navigator, WishlistEditNameAndBirthdayScreen screen) {
        return new WishlistEditNameAndBirthdayPresenter(screen, navigator, component.appComponent.registryRepo.get(),
                component.activityComponent.wl6Provider.get());
    }
}

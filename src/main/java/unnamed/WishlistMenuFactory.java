/*
 * Factory that builds a WishlistEditNameAndBirthdayPresenter for a screen and navigator. It takes
 * registry data from the builder's root component and session data from its session component.
 * Both values are fetched through their providers on every create call.
 */
package unnamed;

import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayPresenter;
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen;
import com.slack.circuit.runtime.Navigator;

public final class WishlistMenuFactory implements WishlistEditNameAndBirthdayPresenter.Factory {
    public final AppGraph.Builder component;

    public WishlistMenuFactory(AppGraph.Builder builder) {
        this.component = builder;
    }

    @Override // st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayPresenter.Factory
    public final WishlistEditNameAndBirthdayPresenter create(Navigator targetRegistry, WishlistEditNameAndBirthdayScreen wishlistEditNameAndBirthdayScreen) {
        AppGraph.Builder builder = this.component;
        // The presenter takes the screen first and the navigator second, the reverse of this
        // method's parameters.
        return new WishlistEditNameAndBirthdayPresenter(wishlistEditNameAndBirthdayScreen, targetRegistry, builder.rootComponent.registryDataProvider.get(), builder.sessionComponent.sessionDataProvider.get());
    }
}

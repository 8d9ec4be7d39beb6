/*
 * Builds a ClothingSizePresenter from the navigator and screen alone; the factory holds no state
 * and needs no component.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizePresenter;
import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeScreen;

/**
 * The activity component's factory of ClothingSizePresenter (binding 44).
 */
public final class WishlistCreateFactoryImpl implements ClothingSizePresenter.ClothingSizePresenterFactory {
    @Override
    public final ClothingSizePresenter create(Navigator navigator, ClothingSizeScreen screen) {
        // The navigator goes first, then the screen, as create receives them.
        return new ClothingSizePresenter(navigator,
                screen);
    }
}

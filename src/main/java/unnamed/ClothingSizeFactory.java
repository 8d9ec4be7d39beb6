/*
 * Supplies ClothingSizePresenter instances for the nested factory interface, passing the navigator
 * and screen straight to the constructor; unlike several other factories here, it adds no
 * ResultChannel.
 */
package unnamed;

import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizePresenter;
import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeScreen;
import com.slack.circuit.runtime.Navigator;

public final class ClothingSizeFactory implements ClothingSizePresenter.ClothingSizePresenterFactory {
    @Override // st.babyli.babylist.feature.registry.wishlist.create.ClothingSizePresenter.ClothingSizePresenterFactory
    public final ClothingSizePresenter create(Navigator navigator, ClothingSizeScreen screen) {
        return new ClothingSizePresenter(navigator, screen);
    }
}

package unnamed;

import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizePresenter;
import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeScreen;

/**
 * Each call builds a new presenter with no extra collaborators. Navigator and screen are passed in
 * the order received.
 */
public final class ClothingSizeFactory implements ClothingSizePresenter.ClothingSizePresenterFactory {
    @Override // st.babyli.babylist.feature.registry.wishlist.create.ClothingSizePresenter.ClothingSizePresenterFactory
    public final ClothingSizePresenter create(ScreenNavigator navigator, ClothingSizeScreen screen) {
        return new ClothingSizePresenter(navigator, screen);
    }
}

/*
 * Builds a ShoeSizePresenter from only the navigator and screen it is given; it holds no component
 * and passes on no other dependencies.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.wishlist.create.ShoeSizePresenter;
import st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeScreen;

/**
 * The activity component's factory of ShoeSizePresenter (binding 224).
 */
public final class ShoeSizePresenterFactoryImpl implements ShoeSizePresenter.Factory {
    @Override
    public final ShoeSizePresenter create(Navigator navigator, ShoeSizeScreen screen) {
        return new ShoeSizePresenter(navigator,
                screen);
    }
}

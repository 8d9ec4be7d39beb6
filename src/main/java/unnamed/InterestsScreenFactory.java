/*
 * Factory that builds a new InterestsPresenter for each request from the given navigator and
 * screen, keeping no state between calls.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.wishlist.create.InterestsPresenter;
import st.babyli.babylist.feature.registry.wishlist.create.InterestsScreen;

public final class InterestsScreenFactory implements InterestsPresenter.Factory {
    @Override
    public final InterestsPresenter create(Navigator navigator, InterestsScreen interestsScreen) {
        return new InterestsPresenter(navigator, interestsScreen);
    }
}

package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.menu.child.appearance.AppearancePresenter;
import st.babyli.babylist.feature.menu.child.appearance.AppearanceScreen;

/**
 * The activity component's factory of the registry appearance screen's presenter; each presenter gets a result channel of its own.
 */
public final class AppearanceFactoryImpl implements AppearancePresenter.Factory {
    @Override
    public AppearancePresenter create(Navigator navigator, AppearanceScreen screen) {
        return new AppearancePresenter(navigator, screen, new ResultChannel<>());
    }
}

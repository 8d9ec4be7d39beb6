package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.menu.child.about.AboutPresenter;

/**
 * The activity component's factory of the about screen's presenter; the presenter needs only the
 * navigator it is created with.
 */
public final class AboutFactoryImpl implements AboutPresenter.Factory {
    @Override
    public AboutPresenter create(Navigator navigator) {
        return new AboutPresenter(navigator);
    }
}

package unnamed;

import st.babyli.babylist.feature.menu.child.about.AboutPresenter;

/**
 * Each call builds a new presenter from the navigator alone.
 */
public final class AboutFactory implements AboutPresenter.Factory {
    @Override // st.babyli.babylist.feature.menu.child.about.AboutPresenter.Factory
    public final AboutPresenter create(ScreenNavigator circuitContext) {
        return new AboutPresenter(circuitContext);
    }
}

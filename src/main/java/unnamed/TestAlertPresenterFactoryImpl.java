/*
 * Builds a new TestAlertPresenter on every call, from only the navigator and screen it receives;
 * it keeps no component state.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.debugmenu.overlay.TestAlertPresenter;
import st.babyli.babylist.feature.debugmenu.overlay.TestAlertScreen;

/**
 * The activity component's factory of TestAlertPresenter (binding 233).
 */
public final class TestAlertPresenterFactoryImpl implements TestAlertPresenter.Factory {
    @Override
    public final TestAlertPresenter create(Navigator navigator, TestAlertScreen screen) {
        return new TestAlertPresenter(navigator,
                screen);
    }
}

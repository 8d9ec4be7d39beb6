/*
 * Builds a new TestBottomSheetPresenter on every call, from only the navigator and screen passed
 * in; it holds no component state.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.debugmenu.overlay.TestBottomSheetPresenter;
import st.babyli.babylist.feature.debugmenu.overlay.TestBottomSheetScreen;

/**
 * The activity component's factory of TestBottomSheetPresenter (binding 234).
 */
public final class TestBottomSheetPresenterFactoryImpl implements TestBottomSheetPresenter.Factory {
    @Override
    public final TestBottomSheetPresenter create(Navigator navigator, TestBottomSheetScreen screen) {
        return new TestBottomSheetPresenter(navigator,
                screen);
    }
}

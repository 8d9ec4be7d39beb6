package unnamed;

import com.slack.circuit.runtime.Navigator;
import javax.inject.Provider;
import st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetPresenter;
import st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetScreen;

/**
 * The activity component's factory of TestComplexBottomSheetPresenter (binding 235): the
 * activity's navigator, a new overlay util and a new launcher factory for each sheet.
 */
public final class TestComplexBottomSheetPresenterFactoryImpl implements TestComplexBottomSheetPresenter.TestComplexBottomSheetPresenterFactory {
    public final Provider<DeeplinkNavigator> activityNavigator;

    public TestComplexBottomSheetPresenterFactoryImpl(Provider<DeeplinkNavigator> activityNavigator) {
        this.activityNavigator = activityNavigator;
    }

    @Override
    public final TestComplexBottomSheetPresenter create(Navigator navigator, TestComplexBottomSheetScreen screen) {
        return new TestComplexBottomSheetPresenter(navigator, screen, activityNavigator.get(), new OverlayUtil(), new LauncherFactory());
    }
}

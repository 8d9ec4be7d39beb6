/*
 * Builds an AppearancePresenter from the navigator and screen, adding a ResultChannel that is
 * created for each call rather than held by the factory.
 */
package unnamed;

import st.babyli.babylist.feature.menu.child.appearance.AppearancePresenter;
import st.babyli.babylist.feature.menu.child.appearance.AppearanceScreen;
import com.slack.circuit.runtime.Navigator;

public final class AppearanceFactory implements AppearancePresenter.Factory {
    @Override // st.babyli.babylist.feature.menu.child.appearance.AppearancePresenter.Factory
    public final AppearancePresenter create(Navigator circuitContext, AppearanceScreen screen) {
        return new AppearancePresenter(circuitContext, screen, new ResultChannel());
    }
}

package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.browser.guest.RegistryGuestBrowserPresenter;
import st.babyli.babylist.feature.browser.guest.RegistryGuestBrowserScreen;

public final class RegistryGuestBrowserFactory implements RegistryGuestBrowserPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public RegistryGuestBrowserFactory(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final RegistryGuestBrowserPresenter create(RegistryGuestBrowserScreen screen, Navigator navigator) {
        return new RegistryGuestBrowserPresenter(screen, navigator, this.component.activityComponent.webviewFactory.get());
    }
}

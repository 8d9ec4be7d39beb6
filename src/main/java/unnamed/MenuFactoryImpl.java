/*
 * Builds the menu presenter on each call from the Circuit navigator and the menu screen. The
 * activity navigator and the health banner factory come from the activity component. The tracker,
 * repositories, sign-out helper, debug helper and feature flags come from the app component.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.menu.MenuPresenter;
import st.babyli.babylist.feature.menu.MenuScreen;

/** The menu presenter's assisted factory, as the activity component makes it (id 142). */
public final class MenuFactoryImpl implements MenuPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public MenuFactoryImpl(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override // st.babyli.babylist.feature.menu.MenuPresenter.Factory
    public final MenuPresenter create(Navigator circuit, MenuScreen screen) {
        ActivityComponentImpl activityComponent = component.activityComponent;
        AppComponent appComponent = component.appComponent;
        // The event tracker provider is read twice: once for the presenter, and once for the
        // MenuItemsLoader built here for each presenter. menuLoader() is a method call rather than
        // a provider read.
        return new MenuPresenter(circuit, screen, activityComponent.activityNavigator.get(), appComponent.eventTracker.get(),
                appComponent.userV3Repository.get(), new MenuItemsLoader(appComponent.eventTracker.get()), appComponent.menuLoader(),
                appComponent.debugHelper.get(), appComponent.featureFlagsRepo.get(), activityComponent.healthBannerFactory.get());
    }
}
